/*
 * Shows the goods a coupon applies to and opens the order page for the one tapped. initView reads
 * the token and launch extras, wires up the list and asks the presenter for data. The presenter
 * answers through showCouponDetails, dataFailed or dataError. A "loginout" failure goes through
 * the handler to a re-login dialog, which is given the handler and CODE_TO_LOGIN; when that code
 * arrives, the token is re-read and the same request is sent again. mList is the one list the
 * adapter shows, so it is changed in place and the adapter is notified after each change.
 */
package com.fenvoza.ipmph.app.module.coupon.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenvoza.common.base.BaseMVPActivity;
import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.interfaces.OnItemClickListener;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.base.IpmphApp;
import com.fenvoza.ipmph.app.bean.CouponDetailsBean;
import com.fenvoza.ipmph.app.module.coupon.adapter.CouponGoodsAdapter;
import com.fenvoza.ipmph.app.module.coupon.presenter.CouponDetailsContract;
import com.fenvoza.ipmph.app.module.coupon.presenter.CouponDetailsPresenter;
import com.fenvoza.ipmph.app.module.shop.activity.OrderDetailActivity;
import com.fenvoza.ipmph.app.utils.Config;
import com.fenvoza.ipmph.app.utils.ReLoginUtils;
import com.fenvoza.ipmph.app.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 优惠券详情（该优惠券可用于的商品）
 */
public class CouponDetailsActivity extends BaseMVPActivity<CouponDetailsPresenter> implements CouponDetailsContract.ICouponDetailsView,
        OnItemClickListener {

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.ac_coupon_details_rv)
    RecyclerView acCouponDetailsRv;

    CouponGoodsAdapter couponGoodsAdapter;
    private List<CouponDetailsBean.ProductsBean> mList;

    String token;
    String batchid;
    String couponID;
    String isFrom;
    String productId;
    String productType;
    /**
     * These are the handler's message codes; a CODE_OUT_LOGIN message carries the server's message
     * as obj.
     */
    private final int CODE_OUT_LOGIN = 102;
    private final int CODE_TO_LOGIN = 103;
    /**
     * Created during field initialisation on the main thread, so its messages, and with them the
     * dialog and the retry, run on the UI thread.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case CODE_OUT_LOGIN:
                    ReLoginUtils.init(CouponDetailsActivity.this).showReLoginDialog((String) msg.obj, handler, CODE_TO_LOGIN);
                    break;
                case CODE_TO_LOGIN:
                    // Re-read from Config instead of reusing the field, which still holds the
                    // token the server rejected.
                    token = Config.getValue(CouponDetailsActivity.this, "token");
                    getCouponDetails();
                    break;
            }
            return false;
        }
    });

    @Override
    protected CouponDetailsPresenter createPresenter() {
        return new CouponDetailsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_coupon_details;
    }

    @Override
    public void initView() {
        token = Config.getValue(this, "token");
        // From the card list: batchid and couponID; from a course page: batchid, isFrom, productId
        // and productType. Missing extras are sent as empty values.
        batchid = extra("batchid");
        couponID = extra("couponID");
        isFrom = extra("isFrom");
        productId = extra("productId");
        productType = extra("productType");

        titleBar.setTitleText(getResources().getString(R.string.coupon_details_title));
        titleBar.setOnTitleClickListener(new TitleBar.OnTittleListener() {
            @Override
            public void onRightClick() {

            }

            @Override
            public void onLeftClick() {
                finishThisActivity();
            }
        });

        // The list and adapter are ready before the first request, so its reply always has
        // somewhere to go.
        mList = new ArrayList<>();
        acCouponDetailsRv.setLayoutManager(new LinearLayoutManager(this));
        couponGoodsAdapter = new CouponGoodsAdapter(this, mList);
        couponGoodsAdapter.setOnItemClickListener(this);
        acCouponDetailsRv.setAdapter(couponGoodsAdapter);
        getCouponDetails();
    }

    /**
     * getStringExtra gives null for an absent name; this swaps that null for "".
     */
    private String extra(String name) {
        String value = getIntent().getStringExtra(name);
        return value == null ? "" : value;
    }

    private void getCouponDetails() {
        // examType is fetched on each call, so a retry after re-login uses the current user's
        // value.
        String examType = IpmphApp.getInstance().getUser_2().getExamType();
        presenter.getCouponDetails(token, examType, batchid, couponID, productId, productType, isFrom);
    }

    @Override
    public void showCouponDetails(BaseBean<CouponDetailsBean> result) {
        // Cleared first so that a repeated request, such as the retry after re-login, replaces
        // rows instead of appending. With no products the list stays empty, and notifying in both
        // branches removes the old rows.
        mList.clear();
        if (result.getData() == null || result.getData().getProducts() == null || result.getData().getProducts().isEmpty()) {
            ToastUtil.show(this, "暂无数据");
        } else {
            mList.addAll(result.getData().getProducts());
        }
        couponGoodsAdapter.notifyDataSetChanged();
    }

    @Override
    public void dataFailed(String type, String msg) {
        // Only the "loginout" type starts re-login; obtainMessage stores msg as obj, which the
        // handler casts back to String.
        if (TextUtils.equals("loginout", type)) {
            Message message = handler.obtainMessage(CODE_OUT_LOGIN, msg);
            handler.sendMessage(message);
        } else {
            ToastUtil.show(this, msg);
        }
    }

    @Override
    public void dataError(String msg) {
        ToastUtil.show(this, msg);
    }

    @Override
    public void onItemClickListener(int position) {
        // Ignores a position outside the current list, which can happen if a click arrives after
        // the list was cleared.
        if (position < 0 || position >= mList.size()) {
            return;
        }
        // The id extra is sent as a String built from getID().
        CouponDetailsBean.ProductsBean product = mList.get(position);
        // Rows of products that are off the shelf are not clickable (see CouponGoodsAdapter); the
        // others open the order page with this coupon chosen.
        Intent intent = new Intent(this, OrderDetailActivity.class)
                .putExtra("id", "" + product.getID())
                .putExtra("goodsType", product.getGoodsType());
        // couponID is "" when the screen was opened from a course page, so the order page gets
        // these two extras only for a launch from the card list.
        if (!TextUtils.isEmpty(couponID)) {
            intent.putExtra("couponId", couponID).putExtra("isUseCoupon", "Y");
        }
        startActivity(intent);
    }
}
