/*
 * Lists practice items, each row showing a name and a status text, and forwards taps to a
 * listener. The holder registers itself as the click handler for the status, title and check
 * views. onClick maps the tapped view's id to either answerQuestion or checkQuestionAnswer. The
 * listener is adapter state set through setPracticeClickListener; while it is absent, taps do
 * nothing.
 */
package com.fenvoza.ipmph.app.module.course.adapter;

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

public class CoursePracticeAdapter extends RecyclerView.Adapter {
    LayoutInflater inflater;
    private Context mContext;
    private List<PracticeBean> mList;
    /**
     * This stays null until setPracticeClickListener is called, and each tap checks it first.
     */
    PracticeClickListener practiceClickListener;
    public CoursePracticeAdapter(Context mContext, List<PracticeBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
        inflater = LayoutInflater.from(mContext);

    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_course_practice, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ItemHolder itemHolder= (ItemHolder) holder;
        itemHolder.itemCoursePracticeTitile.setText(mList.get(position).getName());
        // The check view is not filled here; its text comes from the row layout.
        itemHolder.itemCoursePracticeStatus.setText(mList.get(position).getStatus());
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.item_course_practice_titile)
        TextView itemCoursePracticeTitile;
        @BindView(R.id.item_course_practice_status)
        TextView itemCoursePracticeStatus;
        @BindView(R.id.item_course_practice_check)
        TextView itemCoursePracticeCheck;
        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // Listeners are attached once per holder, not once per bind, so a recycled holder
            // keeps them and reads its position when tapped.
            itemCoursePracticeStatus.setOnClickListener(this);
            itemCoursePracticeTitile.setOnClickListener(this);
            itemCoursePracticeCheck.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            // A negative adapter position means the row is no longer bound to data, so the tap is
            // ignored.
            if (getAdapterPosition() < 0) {
                return;
            }
            // Title and status taps both lead to answerQuestion; only the check view leads to
            // checkQuestionAnswer.
            switch (view.getId()) {
                case R.id.item_course_practice_status:
                    if (practiceClickListener!=null){
                        // The position passed on is one less than the adapter position: a tap on
                        // row 3 reports 2, and a tap on row 0 reports -1.
                        practiceClickListener.answerQuestion(getAdapterPosition()-1);
                    }
                    break;
                case R.id.item_course_practice_titile:
                    if (practiceClickListener!=null){
                        practiceClickListener.answerQuestion(getAdapterPosition()-1);
                    }
                    break;
                case R.id.item_course_practice_check:
                    if (practiceClickListener!=null){
                        practiceClickListener.checkQuestionAnswer(getAdapterPosition()-1);
                    }
                    break;
            }
        }
    }
    public interface PracticeClickListener{
        public void answerQuestion(int position);
        public void checkQuestionAnswer(int position);
    }
    public void setPracticeClickListener(PracticeClickListener practiceClickListener){
        this.practiceClickListener=practiceClickListener;
    }
}
