/*
 * RecyclerView adapter that shows a numbered list of questions with their titles and reports a tap
 * on a row, with its position and question, to a listener. setData replaces the list reference and
 * addData appends to the list currently held, so setData must come first. Neither call notifies
 * the RecyclerView, so callers must do that themselves.
 */
package com.fenvoza.ipmph.app.module.question.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.bean.QuestionBean;

import java.util.List;

public class AnswerResultAdapter extends RecyclerView.Adapter<AnswerResultAdapter.ViewHolder> {

    private Context mContext;
    private List<QuestionBean> mListData;
    private LayoutInflater inflater;

    public AnswerResultAdapter(Context mContext) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    public void setData(List<QuestionBean> list) {
        // Keeps the caller's list object itself, so changes the caller makes to it appear on the
        // next bind.
        this.mListData = list;
    }

    public void addData(List<QuestionBean> list) {
        // Appends into the list given to setData, which changes the caller's list as well. Calling
        // this before setData throws, because mListData is still null.
        this.mListData.addAll(list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_answer_result, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final QuestionBean item = mListData.get(position);
        String title = item.getTitle();
        // A null or empty title shows as blank.
        if (TextUtils.isEmpty(title)) {
            title="";
        }else {
            // Sub and sup tags are stripped, and each closing tag becomes two spaces; for example
            // "H<sub>2</sub>O" becomes "H2  O".
            title=title.replace("<sub>", "").replace("</sub>", "  ").replace("<sup>", "").replace("</sup>", "  ");
        }
        holder.itemMyRightOrWrongQuestionTitle.setText(title);
        // Numbering is one-based: position 0 shows "1".
        holder.itemMyRightOrWrongQuestionNubmer.setText(""+(position+1));
        holder.itemRelMyWrongQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position and item are captured at bind time; the listener is looked up at
                // click time, so it may be set after rows are bound.
                if (listClickListener != null) {
                    listClickListener.clickItem(position,item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mListData == null ? 0 : mListData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_my_wrong_question_nouse_nubmer)
        TextView itemMyWrongQuestionNouseNubmer;
        @BindView(R.id.item_my_right_or_wrong_question_nubmer)
        TextView itemMyRightOrWrongQuestionNubmer;
        @BindView(R.id.item_my_right_or_wrong_question_title)
        TextView itemMyRightOrWrongQuestionTitle;
        @BindView(R.id.item_rel_my_wrong_question)
        RelativeLayout itemRelMyWrongQuestion;


        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching ViewHolder_ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }

    private onListClickListener listClickListener;

    public void setListClickListener(onListClickListener listClickListener) {
        this.listClickListener = listClickListener;
    }

    public interface onListClickListener {
        void clickItem(int position, QuestionBean bean);
    }

}
