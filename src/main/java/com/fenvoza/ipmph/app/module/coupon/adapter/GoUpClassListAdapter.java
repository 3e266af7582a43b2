/*
 * Shows GoUpClassBean.DataBean items in a RecyclerView, one item_goupclass_list row each, with
 * name, type name, logo image and a two-style price. setBigAndSmallTextShow builds the price by
 * prefixing the currency string and giving the two parts different text appearances. Only the
 * tvGoupclass view in each row reacts to taps, reporting the row position through the nested
 * GoUpOnItemClickListener set by setGoUpOnItemClickListener.
 */
package com.fenvoza.ipmph.app.module.coupon.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.bean.GoUpClassBean;

import java.util.List;

public class GoUpClassListAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<GoUpClassBean.DataBean> mList;
    LayoutInflater inflater;
    GoUpOnItemClickListener goUpOnItemClickListener;


    public GoUpClassListAdapter(Context context, List<GoUpClassBean.DataBean> list) {
        mContext = context;
        mList = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_goupclass_list, parent, false);
        return new ItemHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        ItemHolder itemHolder = (ItemHolder) holder;

        itemHolder.tvGoupclassName.setText(mList.get(position).getName());
        itemHolder.ivGoupclassFlag.setText(mList.get(position).getTypeName());

        String logoFile = "" + mList.get(position).getLogoFile();
        // Unlike the logo, the price is used as it is; a null price ends up as the text "null"
        // after the currency prefix, through the concatenation in setBigAndSmallTextShow.
        String price = mList.get(position).getSellPrice();
        Glide.with(mContext).load(logoFile).asBitmap().into(itemHolder.ivGoupclass);

        setBigAndSmallTextShow(price, mContext.getResources().getString(R.string.renminbi_txt),
                itemHolder.tvGoupclassPrice);


    }

    /**
     * 设置大小字体*/
    private void setBigAndSmallTextShow( String otherTxt, String renminbi, TextView tvPrice) {
        // The span ranges come from renminbi's length: with a one-character symbol and price
        // "29.90", text has length 6, so characters 0 to 1 take tv_home_small_red and 1 to 6 take
        // tv_home_big_red.
        String text = renminbi + otherTxt;
        SpannableString ss = new SpannableString(text);
        TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(mContext, R.style.tv_home_small_red);
        // EXCLUSIVE_EXCLUSIVE keeps each span from spreading onto text inserted at its edges.
        ss.setSpan(textAppearanceSpan, 0, renminbi.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextAppearanceSpan textAppearanceSpan1 = new TextAppearanceSpan(mContext, R.style.tv_home_big_red);
        ss.setSpan(textAppearanceSpan1, renminbi.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // SPANNABLE stores the text so its spans can be changed later without a new setText.
        tvPrice.setText(ss, TextView.BufferType.SPANNABLE);

    }

    @Override
    public int getItemCount() {
        if (mList == null) {
            return 0;
        } else return mList.size();
    }

    public void setGoUpOnItemClickListener(GoUpOnItemClickListener onItemClickListener) {
        this.goUpOnItemClickListener = onItemClickListener;
    }

    public class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_goupclass)
        ImageView ivGoupclass;
        @BindView(R.id.tv_goupclass_name)
        TextView tvGoupclassName;
        @BindView(R.id.tv_goupclass_price)
        TextView tvGoupclassPrice;
        @BindView(R.id.tv_goupclass)
        TextView tvGoupclass;
        @BindView(R.id.iv_goupclass_flag)
        TextView ivGoupclassFlag;
        @BindView(R.id.rel_goupclass)
        RelativeLayout relGoupclass;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only this view, not the whole row, forwards clicks.
            tvGoupclass.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (goUpOnItemClickListener != null) {
                // The position may be RecyclerView.NO_POSITION while a row is being removed and is
                // passed on unchecked.
                goUpOnItemClickListener.goupClickListener(getAdapterPosition());
            }
        }
    }

    /**
     * Callback for taps on a row's tvGoupclass view; position is the adapter position at the time
     * of the tap.
     */
    public interface GoUpOnItemClickListener {
        void goupClickListener(int position);
    }


}
