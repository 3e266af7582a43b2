/*
 * Shows free-listen catalogue units as RecyclerView rows, each with a percent text and a prefixed
 * title coloured by the unit's isChecked flag. A row tap reports its position to an optional
 * listener. changeState makes one unit the only checked one, keeps that index in lastPosition for
 * the next call, and redraws all rows.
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
import com.fenvoza.ipmph.app.bean.FreeListenCatalogBean;

import java.util.List;

public class FreeListenAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Index picked by the previous changeState call, -1 before any; it can exceed the size if the
     * shared list shrinks between calls.
     */
    private int lastPosition=-1;
    /**
     * Set by changeState to the last index found checked, or -1 if none was.
     */
    private int mPosition;
    LayoutInflater inflater;
    private List<FreeListenCatalogBean.UnitsBean> mList;
    FreeListenClickListener freeListenClickListener;
    public FreeListenAdapter(List<FreeListenCatalogBean.UnitsBean> mList, Context context) {
        this.mList = mList;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_free_listen, parent, false);
        return new ItemHolder(view);}

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        itemHolder.itemFreeListenPercent.setText(mList.get(position).getPercent());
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

        @BindView(R.id.item_free_listen_percent)
        TextView itemFreeListenPercent;
        @BindView(R.id.item_free_listen_title)
        TextView itemFreeListenTitle;

        public ItemHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }
        @Override
        public void onClick(View view) {
            // With no listener the tap is ignored; getAdapterPosition() can be
            // RecyclerView.NO_POSITION (-1) during removal, and is passed on as is.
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
     * mList must be non-null and position in 0..size-1, or get throws. Example: four units, unit 3
     * checked, lastPosition 3; changeState(0) clears unit 3 in the loop, clears index 3 again,
     * stores 0, checks unit 0, then rebinds every row.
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
        // Example: lastPosition 6 left over and a new list of 2 where nothing is checked gives
        // mPosition -1, so lastPosition becomes -1 and the clear below is skipped.
        if(lastPosition>=mList.size()){//上次点击的位置超出列表数量时，说明列表已切换科目班次，改用当前选中的位置
            lastPosition=mPosition;
        }
        if (lastPosition != -1) {
            mList.get(lastPosition).setIsChecked(0);
        }
        lastPosition = position;
        mList.get(position).setIsChecked(1);
        notifyDataSetChanged();
    }
}
