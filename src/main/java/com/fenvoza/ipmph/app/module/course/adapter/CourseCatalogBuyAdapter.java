/*
 * Renders a course catalog as a tree of nested RecyclerViews: each row binds one DirectorysBean. A
 * row with children, units or points builds a fresh CourseCatalogBuyAdapter for them inside its
 * own row. Every nested adapter shares one expansion map keyed by bean ID, so open or closed state
 * survives rebinding and holds across levels. Tapping a row's toggle or name either flips that
 * expansion and redraws the row, or, for a row with no children or units, reports the bean through
 * CatalogOnItemClick. Each nested adapter's listener is an OnItemClick of its parent adapter, so a
 * report climbs level by level to the listener set on the top adapter.
 */
package com.fenvoza.ipmph.app.module.course.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvoza.common.dialogs.DialogUtils;
import com.fenvoza.common.dialogs.OnDialogClickListener;
import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.bean.DirectorysBean;

import java.util.List;
import java.util.Map;

public class CourseCatalogBuyAdapter extends RecyclerView.Adapter {

    private int mPosition;
    private int lastPosition = -1;
    LayoutInflater inflater;
    CatalogOnItemClick catalogOnItemClick;
    private Context mContext;
    private List<DirectorysBean> mDirList;
    /**
     * Shared with every nested adapter built in onBindViewHolder and holds the IDs of expanded
     * rows. Only the keys are read, and onClick only ever puts true.
     */
    private Map<String, Boolean> mExpMap;
    /**
     * Scratch fields overwritten on every bind with the lists of the row being bound, so they
     * describe only the most recently bound row.
     */
    List<DirectorysBean> units, children, points;

    /**
     * dirList and expMap are kept by reference, so the caller's list and map are what this adapter
     * reads and writes through setEx, put and remove.
     */
    public CourseCatalogBuyAdapter(Context context, List<DirectorysBean> dirList, Map<String, Boolean> expMap) {
        mContext = context;
        mDirList = dirList;
        mExpMap = expMap;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every row uses the same layout whatever its depth; attachToRoot is false because
        // RecyclerView attaches the view itself.
        View itemView = inflater.inflate(R.layout.module_item_course_catalog_buy, viewGroup, false);
        return new ItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        // Appending "" turns a null name into the text "null" instead of passing null to setText.
        itemHolder.tvCourseCatalogBuyName.setText(mDirList.get(position).getName() + "");

        String newUnit = mDirList.get(position).getIsNewUnit();
        // A bean flagged "Y" gets the new icon on the right. The else branch clears it because a
        // recycled holder may still carry the icon from an earlier row.
        if (StringUtil.isNotNull(newUnit) && "Y".equals(newUnit)) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_msg_new);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // intrinsic size first; otherwise the icon would not show.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            itemHolder.tvCourseCatalogBuyName.setCompoundDrawables(null, null, drawable, null);
            itemHolder.tvCourseCatalogBuyName.setSingleLine();
        } else {
            itemHolder.tvCourseCatalogBuyName.setCompoundDrawables(null, null, null, null);

        }

        String progress = mDirList.get(position).getPercent();
        // A missing percent shows as 0%. For example, a leaf with a null percent and live status 2
        // displays "0%", while status 0 or 1 displays the live label instead.
        if (StringUtil.isNull(progress)) {
            progress = "0%";
        }
        if (mDirList.get(position).getLiveStatus() == 1 || mDirList.get(position).getLiveStatus() == 0) {//直播状态为1或0，则说明是直播
            itemHolder.tvCourseCatalogBuyProgress.setText("直播");
        } else {
            itemHolder.tvCourseCatalogBuyProgress.setText("" + progress);
        }

        if (1 == mDirList.get(position).getIsChecked()) {
            itemHolder.tvCourseCatalogBuyName.setTextColor(mContext.getResources().getColor(R.color.tab_selected));
        } else {
            itemHolder.tvCourseCatalogBuyName.setTextColor(mContext.getResources().getColor(R.color.c_63));
        }
        units = mDirList.get(position).getUnits();
        children = mDirList.get(position).getChildren();
        points = mDirList.get(position).getPoints();

        //初始化等级图标
        itemHolder.ivCourseCatalogBuyPoint.setVisibility(View.VISIBLE);
        //初始化完成比例
        itemHolder.tvCourseCatalogBuyProgress.setVisibility(View.GONE);
        //初始化名字颜色
        if (1 == mDirList.get(position).getIsChecked()) {
            itemHolder.tvCourseCatalogBuyName.setTextColor(mContext.getResources().getColor(R.color.tab_selected));
        } else {
            itemHolder.tvCourseCatalogBuyName.setTextColor(mContext.getResources().getColor(R.color.c_63));
        }
        // Each non-empty list gets a new adapter on every bind. The nested adapter receives an
        // OnItemClick of this adapter, so its reports come back here.
        if (children != null && children.size() != 0) {
            Log.e("children", "children");
            CourseCatalogBuyAdapter childAdapter = new CourseCatalogBuyAdapter(mContext, children, mExpMap);
            childAdapter.setCatalogOnItemClick(new OnItemClick());
            itemHolder.rvCourseCatalogDriectorys.setLayoutManager(new LinearLayoutManager(mContext));
            itemHolder.rvCourseCatalogDriectorys.setAdapter(childAdapter);
            itemHolder.ivCourseCatalogBuyPoint.setBackgroundResource(R.mipmap.catalog_green_icon);
        } else {
            // Clearing the adapter stops a recycled holder from still showing the previous row's
            // children.
            itemHolder.rvCourseCatalogDriectorys.setAdapter(null);
            itemHolder.ivCourseCatalogBuyPoint.setBackgroundResource(R.mipmap.catalog_gray_icon);
        }
        if (units != null && units.size() != 0) {
            Log.e("units", "units");
            CourseCatalogBuyAdapter unitAdapter = new CourseCatalogBuyAdapter(mContext, units, mExpMap);
            unitAdapter.setCatalogOnItemClick(new OnItemClick());
            itemHolder.rvCourseCatalogDriectorysUnits.setLayoutManager(new LinearLayoutManager(mContext));
            itemHolder.rvCourseCatalogDriectorysUnits.setAdapter(unitAdapter);
            itemHolder.ivCourseCatalogBuyPoint.setBackgroundResource(R.mipmap.catalog_green_icon);
        } else {
            itemHolder.rvCourseCatalogDriectorysUnits.setAdapter(null);
            itemHolder.ivCourseCatalogBuyPoint.setBackgroundResource(R.mipmap.catalog_gray_icon);
        }

        if (points != null && points.size() != 0) {
            Log.e("points", "points");
            CourseCatalogBuyAdapter pointAdapter = new CourseCatalogBuyAdapter(mContext, points, mExpMap);
            pointAdapter.setCatalogOnItemClick(new OnItemClick());
            itemHolder.rvCourseCatalogDriectorysUnits.setLayoutManager(new LinearLayoutManager(mContext));
            itemHolder.rvCourseCatalogDriectorysUnits.setAdapter(pointAdapter);
            itemHolder.ivCourseCatalogBuyPoint.setBackgroundResource(R.mipmap.catalog_green_icon);
        } else {
            itemHolder.ivCourseCatalogBuyPoint.setBackgroundResource(R.mipmap.catalog_gray_icon);
        }

        // A row without children or units is treated as a leaf, showing only its progress text.
        // Points alone do not make a row expandable.
        if ((children == null || children.size() == 0) && (units == null || units.size() == 0)) {
            //无children,units   为课时   3层
            //隐藏向上向下按钮
            itemHolder.ivCourseCatalogBuyButton.setVisibility(View.GONE);
            //隐藏图片
            itemHolder.ivCourseCatalogBuyPoint.setVisibility(View.GONE);
            //显示比例
            itemHolder.tvCourseCatalogBuyProgress.setVisibility(View.VISIBLE);
        } else {
            //有纲  有子
            for (String key : mExpMap.keySet()) {
                // This only adds expansion: an ID found in the map marks the bean expanded, but a
                // missing ID does not reset it. Collapsing relies on onClick calling setEx(false).
                if (key.equals(mDirList.get(position).getID())) {
                    mDirList.get(position).setEx(true);
                }
            }
            itemHolder.ivCourseCatalogBuyButton.setVisibility(View.VISIBLE);
            if (mDirList.get(position).isEx()) {
                //展开
                itemHolder.rvCourseCatalogDriectorys.setVisibility(View.VISIBLE);
                itemHolder.rvCourseCatalogDriectorysUnits.setVisibility(View.VISIBLE);
                itemHolder.ivCourseCatalogBuyButton.setImageResource(R.mipmap.open);
            } else {
                //折叠
                itemHolder.ivCourseCatalogBuyButton.setImageResource(R.mipmap.add);
                itemHolder.rvCourseCatalogDriectorys.setVisibility(View.GONE);
                itemHolder.rvCourseCatalogDriectorysUnits.setVisibility(View.GONE);
            }
            itemHolder.ivCourseCatalogBuyPoint.setVisibility(View.VISIBLE);
            // The icon checks above can end on gray. For example, a row with two children but no
            // units or points keeps the gray set by the points check, so an expandable row is
            // reset to green here.
            itemHolder.ivCourseCatalogBuyPoint.setBackgroundResource(R.mipmap.catalog_green_icon);
            itemHolder.tvCourseCatalogBuyProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return mDirList == null ? 0 : mDirList.size();
    }

    /**
     * The holder is an inner rather than static class, so its clicks reach mDirList, mExpMap and
     * notifyItemChanged of the adapter that created it.
     */
    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.iv_course_catalog_buy_point)
        ImageView ivCourseCatalogBuyPoint;
        @BindView(R.id.tv_course_catalog_buy_progress)
        TextView tvCourseCatalogBuyProgress;
        @BindView(R.id.tv_course_catalog_buy_name)
        TextView tvCourseCatalogBuyName;
        @BindView(R.id.ll_course_catalog_buy_name)
        LinearLayout llCourseCatalogBuyName;
        @BindView(R.id.iv_course_catalog_buy_button)
        ImageView ivCourseCatalogBuyButton;
        @BindView(R.id.rl_course_catalog_buy_point)
        LinearLayout rlCourseCatalogBuyPoint;
        @BindView(R.id.rv_course_catalog_driectorys)
        RecyclerView rvCourseCatalogDriectorys;
        @BindView(R.id.rv_course_catalog_driectorys_units)
        RecyclerView rvCourseCatalogDriectorysUnits;

        public ItemHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the ItemHolder binding class; the listeners below
            // need those fields set first.
            ButterKnife.bind(this, itemView);
            ivCourseCatalogBuyButton.setOnClickListener(this);
            llCourseCatalogBuyName.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            try {
                // The state is read before any toggle so the branches below know the previous
                // value. If the holder has no adapter position, getAdapterPosition returns -1 and
                // this get throws; the catch below absorbs it, so the tap does nothing.
                boolean isExpand = mDirList.get(getAdapterPosition()).isEx();
                switch (v.getId()) {
                    //展开/折叠按钮
                    case R.id.iv_course_catalog_buy_button:

                        // Flips the bean and mirrors the new state in the shared map, so adapters
                        // rebuilt on later binds see it. notifyItemChanged then rebinds this row,
                        // which shows or hides its nested lists.
                        mDirList.get(getAdapterPosition()).setEx(isExpand ? false : true);

                        if (isExpand) {
                            mExpMap.remove(mDirList.get(getAdapterPosition()).getID());
                        } else {
                            mExpMap.put(mDirList.get(getAdapterPosition()).getID(), true);
                        }
                        notifyItemChanged(getAdapterPosition());
                        break;
                    //正常状态选中
                    case R.id.ll_course_catalog_buy_name:
                        List<DirectorysBean> units = mDirList.get(getAdapterPosition()).getUnits();
                        List<DirectorysBean> children = mDirList.get(getAdapterPosition()).getChildren();
                        // A name tap on a row that has units or children behaves exactly like the
                        // toggle button.
                        if ((units != null && units.size() != 0) || (children != null && children.size() != 0)) {
                            mDirList.get(getAdapterPosition()).setEx(isExpand ? false : true);

                            if (isExpand) {
                                mExpMap.remove(mDirList.get(getAdapterPosition()).getID());
                            } else {
                                mExpMap.put(mDirList.get(getAdapterPosition()).getID(), true);
                            }
                            notifyItemChanged(getAdapterPosition());

                        } else if (TextUtils.isEmpty(mDirList.get(getAdapterPosition()).getParentID()) &&
                                !TextUtils.isEmpty(mDirList.get(getAdapterPosition()).getDirectoryID())) {
                            //parentId为空 DirectoryID不为空  说明是课时

                            //调转并且选中
                            if (!TextUtils.isEmpty(mDirList.get(getAdapterPosition()).getParentID()) && TextUtils.isEmpty(mDirList.get(getAdapterPosition()).getDirectoryID())) {

                            } else {
                                // This branch is reached for a leaf with an empty ParentID and a
                                // set DirectoryID. Live status 0 or 1 goes to liveOnItemClick; any
                                // other status goes to childOnItemClick with this adapter's
                                // position.
                                if (catalogOnItemClick != null) {
                                    if (mDirList.get(getAdapterPosition()).getLiveStatus() == 1 || mDirList.get(getAdapterPosition()).getLiveStatus() == 0) {
                                        catalogOnItemClick.liveOnItemClick(mDirList.get(getAdapterPosition()));
                                    } else {
                                        catalogOnItemClick.childOnItemClick(mDirList.get(getAdapterPosition()), getAdapterPosition());
                                    }
                                }

                            }
                        } else {
                            // Any other leaf is reported as a unit, with the same split by live
                            // status.
                            if (catalogOnItemClick != null) {
                                if (mDirList.get(getAdapterPosition()).getLiveStatus() == 1 || mDirList.get(getAdapterPosition()).getLiveStatus() == 0) {
                                    catalogOnItemClick.liveOnItemClick(mDirList.get(getAdapterPosition()));
                                } else {
                                    catalogOnItemClick.unitOnItemClick(mDirList.get(getAdapterPosition()), getAdapterPosition());
                                }
                            }

                        }

                        break;
                }

            } catch (Exception e) {

            }

        }
    }

    /**
     * Receives reports from a nested adapter and passes them to this adapter's own listener, so
     * they reach the top-level listener one level at a time.
     */
    class OnItemClick implements CatalogOnItemClick {

        @Override
        public void unitOnItemClick(DirectorysBean bean, int position) {

            // Rebinding every row at this level before forwarding also rebuilds the nested
            // adapters under those rows. On a unit tap this happens at each level on the way up.
            notifyDataSetChanged();

            if (CourseCatalogBuyAdapter.this.catalogOnItemClick != null) {
                catalogOnItemClick.unitOnItemClick(bean, position);

            }
        }

        @Override
        public void childOnItemClick(DirectorysBean bean, int position) {
            if (CourseCatalogBuyAdapter.this.catalogOnItemClick != null) {
                catalogOnItemClick.childOnItemClick(bean, position);
            }

        }

        @Override
        public void liveOnItemClick(DirectorysBean bean) {

            // Status 1 is forwarded. Status 0 shows a one-button notice that the live session has
            // ended and is not forwarded. Any other status does nothing here.
            if (bean.getLiveStatus() == 1) {
                if (catalogOnItemClick != null) {
                    catalogOnItemClick.liveOnItemClick(bean);
                }
            } else if (bean.getLiveStatus() == 0) {
                DialogUtils.showOneButtonDialog(mContext, "温馨提示",
                        "本场直播已结束，回放视频正在快马加鞭地赶来，敬请期待！",
                        "确定",
                        new OnDialogClickListener() {
                            @Override
                            public void onDialogClick(int which) {

                            }
                        });

            }

        }

    }

    /**
     * Callbacks for leaf taps; every nested adapter gets its parent's OnItemClick as its
     * implementation.
     */
    public interface CatalogOnItemClick {
        void unitOnItemClick(DirectorysBean bean, int position);

        void childOnItemClick(DirectorysBean bean, int position);

        void liveOnItemClick(DirectorysBean bean);
    }

    /**
     * While this is null, leaf taps are ignored, but expanding and collapsing rows still works.
     */
    public void setCatalogOnItemClick(CatalogOnItemClick catalogOnItemClick) {
        this.catalogOnItemClick = catalogOnItemClick;
    }
}
