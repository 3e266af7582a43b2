/*
 * Lists paper practice items in a RecyclerView, one row per PaperBean, each showing its name and a
 * fixed start button. The holder makes only that button clickable and reports the row's adapter
 * position to the PaperOnItemClickListener set on the adapter. Without a listener, clicks do
 * nothing.
 */
package com.fenvoza.ipmph.app.module.main.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.bean.ActivityPlanDetailBean;

import java.util.List;

public class PaperPracticeAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<ActivityPlanDetailBean.DataBean.PaperBean> paperList;
    LayoutInflater layoutInflater;
    PaperOnItemClickListener paperOnItemClickListener;

    public PaperPracticeAdapter(Context mContext, List<ActivityPlanDetailBean.DataBean.PaperBean> paperList) {
        this.mContext = mContext;
        this.paperList = paperList;
        this.layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = layoutInflater.inflate(R.layout.item_paper_learn, parent, false);
        return new ItemHolder(itemView);
    }

    /**
     * The button text is parsed as HTML, so the br tag splits it onto two lines. A null name is
     * shown as the text "null".
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ItemHolder) holder).paperLearnTv.setText(Html.fromHtml("开始<br>答题"));
        ((ItemHolder) holder).paperLearnName.setText("" + paperList.get(position).getName());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return paperList != null ? paperList.size() : 0;
    }

    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.paperLearnTv)
        TextView paperLearnTv;
        @BindView(R.id.paperLearnName)
        TextView paperLearnName;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only the start button, not the whole row, triggers paperClick.
            paperLearnTv.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (paperOnItemClickListener != null) {
                // getAdapterPosition gives the row's current position, or RecyclerView.NO_POSITION
                // while a layout update is pending.
                paperOnItemClickListener.paperClick(getAdapterPosition());
            }

        }
    }


    public void setPaperOnItemClickListener(PaperOnItemClickListener paperOnItemClickListener) {
        this.paperOnItemClickListener = paperOnItemClickListener;
    }

    /**
     * Callback for the start button, given the position of the row whose button was tapped.
     */
    public interface PaperOnItemClickListener {
        void paperClick(int position);
    }
}
