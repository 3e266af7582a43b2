/*
 * Shows free-listen units as RecyclerView rows whose titles carry a fixed prefix and turn
 * main_yellow when the unit's isChecked is 1. A tap reports the row position to an optional
 * listener. changeState makes a given unit the only checked one, remembers it in lastPosition
 * across calls, and redraws every row.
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

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.bean.FreeUnitListBean;

import java.util.List;

public class FdbFreeListenAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Index chosen by the last changeState call, -1 before any; if the shared list shrinks between
     * calls it can point past the end.
     */
    private int lastPosition=-1;
    private int mPosition;
    LayoutInflater inflater;
    private List<FreeUnitListBean.UnitsBean> mList;
    FreeListenClickListener freeListenClickListener;
    public FdbFreeListenAdapter(List<FreeUnitListBean.UnitsBean> mList, Context context) {
        this.mList = mList;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_fdb_free_listen, parent, false);
        return new ItemHolder(view);}

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        itemHolder.itemFreeListenTitle.setText("试听-"+mList.get(position).getName());
        if(1==mList.get(position).getIsChecked()){
            itemHolder.itemFreeListenTitle.setTextColor(context.getResources().getColor(R.color.main_yellow));
        }else {
            itemHolder.itemFreeListenTitle.setTextColor(context.getResources().getColor(R.color.c_69));
        }
    }

    @Override
    public int getItemCount() {
        return mList == null?0:mList.size();
    }
    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @BindView(R.id.item_fdb_free_listen_title)
        TextView itemFreeListenTitle;

        public ItemHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }
        @Override
        public void onClick(View view) {
            if (freeListenClickListener !=null)
                freeListenClickListener.freeLisenClickListener(getAdapterPosition());
        }
    }

    public void setFreeListenClickListener(FreeListenClickListener freeListenClickListener) {
        this.freeListenClickListener = freeListenClickListener;
    }
    //试听条目点击回调
    public interface FreeListenClickListener {
        void freeLisenClickListener(int position);
    }
    /**
     * Requires a non-null mList and 0 <= position < size, or get throws. Example: three units,
     * unit 1 checked, lastPosition 1; changeState(2) clears unit 1 in the loop (mPosition 1),
     * clears index 1 again, stores 2, checks unit 2 and refreshes.
     */
    public void changeState(int position) {
        if (mList.size() == 0) {
            return;
        }
        mPosition=-1;
        for (int i = 0; i < mList.size(); i++) {
            if (1 == mList.get(i).getIsChecked()) {
                mList.get(i).setIsChecked(0);
                mPosition=i;
            }
        }
        // Example: lastPosition 5 left from a longer list and a new list of 3 with unit 0 checked
        // gives mPosition 0, so lastPosition becomes 0; with nothing checked it becomes -1 and the
        // clear below is skipped.
        if(lastPosition>=mList.size()){//上次点击的位置超出列表数量时，说明列表已切换科目班次，改用当前选中的位置
            lastPosition=mPosition;
        }
        if (lastPosition != -1) {
            mList.get(lastPosition).setIsChecked(0);
        }
        lastPosition = position;
        mList.get(position).setIsChecked(1);
        // Rebinding every row recolours both the old and the new title.
        notifyDataSetChanged();
    }
}
