/*
 * Renders a tree of DirectorysBean nodes as nested RecyclerViews. Each row shows a node's name,
 * and when the node has child directories or units, it builds a fresh adapter of this same class
 * inside the row for each non-empty list. All levels share one expansion map keyed by node ID,
 * which the click handlers update and onBindViewHolder reads, so expansion survives rebinding. A
 * title tap on a leaf is reported through CatalogOnItemClick, and each nested adapter forwards
 * that report to its parent's listener, so the listener on the top adapter receives clicks from
 * any depth.
 */
package com.fenvoza.ipmph.app.module.point.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.bean.DirectorysBean;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 *
 * 微课要点
 */

public class ExaminationOrMicPointAdapter extends RecyclerView.Adapter {
    LayoutInflater inflater;
    private Context mContext;
    private List<DirectorysBean> mList;
    /**
     * Passed down unchanged to every nested adapter, so all levels read and write the same map. A
     * key being present means that node is expanded, and the Boolean value itself is never read.
     */
    private Map<String, Boolean> mExpMap;
    String type;
    /**
     * Set after construction through setCatalogOnItemClick and may stay null; every call site
     * checks for that.
     */
    CatalogOnItemClick catalogOnItemClick;

    public ExaminationOrMicPointAdapter(List<DirectorysBean> list, Context context, String type, Map<String, Boolean> map) {
        mList = list;
        mContext = context;
        this.type = type;
        mExpMap = map;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = inflater.inflate(R.layout.module_item_micro_point_catalog, viewGroup, false);
        ItemHolder itemHolder = new ItemHolder(inflate);
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ItemHolder itemHolder = (ItemHolder) viewHolder;
        itemHolder.tvPointCatalogTitle.setText(mList.get(i).getName() + "");
        List<DirectorysBean> directorysBeans = mList.get(i).getChildren();//目录
        List<DirectorysBean> pointsBeans = mList.get(i).getUnits();//要点
        itemHolder.tvPointCatalogBuyProgress.setText(mList.get(i).getPercent());
        // Every row starts with the status icon visible and the progress text hidden, and the leaf
        // branch below reverses both.
        itemHolder.tvPointCatalogBuyPoint.setVisibility(View.VISIBLE);
        itemHolder.tvPointCatalogBuyProgress.setVisibility(View.GONE);
        // An isClick value of 1 replaces the percent with "100%"; this text is seen only when the
        // leaf branch below shows the progress view.
        if (1==mList.get(i).getIsClick()){
            itemHolder.tvPointCatalogBuyProgress.setText("100%");
        }
        // Both branches set a color because a recycled holder would otherwise keep the previous
        // row's title color.
        if (1==mList.get(i).getIsChecked()){
            itemHolder.tvPointCatalogTitle.setTextColor(mContext.getResources().getColor(R.color.tab_selected));
        }else {
            itemHolder.tvPointCatalogTitle.setTextColor(mContext.getResources().getColor(R.color.c_63));
        }
        // An empty child list clears the nested adapter so a recycled holder does not keep showing
        // a previous row's children.
        if (directorysBeans == null || directorysBeans.size() == 0) {
            itemHolder.tvPointCatalogBuyPoint.setBackgroundResource(R.mipmap.catalog_gray_icon);
            itemHolder.rvPointCatalogDriectorys.setAdapter(null);
        } else {
            Log.e("children", "children");
            // A new adapter is made on each bind with the same context, type and expansion map,
            // plus an OnItemClick forwarder so that leaf clicks below reach this adapter's
            // listener.
            ExaminationOrMicPointAdapter pointCatalogAdapter = new ExaminationOrMicPointAdapter(directorysBeans, mContext, type, mExpMap);
            pointCatalogAdapter.setCatalogOnItemClick(new OnItemClick());
            itemHolder.rvPointCatalogDriectorys.setLayoutManager(new LinearLayoutManager(mContext));
            itemHolder.rvPointCatalogDriectorys.setAdapter(pointCatalogAdapter);
            itemHolder.tvPointCatalogBuyPoint.setBackgroundResource(R.mipmap.catalog_green_icon);
        }
        // The icon set here overwrites the one chosen for children, so a node with children but no
        // units turns gray at this point until the expandable branch below sets it green again.
        if (pointsBeans == null || pointsBeans.size() == 0) {
            itemHolder.tvPointCatalogBuyPoint.setBackgroundResource(R.mipmap.catalog_gray_icon);
            itemHolder.rvPointCatalogDriectorysPoints.setAdapter(null);
        } else {
            Log.e("units", "units");
            ExaminationOrMicPointAdapter pointCatalogAdapter = new ExaminationOrMicPointAdapter(pointsBeans, mContext, type, mExpMap);
            pointCatalogAdapter.setCatalogOnItemClick(new OnItemClick());
            itemHolder.rvPointCatalogDriectorysPoints.setLayoutManager(new LinearLayoutManager(mContext));
            itemHolder.rvPointCatalogDriectorysPoints.setAdapter(pointCatalogAdapter);
            itemHolder.tvPointCatalogBuyPoint.setBackgroundResource(R.mipmap.catalog_green_icon);
        }
        // && binds tighter than ||, so this reads as "has non-empty children or has non-empty
        // units".
        if (directorysBeans != null && directorysBeans.size() != 0 || pointsBeans != null && pointsBeans.size() != 0) {
            // Marks the node expanded if its ID is a key in the shared map. It never clears the
            // flag, so collapsing depends on the click handlers updating both the flag and the
            // map.
            Set<String> keys = mExpMap.keySet();
            for (String key : keys) {
                if (key.equals(mList.get(i).getID())) {
                    mList.get(i).setEx(true);
                }
            }
            itemHolder.ivPointCatalogButton.setVisibility(View.VISIBLE);
            if (mList.get(i).isEx()) {
                itemHolder.rvPointCatalogDriectorys.setVisibility(View.VISIBLE);
                itemHolder.rvPointCatalogDriectorysPoints.setVisibility(View.VISIBLE);
                itemHolder.ivPointCatalogButton.setImageResource(R.mipmap.open);
            } else {
                itemHolder.ivPointCatalogButton.setImageResource(R.mipmap.add);
                itemHolder.rvPointCatalogDriectorys.setVisibility(View.GONE);
                itemHolder.rvPointCatalogDriectorysPoints.setVisibility(View.GONE);
            }
            itemHolder.tvPointCatalogBuyPoint.setBackgroundResource(R.mipmap.catalog_green_icon);
            itemHolder.tvPointCatalogBuyProgress.setVisibility(View.GONE);
        } else {
            itemHolder.ivPointCatalogButton.setVisibility(View.GONE);
            itemHolder.tvPointCatalogBuyPoint.setVisibility(View.GONE);
            itemHolder.tvPointCatalogBuyProgress.setVisibility(View.VISIBLE);
            itemHolder.rvPointCatalogDriectorys.setVisibility(View.GONE);
            itemHolder.rvPointCatalogDriectorysPoints.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        if (mList != null)
            return mList.size();
        else return 0;
    }

    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_point_catalog_buy_point)
        ImageView tvPointCatalogBuyPoint;
        @BindView(R.id.tv_point_catalog_buy_progress)
        TextView tvPointCatalogBuyProgress;
        @BindView(R.id.tv_point_catalog_title)
        TextView tvPointCatalogTitle;
        @BindView(R.id.iv_point_catalog_button)
        ImageView ivPointCatalogButton;
        @BindView(R.id.rv_point_catalog_driectorys)
        RecyclerView rvPointCatalogDriectorys;
        @BindView(R.id.rv_point_catalog_driectorys_points)
        RecyclerView rvPointCatalogDriectorysPoints;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ivPointCatalogButton.setOnClickListener(this);
            tvPointCatalogTitle.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The expand button is visible only on rows that have children or units, so the button
            // case toggles without re-checking them.
            boolean isExpanded = mList.get(getAdapterPosition()).isEx();
            switch (view.getId()) {
                case R.id.iv_point_catalog_button:
                    // The flag and the map change together: expanding adds the ID and collapsing
                    // removes it. notifyItemChanged then rebinds the row, so onBindViewHolder
                    // rebuilds the nested lists with the new visibility.
                    mList.get(getAdapterPosition()).setEx(!isExpanded);
                    if (isExpanded) {
                        mExpMap.remove(mList.get(getAdapterPosition()).getID());
                    } else {
                        mExpMap.put(mList.get(getAdapterPosition()).getID(), true);
                    }
                    notifyItemChanged(getAdapterPosition());
                    break;
                case R.id.tv_point_catalog_title:
                    List<DirectorysBean> pointsBeans = mList.get(getAdapterPosition()).getUnits();//要点
                    List<DirectorysBean> directorysBeans = mList.get(getAdapterPosition()).getChildren();//目录
                    // When the node has units or children, a title tap toggles expansion just as
                    // the button does, so only leaf titles reach the listener.
                    if (pointsBeans != null && pointsBeans.size() != 0||directorysBeans != null && directorysBeans.size() != 0) {//当前有要点或者目录则 展开
                        boolean ex = mList.get(getAdapterPosition()).isEx();
                        mList.get(getAdapterPosition()).setEx(!ex);
                        if (ex) {
                            mExpMap.remove(mList.get(getAdapterPosition()).getID());
                        } else {
                            mExpMap.put(mList.get(getAdapterPosition()).getID(), true);
                        }
                        notifyItemChanged(getAdapterPosition());
                    }else {
                        // A leaf with an empty parent ID and a non-empty directory ID is reported
                        // as a child click, and any other leaf as a unit click. Either way, pos is
                        // an index into this nested adapter's own list.
                        if (TextUtils.isEmpty(mList.get(getAdapterPosition()).getParentID()) && !TextUtils.isEmpty(mList.get(getAdapterPosition()).getDirectoryID())){
                            if (catalogOnItemClick != null) {
                                catalogOnItemClick.childOnItemClick(mList.get(getAdapterPosition()), getAdapterPosition());
                            }
                        }else if (catalogOnItemClick!=null){
                            catalogOnItemClick.unitOnItemClick(mList.get(getAdapterPosition()),getAdapterPosition());
                        }
                    }

                    break;
            }

        }
    }

    /**
     * Nested adapters get an OnItemClick that forwards to this field, so only the top adapter
     * needs this call.
     */
    public void setCatalogOnItemClick(CatalogOnItemClick catalogOnItemClick) {
        this.catalogOnItemClick = catalogOnItemClick;
    }

    public interface CatalogOnItemClick {
        void unitOnItemClick(DirectorysBean directorysBean, int pos);

        void childOnItemClick(DirectorysBean directorysBean, int pos);
    }

    /**
     * Reads the enclosing adapter's listener at call time, so a listener set after the nested
     * adapters were built still receives their clicks. Each click passes through one forwarder per
     * level on its way up.
     */
    class OnItemClick implements CatalogOnItemClick {
        @Override
        public void unitOnItemClick(DirectorysBean directorysBean, int pos) {
            if (catalogOnItemClick != null) {
                catalogOnItemClick.unitOnItemClick(directorysBean, pos);
            }
        }

        @Override
        public void childOnItemClick(DirectorysBean directorysBean, int pos) {
            if (catalogOnItemClick!=null){
                catalogOnItemClick.childOnItemClick(directorysBean,pos);
            }
        }
    }
}
