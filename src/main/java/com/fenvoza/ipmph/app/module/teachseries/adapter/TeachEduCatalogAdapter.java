/*
 * Shows a list of books: each row loads a cover image with Glide, sets the title, and renders a
 * description sentence. That sentence is assembled as HTML from the bean's fields and shown
 * through `Html.fromHtml`. A tap anywhere in a row reports code 0 and the row's adapter position
 * to the OnItemClickListener. The list is fixed at construction, since no method here replaces it.
 */
package com.fenvoza.ipmph.app.module.teachseries.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.bean.TeachEduBooksBean;

import java.util.List;

public class TeachEduCatalogAdapter extends RecyclerView.Adapter
{

    Context mContext;
    private List<TeachEduBooksBean> mBookList;
    LayoutInflater layoutInflater;

    private OnItemClickListener onItemClickListener;

    public TeachEduCatalogAdapter(List<TeachEduBooksBean> list_book, Context context)
    {
        this.mBookList = list_book;
        this.mContext = context;
        this.layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = layoutInflater.inflate(R.layout.item_ac_teach_edu_booklist, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderItem, int position)
    {
        ItemHolder holder = (ItemHolder) holderItem;

        // Fits the cover inside its view and caches the transformed result on disk. The nopicture
        // image shows both while loading and when the load fails, so an empty or bad logo path
        // still shows a picture.
        Glide.with(mContext).load(mBookList.get(position).getLogofile()).fitCenter().diskCacheStrategy(DiskCacheStrategy.RESULT).crossFade().placeholder(R.mipmap.nopicture).error(R.mipmap.nopicture).into(holder.itemAcTeachEduCatalogCoverIv);
        holder.itemAcTeachEduCatalogTitleTv.setText(mBookList.get(position).getName());
        // Builds the sentence from name, examtype, importance, yearcount, epcount and ratio. The
        // importance, epcount and ratio values are wrapped in font tags with color #f05050, and
        // ratio is followed by a literal percent sign, so a ratio of "12" reads 12%. Any null
        // field appears as "null".
        String description = mBookList.get(position).getName() + "是" + mBookList.get(position).getExamtype() + "中<font color='#f05050' font-size='16px'>" + mBookList.get(position).getImportance() + "</font>的一门课程，在过去" + mBookList.get(position).getYearcount() + "年中共出现" +
                "<font color='#f05050'>" + mBookList.get(position).getEpcount() + "</font>个考点，考题数量占比约为<font color='#f05050'>" + mBookList.get(position).getRatio() + "</font>%。";
        holder.itemAcTeachEduCatalogDescriptionTv.setText(Html.fromHtml(description));

    }


    @Override
    public int getItemCount()
    {
        // A null book list yields zero rows.
        return mBookList != null ? mBookList.size() : 0;
    }


    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {

        @BindView(R.id.item_ac_teach_edu_catalog_cover_iv)
        ImageView itemAcTeachEduCatalogCoverIv;

        @BindView(R.id.item_ac_teach_edu_catalog_title_tv)
        TextView itemAcTeachEduCatalogTitleTv;

        @BindView(R.id.item_ac_teach_edu_catalog_description_tv)
        TextView itemAcTeachEduCatalogDescriptionTv;

        public ItemHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Unlike OtherResourceAdapter, the listener is on the whole item view, so a tap
            // anywhere in the row counts.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view)
        {
            if (onItemClickListener!=null) {
                // The code argument is always 0 here; the position can be NO_POSITION (-1) while a
                // layout is pending.
                onItemClickListener.itemClick(0,getAdapterPosition());
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void itemClick(int code,int position);
    }
}
