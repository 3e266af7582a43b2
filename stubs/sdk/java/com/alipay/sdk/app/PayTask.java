// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app, alipaysdk-android): no Alipay app or
// web page can be had here, so pay(...) answers at once as Alipay does when the payer leaves the
// payment: resultStatus 6001. Only a test's own call to setPaid(true) makes it answer 9000 (paid).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private static volatile boolean sPaid;

    /**
     * The activity is ignored here. In the Alipay SDK it is the activity the payment screen is
     * started from.
     */
    public PayTask(Activity activity) {
    }

    /** The result text for the order string: "resultStatus={...};memo={...};result={...}". */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        if (sPaid) {
            return "resultStatus={9000};memo={};result={{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"msg\":\"Success\"}}}";
        }
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }

    /** Test hook: true when the payer pays (9000); false, the default, when the payer leaves (6001). */
    public static void setPaid(boolean paid) {
        sPaid = paid;
    }
}
