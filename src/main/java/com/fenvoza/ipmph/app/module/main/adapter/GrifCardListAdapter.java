/*
 * Shows a mixed list of gift cards and coupons in one RecyclerView, choosing one of two row
 * layouts per item from its card type. getItemViewType maps card type 0 to the gift-card row and 1
 * to the coupon row, and onCreateViewHolder inflates the matching layout and holder.
 * onBindViewHolder reads the same card type again to cast the holder and fill it. The constructor
 * keeps the caller's list itself, so later changes to that list are what the adapter shows.
 */
package com.fenvoza.ipmph.app.module.main.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvoza.common.interfaces.OnItemClickListener;
import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.common.utils.TextViewUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.bean.ActivateCardBean;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class GrifCardListAdapter extends RecyclerView.Adapter {
    LayoutInflater inflater;
    List<ActivateCardBean> mList;
    OnItemClickListener onItemClickListener;
    private Context mContext;
    /**
     * View type codes. TYPE_COUPON_LIST also serves as the coupon card-type value that
     * onBindViewHolder and getItemViewType compare against.
     */
    private static final int TYPE_CARD_LIST = 0x00;
    private static final int TYPE_COUPON_LIST = 0x01;

    public GrifCardListAdapter(Context mContext, List<ActivateCardBean> list) {
        this.mContext = mContext;
        this.mList = list;
        // The inflater is created once from the constructor's context and reused for every row.
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, which returns only these two codes.
        if (viewType == TYPE_CARD_LIST) {
            // Inflating with the parent and false gives the row layout params from the
            // RecyclerView while leaving the attaching to the RecyclerView itself.
            View view = inflater.inflate(R.layout.module_item_card_girfcard, parent, false);
            return new ItemHolder(view);
        } else if (viewType == TYPE_COUPON_LIST) {
            View view = inflater.inflate(R.layout.module_item_card_coupon, parent, false);
            return new CouponItemHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Chooses the branch from the item's card type, the same test getItemViewType uses, so
        // each cast matches the holder onCreateViewHolder built.
        if (mList.get(position).getCardType() == 0) {
            final ItemHolder h = (ItemHolder) holder;
            TextViewUtil.setBigAndSmallTextShow(mList.get(position).getMoney(), "¥", h.tvCardBalance, mContext);
            // Each label is followed by the item's value; the card number is the value shown on
            // the user-name line.
            h.tvCardUsername.setText("赠卡用户名    " + Html.fromHtml("<font size='15sp' color='#666666'>" + mList.get(position).getCardNo() + "</font>"));
            h.tvCardAddtime.setText("    添加日期    " + Html.fromHtml("<font size='14sp' color='#666666'>" + mList.get(position).getAddTime() + "</font>"));
            h.tvCardBoundBook.setText("    绑定图书    " + Html.fromHtml("<font size='14sp' color='#666666'>" + mList.get(position).getBookName() + "</font>"));


        } else if (TYPE_COUPON_LIST == mList.get(position).getCardType()) {
            CouponItemHolder coupon = (CouponItemHolder) holder;
            // Appending "" turns each value into a String, so a null value becomes the text
            // "null".
            String money = mList.get(position).getFaceValue() + "";
            String ruleType = mList.get(position).getRuleType() + "";
            String RepeatOnCard = mList.get(position).getIsOverCard() + "";
            String UseStatus = mList.get(position).getUseStatus() + "";//0 有效  1 已失效
            String FullValueDesc = mList.get(position).getFullValueDesc() + "";
            String Discount = mList.get(position).getDiscount();
            String ValiditiyStart = mList.get(position).getValiditiyStart() + "";
            String ValiditiyEnd = mList.get(position).getValiditiyEnd() + "";

            int Type = mList.get(position).getType(); //0新手礼券

            // Keeps only the text before the first run of whitespace, so a start or end value made
            // of a day and a time of day shows just the day part.
            if (StringUtil.isNotNull(ValiditiyStart) || StringUtil.isNotEmpty(ValiditiyStart)) {
                ValiditiyStart = ValiditiyStart.split("\\s+")[0];
            }
            if (StringUtil.isNotNull(ValiditiyEnd) || StringUtil.isNotEmpty(ValiditiyEnd)) {
                ValiditiyEnd = ValiditiyEnd.split("\\s+")[0];
            }

            // Rule type "1" is a discount coupon. The discount string must parse as a decimal; it
            // is multiplied by 10, rounded half-up to two places, and shown as a double, so "0.85"
            // becomes 8.50, then 8.5, displayed as "8.5" with 折. Rule type "0" shows the face
            // value with a ¥ sign instead.
            if ("1".equals(ruleType)) {
                TextViewUtil.setSmallAndBigWhiteTextShow(new BigDecimal(Discount).multiply(new BigDecimal("10")).setScale(2, RoundingMode.HALF_UP).doubleValue() + "", "折", coupon.tvCouponFacevalue, mContext);
                coupon.tvCouponType.setText("折扣券");
                coupon.llCouponBalance.setBackgroundResource(R.mipmap.bg_discount);
            } else if ("0".equals(ruleType)) {
                TextViewUtil.setBigAndSmallWhiteTextShow(money, "¥", coupon.tvCouponFacevalue, mContext);
                coupon.tvCouponType.setText("满减券");
                coupon.llCouponBalance.setBackgroundResource(R.mipmap.bg_minus);
            }
            coupon.tvCouponUsername.setText(FullValueDesc);

            // An isOverCard value of 1 shows the stackable text in the tab_selected color. Any
            // other value, including "null", shows the non-stackable text in the c_3ce color.
            if ("1".equals(RepeatOnCard)) {
                coupon.tvCouponAddtime.setText("可叠加赠卡使用");
                coupon.tvCouponAddtime.setTextColor(mContext.getResources().getColor(R.color.tab_selected));
            } else {
                coupon.tvCouponAddtime.setText("不可叠加赠卡使用");
                coupon.tvCouponAddtime.setTextColor(mContext.getResources().getColor(R.color.c_3ce));
            }

            // Runs after the rule-type branch, so a type of 0 replaces the label and background
            // chosen there.
            if (Type == 0) {
                coupon.tvCouponType.setText("新人券");
                coupon.llCouponBalance.setBackgroundResource(R.mipmap.bg_new);
            }

            // Runs last, so an expired coupon's background overrides both the rule-type and
            // newcomer backgrounds. Both branches set the badge visibility and the validity text,
            // so a recycled holder never keeps the previous item's state in those views.
            if ("0".equals(UseStatus)) {
                coupon.couponUnavilable.setVisibility(View.GONE);
                coupon.tvCouponBoundBook.setText(ValiditiyStart + "—" + ValiditiyEnd);
            } else {
                coupon.llCouponBalance.setBackgroundResource(R.mipmap.bg_expired);
                coupon.couponUnavilable.setVisibility(View.VISIBLE);
                coupon.tvCouponBoundBook.setText("已失效");
            }

        }

    }

    @Override
    public int getItemViewType(int position) {
        // Card type 0 maps to the gift-card layout and 1 to the coupon layout. Any other value
        // also falls back to the gift-card layout.
        if (mList.get(position).getCardType() == 0) {
            return TYPE_CARD_LIST;
        } else if (TYPE_COUPON_LIST == mList.get(position).getCardType()) {
            return TYPE_COUPON_LIST;
        }
        return TYPE_CARD_LIST;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Stores the listener that coupon rows call. Gift-card rows read their own holder field
     * instead, which is set only through ItemHolder.setOnItemClickListener.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    //赠卡
    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_card_balance)
        TextView tvCardBalance;
        @BindView(R.id.ll_card_balance)
        LinearLayout llCardBalance;
        @BindView(R.id.tv_card_username)
        TextView tvCardUsername;
        @BindView(R.id.tv_card_addtime)
        TextView tvCardAddtime;
        @BindView(R.id.tv_card_bound_book)
        TextView tvCardBoundBook;

        @BindView(R.id.rl_order_completed)
        RelativeLayout rlOrderCompleted;

        OnItemClickListener onItemClickListener;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                // getAdapterPosition gives the row's position at click time, which may be
                // RecyclerView.NO_POSITION while a layout update is pending.
                onItemClickListener.onItemClickListener(getAdapterPosition());
            }
        }
    }

    //优惠券
    class CouponItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_coupon_facevalue)
        TextView tvCouponFacevalue;
        @BindView(R.id.tv_coupon_type)
        TextView tvCouponType;
        @BindView(R.id.ll_coupon_balance)
        LinearLayout llCouponBalance;
        @BindView(R.id.tv_coupon_username)
        TextView tvCouponUsername;
        @BindView(R.id.tv_coupon_addtime)
        TextView tvCouponAddtime;
        @BindView(R.id.tv_coupon_bound_book)
        TextView tvCouponBoundBook;
        @BindView(R.id.rl_coupon_completed)
        RelativeLayout rlCouponCompleted;
        @BindView(R.id.tv_card_unavilable)
        ImageView couponUnavilable;

        public CouponItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reads the adapter's listener, because this holder declares no listener field of its
            // own.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClickListener(getAdapterPosition());
            }
        }
    }

}
