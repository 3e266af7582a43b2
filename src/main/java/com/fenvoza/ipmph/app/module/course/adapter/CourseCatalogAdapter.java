/*
 * Shows a tree of course directories as nested lists. Each row shows one DirectorysBean's name.
 * When the bean has children or units, the row also holds two inner RecyclerViews, each driven by
 * a new CourseCatalogAdapter over that sublist. The bean's isEx flag decides whether the inner
 * lists are shown, and tapping the toggle icon or the title flips it and rebinds the row. Taps on
 * a leaf title go to the click listener. Inner adapters get an OnItemClick that forwards to the
 * outer adapter's listener, so one listener set on the top adapter hears clicks from every depth.
 */
package com.fenvoza.ipmph.app.module.course.adapter;

import android.content.Context;
import android.text.TextUtils;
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

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.bean.DirectorysBean;

import java.util.List;

public class CourseCatalogAdapter extends RecyclerView.Adapter {

    LayoutInflater inflater;
    private Context mContext;

    private List<DirectorysBean> mDirList;
    /**
     * When true, rows with sublists show the title icon and rows without them make it INVISIBLE.
     * The flag is passed unchanged to nested adapters.
     */
    private boolean isFreeListen = false;
    /**
     * Stays null until setCatalogOnItemClick is called, and clicks are dropped while it is null.
     */
    CatalogOnItemClick catalogOnItemClick;

    public CourseCatalogAdapter(Context context, List<DirectorysBean> dirList) {
        this.mContext = context;
        this.mDirList = dirList;
        inflater = LayoutInflater.from(context);
    }

    /**
     * isFreeListen is auto-unboxed, so passing a null Boolean throws NullPointerException.
     */
    public CourseCatalogAdapter(Context context, List<DirectorysBean> dirList, Boolean isFreeListen) {
        this.mContext = context;
        this.mDirList = dirList;
        this.isFreeListen = isFreeListen;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = inflater.inflate(R.layout.item_catalog, viewGroup, false);
        return new ItemHolder(itemView);
    }

    /**
     * Builds fresh inner adapters on every bind, so a row's subtree is recreated from the beans
     * each time notifyItemChanged fires. Expansion survives only because it is stored in the
     * beans.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        int itemPosition = i;
        ItemHolder holder = ((ItemHolder) viewHolder);
        // String concatenation turns a null name into the text "null" instead of failing.
        holder.itemCourseCatalogTitleTv.setText("" + mDirList.get(itemPosition).getName());
        List<DirectorysBean> directorysUnitsList = mDirList.get(itemPosition).getUnits();
        List<DirectorysBean> directorysDirList = mDirList.get(itemPosition).getChildren();

        if (directorysDirList != null && directorysDirList.size() != 0) {
            CourseCatalogAdapter adapter = null;
            if (isFreeListen) {
                adapter = new CourseCatalogAdapter(mContext, directorysDirList, true);
            } else {
                adapter = new CourseCatalogAdapter(mContext, directorysDirList);
            }
            // The nested adapter reports its clicks through this forwarder. The forwarder reads
            // this adapter's catalogOnItemClick at click time, so a listener set later still
            // receives them.
            adapter.setCatalogOnItemClick(new OnItemClick());
            holder.itemDriectorysRv.setLayoutManager(new LinearLayoutManager(mContext));
            holder.itemDriectorysRv.setAdapter(adapter);
        } else {
            // A recycled holder may still carry an inner adapter from an earlier row, and clearing
            // it stops that row's children from showing here.
            holder.itemDriectorysRv.setAdapter(null);
        }

        if (directorysUnitsList != null && directorysUnitsList.size() != 0) {
            CourseCatalogAdapter adapter = null;
            if (isFreeListen) {
                adapter = new CourseCatalogAdapter(mContext, directorysUnitsList, true);
            } else {
                adapter = new CourseCatalogAdapter(mContext, directorysUnitsList);
            }
            adapter.setCatalogOnItemClick(new OnItemClick());
            holder.itemDriectorysUnitsRv.setLayoutManager(new LinearLayoutManager(mContext));
            holder.itemDriectorysUnitsRv.setAdapter(adapter);
        } else {
            holder.itemDriectorysUnitsRv.setAdapter(null);
        }
        // Example: a bean with zero children and two units counts as expandable, so the toggle
        // icon shows and isEx picks the open or add image.
        if ((directorysDirList != null && directorysDirList.size() != 0) || (directorysUnitsList != null && directorysUnitsList.size() != 0)) {
            holder.itemCourseCatalogButtonIv.setVisibility(View.VISIBLE);
            if (isFreeListen)
                holder.itemCourseCatalogTitleIv.setVisibility(View.VISIBLE);
            else
                holder.itemCourseCatalogTitleIv.setVisibility(View.GONE);
            if (mDirList.get(itemPosition).isEx()) {
                holder.itemDriectorysRv.setVisibility(View.VISIBLE);
                holder.itemDriectorysUnitsRv.setVisibility(View.VISIBLE);
                holder.itemCourseCatalogButtonIv.setImageResource(R.mipmap.open);
            } else {
                holder.itemCourseCatalogButtonIv.setImageResource(R.mipmap.add);
                holder.itemDriectorysRv.setVisibility(View.GONE);
                holder.itemDriectorysUnitsRv.setVisibility(View.GONE);
            }
        } else {
            // Leaf row: there is no toggle, and both inner lists are hidden whatever isEx holds.
            holder.itemCourseCatalogButtonIv.setVisibility(View.GONE);
            holder.itemDriectorysRv.setVisibility(View.GONE);
            holder.itemDriectorysUnitsRv.setVisibility(View.GONE);
            if (isFreeListen)
                holder.itemCourseCatalogTitleIv.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return mDirList == null ? 0 : mDirList.size();
    }

    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.item_course_catalog_title_tv)
        TextView itemCourseCatalogTitleTv;
        @BindView(R.id.item_course_catalog_button_iv)
        ImageView itemCourseCatalogButtonIv;
        @BindView(R.id.item_course_catalog_title_iv)
        ImageView itemCourseCatalogTitleIv;
        @BindView(R.id.item_course_catalog_title_rl)
        RelativeLayout itemCourseCatalogTitleRl;
        @BindView(R.id.item_driectorys_rv)
        RecyclerView itemDriectorysRv;
        @BindView(R.id.item_driectorys_units_rv)
        RecyclerView itemDriectorysUnitsRv;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only the toggle icon and the title text respond to taps; the rest of the row does
            // not.
            itemCourseCatalogButtonIv.setOnClickListener(this);
            itemCourseCatalogTitleTv.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.item_course_catalog_button_iv:
                    // Flipping isEx on the shared bean and then calling notifyItemChanged makes
                    // onBindViewHolder redraw this row expanded or collapsed.
                    boolean ex = mDirList.get(getAdapterPosition()).isEx();
                    mDirList.get(getAdapterPosition()).setEx(!ex);
                    notifyItemChanged(getAdapterPosition());
                    break;
                case R.id.item_course_catalog_title_tv:
                    List<DirectorysBean> directorysUnitsList = mDirList.get(getAdapterPosition()).getUnits();
                    List<DirectorysBean> directorysDirList = mDirList.get(getAdapterPosition()).getChildren();

                    // A title tap on a row with any children or units acts like the toggle icon,
                    // so only leaf rows reach the listener.
                    if ((directorysUnitsList != null && directorysUnitsList.size() != 0) || (directorysDirList != null && directorysDirList.size() != 0)) {
                        boolean isEx = mDirList.get(getAdapterPosition()).isEx();
                        mDirList.get(getAdapterPosition()).setEx(!isEx);
                        notifyItemChanged(getAdapterPosition());
                    } else if (TextUtils.isEmpty(mDirList.get(getAdapterPosition()).getParentID())
                            && !TextUtils.isEmpty(mDirList.get(getAdapterPosition()).getDirectoryID())) {
                        // leaf directory without a parent
                        if (catalogOnItemClick != null) {
                            catalogOnItemClick.childOnItemClick(mDirList.get(getAdapterPosition()), getAdapterPosition());
                        }
                    } else {
                        // Any other leaf, meaning one with a parent id or with no directory id, is
                        // reported as a unit.
                        if (catalogOnItemClick != null) {
                            catalogOnItemClick.unitOnItemClick(mDirList.get(getAdapterPosition()), getAdapterPosition());
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Set this on the top adapter. Nested adapters get their own forwarder when their parent row
     * is bound.
     */
    public void setCatalogOnItemClick(CatalogOnItemClick catalogOnItemClick) {
        this.catalogOnItemClick = catalogOnItemClick;
    }

    /**
     * Links a nested adapter's listener slot back to this adapter. A click therefore climbs one
     * level per nesting depth until it reaches the top adapter's listener.
     */
    class OnItemClick implements CatalogOnItemClick {
        @Override
        public void unitOnItemClick(DirectorysBean data, int position) {
            if (catalogOnItemClick != null) {
                catalogOnItemClick.unitOnItemClick(data, position);
            }
        }

        @Override
        public void childOnItemClick(DirectorysBean data, int position) {
            if (catalogOnItemClick != null) {
                catalogOnItemClick.childOnItemClick(data, position);
            }
        }
    }

    /**
     * unitOnItemClick and childOnItemClick receive the tapped bean and its position within the
     * adapter that owns that row, not a position in the whole tree.
     */
    public interface CatalogOnItemClick {
        void unitOnItemClick(DirectorysBean data, int position);

        void childOnItemClick(DirectorysBean data, int position);
    }
}
