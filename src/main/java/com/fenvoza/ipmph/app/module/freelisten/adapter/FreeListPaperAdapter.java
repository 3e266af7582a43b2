/*
 * Lists practice papers by name in a RecyclerView and reports taps on a row's title view to an
 * optional PracticeClickListener, passing an index derived from the row position.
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
import com.fenvoza.ipmph.app.bean.PracticeBean;

import java.util.List;

public class FreeListPaperAdapter extends RecyclerView.Adapter {
    private Context mContext;
    LayoutInflater inflater;
    PracticeClickListener practiceClickListener;
    private List<PracticeBean> mList;


    /**
     * Keeps the caller's list itself, so later edits to it appear after a notify call on this
     * adapter.
     */
    public FreeListPaperAdapter(Context mContext, List<PracticeBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_free_listen_paper, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        // Only called for positions below getItemCount, which is 0 for a null list, so mList is
        // non-null here.
        itemHolder.itemCoursePracticeTitile.setText(mList.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public void setPracticeClickListener(PracticeClickListener practiceClickListener) {
        this.practiceClickListener = practiceClickListener;
    }

    public interface PracticeClickListener {
        void answerQuestion(int position);
    }

    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.item_course_practice_titile)
        TextView itemCoursePracticeTitile;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The click listener sits on the title view, not the whole row, so taps outside the
            // title are ignored.
            itemCoursePracticeTitile.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Only the title id has a case; clicks from any other view id do nothing.
            switch (view.getId()) {
                case R.id.item_course_practice_titile:
                    if (practiceClickListener != null) {
                        // Reports getAdapterPosition() minus one: the row at position 3 reports 2,
                        // and the first row reports -1.
                        practiceClickListener.answerQuestion(getAdapterPosition() - 1);
                    }
                    break;
            }
        }
    }
}
