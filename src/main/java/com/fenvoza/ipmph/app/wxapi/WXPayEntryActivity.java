/*
 * Receives the WeChat pay result. The SDK handler parses the launching intent and calls back
 * onResp, which reacts to the pay outcome and always closes the screen. A new intent delivered
 * while the screen is open is handled the same way.
 */
package com.fenvoza.ipmph.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.ipmph.app.event.MessageEvent;
import com.fenvoza.ipmph.app.module.shop.activity.OrderListActivity;
import com.fenvoza.ipmph.app.utils.OttoBus;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果回调: 微信客户端支付后启动本页。成功与支付宝 9000 一样刷新并进入订单列表;
 * 取消与支付宝 6001 一样发出 11 事件恢复下单页。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER");
        // An intent the SDK cannot handle closes the screen at once.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest launch.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of other types skip this branch but still finish the screen.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                // Success posts event code 1 before opening the order list. If an order list is
                // already on the stack, CLEAR_TOP closes the screens above it.
                OttoBus.getInstance().myPost(new MessageEvent(1, ""));
                ToastUtil.show(this, "支付成功");
                Intent intent = new Intent(this, OrderListActivity.class);
                intent.putExtra("from", "pay");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ToastUtil.show(this, "已取消支付");
                OttoBus.getInstance().myPost(new MessageEvent(11, ""));
            } else {
                ToastUtil.show(this, "支付失败");
                OttoBus.getInstance().myPost(new MessageEvent(11, ""));
            }
        }
        finish();
    }
}
