// Stand-in for the Tencent captcha SDK (com.tencent.captchasdk): the listener that receives the
// captcha result as JSON.
package com.tencent.captchasdk;

import org.json.JSONObject;

public interface TCaptchaVerifyListener {

    /**
     * ret 0 with ticket and randstr when the user passed the check; ret 2 when the user closed it.
     */
    void onVerifyCallback(JSONObject jsonObject);
}
