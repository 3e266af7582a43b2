/*
 * Shared constants: the app's folders on external storage, a Config key, and a flag that lives
 * only in memory.
 */
package com.fenvoza.ipmph.app.base;

import android.os.Environment;

public class Constant {
    // 应用数据目录(试卷资源、下载、日志)
    public static final String APP_DATA_PATH = Environment.getExternalStorageDirectory().getPath() + "/ipmph/";
    /**
     * The database folder inside the app's data folder.
     */
    public static final String APP_DB_PATH = APP_DATA_PATH + "db/";
    // Config 键：是否已看过并同意隐私政策 ("Y"/"N")
    public static final String NOT_SCAN_PRIVACY = "not_scan_privacy";
    // 新用户绑定手机号后领取了优惠券，首页提示一次
    public static boolean BIND_SUCCESS = false;
}
