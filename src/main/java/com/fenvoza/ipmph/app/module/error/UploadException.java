/*
 * Sends an error text and a user value to the server through the request helper. On success it
 * empties log.txt in the errorlog folder under the app data path. The fail and error callbacks do
 * nothing, so the file keeps its contents.
 */
package com.fenvoza.ipmph.app.module.error;

import android.content.Context;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.utils.FileUtil;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.base.Constant;

public class UploadException {
    public static void uploadExceptionInfo(String errorStr, String user, Context mContext) {
        RequestUtils.init(mContext).upExceptionLog(user, errorStr, new BaseObserver<BaseBean>(mContext) {
            @Override
            protected void onHandleSuccess(BaseBean bean) {
                // 上传成功 清除异常数据文件
                String path = Constant.APP_DATA_PATH + "errorlog";
                // Writing an empty string clears the file's contents rather than deleting it.
                FileUtil.writeText(path + "/log.txt", "");
            }

            @Override
            protected void onHandleFail(String code, String message) {
            }

            @Override
            protected void onHandleError(String errorMessage) {

            }
        });
    }
}
