/*
 * Lists papers, each with a status label and a download icon. Each row reads the PaperBean and the
 * PaperResultBean at the same position, so the two lists must line up, and the result list must be
 * at least as long as the paper list, whose size sets the row count. The status is compared with
 * constants from the question Utils class. A finished paper shows passed or not passed, based on
 * its highest score divided by its total score.
 */
package com.fenvoza.ipmph.app.module.question.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.bean.PaperBean;
import com.fenvoza.ipmph.app.bean.PaperResultBean;
import com.fenvoza.ipmph.app.module.question.utils.Utils;

import java.util.List;

public class WrongPaperAdapter extends RecyclerView.Adapter<WrongPaperAdapter.ViewHodler> {

    private Context mContext;
    private List<PaperBean> mListData;
    /**
     * Index-aligned with mListData: entry i describes the download and answer state of paper i.
     */
    private List<PaperResultBean>mResultList;
    private LayoutInflater inflater;

    public WrongPaperAdapter(Context context, List<PaperBean> listData,List<PaperResultBean>resultList) {
      mContext=context;
      mListData=listData;
      mResultList=resultList;
        inflater=LayoutInflater.from(context);
    }

    @Override
    public ViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_wrong_paper, parent, false);
        ViewHodler viewHodler = new ViewHodler(view);
        return  viewHodler;
    }

    @Override
    public void onBindViewHolder(ViewHodler holder, int position) {
        PaperBean paperBean = mListData.get(position);
        PaperResultBean resultEntity = mResultList.get(position);
        // Shows the top divider on the first row.
        if (position==0){
            holder.topLine.setVisibility(View.VISIBLE);
        }
        // A paper that is not downloaded gets the not-downloaded label and the unloaded icon, and
        // its status is not checked.
        if (!resultEntity.isDownload()) {
            holder.textExamRight.setText("  未下载");
            holder.imageDownOrNot.setImageResource(R.mipmap.unload_icon);
        }else {
            String status=resultEntity.getStatus();
            // Each status constant has its own separate check. A status that matches none of them
            // leaves the label unchanged by this bind.
            if (Utils.PAPER_STATUS_NO_ANSWER.equals(status)){
                holder.textExamRight.setText("开始答题");
            }
            if (Utils.PAPER_STATUS_SUSPEND.equals(status)){
                holder.textExamRight.setText("继续答题");
            }
            if (Utils.PAPER_STATUS_FINISHED.equals(status)){
                 String highestScore = paperBean.getHighestScore();
                 String totalScore = paperBean.getTotalScore();
                // Only applies when a highest score exists. Both scores are parsed as doubles, so
                // they must be numeric text. The pass mark is 60% of the total: 55 of 100 gives
                // 0.55, not passed, and 60 of 100 gives 0.6, passed.
                if (StringUtil.isNotNull(highestScore)){
                    holder.textExamRight.setVisibility(View.VISIBLE);
                    double ratio = Double.parseDouble(highestScore) / Double.parseDouble(totalScore);
                    if (ratio<0.6){
                        holder.textExamRight.setText("  未通过");
                    }else {
                        holder.textExamRight.setText("  已通过");
                    }
                }
            }
          if (Utils.PAPER_STATUS_NOT_COMMIT.equals(status)){
              holder.textExamRight.setText("等待交卷");
          }

            // Every downloaded row gets the loaded icon, whatever its status.
            holder.imageDownOrNot.setImageResource(R.mipmap.loaded_icon);
        }
        holder.textExamTitle.setText(paperBean.getName());

    }

    @Override
    public int getItemCount() {
        return mListData==null?0:mListData.size();
    }

    public class ViewHodler extends RecyclerView.ViewHolder {

        @BindView(R.id.main_exam_item_right)
        TextView textExamRight;
        @BindView(R.id.main_exam_item_center)
        TextView textExamTitle;
        @BindView(R.id.main_exam_item_left)
        ImageView imageDownOrNot;
        @BindView(R.id.main_exam_item_layout)
        RelativeLayout relItem;
        @BindView(R.id.top_line)
        View topLine;

        public ViewHodler(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
