/*
 * Logs the outcome of push-service tag, tag-check, alias and mobile-number operations, each
 * reported as a JPushMessage. One lazily created instance serves all callers. Each handler reads
 * the message's sequence number, which ties a result to the request that carried it, and then
 * branches on the error code: zero logs the returned value at info level, and any other code is
 * logged at error level. Nothing is stored, so the handlers can run in any order and any number of
 * times.
 */
package com.fenvoza.ipmph.app.module.jupsh;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushMessage;

/**
 * 处理极光推送的标签、别名、手机号操作结果（由 MyJPushMessageReceiver 转交）
 */
public class TagAliasOperatorHelper {

    private static final String TAG = "JIGUANG-TagAliasHelper";

    /**
     * Created on the first getInstance call and kept for the life of the process; the private
     * constructor below stops anyone else from making another.
     */
    private static TagAliasOperatorHelper mInstance;

    private TagAliasOperatorHelper() {
    }

    /**
     * synchronized so that two threads calling at once cannot each see null and build separate
     * instances.
     */
    public static synchronized TagAliasOperatorHelper getInstance() {
        if (mInstance == null) {
            mInstance = new TagAliasOperatorHelper();
        }
        return mInstance;
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        int sequence = jPushMessage.getSequence();
        // Error code 0 means success here and in the three handlers below; only on success are the
        // returned tags logged.
        if (jPushMessage.getErrorCode() == 0) {
            Log.i(TAG, "tag operation success, sequence:" + sequence + ", tags:" + jPushMessage.getTags());
        } else {
            Log.e(TAG, "tag operation failed, sequence:" + sequence + ", errorCode:" + jPushMessage.getErrorCode());
        }
    }

    /**
     * On success logs both the tag that was checked and the bind state the service reported for
     * it.
     */
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        int sequence = jPushMessage.getSequence();
        if (jPushMessage.getErrorCode() == 0) {
            Log.i(TAG, "check tag success, sequence:" + sequence + ", tag:" + jPushMessage.getCheckTag()
                    + ", bind:" + jPushMessage.getTagCheckStateResult());
        } else {
            Log.e(TAG, "check tag failed, sequence:" + sequence + ", errorCode:" + jPushMessage.getErrorCode());
        }
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        int sequence = jPushMessage.getSequence();
        if (jPushMessage.getErrorCode() == 0) {
            Log.i(TAG, "alias operation success, sequence:" + sequence + ", alias:" + jPushMessage.getAlias());
        } else {
            Log.e(TAG, "alias operation failed, sequence:" + sequence + ", errorCode:" + jPushMessage.getErrorCode());
        }
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        int sequence = jPushMessage.getSequence();
        if (jPushMessage.getErrorCode() == 0) {
            Log.i(TAG, "mobile number operation success, sequence:" + sequence + ", mobile:" + jPushMessage.getMobileNumber());
        } else {
            Log.e(TAG, "mobile number operation failed, sequence:" + sequence + ", errorCode:" + jPushMessage.getErrorCode());
        }
    }
}
