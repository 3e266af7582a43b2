/*
 * Shows a coupon's product list in a RecyclerView, with each row inflated from
 * item_coupon_details_goods. Binding fills the row's image, title and a price passed to
 * TextViewUtil together with the currency string. Rows whose product has isSynchronize equal to 0
 * get a gray button and are made unclickable; all others get a red one. Taps on a row go through
 * ItemHolder to the listener set with setOnItemClickListener, which receives the adapter position.
 */
package com.fenvoza.ipmph.app.module.coupon.adapter;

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

import com.bumptech.glide.Glide;
import com.fenvoza.common.interfaces.OnItemClickListener;
import com.fenvoza.common.utils.TextViewUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.bean.CouponDetailsBean;

import java.util.List;

public class CouponGoodsAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Held by reference, not copied; a null list shows no rows.
     */
    private List<CouponDetailsBean.ProductsBean> mList;
    LayoutInflater layoutInflater;
    OnItemClickListener onItemClickListener;

    public CouponGoodsAdapter(Context context, List<CouponDetailsBean.ProductsBean> list) {
        mContext = context;
        mList = list;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_coupon_details_goods, parent, false);
        return new ItemHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;

        // String concatenation turns any value, null included, into text, so a missing logo yields
        // the string "null" passed to Glide.
        String price = mList.get(position).getSellPrice() + "";
        String logoFile = mList.get(position).getLogoFile() + "";

        TextViewUtil.setBigAndSmallTextShow(price, mContext.getResources().getString(R.string.renminbi_txt),
                itemHolder.itemCouponDetailsRecommendPrice, mContext);
        // Both branches set clickability and background because holders are recycled; skipping one
        // would leave a previous row's state on a reused view.
        if (mList.get(position).getIsSynchronize() == 0) {
            itemHolder.itemView.setClickable(false);
            itemHolder.itemCouponDetailsRecommendBuy.setBackgroundResource(R.drawable.shape_bg_gray);
        } else {
            itemHolder.itemView.setClickable(true);
            itemHolder.itemCouponDetailsRecommendBuy.setBackgroundResource(R.drawable.shape_bg_red);
        }
        Glide.with(mContext).load(logoFile).asBitmap().into(itemHolder.itemCouponDetailsRecommendIv);
        itemHolder.itemCouponDetailsRecommendTitle.setText("" + mList.get(position).getName());
    }


    @Override
    public int getItemCount() {
        if (mList == null) {
            return 0;
        } else return mList.size();
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.item_coupon_details_recommend_iv)
        ImageView itemCouponDetailsRecommendIv;
        @BindView(R.id.item_coupon_details_recommend_title)
        TextView itemCouponDetailsRecommendTitle;
        @BindView(R.id.item_coupon_details_recommend_price)
        TextView itemCouponDetailsRecommendPrice;
        @BindView(R.id.item_coupon_details_recommend_buy)
        TextView itemCouponDetailsRecommendBuy;
        @BindView(R.id.item_coupon_details_rl)
        RelativeLayout itemCouponDetailsRl;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Registered once per holder on the whole row; since setOnClickListener makes the row
            // clickable, onBindViewHolder runs after it and switches clicks off for unsynchronized
            // products.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION if the row is being removed;
                // the listener receives it unchecked.
                onItemClickListener.onItemClickListener(getAdapterPosition());
            }
        }
    }
}
