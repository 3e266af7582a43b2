/*
 * Lists the units of a free-listen detail as RecyclerView rows showing each unit's name. It
 * reports a tapped row's adapter position to the OnItemClickListener set through
 * setSpeakerOnItemClick.
 */
package com.fenvoza.ipmph.app.module.freelisten.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvoza.common.interfaces.OnItemClickListener;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.bean.FreeListenDetailBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FreeListenDetailListAdapter extends  RecyclerView.Adapter{
    private Context mContext;
    LayoutInflater inflater;
    /**
     * The caller's list itself is kept, so edits to it show after a notify call.
     */
    List<FreeListenDetailBean.DataBean.UnitsBean> mList;
    OnItemClickListener onItemClickListener;
    public FreeListenDetailListAdapter(Context mContext, List<FreeListenDetailBean.DataBean.UnitsBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.module_item_free_listen, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        // Reached only for positions below getItemCount, which is 0 for a null list, so mList is
        // non-null here.
        itemHolder.tvItemFreeListenTitle.setText(mList.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return mList==null ? 0 : mList.size();
    }
    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.tv_item_free_listen_title)
        TextView tvItemFreeListenTitle;
        @BindView(R.id.iv_item_free_listen_type)
        CircleImageView ivItemFreeListenType;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // The whole row view, not a child view, receives taps.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A listener must be set through setSpeakerOnItemClick before any row is tapped, since
            // it is called with no null check; the position may be RecyclerView.NO_POSITION (-1)
            // during removal.
            onItemClickListener.onItemClickListener(getAdapterPosition());
        }
    }
    public void setSpeakerOnItemClick(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

}
