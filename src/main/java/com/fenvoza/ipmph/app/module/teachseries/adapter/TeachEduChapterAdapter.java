/*
 * Shows a nested catalog tree as RecyclerView rows. Each row shows a name, an optional star image
 * and a left indent set by its level. A row with children holds a nested RecyclerView driven by a
 * new instance of this same adapter over its child list, so deeper levels render the same way. A
 * nested list starts collapsed, and either arrow calls setExpand to toggle it. Tapping a name
 * opens TeachEduPointActivity with that row's id and the courseId, which every nested adapter
 * receives unchanged from its parent.
 */
package com.fenvoza.ipmph.app.module.teachseries.adapter;

import android.content.Context;
import android.content.Intent;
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

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.bean.TeacheCatalogBean;
import com.fenvoza.ipmph.app.module.teachseries.ui.TeachEduPointActivity;

import java.util.List;

public class TeachEduChapterAdapter extends RecyclerView.Adapter  {
    /**
     * Stored by reference. getItemCount treats null as zero rows.
     */
    List<TeacheCatalogBean> catalogList;
    LayoutInflater layoutInflater;
    Context mContext;
    /**
     * Passed unchanged to each child adapter and into each launch intent.
     */
    private String courseId;
    public TeachEduChapterAdapter(List<TeacheCatalogBean> catalogList,String courseId, Context context) {
        this.catalogList = catalogList;
        this.mContext = context;
        this.courseId=courseId;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = layoutInflater.inflate(R.layout.item_ac_teach_edu_catalog, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolde, final int position) {
        // This cast always holds, because onCreateViewHolder only creates ItemHolder instances.
        final ItemHolder holder=(ItemHolder) viewHolde;


        // Only values "2" to "4" set a star image; "1" or any other value hides it. A null level
        // leaves the view, including its visibility, as the recycled holder last had it.
        if (null!=catalogList.get(position).getStarLevel()){
            holder.itemAcTeachEduCatalogStart.setVisibility(View.VISIBLE);
            if ("1".equals(catalogList.get(position).getStarLevel())){//无星
                holder.itemAcTeachEduCatalogStart.setVisibility(View.INVISIBLE);
            } else if ("2".equals(catalogList.get(position).getStarLevel())){//二星
                holder.itemAcTeachEduCatalogStart.setImageResource(R.mipmap.start_2);
            } else if ("3".equals(catalogList.get(position).getStarLevel())){//三星
                holder.itemAcTeachEduCatalogStart.setImageResource(R.mipmap.start_3);
            }else if ("4".equals(catalogList.get(position).getStarLevel())){//四星
                holder.itemAcTeachEduCatalogStart.setImageResource(R.mipmap.start_4);
            }else {
                holder.itemAcTeachEduCatalogStart.setVisibility(View.INVISIBLE);
            }


        }
        holder.itemAcTeachEduCatalogNameTv.setText(catalogList.get(position).getName());
        // Level must be a decimal integer string; null or any other text throws
        // NumberFormatException. Padding is in pixels: level 2 gives 2*56 = 112, level 3 gives
        // 168.
        int level = Integer.parseInt(catalogList.get(position).getLevel());
        holder.itemAcTeachEduCatalogLeftContentLl.setPadding(level*56,0,0,0);
        // Level 1 uses 45 instead of 56, so a top row is indented 45 pixels rather than 56.
        if (level == 1) {
            holder.itemAcTeachEduCatalogLeftContentLl.setPadding(level*45,0,0,0);
        }
        // A null or empty child list takes the leaf branch below.
        final List<TeacheCatalogBean> child = catalogList.get(position).getChild();
        if (child!=null&&child.size()!=0){
            holder.itemAcTeachEduCatalogRv.setLayoutManager(new LinearLayoutManager(mContext));
            // A fresh child adapter is created on every bind. Rebinding a row therefore rebuilds
            // its nested list and collapses it again at the next step, whatever its state was
            // before.
            TeachEduChapterAdapter AcSlideListAdapter=new TeachEduChapterAdapter(child,courseId, mContext);
            holder.itemAcTeachEduCatalogRv.setAdapter(AcSlideListAdapter);
            holder.itemAcTeachEduCatalogRv.setVisibility(View.GONE);
            holder.itemAcTeachEduCatalogRightIv.setVisibility(View.VISIBLE);
            holder.itemAcTeachEduCatalogLeftIv.setVisibility(View.VISIBLE);
            holder.itemAcTeachEduCatalogRightIv.setImageResource(R.mipmap.teach_down);
            holder.itemAcTeachEduCatalogLeftIv.setImageResource(R.mipmap.teach_close);
            // Both arrows call setExpand on the same holder, so either arrow opens or closes the
            // nested list.
            holder.itemAcTeachEduCatalogLeftIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setExpand(holder);
                }
            });
            holder.itemAcTeachEduCatalogRightIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setExpand(holder);
                }
            });
            // A parent name still opens its own detail page, while the arrows alone expand or
            // collapse the row.
            holder.itemAcTeachEduCatalogNameTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(mContext, TeachEduPointActivity.class);
                    // Uses the position captured when this row was bound to read the id from
                    // catalogList.
                    intent.putExtra("ID",catalogList.get(position).getId());
                    intent.putExtra("courseId",courseId);
                    mContext.startActivity(intent);
                }
            });
        }else {
            // Leaf rows open the same activity with the same two extras as parent rows.
            holder.itemAcTeachEduCatalogNameTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(mContext, TeachEduPointActivity.class);
                    intent.putExtra("ID",catalogList.get(position).getId());
                    intent.putExtra("courseId",courseId);
                    mContext.startActivity(intent);
                }
            });
            // Leaf rows hide both toggles; rows with children show them again when bound.
            holder.itemAcTeachEduCatalogRv.setVisibility(View.GONE);
            holder.itemAcTeachEduCatalogRightIv.setVisibility(View.GONE);
            holder.itemAcTeachEduCatalogLeftIv.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows an empty view instead of throwing.
        return catalogList != null ? catalogList.size() : 0;
    }

    /**
     * The nested list's own visibility serves as the open or closed state, so no extra flag is
     * kept. If the list is VISIBLE, it becomes GONE with the down and close icons. If it is GONE
     * (as set on every bind), it becomes VISIBLE with the up and open icons.
     */
    public void setExpand(ItemHolder holder){
        if(holder.itemAcTeachEduCatalogRv.getVisibility() == View.VISIBLE) {
            holder.itemAcTeachEduCatalogRightIv.setImageResource(R.mipmap.teach_down);
            holder.itemAcTeachEduCatalogLeftIv.setImageResource(R.mipmap.teach_close);
            holder.itemAcTeachEduCatalogRv.setVisibility(View.GONE);
        }else{
            holder.itemAcTeachEduCatalogRightIv.setImageResource(R.mipmap.teach_up);
            holder.itemAcTeachEduCatalogLeftIv.setImageResource(R.mipmap.teach_open);
            holder.itemAcTeachEduCatalogRv.setVisibility(View.VISIBLE);
        }
    }

    class ItemHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.item_ac_teach_edu_catalog_left_content_ll)
        LinearLayout itemAcTeachEduCatalogLeftContentLl;
        @BindView(R.id.item_ac_teach_edu_gen)
        LinearLayout itemAcTeachEduLLGen;
        @BindView(R.id.item_ac_teach_edu_catalog_left_iv)
        ImageView itemAcTeachEduCatalogLeftIv;
        @BindView(R.id.item_ac_teach_edu_catalog_right_iv)
        ImageView itemAcTeachEduCatalogRightIv;
        @BindView(R.id.item_ac_teach_edu_catalog_rv)
        RecyclerView itemAcTeachEduCatalogRv;
        @BindView(R.id.item_ac_teach_edu_catalog_name_tv)
        TextView itemAcTeachEduCatalogNameTv;
        @BindView(R.id.item_ac_teach_edu_catalog_start)
        ImageView itemAcTeachEduCatalogStart;

        /**
         * ButterKnife.bind fills the annotated fields below through the ViewBinding class, so
         * every field is non-null once the constructor returns.
         */
        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
