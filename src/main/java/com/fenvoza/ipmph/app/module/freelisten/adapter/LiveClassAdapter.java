/*
 * Lists FreeUnitListBean entries as rows showing the bare name, with any entry whose isChecked is
 * 1 drawn in the highlight colour. Each holder sends clicks to the registered LiveClassOnItemClick
 * listener as adapter positions. changeState moves the checked flag to one entry and redraws every
 * row. The list is held by reference, so flag changes are shared with whoever supplied it.
 */
package com.fenvoza.ipmph.app.module.freelisten.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.bean.FreeUnitListBean;

import java.util.List;

public class LiveClassAdapter extends RecyclerView.Adapter {
    private List<FreeUnitListBean> mList;
    private Context mContext;
    LayoutInflater layoutInflater;
    LiveClassOnItemClick liveClassOnItemClick;

    public LiveClassAdapter(Context context, List<FreeUnitListBean> mList) {
        this.mContext = context;
        this.mList = mList;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = layoutInflater.inflate(R.layout.item_fdb_free_listen, viewGroup, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ItemHolder holder = (ItemHolder) viewHolder;
        // Concatenating with an empty string turns a null name into the text "null" instead of
        // passing null to setText.
        holder.itemFdbFreeListenTitle.setText("" + mList.get(i).getName());
        if (1 == mList.get(i).getIsChecked()) {
            holder.itemFdbFreeListenTitle.setTextColor(mContext.getResources().getColor(R.color.main_yellow));
        } else {
            holder.itemFdbFreeListenTitle.setTextColor(mContext.getResources().getColor(R.color.c_69));
        }
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.item_fdb_free_listen_title)
        TextView itemFdbFreeListenTitle;

        ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            if (null != liveClassOnItemClick) {
                int pos = getAdapterPosition();
                // getAdapterPosition returns NO_POSITION (-1) while the holder's position is
                // unknown, for example right after notifyDataSetChanged, so such clicks are
                // dropped instead of reaching the listener.
                if (pos < 0) return;
                liveClassOnItemClick.liveClassClicker(pos);
            }
        }
    }

    private int lastPosition = -1;
    private int mPosition;

    /**
     * Clears every entry flagged 1, remembering the last one in mPosition, then flags pos and
     * redraws all rows. Example: entries 0 to 3 with entry 0 checked, changeState(3). Entry 0 is
     * cleared and mPosition becomes 0. Entry 3 is flagged and lastPosition becomes 3. pos must be
     * a valid index. An empty list returns without changes.
     */
    public void changeState(int pos) {
        if (mList.size() == 0) return;
        mPosition = -1;
        for (int i = 0; i < mList.size(); i++) {
            if (1 == mList.get(i).getIsChecked()) {
                mList.get(i).setIsChecked(0);
                mPosition = i;
            }
        }
        // After the list shrinks, a stored index of, say, 3 in a list of 2 would be out of range,
        // so the index found in the scan replaces it.
        if (lastPosition >= mList.size()) lastPosition = mPosition;
        if (lastPosition != -1) mList.get(lastPosition).setIsChecked(0);
        lastPosition = pos;
        mList.get(pos).setIsChecked(1);
        notifyDataSetChanged();
    }

    /**
     * Replaces any earlier listener; passing null silences clicks because onClick checks for null.
     */
    public void setLiveClassOnItemClick(LiveClassOnItemClick liveClassOnItemClick) {
        this.liveClassOnItemClick = liveClassOnItemClick;
    }

    public interface LiveClassOnItemClick {

        void liveClassClicker(int i);
    }
}
