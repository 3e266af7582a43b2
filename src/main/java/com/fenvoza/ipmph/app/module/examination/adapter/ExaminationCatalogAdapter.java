/*
 * Renders a tree of catalog entries as nested RecyclerViews. Each row shows an entry's name, and
 * if the entry has chapters or units, each non-empty list is shown in an inner RecyclerView driven
 * by a new instance of this same adapter. The entry's expanded flag shows or hides both inner
 * lists together. Tapping the row's button flips that flag and rebinds the row, while tapping the
 * title reports the row position to the listener. chageState moves the checked mark, and
 * onBindViewHolder draws that mark as the title colour.
 */
package com.fenvoza.ipmph.app.module.examination.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvoza.common.interfaces.OnItemClickListener;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.bean.DirectorysBean;

import java.util.List;

public class ExaminationCatalogAdapter extends RecyclerView.Adapter{
    private Context mContext;
    private List<DirectorysBean> mDirList;
    LayoutInflater inflater;
    OnItemClickListener onItemClickListener;
    /**
     * Position checked by the previous chageState call, or -1 before any call.
     */
    int lastPosition = -1;
    /**
     * Index of the last entry found checked during chageState's scan, or -1 if none was checked.
     */
    int mPosition;

    public ExaminationCatalogAdapter(Context context, List<DirectorysBean> dirList) {
        this.mContext = context;
        this.mDirList = dirList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.item_catalog, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        itemHolder.itemCourseCatalogTitleTv.setText(mDirList.get(position).getName() + "");
        List<DirectorysBean> units = mDirList.get(position).getUnits();
        List<DirectorysBean> chapters = mDirList.get(position).getChildren();

        // An isChecked value of 1 means selected; any other value gets the normal colour.
        if (1 == mDirList.get(position).getIsChecked()) {
            itemHolder.itemCourseCatalogTitleTv.setTextColor(mContext.getResources().getColor(R.color.tab_selected));
        } else {
            itemHolder.itemCourseCatalogTitleTv.setTextColor(mContext.getResources().getColor(R.color.c_63));
        }
        //chapters
        if (chapters != null && chapters.size() != 0) {
            // A fresh adapter is built on each bind, so deeper levels are drawn recursively by
            // this class. The click listener is not passed on to it.
            ExaminationCatalogAdapter adapter = new ExaminationCatalogAdapter(mContext, chapters);
            itemHolder.itemDriectorysRv.setLayoutManager(new LinearLayoutManager(mContext));
            itemHolder.itemDriectorysRv.setAdapter(adapter);

        } else {
            // Holders are recycled, so the adapter must be cleared. Otherwise a row without
            // chapters would keep showing the chapters of a row bound earlier.
            itemHolder.itemDriectorysRv.setAdapter(null);
        }
        //units
        if (units != null && units.size() != 0) {
            ExaminationCatalogAdapter adapter = new ExaminationCatalogAdapter(mContext, units);
            itemHolder.itemDriectorysUnitsRv.setLayoutManager(new LinearLayoutManager(mContext));
            itemHolder.itemDriectorysUnitsRv.setAdapter(adapter);
        } else {
            itemHolder.itemDriectorysUnitsRv.setAdapter(null);
        }

        // The expand button appears only when there is something to expand. When neither list has
        // items, the adapters were already cleared above, so the inner lists stay empty whatever
        // their visibility.
        if ((chapters != null && chapters.size() != 0) || (units != null && units.size() != 0)) {
            itemHolder.itemCourseCatalogButtonIv.setVisibility(View.VISIBLE);
            if (mDirList.get(position).isEx()) {
                itemHolder.itemDriectorysRv.setVisibility(View.VISIBLE);
                itemHolder.itemDriectorysUnitsRv.setVisibility(View.VISIBLE);
                itemHolder.itemCourseCatalogButtonIv.setImageResource(R.mipmap.open);
            } else {
                itemHolder.itemCourseCatalogButtonIv.setImageResource(R.mipmap.add);
                itemHolder.itemDriectorysRv.setVisibility(View.GONE);
                itemHolder.itemDriectorysUnitsRv.setVisibility(View.GONE);
            }
        } else {
            itemHolder.itemCourseCatalogButtonIv.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mDirList == null ? 0 : mDirList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.item_course_catalog_title_tv)
        TextView itemCourseCatalogTitleTv;
        @BindView(R.id.item_course_catalog_button_iv)
        ImageView itemCourseCatalogButtonIv;
        @BindView(R.id.item_course_catalog_title_rl)
        RelativeLayout itemCourseCatalogTitleRl;
        @BindView(R.id.item_driectorys_rv)
        RecyclerView itemDriectorysRv;
        @BindView(R.id.item_driectorys_units_rv)
        RecyclerView itemDriectorysUnitsRv;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The holder itself handles clicks on both the button and the title.
            itemCourseCatalogButtonIv.setOnClickListener(this);
            itemCourseCatalogTitleTv.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.item_course_catalog_button_iv:
                    // Flips the expanded flag in the data and rebinds only this row, which redraws
                    // the icon and the visibility of both inner lists.
                    boolean isEx = mDirList.get(getAdapterPosition()).isEx();
                    mDirList.get(getAdapterPosition()).setEx(!isEx);
                    notifyItemChanged(getAdapterPosition());
                    break;
                case R.id.item_course_catalog_title_tv:
                    if (onItemClickListener != null) {
                        int position = getAdapterPosition();
                        // getAdapterPosition returns -1 when the row has no current position, for
                        // example during removal, so no position is reported in that case.
                        if (position < 0) return;
                        onItemClickListener.onItemClickListener(position);
                    }
                    break;
            }
        }

    }

    // Marks the item at the given position as checked and unchecks any previously checked one
    public void chageState(int position) {
        // Example with 3 entries where entry 1 is checked and lastPosition is 1, calling
        // chageState(2). The scan unchecks entry 1 and sets mPosition to 1. lastPosition stays 1
        // because it is below the size, and entry 1 is unchecked again. Then lastPosition becomes
        // 2 and entry 2 is checked.
        mPosition = -1;
        for (int i = 0; i < mDirList.size(); i++) {
            if (1 == mDirList.get(i).getIsChecked()) {
                mDirList.get(i).setIsChecked(0);
                mPosition = i;
            }
        }
        // If the list has shrunk past the remembered position, the index found by the scan is used
        // instead, so the get below stays in bounds.
        if (lastPosition >= mDirList.size()) {
            lastPosition = mPosition;
        }
        if (lastPosition != -1) {
            mDirList.get(lastPosition).setIsChecked(0);
        }
        lastPosition = position;
        // position must lie within the list, or get throws.
        mDirList.get(position).setIsChecked(1);
        // The whole list is rebound because both the old and the new checked rows change colour.
        notifyDataSetChanged();
    }
}
