/*
 * Shows one row per QuestionPackagesBean with its name and, when present, a validity date prefixed
 * "有效期:". onCreateViewHolder inflates item_practice_home_page into an ItemHolder bound by
 * ButterKnife. onBindViewHolder reads the entry at the row's position. A tap on a row passes its
 * adapter position to the listener set through setOnItemClickListener.
 */
package com.fenvoza.ipmph.app.module.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvoza.common.interfaces.OnItemClickListener;
import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.bean.PracticeHomePageBean;

import java.util.List;

/**
 * @Description: 练习列表（试卷）适配器
 */
public class PracticeHomePageAdapter extends RecyclerView.Adapter {

    /**
     * May be null; getItemCount then reports zero rows.
     */
    private List<PracticeHomePageBean.QuestionPackagesBean> mList;
    private Context mContext;
    /**
     * Package-visible for ItemHolder; while null, taps do nothing.
     */
    OnItemClickListener onItemClickListener;
    LayoutInflater inflater;

    public PracticeHomePageAdapter(List<PracticeHomePageBean.QuestionPackagesBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_practice_home_page, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        itemHolder.itemPracticeHomePageTitle.setText(mList.get(position).getName());
        // When StringUtil.isNull reports the validity date as absent, the date view is not written
        // in this bind and keeps its current text.
        if (!StringUtil.isNull(mList.get(position).getValidityDate()))
            itemHolder.itemPracticeHomePageDate.setText("有效期:"+mList.get(position).getValidityDate());
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of an exception.
        return mList == null ? 0 : mList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Inner class, so onClick can reach the adapter's listener field.
     */
    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.item_practice_home_page_date)
        TextView itemPracticeHomePageDate;
        @BindView(R.id.item_practice_home_page_title)
        TextView itemPracticeHomePageTitle;
        @BindView(R.id.item_practice_home_page_content)
        RelativeLayout itemPracticeHomePageContent;

        public ItemHolder(View itemView) {
            super(itemView);
            // Fills the three @BindView fields through the generated ItemHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                // Forwards the raw adapter position, with no check for a negative value.
                onItemClickListener.onItemClickListener(getAdapterPosition());
            }
        }
    }
}
