/*
 * Shows a list of coupons, each with a value text, coupon kind, stacking rule, validity range,
 * description and an action button. onBindViewHolder reads the CouponBean at the position and
 * picks texts, colors and backgrounds from its rule type, stacking flag, receive state and usable
 * state. The action button is the only view with a click listener. The flag given to the
 * constructor decides whether its taps go to OnItemClickListener (flag 1) or to ClickListener (any
 * other value). Both listeners are optional and are read at tap time.
 */
package com.fenvoza.ipmph.app.module.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class CoursewareCouponAdapter extends RecyclerView.Adapter {

    LayoutInflater inflater;
    private Context mContext;
    private List<CouponBean> mList;
    int flag;

    public CoursewareCouponAdapter(Context mContext, List<CouponBean> mList, int flag) {
        this.mContext = mContext;
        this.mList = mList;
        this.flag = flag;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_courseware_coupon, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder viewHolder = (ItemHolder) holder;
        // Fields are turned into strings by concatenation, so a null field becomes the text
        // "null". The comparisons below then fall to their else branches.
        String ruleType = mList.get(position).getRuleType() + "";
        String isOverCard = mList.get(position).getIsOverCard() + "";//0 不可叠加加赠卡使用  1 可叠加加赠卡使用
        String isReceive = mList.get(position).getIsReceive() + "";//是否已领取 Y OR N
        String vstart = mList.get(position).getValiditiyStart() + "";
        String vEnd = mList.get(position).getValiditiyEnd() + "";
        String start = vstart;
        String end = vEnd;
        // If either StringUtil check passes, the value is cut at its first whitespace run, so "X
        // 12:00:00" shows just "X". Each end of the range is trimmed separately before the two are
        // joined with a dash.
        if (StringUtil.isNotNull(vstart) || StringUtil.isNotEmpty(vstart)) {
            start = vstart.split("\\s+")[0];
        }
        if (StringUtil.isNotNull(vEnd) || StringUtil.isNotEmpty(vEnd)) {
            end = vEnd.split("\\s+")[0];
        }
        viewHolder.itemCoursewareCouponAvailabledateTv.setText(start + "—" + end);


        // ruleType "0" is a full-reduction coupon that shows its face value. Every other value,
        // including "null", takes the discount branch.
        if ("0".equals(ruleType)) {
            // 0 是满减
            String faceValue = mList.get(position).getFaceValue() + "";
            TextViewUtil.setBigAndSmallWhiteTextShow(faceValue, mContext.getResources().getString(R.string.renminbi_txt), viewHolder.itemCoursewareCouponPriceTv, mContext);
            viewHolder.itemCoursewareCouponTypeTv.setText("满减券");
            viewHolder.itemCoursewareCouponLl.setBackgroundResource(R.mipmap.bg_minus);
        } else {
            // 1是折扣
            String discount = mList.get(position).getDiscount() + "";
            // 0.5  折 need  *10
            if (mList.get(position).getDiscount() == null) {
                // A null discount leaves the price text empty.
                viewHolder.itemCoursewareCouponPriceTv.setText("");
            } else {
                // new BigDecimal throws NumberFormatException if the discount text is not a number
                // BigDecimal can parse.
                BigDecimal bigDecimal = new BigDecimal(discount + "");
                // Fraction to tenths-based rate: 0.85 × 10 = 8.50, and doubleValue shows it as "8.5".
                BigDecimal discountNew = bigDecimal.multiply(new BigDecimal("10")).setScale(2, RoundingMode.HALF_UP);
                // setScale(2) before doubleValue keeps at most two decimals. For example, 0.875 ×
                // 10 = 8.75, and 0.8755 × 10 = 8.755, which rounds half up to 8.76.
                TextViewUtil.setSmallAndBigWhiteTextShow(discountNew.doubleValue() + "", "折", viewHolder.itemCoursewareCouponPriceTv, mContext);
            }
            viewHolder.itemCoursewareCouponTypeTv.setText("折扣券");
            viewHolder.itemCoursewareCouponLl.setBackgroundResource(R.mipmap.bg_discount);
        }

        // Only "1" marks a coupon usable together with gift cards. Any other value, "0" or "null",
        // shows the non-stackable text and color.
        if ("1".equals(isOverCard)) {
            viewHolder.itemCoursewareCouponUseTypeTv.setText("可叠加加赠卡使用");
            viewHolder.itemCoursewareCouponUseTypeTv.setTextColor(mContext.getResources().getColor(R.color.tab_selected));
        } else {
            viewHolder.itemCoursewareCouponUseTypeTv.setText("不可叠加加赠卡使用");
            viewHolder.itemCoursewareCouponUseTypeTv.setTextColor(mContext.getResources().getColor(R.color.c_3ce));

        }
        // Received coupons ("Y") get the use background whether or not canUse is "Y"; only the
        // label changes. Anything else counts as not received and gets the green receive button.
        if ("Y".equals(isReceive)) {
//            表明已经领取该优惠券 如果未过期 就可以查看 按钮 进行查看详情
            if ("Y".equals(mList.get(position).getCanUse() + "")) {
//                可用
                viewHolder.itemCoursewareCouponReceive.setText("立即使用");
                viewHolder.itemCoursewareCouponReceive.setBackgroundResource(R.drawable.bg_coupon_use);
            } else {
//                不可用 可以查看详情
                viewHolder.itemCoursewareCouponReceive.setText("查看详情");
                viewHolder.itemCoursewareCouponReceive.setBackgroundResource(R.drawable.bg_coupon_use);
            }
        } else {
//            表明未领取 可以领取
            viewHolder.itemCoursewareCouponReceive.setText("立即领取");
            viewHolder.itemCoursewareCouponReceive.setBackgroundResource(R.drawable.shape_bg_green);

        }
        String fullValueDesc = mList.get(position).getFullValueDesc() + "";
        viewHolder.itemCoursewareCouponTitle.setText(fullValueDesc);

    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return mList == null ? 0 : mList.size();
    }

    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.item_courseware_coupon_price_tv)
        TextView itemCoursewareCouponPriceTv;
        @BindView(R.id.item_courseware_coupon_type_tv)
        TextView itemCoursewareCouponTypeTv;
        @BindView(R.id.item_courseware_coupon_ll)
        LinearLayout itemCoursewareCouponLl;
        @BindView(R.id.item_courseware_coupon_title)
        TextView itemCoursewareCouponTitle;
        @BindView(R.id.item_courseware_coupon_use_type_tv)
        TextView itemCoursewareCouponUseTypeTv;
        @BindView(R.id.item_courseware_coupon_middle)
        RelativeLayout itemCoursewareCouponMiddle;
        @BindView(R.id.item_courseware_coupon_availabledate_tv)
        TextView itemCoursewareCouponAvailabledateTv;
        @BindView(R.id.item_courseware_coupon_receive)
        TextView itemCoursewareCouponReceive;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only the action button listens, so the default branch in onClick handles every tap
            // this holder receives.
            itemCoursewareCouponReceive.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                default:
                    // flag comes from the constructor and is the same for every row.
                    // getAdapterPosition may be RecyclerView.NO_POSITION (-1) during layout
                    // changes and is forwarded as is.
                    if (1 == flag) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClickListener(getAdapterPosition());
                        }

                    } else {
//                        领取优惠券或者查看优惠券详情
                        if (clickListener != null) {
                            clickListener.onClickListener(getAdapterPosition());
                        }
                    }
                    break;

            }
        }
    }


    /**
     * OnItemClickListener comes from the common interfaces package; its onItemClickListener method
     * receives the adapter position.
     */
    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    ClickListener clickListener;

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void onClickListener(int position);
    }

}
