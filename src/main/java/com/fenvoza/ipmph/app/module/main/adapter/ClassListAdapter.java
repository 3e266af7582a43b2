/*
 * Lists classes as rows that show title, topic, publish time and a status badge. Rows are inflated
 * from module_item_class and bound by ButterKnife in ItemHolder. onBindViewHolder reads the entry
 * at the position and turns its status string into a label and a colored background.
 */
package com.fenvoza.ipmph.app.module.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.bean.ClassListBean;

import java.util.List;

public class ClassListAdapter extends RecyclerView.Adapter {

    private Context mContext;
    List<ClassListBean.DataBean> mList;
    LayoutInflater inflater;

    public ClassListAdapter(Context context, List<ClassListBean.DataBean> mData) {
        this.mContext = context;
        this.mList = mData;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.module_item_class, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = ((ItemHolder) holder);
        itemHolder.tvClassTitle.setText(mList.get(position).getClassName());
        itemHolder.tvClassContent.setText(mList.get(position).getTopic());
        // The publish time is passed through StringUtil.subString with 11 before it is shown,
        // instead of being shown whole.
        itemHolder.tvClassTime.setText(StringUtil.subString(mList.get(position).getPublishTime(), 11));
        String status = mList.get(position).getStatus();
        // Comparing with the constant first keeps a null status from throwing. "new" maps to the
        // yellow badge and "unfinished" to the green one. Any other value, including null or
        // different casing, falls to the gray completed badge.
        if ("new".equals(status)) {
            itemHolder.tvClassType.setText(mContext.getResources().getString(R.string.class_type_new));
            itemHolder.tvClassType.setBackgroundResource(R.drawable.circle_yellow_solid_bg);
        } else if ("unfinished".equals(status)) {
            itemHolder.tvClassType.setText(mContext.getResources().getString(R.string.class_type_process));
            itemHolder.tvClassType.setBackgroundResource(R.drawable.circle_green_solid_bg);
        } else {
            itemHolder.tvClassType.setText(mContext.getResources().getString(R.string.class_type_completed));
            itemHolder.tvClassType.setBackgroundResource(R.drawable.circle_gray_solid_bg);
        }
    }

    @Override
    public int getItemCount() {

        // A null list shows zero rows and causes no exception.
        return mList == null ? 0 : mList.size();
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_class_type)
        TextView tvClassType;
        @BindView(R.id.tv_class_title)
        TextView tvClassTitle;
        @BindView(R.id.tv_class_time)
        TextView tvClassTime;
        @BindView(R.id.tv_class_content)
        TextView tvClassContent;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
