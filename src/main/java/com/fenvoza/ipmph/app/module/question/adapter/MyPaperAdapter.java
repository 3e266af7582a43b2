/*
 * Fills each row of the "my papers" list from two parallel lists: paper metadata, and a per-paper
 * result record holding the download flag and the answering status. onBindViewHolder reads the
 * name, scores, question count and use type from the paper. The download flag and the status then
 * pick the label inside the progress ring, its colors and the status text. showPaperPassStatus
 * supplies the pass or fail text for papers that are not downloaded or are finished. For suspended
 * papers that are not centralized, the ring shows answering progress from PaperLocalDataSource,
 * and the score line appears only when the paper allows scores to be shown.
 */
package com.fenvoza.ipmph.app.module.question.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.common.widget.RoundProgressBar;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.bean.PaperBean;
import com.fenvoza.ipmph.app.bean.PaperResultBean;
import com.fenvoza.ipmph.app.module.question.data.PaperLocalDataSource;
import com.fenvoza.ipmph.app.module.question.utils.Utils;

import java.util.List;

/**
 * 我的试卷adapter
 */
public class MyPaperAdapter extends RecyclerView.Adapter<MyPaperAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * The paper list and the result list are read at the same index, so the result list must be at
     * least as long as this one; the row count comes from this list alone.
     */
    private List<PaperBean> mList;
    private List<PaperResultBean> mResultList;


    /**
     * 初始化
     */
    public MyPaperAdapter(Context context, List<PaperBean> list,  List<PaperResultBean> resultList) {
        this.mContext = context;
        this.mList = list;
        this.mResultList = resultList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with attachToRoot false lets RecyclerView add the row itself while the parent
        // still supplies the layout params.
        View view = inflater.inflate(R.layout.adapter_my_paper, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PaperBean paperBean = mList.get(position);
        PaperResultBean paperResultBean = mResultList.get(position);

        // Missing or empty paper fields fall back to empty strings, so later checks test for
        // emptiness rather than null.
        String paperID = "";
        String paperName = "";
        String highestScore = "";
        String submitCount = "";
        if (paperBean != null && !TextUtils.isEmpty(paperBean.getID())) {
            paperID = paperBean.getID();
        }

        if (paperBean != null && !TextUtils.isEmpty(paperBean.getName())) {
            paperName = paperBean.getName();
        }

        if (paperBean != null && !TextUtils.isEmpty(paperBean.getHighestScore())) {
            highestScore = paperBean.getHighestScore();
        }

        if (paperBean != null && !TextUtils.isEmpty(paperBean.getAnsweredCounts())) {
            submitCount = paperBean.getAnsweredCounts();
        }
        holder.tvItemMyPaperName.setText(paperName);

        String totalScore = "0";
        if (paperBean != null && !TextUtils.isEmpty(paperBean.getTotalScore())) {
            totalScore = paperBean.getTotalScore();
        }

        boolean isShowPaperStatus = false;
        // Status and score are revealed only when the score-show flag is exactly "Y"; any other
        // value, including an empty one, hides them behind "--".
        if (!StringUtil.isEmpty(paperBean.getScoreShowFlag()) && "Y".equals(paperBean.getScoreShowFlag())) {
            //这个标识是试卷显示成绩标识，如果有值且为Y表示显示成绩，此时才显示试卷状态信息
            isShowPaperStatus = true;
        }

        String paperUseType = paperBean.getUseType();
        // Use type "8" shows the ivItemMyPaperJzks badge. Every other value, including null, hides
        // it with GONE, so a recycled row loses a badge it showed before.
        if (TextUtils.equals("8",paperUseType)){
            holder.ivItemMyPaperJzks.setVisibility(View.VISIBLE);
        }else {
            holder.ivItemMyPaperJzks.setVisibility(View.GONE);
        }
        //默认显示
        holder.pbItemMyPaperSchedule.setProgress(0);
        // The progress and the status text color are reset here because a recycled holder keeps
        // the previous row's values. Only the suspended, non-centralized branch sets them again.
        holder.tvItemMyPaperSr.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
        String totalQuestionStr = "0";
        if (paperBean != null && !TextUtils.isEmpty(paperBean.getTotalQuestion())) {
            totalQuestionStr = paperBean.getTotalQuestion();
        }
        // A count that is not a valid integer leaves totalQuestion at 0 instead of throwing.
        int totalQuestion = 0;
        try {
            totalQuestion = Integer.parseInt(totalQuestionStr);
        } catch (NumberFormatException e) {
        }

        //未下载与已下载分别显示状态
        if (!paperResultBean.isDownload()) {
            // Rows that are not downloaded show a gray ring asking for a tap to download, yet
            // still show the pass status from the stored highest score.
            holder.tvItemMyPaperSl.setText("未下载");
            holder.tvItemMyPaperSl.setTextColor(ContextCompat.getColor(mContext, R.color.gray));

            holder.tvItemMyPaperProgress.setText("点击\n下载");
            holder.pbItemMyPaperSchedule.setCricleColor(ContextCompat.getColor(mContext, R.color.gray));
            holder.tvItemMyPaperProgress.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
            //是否显示试卷状态信息
            showPaperPassStatus(holder, highestScore, totalScore, isShowPaperStatus);
        } else {
            holder.tvItemMyPaperSl.setText("已下载");
            holder.tvItemMyPaperSl.setTextColor(ContextCompat.getColor(mContext, R.color.light_green));
            // Downloaded rows branch on the stored status: not answered, suspended, not committed,
            // finished, or anything else, which shows "--".
            String paperStatus = paperResultBean.getStatus();

            if (Utils.PAPER_STATUS_NO_ANSWER.equals(paperStatus)) {
                //未作答/开始答题
                holder.tvItemMyPaperProgress.setText("开始\n答题");
                holder.tvItemMyPaperSr.setText("未作答");
                holder.pbItemMyPaperSchedule.setCricleColor(ContextCompat.getColor(mContext, R.color.light_green));
                holder.tvItemMyPaperProgress.setTextColor(ContextCompat.getColor(mContext, R.color.light_green));
            } else if (Utils.PAPER_STATUS_SUSPEND.equals(paperStatus)) {
                // A suspended centralized paper is treated like an uncommitted one and asks for
                // submission; other suspended papers show how far answering has got.
                if (Utils.PAPER_TYPE_CENTRALIZED.equals(paperUseType)) {
                    //集中考试暂停，等待交卷
                    holder.tvItemMyPaperSr.setText("等待交卷");
                    holder.tvItemMyPaperProgress.setText("点击\n交卷");
                    holder.pbItemMyPaperSchedule.setCricleColor(ContextCompat.getColor(mContext, R.color.gold));
                    holder.tvItemMyPaperProgress.setTextColor(ContextCompat.getColor(mContext, R.color.gold));
                } else {
                    //继续答题
                    int answerCount = PaperLocalDataSource.getAnsweredCount(paperBean.getID(), paperBean.getUserName());
                    holder.tvItemMyPaperSr.setTextColor(ContextCompat.getColor(mContext, R.color.orange_red));
                    holder.tvItemMyPaperSr.setText("进度:" + answerCount + "/" + totalQuestion);

                    holder.tvItemMyPaperProgress.setText("继续\n答题");
                    holder.pbItemMyPaperSchedule.setCricleColor(ContextCompat.getColor(mContext, R.color.gray));
                    holder.pbItemMyPaperSchedule.setCricleProgressColor(ContextCompat.getColor(mContext, R.color.orange_red));
                    // The ring fill is answerCount over totalQuestion as a whole percentage,
                    // truncated by the int cast: 3 of 10 gives 0.3 × 100 = 30, and 2 of 3 gives
                    // 66.
                    holder.tvItemMyPaperProgress.setTextColor(ContextCompat.getColor(mContext, R.color.orange_red));
                    //设置圆圈进度
                    holder.pbItemMyPaperSchedule.setProgress((int) ((answerCount * 1.0 / totalQuestion) * 100));
                }

            } else if (Utils.PAPER_STATUS_NOT_COMMIT.equals(paperStatus)) {
                //等待交卷
                holder.tvItemMyPaperSr.setText("等待交卷");
                holder.tvItemMyPaperProgress.setText("点击\n交卷");
                holder.pbItemMyPaperSchedule.setCricleColor(ContextCompat.getColor(mContext, R.color.gold));
                holder.tvItemMyPaperProgress.setTextColor(ContextCompat.getColor(mContext, R.color.gold));
            } else if (Utils.PAPER_STATUS_FINISHED.equals(paperStatus)) {
                //作答完毕
                holder.tvItemMyPaperProgress.setText("作答\n完毕");
                // Finished rows color the ring head blue, then show the pass status the same way
                // as rows that are not downloaded.
                holder.pbItemMyPaperSchedule.setCricleColor(ContextCompat.getColor(mContext, R.color.head_blue));
                holder.tvItemMyPaperProgress.setTextColor(ContextCompat.getColor(mContext, R.color.head_blue));
                //是否显示试卷状态信息
                showPaperPassStatus(holder, highestScore, totalScore, isShowPaperStatus);
            } else {
                //默认
                holder.tvItemMyPaperSr.setText("--");
            }
        }

        //得分显示
        if (!StringUtil.isEmpty(highestScore)&&isShowPaperStatus) {
            // The highest score is rounded to the nearest whole number before display, so "86.5"
            // shows as "得分：87" and "86.4" as "得分：86".
            highestScore = String.valueOf(Math.round(Double.parseDouble(highestScore)));
            holder.tvItemMyPaperScore.setText("得分：" + highestScore);
        }else{
            // An empty highest score, or a paper whose scores are hidden, shows a placeholder
            // instead of a number.
            holder.tvItemMyPaperScore.setText("得分：--");
        }
    }

    @Override
    public int getItemCount() {
        // A null paper list yields zero rows instead of throwing.
        return mList == null ? 0 : mList.size();
    }


    /**
     * Holds the seven row views. ButterKnife.bind fills them through
     * MyPaperAdapter$ViewHolder_ViewBinding when the holder is created, so they are set before any
     * bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pb_item_my_paper_schedule)
        RoundProgressBar pbItemMyPaperSchedule;
        @BindView(R.id.tv_item_my_paper_progress)
        TextView tvItemMyPaperProgress;
        @BindView(R.id.iv_item_my_paper_jzks)
        ImageView ivItemMyPaperJzks;
        @BindView(R.id.tv_item_my_paper_name)
        TextView tvItemMyPaperName;
        @BindView(R.id.tv_item_my_paper_sl)
        TextView tvItemMyPaperSl;
        @BindView(R.id.tv_item_my_paper_sr)
        TextView tvItemMyPaperSr;
        @BindView(R.id.tv_item_my_paper_score)
        TextView tvItemMyPaperScore;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 获取试卷已通过，未通过，未作答
     *
     * @param holder
     * @param highestScore
     * @param totalScore
     * @param isShow
     */
    private void showPaperPassStatus(ViewHolder holder, String highestScore, String totalScore,boolean isShow) {
        // When scores are hidden the text is "--". Otherwise an empty highest score means not
        // answered, and a ratio of highest score to total score of at least 0.6 means passed.
        if (isShow){
            if (StringUtil.isEmpty(highestScore)) {
                //根据最高成绩判断试卷状态
                holder.tvItemMyPaperSr.setText("未作答");
            } else if ((Double.parseDouble(highestScore) / Double.parseDouble(totalScore)) >= 0.6) {
                holder.tvItemMyPaperSr.setText("已通过");
            } else {
                holder.tvItemMyPaperSr.setText("未通过");
            }
        }else{
            holder.tvItemMyPaperSr.setText("--");
        }
    }


}
