/*
 * Runs the launch screen: it asks for phone-state, storage and location permissions, and only when
 * all are granted does it create the app's data folders, open the guide or the ad screen, and ask
 * SplashPresenter to refresh the stored token. The presenter answers through showRefreshToken,
 * dataFailed or dataError. Each of these finishes this activity, so the screen stays on the back
 * stack until the token request completes. A missing permission sends the user to the system
 * settings page or leaves a toast instead.
 */
package com.fenvoza.ipmph.app.ui;

import android.content.Intent;
import android.os.Handler;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.fenvoza.common.base.BaseMVPActivity;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.base.Constant;
import com.fenvoza.ipmph.app.module.login.ui.AdActivity;
import com.fenvoza.ipmph.app.ui.presenter.SplashContract;
import com.fenvoza.ipmph.app.ui.presenter.SplashPresenter;
import com.fenvoza.ipmph.app.utils.Config;

import java.io.File;
import java.util.List;

/**
 * 启动页
 */
public class SplashActivity extends BaseMVPActivity<SplashContract.ISplashPresenter> implements SplashContract.ISplashView {
    @Override
    public void initView() {
        // A relaunch that only brings an existing task to the front carries this flag; finishing
        // here keeps a second splash from running the permission and token flow again over the
        // screen already shown.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        requestPermission();
    }

    /**
     * Called only from the all-granted branch of the permission callback, so the folders are
     * created after storage access is given.
     */
    private void init() {
        initDir();
        // A zero delay still posts the navigation to the main thread's queue, so it runs after
        // this method returns and after refreshToken has sent its request.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The flag reads false when it was never stored, so a fresh install shows the
                // guide; once it is set true the ad screen opens directly.
                if(!Config.getBooleanValue(SplashActivity.this,"hide_guide_2.0")){
                    Intent intent = new Intent(SplashActivity.this, GuideActivity.class);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(SplashActivity.this, AdActivity.class));
                }
            }
        }, 0);
        refreshToken();
    }

    //    请求刷新token
    public void refreshToken() {
        // Sends whatever token is saved, which is null when none was ever stored; the reply
        // decides when this screen closes.
        presenter.getRefreshToken(Config.getValue(this, Config.TOKEN));
    }

    //   请求权限
    public void requestPermission() {
        // Phone state is asked for alone, and storage and location as whole groups, all in one
        // request.
        XXPermissions.with(this)
                .constantRequest()
                .permission(Permission.READ_PHONE_STATE)
                .permission(Permission.Group.STORAGE, Permission.Group.LOCATION)
                .request(new OnPermission() {

                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        // isAll is false when some permissions were granted and others were not;
                        // the app does not start without the full set.
                        if (isAll) {
                            init();
                        } else {
                            ToastUtil.show(SplashActivity.this, getString(R.string.permissions_abort_some));
                            XXPermissions.gotoPermissionSettings(SplashActivity.this);
                            finish();
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        // quick means at least one permission was denied permanently, so only the
                        // settings page can grant it; otherwise the screen stays open with a
                        // toast.
                        if (quick) {
                            ToastUtil.show(SplashActivity.this, getString(R.string.permissions_abort));
                            XXPermissions.gotoPermissionSettings(SplashActivity.this);
                            finish();
                        } else {
                            ToastUtil.show(SplashActivity.this, getString(R.string.permissions_fail));
                        }
                    }
                });
    }

    /**
     * Creates the database folder and the zip and paperRes folders under the data path; mkdirs
     * also builds any missing parent folders.
     */
    private void initDir() {
        File appDbDir = new File(Constant.APP_DB_PATH);
        if (!appDbDir.exists()) {
            appDbDir.mkdirs();
        }

        File appZipDir = new File(Constant.APP_DATA_PATH + "/zip/");
        if (!appZipDir.exists()) {
            appZipDir.mkdirs();
        }

        File paperResDir = new File(Constant.APP_DATA_PATH + "/paperRes/");
        if (!paperResDir.exists()) {
            paperResDir.mkdirs();
        }
    }

    @Override
    public void showRefreshToken(String result) {
        // The refreshed token replaces the old one, and commit writes it before finish closes the
        // screen.
        Config.setValue(this, Config.TOKEN, result);
        finish();
    }

    @Override
    public void dataFailed(String code, String msg) {
        finish();
    }

    @Override
    public void dataError(String msg) {
        finish();
    }

    @Override
    protected SplashContract.ISplashPresenter createPresenter() {
        return new SplashPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

}
