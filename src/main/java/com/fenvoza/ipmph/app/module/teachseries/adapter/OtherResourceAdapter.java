/*
 * Displays a list of resources, taking each row's name from `mList` and its download state from
 * `otherResourceBeanList` at the same index. A row whose state is exactly "Y" gets a blue round
 * badge with a two-line label; all other rows get a gray badge with a different two-line label. A
 * tap on a row's content area is reported to the registered OtherResOnItemClick with the adapter
 * position. The row count follows `mList` alone, so the second list must have at least as many
 * entries.
 */
package com.fenvoza.ipmph.app.module.teachseries.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.bean.OtherResourceBean;
import com.fenvoza.ipmph.app.bean.PointData;

import java.util.List;

public class OtherResourceAdapter extends RecyclerView.Adapter {
    Context mContext;
    List<PointData.ListBean> mList;
    LayoutInflater layoutInflater;
    OtherResOnItemClick otherResOnitemClick;
    List<OtherResourceBean> otherResourceBeanList;
    /**
     * Refers to whichever holder was bound most recently, and is overwritten on every bind.
     */
    ItemHolder tmpItemHolder;

    public OtherResourceAdapter(List<PointData.ListBean> mList, List<OtherResourceBean> otherResourceBeanList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
        this.otherResourceBeanList = otherResourceBeanList;
        this.layoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Replaces only the name list; `otherResourceBeanList` stays as it was, so the new list must
     * still line up with it index by index.
     */
    public void setDataAndNotify(List<PointData.ListBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_other_resource, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderItem, int position) {
        ItemHolder holder = (ItemHolder) holderItem;
        // Read at the same position as `mList`; if this list is shorter, binding that row throws
        // IndexOutOfBoundsException.
        String isDownLoad = otherResourceBeanList.get(position).getIsDownLoad();
        tmpItemHolder = holder;
        // Only the exact string "Y" selects the blue branch; null, empty or any other value such
        // as "N" falls through to the gray one.
        if (StringUtil.isNotNull(isDownLoad) && "Y".equals(isDownLoad)) {
            holder.itemOtherResProgress.setTextColor(mContext.getResources().getColor(R.color.head_blue));
            holder.itemOtherResProgress.setBackgroundResource(R.drawable.circle_blue_bg);
            holder.itemOtherResProgress.setText("开始\n查看");
        } else {
            holder.itemOtherResProgress.setTextColor(mContext.getResources().getColor(R.color.gray));
            holder.itemOtherResProgress.setBackgroundResource(R.drawable.circle_gray_bg);
            holder.itemOtherResProgress.setText("点击\n下载");
        }

        // The empty-string prefix turns the name into a String for `setText`, so a null name is
        // displayed as the text "null".
        holder.itemOtherResName.setText("" + mList.get(position).getName());
    }

    public void setOtherResOnitemClick(OtherResOnItemClick otherResOnitemClick) {
        this.otherResOnitemClick = otherResOnitemClick;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows rather than an exception.
        return mList != null ? mList.size() : 0;
    }

    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.item_other_res_progress)
        TextView itemOtherResProgress;
        @BindView(R.id.item_other_res_name)
        TextView itemOtherResName;
        @BindView(R.id.item_other_res_content_rl)
        RelativeLayout itemOtherResContentRl;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is set only on the content RelativeLayout, so taps elsewhere in the row
            // are not reported.
            itemOtherResContentRl.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (otherResOnitemClick != null) {
                // `getAdapterPosition` can return RecyclerView.NO_POSITION (-1) while a data
                // change is pending layout, and that value is passed on unchanged.
                otherResOnitemClick.OnItemClickListener(getAdapterPosition());
            }
        }
    }


    public interface OtherResOnItemClick {
        void OnItemClickListener(int pos);
    }
}
