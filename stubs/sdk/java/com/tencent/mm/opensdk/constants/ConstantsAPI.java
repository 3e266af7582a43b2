// Stand-in for the WeChat open SDK's ConstantsAPI (com.tencent.mm.opensdk.constants,
// wechat-sdk-android): the command type of a payment.
package com.tencent.mm.opensdk.constants;

/**
 * Only the pay command is kept in this stub; the SDK defines many more command types.
 */
public interface ConstantsAPI {
    int COMMAND_PAY_BY_WX = 5;
}
