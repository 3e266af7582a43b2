/*
 * Fills a RecyclerView of classes from a list of NewActivityListBean.DataBean items, using one row
 * layout for every item. Each bind copies the class name, the topic and a shortened publish time
 * into the row. It then picks a label string and a badge background from the item's status.
 */
package com.fenvoza.ipmph.app.module.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.bean.NewActivityListBean;

import java.util.List;

public class NewClassListAdapter extends RecyclerView.Adapter {
    private Context mContext;
    List<NewActivityListBean.DataBean> mList;
    LayoutInflater inflater;

    public NewClassListAdapter(Context mContext, List<NewActivityListBean.DataBean> list) {
        this.mContext = mContext;
        this.mList = list;
        // The inflater is built once from the constructor's context and reused for every row.
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.module_item_class, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder h = (ItemHolder) holder;
        h.tvClassTitle.setText(mList.get(position).getClassName());
        h.tvClassContent.setText(mList.get(position).getTopic());
        // The publish time is passed through StringUtil.subString with the argument 11 before it
        // is displayed.
        h.tvClassTime.setText(StringUtil.subString(mList.get(position).getPublishTime(), 11));

        // The status decides the badge: "new" gives the new label on yellow and "unfinished" the
        // in-progress label on green. Any other value, null included, gives the completed label on
        // gray, because equals on a literal returns false for null. Each branch sets both text and
        // background, so a recycled row never keeps an old badge.
        String status = mList.get(position).getStatus();

        if ("new".equals(status)) {
            h.tvClassType.setText(mContext.getResources().getString(R.string.class_type_new));
            h.tvClassType.setBackgroundResource(R.drawable.circle_yellow_solid_bg);
        } else if ("unfinished".equals(status)) {
            h.tvClassType.setText(mContext.getResources().getString(R.string.class_type_process));
            h.tvClassType.setBackgroundResource(R.drawable.circle_green_solid_bg);
        } else {
            h.tvClassType.setText(mContext.getResources().getString(R.string.class_type_completed));
            h.tvClassType.setBackgroundResource(R.drawable.circle_gray_solid_bg);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows.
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

        public ItemHolder(View itemView) {
            super(itemView);
            // Fills the four annotated fields from itemView, so they are set before
            // onBindViewHolder uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
