/*
 * Splits an Alipay result string on ";" and, for each of the three known names, takes the text
 * between "name={" and the part's last "}". An empty or null string leaves all three fields null.
 */
package com.fenvoza.ipmph.app.aipay;

import android.text.TextUtils;

/**
 * 支付宝支付结果: PayTask.pay 返回的串 "resultStatus={9000};memo={...};result={...}" 拆出的各项。
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String resultParam : rawResult.split(";")) {
            if (resultParam.startsWith("resultStatus")) {
                resultStatus = gatValue(resultParam, "resultStatus");
            }
            if (resultParam.startsWith("result")) {
                result = gatValue(resultParam, "result");
            }
            if (resultParam.startsWith("memo")) {
                memo = gatValue(resultParam, "memo");
            }
        }
    }

    private String gatValue(String content, String key) {
        String prefix = key + "={";
        int start = content.indexOf(prefix);
        if (start < 0) {
            return null;
        }
        int end = content.lastIndexOf("}");
        // Example: "resultStatus={9000}" gives a prefix of length 14 and a last "}" at index 18,
        // so substring(14, 18) is "9000"; "memo={}" or a part with no closing brace gives "".
        return end < start + prefix.length() ? "" : content.substring(start + prefix.length(), end);
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }
}
