/*
 * Wraps the app's private SharedPreferences file named config, giving string, boolean and long
 * reads and writes under the key constants declared here. It also derives a 24-character key
 * string from two hashed literals. When a key is absent, string reads fall back to null and
 * boolean reads to false. Every write uses commit, so the value is on disk when the call returns,
 * and clear wipes every stored key, the token included.
 */
package com.fenvoza.ipmph.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenvoza.common.utils.StringCodeUtil;
import com.fenvoza.common.utils.StringUtil;

public class Config {

    public static final String TOKEN = "token";
    public static final String REFRESH_TOKEN = "refreshToken";
    // 用户信息
    public static final String USER_JSON = "userinfo";
    public static final String VERIFYSALT = "verifySalt";
    public static final String VERIFYMD5 = "verifyMD5";
    public static final String SSO_TOKEN = "sso_token";
    public static final String SSO_TOKEN_EXPIRE = "sso_token_expire";
    public static final String REGISTER_PHONE = "register_phone";
    public static final String REGISTER_PASS = "register_pass";
    // 用户是否同意隐私协议(是否是第一次安装APP)
    public static final String IS_SIGN_PRIVACY = "isSignPrivacy";
    //记录签署隐私协议版本
    public static final String IS_SIGN_PRIVACY_VERSION = "isSignPrivacy";

    /**
     * Every helper fetches the preferences again through this method, and all of them point at the
     * same file.
     */
    public static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences("config",
                Context.MODE_PRIVATE);
    }

    /**
     * 获取配置文件的值
     *
     * @param context
     * @param key
     * @return
     */
    public static String getValue(Context context, String key) {
        // Returns null when the key was never stored; getStringValue below behaves the same way.
        return getSharedPreferences(context).getString(key, null);
    }

    /**
     * 获取配置文件的boolean值
     *
     * @param context
     * @param key
     * @return
     */
    public static boolean getBooleanValue(Context context, String key) {
        return getSharedPreferences(context).getBoolean(key, false);
    }

    /**
     * 获取String值的方法
     */
    public static String getStringValue(Context context, String key) {
        return getSharedPreferences(context).getString(key, null);
    }

    /**
     * 设置配置文件的值
     *
     * @param keyValue
     */
    public static void setValue(Context context, String key, long keyValue) {
        // commit blocks until the write finishes, so calling these setters from the main thread
        // does disk I/O there.
        getSharedPreferences(context).edit().putLong(key, keyValue).commit();
    }

    /**
     * 设置配置文件的值
     *
     * @param context
     * @param key
     * @param keyValue
     */
    public static void setValue(Context context, String key, String keyValue) {
        getSharedPreferences(context).edit().putString(key, keyValue).commit();
    }

    /**
     * 设置配置文件的值
     *
     * @param key
     * @param keyValue
     */
    public static void setValue(Context context, String key, boolean keyValue) {
        getSharedPreferences(context).edit().putBoolean(key, keyValue).commit();
    }

    /**
     * 设置配置文件的值
     *
     * @param context
     * @param key
     * @param keyValue
     */
    public static void setStringValue(Context context, String key, String keyValue) {
        getSharedPreferences(context).edit().putString(key, keyValue).commit();
    }

    public static void setBooleanValue(Context context, String key, boolean keyValue) {
        getSharedPreferences(context).edit().putBoolean(key, keyValue).commit();
    }

    public static void clear(Context context) {
        getSharedPreferences(context).edit().clear().commit();
    }

    /**
     * Builds the key by hashing each literal, hashing the two hashes joined together, and then
     * chaining part1, that hash and salt into one string.
     */
    public static String getKeyCode() {
        String key = "KEY_PLACEHOLDER";
        String part1 = StringUtil.md5Hex(key);
        String salt = "SALT_PLACEHOLDER";
        salt = StringUtil.md5Hex(salt);

        String key1 = StringUtil.md5Hex(part1 + salt);
        key1 = part1 + key1 + salt;
        // Rotates the string by nine: the last nine characters move to the front and the first
        // nine move to the end, with the middle left in place. For abcdefghijklmnopqrstu the
        // result is mnopqrstujklabcdefghi. The string needs at least 18 characters.
        key1 = key1.substring(key1.length() - 9, key1.length()) + key1.substring(9, key1.length() - 9) + key1.substring(0, 9);
        // The encoded text must be at least 23 characters long or substring throws, and only its
        // first 23 are kept.
        key = StringCodeUtil.encode(key1).substring(0, 23);
        // The result is the first 16 characters followed by the first 8 again, 24 characters in
        // all, so the last 7 kept above never appear in it.
        key = key.substring(0, 16) + key.substring(0, 8);
        return key;
    }

}
