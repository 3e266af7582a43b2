// Stand-in for the JPush SDK (cn.jpush.android.api): nothing is registered with the push service,
// so no message arrives by itself. stopPush/resumePush keep the switch in the app's preferences;
// while push is stopped JPushMessageReceiver drops delivered messages. A test delivers a message
// by broadcasting one of the ACTION_* intents below, with the EXTRA_* values, to the app's
// JPushMessageReceiver.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_NOTIFICATION_CLICK_ACTION = "cn.jpush.android.intent.NOTIFICATION_CLICK_ACTION";

    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";
    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    /** JSON object of the message's or notification's extra fields. */
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_PUSH_STOPPED = "push_stopped";

    private JPushInterface() {
    }

    /**
     * Starts the push SDK. The stand-in connects to no push service, so the device stays
     * unregistered.
     */
    public static void init(Context context) {
    }

    /**
     * The JPush SDK stops its push service here. This only records the flag, so onRegister and
     * onConnected still reach the receiver while it is set.
     */
    public static void stopPush(Context context) {
        setPushStopped(context, true);
    }

    public static void resumePush(Context context) {
        setPushStopped(context, false);
    }

    public static boolean isPushStopped(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getBoolean(KEY_PUSH_STOPPED, false);
    }

    private static void setPushStopped(Context context, boolean stopped) {
        context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .edit().putBoolean(KEY_PUSH_STOPPED, stopped).apply();
    }
}
