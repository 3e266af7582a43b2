/*
 * Shows completed orders as rows with a cover image, title, order and deadline times, price, an
 * optional class-upgrade button and, for some orders, a nested list of child orders.
 * onBindViewHolder reads each OrderListBean.DataBean. It decides the upgrade button from the
 * product type and three Y/N flags, and uses the isLition flag to choose between the child list
 * and the single price. Only taps on the upgrade button are reported, through
 * CompleteClickListener with the adapter position.
 */
package com.fenvoza.ipmph.app.module.shop.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.bean.OrderListBean;
import com.fenvoza.ipmph.app.module.home.fragment.utils.ImageSettingUtils;

import java.util.List;

/**
 * 订单已完成的适配器
 */
public class OrderCompletedAdapter extends RecyclerView.Adapter {

    private Context mContext;
    LayoutInflater inflater;
    List<OrderListBean.DataBean> mList;
    /**
     * Read when the upgrade button is tapped, so it can be set at any time; while it is null, taps
     * are ignored.
     */
    CompleteClickListener onItemClickListener;



    public OrderCompletedAdapter(Context context, List<OrderListBean.DataBean> list) {
        mContext = context;
        mList = list;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.module_item_order_completed, parent, false);
        ItemHolder holder = new ItemHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {

        ItemHolder holder = (ItemHolder) viewHolder;
        holder.tvOrderCompletedTitle.setText(mList.get(pos).getName() + "");
        holder.tvOrderCompletedOrderTime.setText("下单时间：" + mList.get(pos).getOrderTime());
        // The label part is rendered from HTML in gray and joined with the plain deadline value,
        // so only the label is colored.
        holder.tvOrderCompletedDeadlineTime.setText(TextUtils.concat(Html.fromHtml("<font color='#999999' >截止时间：</font>"), "" + mList.get(pos).getUseDate()));
        holder.tvOrderCompletedPrice.setText("¥" + mList.get(pos).getPaiedAmount());

        //1 判断类型
        String productType = mList.get(pos).getProductType();
        // The flags are turned into strings with + "", so a null flag becomes "null" and matches
        // neither Y nor N; this also keeps isAfterGoUpClass.equals below from failing on null.
        String canGoUp = mList.get(pos).getCanGoUp() + "";
        String isGoUp = mList.get(pos).getIsGoUp() + "";
        String isAfterGoUpClass = mList.get(pos).getIsAfterGoUpClass() + "";
        // The same type-based default image is shown while the cover loads and when loading fails.
        int imgId = ImageSettingUtils.defaultOrderImageSetting(productType);
        Glide.with(mContext).load(mList.get(pos).getLogoFile())
                .placeholder(imgId)
                .error(imgId)
                .into(holder.ivOrderCompletedCover);

        //2 判断是否有升级班
        if ("Course".equals(productType) || "FDB".equals(productType)) {//班级的课程
            // Button states: for Course or FDB with canGoUp Y and isAfterGoUpClass N, isGoUp N
            // shows an enabled green upgrade button and isGoUp Y shows a disabled gray promoted
            // label; every other combination hides the button.
            if ("Y".equals(canGoUp) && isAfterGoUpClass.equals("N")) {//可升级
                if ("N".equals(isGoUp)) {//未升级
                    holder.tvOrderCompletedGoupclass.setText(mContext.getResources().getText(R.string.goupclass_txt));
                    holder.tvOrderCompletedGoupclass.setBackgroundResource(R.drawable.shape_bg_green);
                    holder.tvOrderCompletedGoupclass.setVisibility(View.VISIBLE);
                    // Clickability is set in both visible branches because holders are recycled
                    // and a row may have shown the other state before.
                    holder.tvOrderCompletedGoupclass.setClickable(true);
                } else if ("Y".equals(isGoUp)) {//已升级
                    holder.tvOrderCompletedGoupclass.setText(mContext.getResources().getText(R.string.promoted_txt));
                    holder.tvOrderCompletedGoupclass.setBackgroundResource(R.drawable.shape_bg_gray);
                    holder.tvOrderCompletedGoupclass.setVisibility(View.VISIBLE);
                    holder.tvOrderCompletedGoupclass.setClickable(false);
                } else {
                    holder.tvOrderCompletedGoupclass.setBackgroundResource(R.drawable.shape_bg_gray);
                    holder.tvOrderCompletedGoupclass.setVisibility(View.GONE);
                }

            } else {//不可升级
                holder.tvOrderCompletedGoupclass.setBackgroundResource(R.drawable.shape_bg_gray);
                holder.tvOrderCompletedGoupclass.setVisibility(View.GONE);
            }

        } else {//非班级的课程
            holder.tvOrderCompletedGoupclass.setBackgroundResource(R.drawable.shape_bg_gray);
            holder.tvOrderCompletedGoupclass.setVisibility(View.GONE);
        }

        // Only isLition Y swaps the single price for the child-order list and the undone-price
        // view; any other value, including null, shows the price alone.
        if ("Y".equals(mList.get(pos).getIsLition())) {
            holder.cOrderRv.setVisibility(View.VISIBLE);
            holder.cUndonePrice.setVisibility(View.VISIBLE);
            holder.tvOrderCompletedPrice.setVisibility(View.GONE);

            // A new layout manager and child adapter are built on every bind, so the nested list
            // always shows the child orders of the current position.
            holder.cOrderRv.setLayoutManager(new LinearLayoutManager(mContext));
            OrderCompletedChildAdapter adapter=new OrderCompletedChildAdapter(mList.get(pos).getChildOrders(),mContext);
            holder.cOrderRv.setAdapter(adapter);

        }else {
            holder.cOrderRv.setVisibility(View.GONE);
            holder.cUndonePrice.setVisibility(View.GONE);
            holder.tvOrderCompletedPrice.setVisibility(View.VISIBLE);

        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return null == mList ? 0 : mList.size();
    }

    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_order_completed_cover)
        ImageView ivOrderCompletedCover;
        @BindView(R.id.tv_order_completed_title)
        TextView tvOrderCompletedTitle;
        @BindView(R.id.tv_order_completed_order_time)
        TextView tvOrderCompletedOrderTime;
        @BindView(R.id.tv_order_completed_deadline_time)
        TextView tvOrderCompletedDeadlineTime;
        @BindView(R.id.tv_order_completed_price)
        TextView tvOrderCompletedPrice;
        @BindView(R.id.tv_order_completed_goupclass)
        TextView tvOrderCompletedGoupclass;
        @BindView(R.id.rl_order_completed)
        RelativeLayout rlOrderCompleted;
        @BindView(R.id.cUndonePrice)
        TextView cUndonePrice;
        @BindView(R.id.cOrderRv)
        RecyclerView cOrderRv;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Only the upgrade button gets the click handler; taps elsewhere on the row are not
            // reported.
            tvOrderCompletedGoupclass.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if(onItemClickListener!=null){
                onItemClickListener.completeListener(getAdapterPosition());
            }
        }
    }
    public interface CompleteClickListener {
        void completeListener(int pos);
    }

    public void setOnItemClickListener(CompleteClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
