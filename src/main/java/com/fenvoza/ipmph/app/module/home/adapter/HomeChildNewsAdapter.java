/*
 * Shows up to three news items of one home section as rows, each with a title, a dot drawable
 * chosen by the section key, and a divider hidden under the last row. The parent adapter creates
 * it with the section's list and key, and setmList can later replace the items. Tapping a row
 * opens AdvisoryDetailActivity for that item.
 */
package com.fenvoza.ipmph.app.module.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.bean.NewsInfoBean;
import com.fenvoza.ipmph.app.module.message.activity.AdvisoryDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeChildNewsAdapter extends RecyclerView.Adapter<HomeChildNewsAdapter.NewsHodler> {

    private LayoutInflater inflater;
    private Context mContext;
    private List<NewsInfoBean.DataBean> mListNews;
    /**
     * Section key, such as trend, daily, sharing or point; it picks the dot drawable and is sent
     * as the resType extra on tap.
     */
    private String from;

    /**
     * Copies the given items into this adapter's own list, creating it on first use or when the
     * given list is the one it holds, and redraws.
     * Afterwards, changes to the passed list do not reach this adapter.
     */
    public void setmList(List<NewsInfoBean.DataBean> mList) {
        // When the passed list is the one already held, a new list is made first, so clear() does
        // not empty the source before addAll copies from it.
        if (mListNews == null || mListNews == mList) {
            mListNews = new ArrayList<>();
        }
        mListNews.clear();
        mListNews.addAll(mList);
        notifyDataSetChanged();
    }

    public HomeChildNewsAdapter(Context context, List<NewsInfoBean.DataBean> list, String type) {
        this.mContext = context;
        // Keeps the caller's list itself, not a copy, until setmList replaces it.
        this.mListNews = list;
        this.from = type;
        inflater = LayoutInflater.from(context);

    }

    @Override
    public NewsHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_home_child_news, parent, false);
        return new NewsHodler(view);
    }

    @Override
    public void onBindViewHolder(NewsHodler holder, int position) {
        // Divider rule: with one row it shows; otherwise only the last shown row hides it. With
        // five items three rows appear, so rows 0 and 1 show the divider and row 2 hides it.
        if (getItemCount() == 1) {
            holder.vLvHomeChildNews.setVisibility(View.VISIBLE);
        } else if (position == getItemCount() - 1) {
            holder.vLvHomeChildNews.setVisibility(View.GONE);
        } else if (position == 0) {
            holder.vLvHomeChildNews.setVisibility(View.VISIBLE);
        } else {
            holder.vLvHomeChildNews.setVisibility(View.VISIBLE);
        }
        // Any other key leaves the dot background as the layout or an earlier bind set it.
        if ("trend".equals(from)) {
            holder.vLvNewsDot.setBackgroundResource(R.drawable.shape_point_trend);
        } else if ("daily".equals(from)) {
            holder.vLvNewsDot.setBackgroundResource(R.drawable.shape_point_practice);
        } else if ("sharing".equals(from)) {
            holder.vLvNewsDot.setBackgroundResource(R.drawable.shape_point_sharing);
        } else if ("point".equals(from)) {
            holder.vLvNewsDot.setBackgroundResource(R.drawable.shape_point_sharing);
        }
        // The concatenation passes a String to setText, so a null title appears as the text null.
        holder.tvLvHomeChildNewsTitle.setText("" + mListNews.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        // Caps the row count at three: 2 items give 2 rows, 5 items give 3, and a null list gives
        // 0.
        int count ;
        if (mListNews == null) {
            count = 0;
        } else if (mListNews.size() <= 3) {
            count = mListNews.size();
        } else {
            count = 3;
        }
        return count;
    }


    public class NewsHodler extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.tv_lv_home_child_news_title)
        TextView tvLvHomeChildNewsTitle;
        @BindView(R.id.lin_lv_home_child_news)
        LinearLayout linLvHomeChildNews;
        @BindView(R.id.v_lv_home_child_news)
        View vLvHomeChildNews;
        @BindView(R.id.newsDot)
        View vLvNewsDot;
        public NewsHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Intent intent=new Intent(mContext, AdvisoryDetailActivity.class);
            // getAdapterPosition reads the holder's current place at tap time; resType carries
            // this adapter's section key, while from carries the item's own type.
            intent.putExtra("artUrl",""+mListNews.get(getAdapterPosition()).getArtUrl());
            intent.putExtra("resType",from);
            intent.putExtra("from",""+mListNews.get(getAdapterPosition()).getType());
            mContext.startActivity(intent);
        }
    }
}
