/*
 * Shows coupons as rows and switches a single selection through changeState. onBindViewHolder
 * fills each row from its CouponBean: validity dates cut at the first whitespace, a stacking
 * label, a minimum-spend title, and a face value or discount whose label and background follow the
 * rule type and coupon type. Row taps only report the position to the OnItemClickListener.
 * Selection changes only through changeState, which writes isSelect into the shared beans and then
 * redraws every row.
 */
package com.fenvoza.ipmph.app.module.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import com.fenvoza.ipmph.app.bean.CouponBean;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * 优惠券列表的适配器
 */
public class CouponListAdapter extends RecyclerView.Adapter {

    private Context mContext;
    LayoutInflater inflater;
    /**
     * Held by reference, not copied: changeState writes isSelect into these beans, so the caller's
     * list sees the selection too.
     */
    private List<CouponBean> mList;
    OnItemClickListener onItemClickListener;
    /**
     * 当前选中的位置，-1表示未选中
     */
    int lastPosition = -1;
    String isUseCoupon;

    public CouponListAdapter(Context context, List<CouponBean> list, String isUseCoupon) {
        mContext = context;
        mList = list;
        this.isUseCoupon = isUseCoupon;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_coupon, parent, false);
        ItemHolder holder = new ItemHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder vh = (ItemHolder) holder;
        // Each bean value is turned into text with + "", so a null value becomes the string "null"
        // and then falls into the else branches below.
        String facevalue = mList.get(position).getFacevalue() + "";
        String ruletype = mList.get(position).getRuletype() + "";
        String fullvalue = mList.get(position).getFullvalue() + "";
        String isovercard = mList.get(position).getIsovercard() + "";
        String availabledateStart = mList.get(position).getValiditiystart() + "";
        String availabledateEnd = mList.get(position).getValiditiyend() + "";
        int type = mList.get(position).getType();
        String startTimeSub = availabledateStart;
        if (StringUtil.isNotNull(availabledateStart) || StringUtil.isNotEmpty(availabledateStart)) {
            // Splitting on runs of whitespace keeps only the first token, so a value of the form
            // "D T" shows as "D"; a value without whitespace is kept whole.
            String[] strStartTime = availabledateStart.split("\\s+");
            startTimeSub = strStartTime[0];
        }
        String endTimeSub = availabledateEnd;
        if (StringUtil.isNotNull(availabledateEnd) || StringUtil.isNotEmpty(availabledateEnd)) {
            String[] strEndTime = availabledateEnd.split("\\s+");
            endTimeSub = strEndTime[0];
        }
        //数据填充
        vh.itemCouponAvailabledateTv.setText(startTimeSub + "-" + endTimeSub);
        // Only the exact value 1 marks the coupon as stackable with gift cards; 0, any other value
        // and a null ("null") all show the non-stackable label in the other color.
        if ("1".equals(isovercard)) {
            vh.itemCouponUseTypeTv.setTextColor(mContext.getResources().getColor(R.color.tab_selected));
            vh.itemCouponUseTypeTv.setText("可叠加赠卡使用");
        } else {
            vh.itemCouponUseTypeTv.setTextColor(mContext.getResources().getColor(R.color.c_course_content_text));
            vh.itemCouponUseTypeTv.setText("不可叠加赠卡使用");
        }
        vh.itemCouponTitle.setText("满" + fullvalue + "可使用");//满足价格价格
        // Rule type 0 shows the face value with the currency sign and the reduction background;
        // every other rule type, including null, is treated as a discount.
        if ("0".equals(ruletype)) {//满减
            TextViewUtil.setBigAndSmallWhiteTextShow(facevalue, mContext.getResources().getString(R
                    .string.renminbi_txt), vh.itemCouponPriceTv, mContext);
            vh.itemCouponTypeTv.setText("满减券");
            vh.itemCouponLl.setBackgroundResource(R.mipmap.bg_minus);
        } else {//折扣
            // Discount is scaled by ten and rounded half-up to two places, e.g. 0.85 becomes 8.5
            // and is shown with the suffix. A null discount leaves the price text empty.
            if (mList.get(position).getDiscount() == null) {
                vh.itemCouponPriceTv.setText("");
            } else {
                TextViewUtil.setSmallAndBigWhiteTextShow(new BigDecimal(mList.get(position).getDiscount() + "")
                        .multiply(new BigDecimal("10")).setScale(2, RoundingMode.HALF_UP).doubleValue() + "", "折", vh
                        .itemCouponPriceTv, mContext);
            }
            vh.itemCouponTypeTv.setText("折扣券");
            vh.itemCouponLl.setBackgroundResource(R.mipmap.bg_discount);
        }
        // Because this runs after the rule-type branch, a type 0 coupon keeps the price text set
        // above, but its background and type label are overwritten.
        if (type == 0) {//新人
            vh.itemCouponLl.setBackgroundResource(R.mipmap.bg_new);
            vh.itemCouponTypeTv.setText("新人券");
        }
        // Both branches set the check box, so a recycled holder never keeps the checked state of
        // the row it showed before.
        if (1 == mList.get(position).getIsSelect()) {
            vh.itemCouponSelect.setChecked(true);
        } else {
            vh.itemCouponSelect.setChecked(false);
        }
    }

    /***
     * 单选状态切换
     * @param position
     */
    public void changeState(int position) {
        // Example: with item 2 selected (lastPosition 2), changeState(5) clears item 2, marks item
        // 5 and stores 5; calling changeState(5) again clears item 5 and resets lastPosition to
        // -1.
        boolean selected = lastPosition == position;
        if (selected) {  //如果是已选中状态，则仅仅反选即可
            mList.get(position).setIsSelect(0);
            lastPosition = -1;
        } else {
            // The bound check skips clearing when the list has shrunk below the remembered
            // position, which would otherwise throw from get.
            if (lastPosition != -1 && lastPosition < getItemCount()) {
                mList.get(lastPosition).setIsSelect(0);
            }
            lastPosition = position;
            mList.get(position).setIsSelect(1);
        }
        // A full refresh rebinds both the old and the new row so their check boxes match isSelect.
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return null == mList ? 0 : mList.size();
    }



    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.item_coupon_availabledate_tv)
        TextView itemCouponAvailabledateTv;
        @BindView(R.id.item_coupon_price_tv)
        TextView itemCouponPriceTv;
        @BindView(R.id.item_coupon_type_tv)
        TextView itemCouponTypeTv;
        @BindView(R.id.item_coupon_ll)
        LinearLayout itemCouponLl;
        @BindView(R.id.item_coupon_title)
        TextView itemCouponTitle;
        @BindView(R.id.item_coupon_use_type_tv)
        TextView itemCouponUseTypeTv;
        @BindView(R.id.item_coupon_select)
        CheckBox itemCouponSelect;
        @BindView(R.id.item_coupon_middle)
        RelativeLayout itemCouponMiddle;

        ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if(onItemClickListener!=null){
                onItemClickListener.onItemClickListener(getAdapterPosition());
            }
        }
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener=onItemClickListener;
    }
}
