/*
 * Lists past papers, pairing each PaperBean in mList with the PaperResultBean at the same index in
 * mResultList. Each row shows the paper's name, its total score in red and its last answer time. A
 * round progress indicator and its caption show the paper's state: gray "click to download" when
 * not downloaded, orange-red "continue answering" when the status equals
 * Utils.PAPER_STATUS_SUSPEND, and blue "start answering" otherwise.
 */
package com.fenvoza.ipmph.app.module.point.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.common.widget.RoundProgressBar;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.base.IpmphApp;
import com.fenvoza.ipmph.app.bean.PaperBean;
import com.fenvoza.ipmph.app.bean.PaperResultBean;
import com.fenvoza.ipmph.app.module.question.utils.Utils;

import java.util.List;

/**
 * 名师指导试卷列表
 */

public class PointCoachPastPaperAdapter extends RecyclerView.Adapter<PointCoachPastPaperAdapter.ViewHodler> {

    private Context mContext;
    private List<PaperBean> mList;
    /**
     * Results are matched to papers only by list index, not by any id inside the beans.
     */
    private List<PaperResultBean> mResultList;
    private LayoutInflater inflater;

    public PointCoachPastPaperAdapter(Context mContext, List<PaperBean> mList, List<PaperResultBean> mResultList) {
        this.mContext = mContext;
        this.mList = mList;
        inflater = LayoutInflater.from(mContext);
        this.mResultList = mResultList;
    }

    @Override
    public ViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_past_paper, parent, false);
        ViewHodler hodler = new ViewHodler(view);
        return hodler;
    }


    @Override
    public void onBindViewHolder(ViewHodler hodler, int position) {
        PaperBean paperBean = mList.get(position);
        // mResultList needs at least as many entries as mList, because the row count comes from
        // mList alone. A shorter result list throws IndexOutOfBoundsException here.
        PaperResultBean paperResultBean = mResultList.get(position);

        IpmphApp.getInstance().getUser_2().getUserName();

        hodler.tvItemMyPaperName.setText(paperBean.getName());
        // Html.fromHtml reads the font tag, so only the score turns red and the label before it
        // keeps the default colour.
        hodler.tvItemMyPaperSl.setText(Html.fromHtml("得分：<font color='red'>" + paperBean.getTotalScore() + "</font>"));
        hodler.tvItemMyPaperSr.setText("答题时间：" + paperBean.getLastAnswerTime());
        // Progress is reset to 0 on every bind, so a reused holder does not show the previous
        // paper's progress.
        hodler.pbItemMyPaperSchedule.setProgress(0);


        // isDownload picks between the two groups of states. In each branch the circle and the
        // caption get the same colour, so they read as one control.
        if (paperResultBean.isDownload()) {
            String status = paperResultBean.getStatus();
            // A null or empty status gives the same blue start state as any status other than
            // suspended. Only a status equal to Utils.PAPER_STATUS_SUSPEND gives the orange-red
            // continue state.
            if (StringUtil.isNotNull(status)) {
                if (Utils.PAPER_STATUS_SUSPEND.equals(status)) {
                    hodler.tvItemMyPaperProgress.setText("继续\n答题");
                    hodler.pbItemMyPaperSchedule.setCricleColor(mContext.getResources().getColor(R.color.orange_red));
                    hodler.tvItemMyPaperProgress.setTextColor(mContext.getResources().getColor(R.color.orange_red));
                } else {
                    //已经下载这是显示开始答题
                    hodler.tvItemMyPaperProgress.setText("开始\n答题");
                    hodler.pbItemMyPaperSchedule.setCricleColor(mContext.getResources().getColor(R.color.head_blue));
                    hodler.tvItemMyPaperProgress.setTextColor(mContext.getResources().getColor(R.color.head_blue));
                }
            } else {
                //已经下载这是显示开始答题
                hodler.tvItemMyPaperProgress.setText("开始\n答题");
                hodler.pbItemMyPaperSchedule.setCricleColor(mContext.getResources().getColor(R.color.head_blue));
                hodler.tvItemMyPaperProgress.setTextColor(mContext.getResources().getColor(R.color.head_blue));
            }
            // Downloaded rows set the caption not clickable.
            hodler.tvItemMyPaperProgress.setClickable(false);
        } else {
            //点击下载
            hodler.tvItemMyPaperProgress.setText("点击\n下载");
            // Gray marks papers that must be downloaded before they can be answered.
            hodler.pbItemMyPaperSchedule.setCricleColor(mContext.getResources().getColor(R.color.gray));
            hodler.tvItemMyPaperProgress.setTextColor(mContext.getResources().getColor(R.color.gray));
        }

    }


    @Override
    public int getItemCount() {
        // A null mList gives no rows; mResultList plays no part in the count.
        return mList == null ? 0 : mList.size();
    }

    public class ViewHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.pb_item_my_paper_schedule)
        RoundProgressBar pbItemMyPaperSchedule;
        @BindView(R.id.tv_item_my_paper_progress)
        TextView tvItemMyPaperProgress;
        @BindView(R.id.tv_item_my_paper_name)
        TextView tvItemMyPaperName;
        @BindView(R.id.tv_item_my_paper_sl)
        TextView tvItemMyPaperSl;
        @BindView(R.id.tv_item_my_paper_sr)
        TextView tvItemMyPaperSr;

        public ViewHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
