/*
 * Lists chapters with their names and question counts, and reports taps through its own
 * OnItemClickListener. A tap on the start button sends code 1, a tap elsewhere on the row sends
 * code 0, and both send the row position. The list passed in is kept by reference, so changes to
 * it appear once the caller notifies the adapter.
 */
package com.fenvoza.ipmph.app.module.question.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.bean.ChapterBean;

import java.util.List;

public class UnitExamListAdapter extends RecyclerView.Adapter<UnitExamListAdapter.ViewHodler> {

    private Context mContext;
    /**
     * Shared with the caller rather than copied. It may be null, which shows no rows.
     */
    private List<ChapterBean> mList;
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;


    public UnitExamListAdapter(Context context, List<ChapterBean> list) {
       mContext=context;
       mList=list;
        inflater=LayoutInflater.from(context);
    }

    @Override
    public ViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.adapter_chapter_list, parent, false);
        ViewHodler viewHolde = new ViewHodler(view);
        return  viewHolde;
    }

    @Override
    public void onBindViewHolder(ViewHodler holder, int position) {
        ChapterBean chapterBean = mList.get(position);
        holder.tvLvChapterTitle.setText(chapterBean.getName());
        // The count is followed by the questions suffix, so a count of 12 shows "12道题".
        holder.tvLvChapterNum.setText(chapterBean.getCount()+"道题");
        holder.tvLvChapterStart.setOnClickListener(new View.OnClickListener() {    //开始按钮
            @Override
            public void onClick(View v) {
                if (onItemClickListener!=null){
                    // Code 1 marks the start button. With no listener set, the tap is dropped.
                    onItemClickListener.itemClick(1,position);
                }
            }
        });
        holder.relItem.setOnClickListener(new View.OnClickListener() {    //整个列表项按钮
            @Override
            public void onClick(View v) {
                if (onItemClickListener!=null){
                    // Code 0 marks a tap on the row outside the start button.
                    onItemClickListener.itemClick(0,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList==null?0:mList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class ViewHodler extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_lv_chapter_title)
        TextView tvLvChapterTitle;
        @BindView(R.id.tv_lv_chapter_num)
        TextView tvLvChapterNum;
        @BindView(R.id.tv_lv_chapter_start)
        TextView tvLvChapterStart;
        @BindView(R.id.rel_lv_chapter)
        RelativeLayout relItem;

        public ViewHodler(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }
    /**
     * The first argument is the tap kind (0 for the row, 1 for start), whatever its name suggests.
     * The second argument is the row index.
     */
    public interface OnItemClickListener{
        public void itemClick(int position, int index);
    }
}
