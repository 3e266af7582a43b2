/*
 * Hosts the app's main screen, where four tab fragments share one FrameLayout and only one is
 * shown at a time while the other three stay hidden, so each tab keeps its state across switches.
 * initViews either reuses restored fragments or adds all four, picks the opening tab from the
 * user's org flag, and registers with both the Otto bus and the EventBus; onDestroy unregisters
 * from both. Every tab change goes through the bottom navigation view: the event handlers only
 * call setSelectedItemId, which makes onNavigationItemSelected run the show/hide transaction. A
 * sticky push event can also ask to switch the exam type and then open a course screen.
 */
package com.fenvoza.ipmph.app.module.main.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.liulishuo.filedownloader.FileDownloader;
import com.squareup.otto.Subscribe;
import com.fenvoza.common.base.BaseActivity;
import com.fenvoza.common.dialogs.DialogUtils;
import com.fenvoza.common.dialogs.OnDialogClickListener;
import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.base.IpmphApp;
import com.fenvoza.ipmph.app.bean.JumpToHomeEvent;
import com.fenvoza.ipmph.app.bean.JumpToSchoolEvent;
import com.fenvoza.ipmph.app.bean.JumpToShopEvent;
import com.fenvoza.ipmph.app.bean.PointClassStatusBean;
import com.fenvoza.ipmph.app.event.MessageEvent;
import com.fenvoza.ipmph.app.module.course.activity.DailyReportActivity;
import com.fenvoza.ipmph.app.module.course.activity.EverydayActivity;
import com.fenvoza.ipmph.app.module.main.fragment.NewHomeFragment;
import com.fenvoza.ipmph.app.module.main.fragment.PersonalFragment;
import com.fenvoza.ipmph.app.module.main.fragment.SchoolFragment;
import com.fenvoza.ipmph.app.module.main.fragment.ShopFragment;
import com.fenvoza.ipmph.app.module.point.ui.PointCoachClassActivity;
import com.fenvoza.ipmph.app.utils.OttoBus;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

public class NewMainActivity extends BaseActivity {

    @BindView(R.id.mainContent)
    FrameLayout mainContent;
    @BindView(R.id.navView)
    BottomNavigationView navView;
    @BindView(R.id.container)
    RelativeLayout container;

    /**
     * Taken while the field initializes; the four fragments below are created once per activity
     * instance and added in initViews, unless restored copies are found there and used instead.
     */
    private FragmentManager fragmentManager = getSupportFragmentManager();

    private Fragment mHomeFm = new NewHomeFragment();
    private Fragment mSchoolFm = new SchoolFragment();
    private Fragment mShopFm = new ShopFragment();
    private Fragment mPersonalFm = new PersonalFragment();
    /**
     * Set from the launching intent's "from" extra in initViews and only logged there.
     */
    private String from;
    /**
     * Time in milliseconds of the last back press that showed the exit hint; starting at 0 makes
     * the first press always show the hint.
     */
    private long exitTime = 0;


    @Override
    protected void initViews(Bundle savedInstanceState) {
        from = getIntent().getStringExtra("from");
        // After a restart the fragment manager re-creates the tagged fragments itself, so adding
        // the new instances again would stack duplicates in mainContent; the "home" tag is taken
        // as the sign that the restored set exists.
        if (savedInstanceState != null && fragmentManager.findFragmentByTag("home") != null) {
            mHomeFm = fragmentManager.findFragmentByTag("home");
            mSchoolFm = fragmentManager.findFragmentByTag("school");
            mShopFm = fragmentManager.findFragmentByTag("shop");
            mPersonalFm = fragmentManager.findFragmentByTag("personal");
        } else {
            // On a first start all four are added in one transaction under the same tags the
            // restore branch looks up; the state-loss commit lets this run even after state has
            // been saved.
            fragmentManager.beginTransaction().add(R.id.mainContent, mHomeFm, "home")
                    .add(R.id.mainContent, mSchoolFm, "school")
                    .add(R.id.mainContent, mShopFm, "shop")
                    .add(R.id.mainContent, mPersonalFm, "personal")
                    .commitAllowingStateLoss();
        }
        // Organisation users ("Y") open on the school tab and everyone else on home; IpmphApp must
        // already hold a user at this point.
        if ("Y".equals(IpmphApp.getInstance().getUser_2().getIsOrgUser())) {
            fragmentManager.beginTransaction().show(mSchoolFm).hide(mHomeFm).hide(mShopFm).hide(mPersonalFm).commitAllowingStateLoss();
        } else {
            fragmentManager.beginTransaction().show(mHomeFm).hide(mSchoolFm).hide(mShopFm).hide(mPersonalFm).commitAllowingStateLoss();

        }
        // A null tint list keeps each menu icon's own colours instead of one tint for all.
        navView.setItemIconTintList(null);
        navView.setOnNavigationItemSelectedListener(this::onNavigationItemSelected);
        Log.e("okhttp", "initViews: " + from);
        // The listener is already set, so selecting the school item here also runs the school
        // transaction again and highlights that tab.
        if ("Y".equals(IpmphApp.getInstance().getUser_2().getIsOrgUser())) {
            navView.setSelectedItemId(R.id.nav_school);
        }
        // From here until onDestroy, Otto delivers to updateOrderList and EventBus to the three
        // onEventMainThread methods, including a sticky JumpToHomeEvent posted before this point.
        OttoBus.getInstance().register(this);
        EventBus.getDefault().register(this);
        Handler mHandler = new Handler();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_new_main;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent makes later getIntent calls see the newest launch extras; the
        // from field already read in initViews is not refreshed.
        setIntent(intent);
    }

    /**
     * 拦截返回键
     */
    @Override
    public void onBackPressed() {
        doubleClickBack();
    }

    /**
     * A press more than 2000 ms after the last hint only shows the hint and records the time; a
     * press within that window pauses every FileDownloader task, calls killAty and ends the
     * process. Example: hint at 10000 ms, next press at 11500 ms gives 1500, not over 2000, so the
     * app exits; a press at 12500 ms would show the hint again.
     */
    private void doubleClickBack() {
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            ToastUtil.show(this, "再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            FileDownloader.getImpl().pauseAll();
            IpmphApp.getInstance().killAty();
            System.exit(0);
        }
    }

    /**
     * Each known item shows its fragment and hides the other three in one transaction; returning
     * true lets the view mark the item selected, and an unknown id changes nothing but still
     * returns true.
     */
    private boolean onNavigationItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.nav_home:
                fragmentManager.beginTransaction()
                        .show(mHomeFm)
                        .hide(mSchoolFm)
                        .hide(mShopFm)
                        .hide(mPersonalFm).commitAllowingStateLoss();
                break;
            case R.id.nav_school:
                fragmentManager.beginTransaction().show(mSchoolFm).hide(mHomeFm).hide(mShopFm).hide(mPersonalFm).commitAllowingStateLoss();
                break;
            case R.id.nav_shop:
                //跳转到商城
                fragmentManager.beginTransaction().show(mShopFm).hide(mHomeFm).hide(mSchoolFm).hide(mPersonalFm).commitAllowingStateLoss();
                break;
            case R.id.nav_personal:
                //跳转到我的
                fragmentManager.beginTransaction().show(mPersonalFm).hide(mHomeFm).hide(mSchoolFm).hide(mShopFm).commitAllowingStateLoss();
                break;
        }
        return true;
    }

    /**
     * 根据事件类型切换底部导航
     */
    @Subscribe
    public void updateOrderList(MessageEvent event) {
        // Only types 107 (school tab) and 106 (shop tab) act; any other type, a null event or a
        // finishing activity is ignored, and the selection change switches the fragment through
        // the listener.
        if (isFinishing()) {
            return;
        }
        if (event == null) {
            return;
        }
        if (event.getType() == 107) {//跳转到课程界面
            Log.e("okhttp", "updateOrderList: =====");
            navView.setSelectedItemId(R.id.nav_school);
        } else if (event.getType() == 106) {

            navView.setSelectedItemId(R.id.nav_shop);

        }
    }


    /**
     * 跳转到课程界面
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(JumpToSchoolEvent event) {
        // MAIN thread mode means the view is touched on the UI thread even when the event is
        // posted from another thread.
        navView.setSelectedItemId(R.id.nav_school);
    }


    /**
     * 跳转到商城界面
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(JumpToShopEvent event) {
        navView.setSelectedItemId(R.id.nav_shop);
    }


    /**
     * feature, person and state are written by the success callback in getNewPointCoachClass and
     * passed on in the intent it starts.
     */
    String feature;
    String person;
    String state;

    /**
     * 推送跳转：弹窗询问是否切换考试类型，确定后发送事件并打开对应的界面
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(JumpToHomeEvent baseEvent) {
        // The push is handled once, so a later registration does not ask again.
        EventBus.getDefault().removeStickyEvent(baseEvent);
        // The home tab is selected before the dialog appears, whatever the answer turns out to be.
        navView.setSelectedItemId(R.id.nav_home);
        DialogUtils.showTwoButtonDialog(this, "是否切换考试类型？",
                "确定", "取消", new OnDialogClickListener() {
                    @Override
                    public void onDialogClick(int type) {
                        // Only dialog result 10011 goes on; any other result leaves the home tab
                        // shown and does nothing more.
                        if (type == 10011) {

                            // Type 7 carries the pushed exam type and its name to Otto
                            // subscribers; the course screen is started only 500 ms after this
                            // post.
                            OttoBus.getInstance().myPost(new MessageEvent(7,baseEvent.getExamtype(),baseEvent.getExamtypename()));
                            Handler mHandler = new Handler();
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Push type "0" opens the daily report straight from the
                                    // push's ids; any other type first asks the server for the
                                    // class status through getNewPointCoachClass with course type
                                    // "8".
                                    if (baseEvent.getJPushBean().getType().equals("0")) {
                                        startActivity(new Intent(NewMainActivity.this, DailyReportActivity.class)
                                                .putExtra("classID", baseEvent.getJPushBean().getClassID())
                                                .putExtra("courseID", baseEvent.getJPushBean().getCourseID())
                                                .putExtra("roundtimes", baseEvent.getJPushBean().getRoundtimes())
                                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                    } else {
                                        getNewPointCoachClass(NewMainActivity.this, baseEvent.getJPushBean().getCourseID(), baseEvent.getJPushBean().getClassID(), "8", baseEvent.getJPushBean().getCourseName());
                                    }
                                }
                            }, 500);
                        }
                    }
                }, 1);
    }


    /**
     * Fetches the class status for the logged-in user name and opens one of two screens from it:
     * state "1" goes to EverydayActivity with the server's round count, any other state to
     * PointCoachClassActivity with feature, person and state. A success with no data opens
     * nothing, and failures and errors only show their message as a toast.
     */
    public void getNewPointCoachClass(Context mContext, String courseID, String classID, String courseType, String title) {
        RequestUtils.init(mContext).getPointClassStatusData(IpmphApp.getInstance().getUser_2().getUserName(), courseID, classID, courseType,
                new BaseObserver<BaseBean<PointClassStatusBean.DataBean>>(mContext) {
                    @Override
                    protected void onHandleSuccess(BaseBean<PointClassStatusBean.DataBean> t) {
                        if (t.getData() == null) {
                            return;
                        }
                        // Converted to text so it can be compared with "1" and sent on as a string
                        // extra.
                        state = String.valueOf(t.getData().getState());
                        if ("1".equals(state)) {
                            Intent intent = new Intent(mContext, EverydayActivity.class);
                            intent.putExtra("courseID", courseID);
                            intent.putExtra("classID", classID);
                            intent.putExtra("title", title);
                            intent.putExtra("roundTimes", t.getData().getRoundTimes());
                            // NEW_TASK lets startActivity work from whatever context was passed
                            // in; CLEAR_TOP brings an existing instance forward and closes the
                            // activities above it.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            mContext.startActivity(intent);
                        } else {
                            feature = t.getData().getFeature();
                            person = t.getData().getPerson();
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

    @Override
    protected void onDestroy() {
        // Unregistering from both buses stops further events from reaching the destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        OttoBus.getInstance().unregister(this);
    }
}
