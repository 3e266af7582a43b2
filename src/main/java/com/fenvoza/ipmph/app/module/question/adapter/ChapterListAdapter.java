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

/**
 * RecyclerView adapter for chapters. Each row shows a chapter name and its question count followed
 * by "道题". Each row has two click targets that report to one listener with different first
 * arguments: the start label sends 1, the whole row sends 0, and both send the row position. The
 * list given to the constructor is kept as the only data source, and there is no setter for it.
 */
public class ChapterListAdapter extends RecyclerView.Adapter<ChapterListAdapter.ViewHodler> {
    private Context mContext;
    private List<ChapterBean> mList;
    private LayoutInflater inflater;

    public ChapterListAdapter(Context mContext, List<ChapterBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_chapter_list, parent, false);
        ViewHodler viewHodler = new ViewHodler(view);
        return viewHodler;
    }

    @Override
    public void onBindViewHolder(ViewHodler holder, final int position) {
        ChapterBean bean = mList.get(position);
        holder.tvLvChapterTitle.setText(bean.getName());
        // The count is joined to the suffix; for example, 12 becomes "12道题".
        holder.tvLvChapterNum.setText(bean.getCount() + "道题");
        holder.tvLvChapterStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at click time, so the listener can be set after rows are bound.
                if (ChapterListAdapter.this.onItemClickListener != null) {
                    // A first argument of 1 marks the start label; a tap on the whole row sends 0
                    // instead.
                    onItemClickListener.itemClick(1,position);
                }
            }
        });
        holder.relItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ChapterListAdapter.this.onItemClickListener != null) {
                    onItemClickListener.itemClick(0,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return mList == null ? 0 : mList.size();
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
        public ViewHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(int i,int position);
    }

}
