/*
 * Handles JPush callbacks for the app. Registration, connection, command and notification arrival
 * events are only logged, while tag, alias and mobile-number results go to TagAliasOperatorHelper
 * before the superclass sees them. Opening a notification is the main path: its extras are parsed
 * into a JPushBean, then the user is sent to login, to the main screen or to the daily report.
 * Otherwise a server status lookup picks one of two course screens. The person, feature and state
 * fields are written by that lookup's callback and hold values only after it succeeds.
 */
package com.fenvoza.ipmph.app.module.jupsh;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.base.IpmphApp;
import com.fenvoza.ipmph.app.bean.JPushBean;
import com.fenvoza.ipmph.app.bean.JumpToHomeEvent;
import com.fenvoza.ipmph.app.bean.PointClassStatusBean;
import com.fenvoza.ipmph.app.module.course.activity.DailyReportActivity;
import com.fenvoza.ipmph.app.module.course.activity.EverydayActivity;
import com.fenvoza.ipmph.app.module.login.ui.LoginActivity;
import com.fenvoza.ipmph.app.module.main.ui.activity.NewMainActivity;
import com.fenvoza.ipmph.app.module.point.ui.PointCoachClassActivity;
import com.fenvoza.ipmph.app.utils.Config;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 自定义接收器
 * <p>
 * 如果不定义这个 Receiver，则：
 * <p>
 * 1) 默认用户会打开主界面
 * <p>
 * 2) 接收不到自定义消息
 */
public class MyJPushMessageReceiver extends JPushMessageReceiver {

    /**
     * Tag for every log line written by this receiver.
     */
    private static final String TAG = "PushMessageReceiver";

    String person;
    String feature;
    String state;
    List<String> pushList = new ArrayList<>();

    @Override
    public void onRegister(Context context, String registrationId) {
        Log.e(TAG, "[onRegister] " + registrationId);
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        Log.e(TAG, "[onConnected] " + isConnected);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Log.e(TAG, "[onCommandResult] " + cmdMessage);
    }

    /**
     * Each of the four operation-result callbacks hands the result to the helper singleton first
     * and then to the JPush base class.
     */
    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onTagOperatorResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onCheckTagOperatorResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onAliasOperatorResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onMobileNumberOperatorResult(context, jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Log.e(TAG, "[onMessage] " + customMessage);
        processCustomMessage(context, customMessage);
    }


    @Override
    public void onNotifyMessageOpened(final Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageOpened] " + message);
        try {
            //消息点击的参数
            String data = new JSONObject(message.notificationExtras).getString("data");
            // The notification extras must be a JSON object with a string field "data", which is
            // itself JSON for JPushBean. A missing key or malformed JSON throws and ends in the
            // catch below.
            final JPushBean info = new Gson().fromJson(data, JPushBean.class);
            String token = Config.getValue(context, "token");
            // A null or empty stored token counts as logged out, so the user goes to login and the
            // push target is dropped. NEW_TASK is required because a receiver context is not an
            // Activity.
            if (token == null || token.equals("")) {
                Intent intent = new Intent(context, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
                return;
            }
            String examType = IpmphApp.getInstance().getUser_2().getExamType();
            // A push for an exam type other than the current user's opens the main screen instead
            // of the target. The event carries the exam type, its name and the whole bean. A null
            // exam type in the push throws here and is caught below.
            if (!info.getExamtype().equals(examType)) {
                Intent intent = new Intent(context, NewMainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
                // Posted sticky, so a home screen that registers only after this start still receives it.
                EventBus.getDefault().postSticky(new JumpToHomeEvent(info.getExamtype(), info.getExamtypename(), info));
                return;
            }
            // Type "0" opens the daily report directly with class, course and round-times extras;
            // any other value goes through the server lookup. The extra key here is "roundtimes",
            // while EverydayActivity receives "roundTimes", and each must match what its target
            // reads.
            if (info.getType().equals("0")) {
                Intent intent = new Intent(context, DailyReportActivity.class);
                intent.putExtra("classID", info.getClassID())
                        .putExtra("courseID", info.getCourseID());
                intent.putExtra("roundtimes", info.getRoundtimes());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            } else {
                // Passes the fixed course type "8" to the status request.
                getNewPointCoachClass(context, info.getCourseID(), info.getClassID(), "8", info.getCourseName());
            }

        } catch (Throwable e) {
            // Any failure in this method, such as bad JSON or a null field, shows the exception
            // message as a toast and opens nothing. Failures inside the later network callback are
            // not caught here.
            ToastUtils.show(e.getMessage());
        }

    }

    /**
     * Asks the server for the class status using the current user's name, the course and the
     * class. The call returns at once; the result arrives in the observer below, which starts the
     * next screen.
     */
    public void getNewPointCoachClass(final Context mContext, final String courseID, final String classID, String courseType, final String title) {
        String userName = IpmphApp.getInstance().getUser_2().getUserName();

        RequestUtils.init(mContext).getPointClassStatusData(userName, courseID, classID, courseType, new BaseObserver<BaseBean<PointClassStatusBean.DataBean>>(mContext) {
            @Override
            protected void onHandleSuccess(BaseBean<PointClassStatusBean.DataBean> pointData) {
                // With no data in the response, nothing opens and no message is shown.
                if (pointData.getData() != null) {
                    state = String.valueOf(pointData.getData().getState());
                    // State is compared as text, so a numeric state of 1 becomes "1" and opens
                    // EverydayActivity with the round times from the response. Every other state
                    // opens PointCoachClassActivity with feature, person, state and the caller's
                    // course type.
                    if ("1".equals(state)) {
                        Intent intent = new Intent(mContext, EverydayActivity.class);
                        intent.putExtra("courseID", courseID);
                        intent.putExtra("classID", classID);
                        intent.putExtra("title", title);
                        intent.putExtra("roundTimes", pointData.getData().getRoundTimes());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        mContext.startActivity(intent);
                    } else {
                        feature = pointData.getData().getFeature();
                        person = pointData.getData().getPerson();

                        Intent intent = new Intent(mContext, PointCoachClassActivity.class);
                        intent.putExtra("feature", feature);
                        intent.putExtra("person", person);
                        intent.putExtra("courseID", courseID);
                        intent.putExtra("classID", classID);
                        intent.putExtra("courseType", courseType);
                        intent.putExtra("state", state);
                        intent.putExtra("title", title);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        mContext.startActivity(intent);
                    }

                }

            }

            // A server-reported failure and a request error both only show the message; no screen
            // opens.
            @Override
            protected void onHandleFail(String code, String msg) {
                ToastUtil.show(mContext, msg);
            }

            @Override
            protected void onHandleError(String msg) {

                ToastUtil.show(mContext, msg);
            }
        });
    }

    /**
     * 处理自定义消息
     */
    private void processCustomMessage(Context context, CustomMessage customMessage) {


    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        // Arrival and dismissal of a notification are only logged; navigation happens only when a
        // notification is opened.
        Log.e(TAG, "[onNotifyMessageArrived] " + message);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageDismiss] " + message);
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Log.e(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
        // Reads the JPush action extra attached to notification buttons. A null value returns
        // early, and the three known values and any other value are all only logged.
        String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nActionExtra == null) {
            Log.d(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        if (nActionExtra.equals("my_extra1")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }
}
