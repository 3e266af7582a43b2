/*
 * Shows a list of course points as collapsible rows, each with a name, an arrow and a WebView that
 * holds the point's HTML. onBindViewHolder fills the WebView from a raw template and resets the
 * row to collapsed. A tap on the row header calls setCourseNameColor, which flips the row between
 * collapsed and expanded. The open or closed state lives only in the detail layout's visibility,
 * not in the list data, so every rebind closes the row again.
 */
package com.fenvoza.ipmph.app.module.course.adapter;

import android.content.Context;
import android.text.Html;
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

import java.io.IOException;
import java.util.List;

import org.apache.commons.io.IOUtils;

public class CoursePointAdapter extends RecyclerView.Adapter {
    LayoutInflater inflater;
    private Context mContext;
    private List<PracticeBean> mList;

    public CoursePointAdapter(Context mContext, List<PracticeBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
        inflater = LayoutInflater.from(mContext);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_course_point, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ItemHolder itemHolder = (ItemHolder) holder;
        WebSettings webSetting = itemHolder.itemCoursePointDetailWv.getSettings();
        //开启JavaScript
        itemHolder.itemCoursePointDetailWv.getSettings().setJavaScriptEnabled(true);
        itemHolder.itemCoursePointDetailWv.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setSupportZoom(true);
        // A wide viewport with overview mode fits the page to the WebView width, and the
        // single-column layout rewraps text to that width.
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        try {
            // The raw reader template is read again on every bind, and its {{article}} marker is
            // replaced with the item's HTML.
            String str = IOUtils.toString(mContext.getResources().openRawResource(R.raw.reader), "UTF-8");
            // Content is used unless StringUtil.isEmpty reports it empty; only then does getHtml
            // fill the marker.
            if (StringUtil.isEmpty(mList.get(position).getContent())) {
                str = str.replace("{{article}}", mList.get(position).getHtml());
            } else {
                str = str.replace("{{article}}", mList.get(position).getContent());
            }
            itemHolder.itemCoursePointDetailWv.setWebViewClient(new AutoImageWebClient(itemHolder.itemCoursePointDetailWv));
            itemHolder.itemCoursePointDetailWv.loadDataWithBaseURL(null, str, "text/html", "utf-8", null);
        } catch (IOException e) {
            // If the template cannot be read, the error is only printed and nothing is loaded,
            // while the name and collapsed state below are still set.
            e.printStackTrace();
        }
        // The name is kept in a final local so the click listener can rebuild the colored title
        // from it.
        final String name = mList.get(position).getName();
        itemHolder.itemCoursePointNameTv.setText(name);
        itemHolder.itemCoursePointNameTv.setTextColor(mContext.getResources().getColor(R.color.c_course_content_text));
        itemHolder.itemCoursePointExpandIv.setImageResource(R.mipmap.arrow_down_icon);
        // Every bind resets the row to collapsed, with the down arrow, the plain color and the
        // detail hidden, so a recycled holder does not show another row's expanded state.
        itemHolder.itemCoursePointDetailLl.setVisibility(View.GONE);

        // A new listener replaces the old one on each bind, and status 1 asks setCourseNameColor
        // to toggle.
        itemHolder.itemCoursePointContentRl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                setCourseNameColor(itemHolder, 1, name);
            }
        });
    }

    /**
     * 设置课程名称颜色和展开状态
     *
     * @param holder
     * @param status
     * @param name
     */
    public void setCourseNameColor(ItemHolder holder, int status, String name) {
        // Status 0 keeps the current visibility and only repaints the icon and title to match it;
        // any other status flips it. For example, with the detail visible, status 0 leaves it open
        // with the up arrow, while status 1 hides it and shows the down arrow.
        if (status == 0) {
            if (holder.itemCoursePointDetailLl.getVisibility() == View.VISIBLE) {
                holder.itemCoursePointExpandIv.setImageResource(R.mipmap.arrow_up_icon);
                holder.itemCoursePointDetailLl.setVisibility(View.VISIBLE);
                // The title is rebuilt as an HTML font tag so Html.fromHtml can color it, with the
                // expanded color differing from the collapsed one.
                String mName = "<font color=\"#2DD19E\">" + name + "</font>";
                holder.itemCoursePointNameTv.setText(Html.fromHtml(mName));
            } else {
                holder.itemCoursePointExpandIv.setImageResource(R.mipmap.arrow_down_icon);
                holder.itemCoursePointDetailLl.setVisibility(View.GONE);
                String mName = "<font color=\"#9399A2\">" + name + "</font>";
                holder.itemCoursePointNameTv.setText(Html.fromHtml(mName));
            }
        } else {//切换展开/收起
            if (holder.itemCoursePointDetailLl.getVisibility() == View.VISIBLE) {
                holder.itemCoursePointExpandIv.setImageResource(R.mipmap.arrow_down_icon);
                holder.itemCoursePointDetailLl.setVisibility(View.GONE);
                String mName = "<font color=\"#9399A2\">" + name + "</font>";
                holder.itemCoursePointNameTv.setText(Html.fromHtml(mName));
            } else {
                holder.itemCoursePointExpandIv.setImageResource(R.mipmap.arrow_up_icon);
                holder.itemCoursePointDetailLl.setVisibility(View.VISIBLE);
                String mName = "<font color=\"#2DD19E\">" + name + "</font>";
                holder.itemCoursePointNameTv.setText(Html.fromHtml(mName));
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports no rows instead of throwing.
        return mList == null ? 0 : mList.size();
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_course_point_name_tv)
        TextView itemCoursePointNameTv;
        @BindView(R.id.item_course_point_expand_iv)
        ImageView itemCoursePointExpandIv;
        @BindView(R.id.item_course_point_content_rl)
        RelativeLayout itemCoursePointContentRl;
        @BindView(R.id.item_course_point_detail_wv)
        WebView itemCoursePointDetailWv;
        @BindView(R.id.item_course_point_detail_ll)
        LinearLayout itemCoursePointDetailLl;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
