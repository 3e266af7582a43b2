// Stand-in for the WeChat open SDK's WXAPIFactory (com.tencent.mm.opensdk.openapi, wechat-sdk-android).
// No WeChat app can be had here, so the IWXAPI it makes does what the WeChat app does once a payment
// ends: sendReq(PayReq) starts the app's <package>.wxapi.WXPayEntryActivity, and handleIntent hands
// that activity the pay response. The payer leaves the payment (errCode ERR_USER_CANCEL); only a
// test's own call to setPaid(true) makes the answer ERR_OK. handleIntent answers only intents that
// sendReq started.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class WXAPIFactory {

    private static final String TRANSACTION = "_wxapi_baseresp_transaction";
    private static final Map<String, BaseResp> ANSWERS = new ConcurrentHashMap<>();
    private static volatile boolean sPaid;

    private WXAPIFactory() {
    }

    /**
     * appId is ignored in this stub; the SDK's API uses it to talk to WeChat.
     */
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new Api(context);
    }

    /** Test hook: true when the payer pays (ERR_OK); false, the default, when the payer leaves (ERR_USER_CANCEL). */
    public static void setPaid(boolean paid) {
        sPaid = paid;
    }

    private static final class Api implements IWXAPI {
        private final Context context;

        Api(Context context) {
            this.context = context;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            // Any request other than PayReq is refused with false in this stub; the SDK hands
            // every request type to WeChat.
            if (!(req instanceof PayReq)) {
                return false;
            }
            PayResp resp = new PayResp();
            resp.prepayId = ((PayReq) req).prepayId;
            resp.errCode = sPaid ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL;
            String transaction = UUID.randomUUID().toString();
            ANSWERS.put(transaction, resp);
            String pkg = context.getPackageName();
            context.startActivity(new Intent().setClassName(pkg, pkg + ".wxapi.WXPayEntryActivity")
                    .putExtra(TRANSACTION, transaction).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            BaseResp resp = intent == null ? null : ANSWERS.remove("" + intent.getStringExtra(TRANSACTION));
            if (resp == null) {
                return false;
            }
            handler.onResp(resp);
            return true;
        }
    }
}
