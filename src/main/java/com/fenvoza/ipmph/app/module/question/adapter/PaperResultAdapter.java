/*
 * Draws a grid of numbered answer-sheet cells whose coloring, label and click behavior depend on a
 * mode fixed at construction. Three modes read a list of user answers set through setData. The
 * answer-details mode instead reads a list of questions set through setPaperExplorerData and
 * compares each correct answer with the user's. Neither setter notifies the adapter, so callers
 * must refresh it after replacing data. Cell taps go to the optional OnItemClickListener with an
 * index and the mode.
 */
package com.fenvoza.ipmph.app.module.question.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.bean.QuestionBean;
import com.fenvoza.ipmph.app.bean.UserAnswerBean;
import com.fenvoza.ipmph.app.widget.SquareRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class PaperResultAdapter extends RecyclerView.Adapter<PaperResultAdapter.ViewHolder> {

    /**
     * The mode value is expected to be one of the four constants below. Any other value binds
     * cells without setting text, color or a listener, while getItemCount still counts the answer
     * list.
     */
    private int type;
    private static final int TOPIC_LIST = 1;   //题卡
    private static final int ANSWER_STATUS = 2; //批阅试卷
    private static final int CHECK_NUMBER = 3; //查看题号
    private static final int ANSWER_DETAILS = 4; //答案详情
    /**
     * Both lists start empty, so getItemCount works before any data is set.
     */
    private List<UserAnswerBean> mAnswerList = new ArrayList<>();
    private List<QuestionBean> mQuestionList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater inflater;
    OnItemClickListener onItemClickListener;

    public PaperResultAdapter(Context context, int type) {
        this.mContext = context;
        this.type = type;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.adapter_paper_result, viewGroup, false);
        return new ViewHolder(view);
    }

    public void setData(List<UserAnswerBean> answerList) {
        this.mAnswerList = answerList;

    }

    public void setPaperExplorerData(List<QuestionBean> mQuestionList) {
        this.mQuestionList = mQuestionList;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Cells are numbered from 1, so position 0 shows "1".
        String numString = (position + 1) + "";
        switch (type) {
            case TOPIC_LIST:
                holder.tvLvPaperResult.setText(numString);
                // On the answer sheet, a cell is gray with black text while its user answer is
                // null, and green with white text once any answer exists.
                if (mAnswerList.get(position).getUserAnswer() == null) {
                    holder.relLvPaperResult.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corner_gray));
                    holder.tvLvPaperResult.setTextColor(mContext.getResources().getColor(R.color.black));
                } else {
                    holder.relLvPaperResult.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corner_green));
                    holder.tvLvPaperResult.setTextColor(mContext.getResources().getColor(R.color.white));
                }

                // The listener captures the position at bind time and reports it together with the
                // mode.
                holder.relLvPaperResult.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClickListener != null) {
                            onItemClickListener.OnItemClick(position, type);
                        }

                    }
                });
                break;
            case ANSWER_STATUS:
                holder.tvLvPaperResult.setText(numString);
                // Marking mode colors by answer type: "Y" is green, "N" is red, and anything else,
                // including null, is gray. No click listener is attached in this mode.
                if ("Y".equals(mAnswerList.get(position).getAnswerType())) {
                    holder.relLvPaperResult.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corner_green));
                    holder.tvLvPaperResult.setTextColor(mContext.getResources().getColor(R.color.white));
                } else if ("N".equals(mAnswerList.get(position).getAnswerType())) {
                    holder.relLvPaperResult.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corner_red));
                    holder.tvLvPaperResult.setTextColor(mContext.getResources().getColor(R.color.white));
                } else {
                    holder.relLvPaperResult.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corner_gray));
                    holder.tvLvPaperResult.setTextColor(mContext.getResources().getColor(R.color.black));
                }
                break;
            case CHECK_NUMBER:
                // Question-number mode labels each cell with its question id and colors every cell
                // gray.
                holder.tvLvPaperResult.setText(mAnswerList.get(position).getQuestionId());
                holder.relLvPaperResult.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corner_gray));
                holder.tvLvPaperResult.setTextColor(mContext.getResources().getColor(R.color.black));

                holder.relLvPaperResult.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClickListener != null) {
                            // The id is treated as 1-based, so question id "12" is reported as
                            // index 11; a non-numeric id makes parseInt throw
                            // NumberFormatException.
                            int questiom = Integer.parseInt(mAnswerList.get(position).getQuestionId()) - 1;
                            onItemClickListener.OnItemClick(questiom, type);
                        }
                    }
                });
                break;
            case ANSWER_DETAILS:
                holder.tvLvPaperResult.setText(numString);
                // Answer-details mode indexes the question list rather than the answer list.
                setTopicColor1(position, holder);


                holder.relLvPaperResult.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClickListener != null) {
                            onItemClickListener.OnItemClick(position, type);
                        }
                    }
                });

                break;
        }

    }

    // 答对为绿色，答错为红色，未作答为灰色
    private void setTopicColor1(int position, ViewHolder holder) {
        String answers = mQuestionList.get(position).getAnswer();
        String useranswer = mQuestionList.get(position).getUseranswer();
        // Green means the two answer strings are exactly equal, so "AB" against "BA" is red. If
        // either answer counts as missing under StringUtil.isNull, the cell is gray.
        if (!StringUtil.isNull(useranswer) && !StringUtil.isNull(answers)) {
            if (answers.equals(useranswer)) {
                holder.relLvPaperResult.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corner_green));
                holder.tvLvPaperResult.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                holder.relLvPaperResult.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corner_red));
                holder.tvLvPaperResult.setTextColor(mContext.getResources().getColor(R.color.white));
            }
        } else {
            holder.relLvPaperResult.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_corner_gray));
            holder.tvLvPaperResult.setTextColor(mContext.getResources().getColor(R.color.black));
        }
    }


    /**
     * Click handlers read this field at click time, so a new listener, or null, also takes effect
     * for cells that are already bound.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public long getItemId(int position) {
        // Item ids are the question ids parsed as long, so those ids must be numeric.
        return Long.parseLong(mAnswerList.get(position).getQuestionId());
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_lv_paper_result)
        TextView tvLvPaperResult;
        @BindView(R.id.rel_lv_paper_result)
        SquareRelativeLayout relLvPaperResult;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemCount() {
        int num = 0;
        // Mode 4, ANSWER_DETAILS, counts the question list; all other modes count the answer list.
        if (type == 4) {
            num = mQuestionList.size();
        } else {
            num = mAnswerList.size();
        }
        return num;
    }

    public interface OnItemClickListener {
        /**
         * Receives the index to navigate to and the adapter's mode. In question-number mode the
         * index comes from the question id; in the other modes it is the cell position.
         */
        void OnItemClick(int position, int type);
    }
}
