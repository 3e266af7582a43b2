/*
 * Shows PracticeBean items as expandable rows: a name line with an arrow, and a detail area with a
 * WebView rendered from the item's content or html. Expansion is remembered per item object in an
 * identity set and applied on every bind. A click on the arrow or on the name toggles it, updating
 * the set and the visible views together.
 */
package com.fenvoza.ipmph.app.module.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.bean.PracticeBean;
import com.fenvoza.ipmph.app.widget.AutoImageWebClient;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class CourseJyAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<PracticeBean> mList;
    /**
     * Membership goes by reference identity, not equals. An item stays expanded only while the
     * same PracticeBean instance remains in the list, so replacing the list with fresh objects
     * collapses every row.
     */
    private final Set<PracticeBean> mExpandedItems = Collections.newSetFromMap(new IdentityHashMap<PracticeBean, Boolean>());
    LayoutInflater inflater;

    public CourseJyAdapter(Context context, List<PracticeBean> list) {
        this.mContext = context;
        this.mList = list;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_course_jy, viewGroup, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ItemHolder itemHolder = ((ItemHolder) holder);
        itemHolder.itemCourseJyNameTv.setText(mList.get(position).getName());
        // content is used unless StringUtil.isEmpty reports it empty, in which case html is used.
        // Either way tempUrl ends up holding markup, not an address.
        String tempUrl = "";
        if (StringUtil.isEmpty(mList.get(position).getContent())) {
            tempUrl = mList.get(position).getHtml();
        } else {
            tempUrl = mList.get(position).getContent();
        }
        if (itemHolder.itemCourseJyDetailWv != null) {
            WebSettings webSettings = itemHolder.itemCourseJyDetailWv.getSettings();
            itemHolder.itemCourseJyDetailWv.getSettings().setJavaScriptEnabled(true);
            itemHolder.itemCourseJyDetailWv.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            //上面三行为基本属性设置

            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);
            //自适应屏幕方式一：
            //显示页面布局，可以进行放大缩小
            webSettings.setBuiltInZoomControls(true);
            webSettings.setSupportZoom(true);
            //自适应屏幕方式二：
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

            // The page is loaded again on every bind, so a reused holder always shows its current
            // item's markup. With a null base URL, relative links and images in that markup have
            // no base to resolve against.
            itemHolder.itemCourseJyDetailWv.setWebViewClient(new AutoImageWebClient(itemHolder.itemCourseJyDetailWv));
            itemHolder.itemCourseJyDetailWv.loadDataWithBaseURL(null, tempUrl, "text/html", "utf-8", null);
        }
        // Expand and collapse state is kept per item and applied on every bind, so a recycled
        // holder shows the state of its current item.
        final PracticeBean item = mList.get(position);
        // Color, arrow and detail visibility are all set here from the set, never carried over
        // from a prior bind. For example, an item not in the set gets the down arrow and a GONE
        // detail even if the holder last showed an expanded item.
        boolean isExpanded = mExpandedItems.contains(item);
        itemHolder.itemCourseJyNameTv.setTextColor(mContext.getResources().getColor(isExpanded ? R.color.tab_selected : R.color.c_course_content_text));
        itemHolder.itemCourseJyExpandIv.setImageResource(isExpanded ? R.mipmap.arrow_up_icon : R.mipmap.arrow_down_icon);
        itemHolder.itemCourseJyDetailLl.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
        // The listener is replaced on each bind, so the captured item is the one now shown. The
        // toggle reads the detail layout's visibility, which the lines above have just matched to
        // the set, so the set and the views stay in step.
        itemHolder.itemCourseJyExpandIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemHolder.itemCourseJyDetailLl.getVisibility() == View.VISIBLE) {
                    mExpandedItems.remove(item);
                    itemHolder.itemCourseJyNameTv.setTextColor(mContext.getResources().getColor(R.color.c_course_content_text));
                    itemHolder.itemCourseJyExpandIv.setImageResource(R.mipmap.arrow_down_icon);
                    itemHolder.itemCourseJyDetailLl.setVisibility(View.GONE);
                } else {
                    mExpandedItems.add(item);
                    itemHolder.itemCourseJyNameTv.setTextColor(mContext.getResources().getColor(R.color.tab_selected));
                    itemHolder.itemCourseJyExpandIv.setImageResource(R.mipmap.arrow_up_icon);
                    itemHolder.itemCourseJyDetailLl.setVisibility(View.VISIBLE);
                }
            }
        });
        // Same toggle as the arrow, so tapping either the name or the arrow flips the row. A
        // change to one listener must be made in the other as well.
        itemHolder.itemCourseJyNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemHolder.itemCourseJyDetailLl.getVisibility() == View.VISIBLE) {
                    mExpandedItems.remove(item);
                    itemHolder.itemCourseJyNameTv.setTextColor(mContext.getResources().getColor(R.color.c_course_content_text));
                    itemHolder.itemCourseJyExpandIv.setImageResource(R.mipmap.arrow_down_icon);
                    itemHolder.itemCourseJyDetailLl.setVisibility(View.GONE);
                } else {
                    mExpandedItems.add(item);
                    itemHolder.itemCourseJyNameTv.setTextColor(mContext.getResources().getColor(R.color.tab_selected));
                    itemHolder.itemCourseJyExpandIv.setImageResource(R.mipmap.arrow_up_icon);
                    itemHolder.itemCourseJyDetailLl.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_course_jy_name_tv)
        TextView itemCourseJyNameTv;
        @BindView(R.id.item_course_jy_expand_iv)
        ImageView itemCourseJyExpandIv;
        @BindView(R.id.item_course_jy_content_rl)
        RelativeLayout itemCourseJyContentRl;
        @BindView(R.id.item_course_jy_detail_wv)
        WebView itemCourseJyDetailWv;
        @BindView(R.id.item_course_jy_detail_ll)
        LinearLayout itemCourseJyDetailLl;

        public ItemHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
}
