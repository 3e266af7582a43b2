/*
 * Shows class-service categories as tabs, each backed by a paged fragment. initView sets up the
 * title bar, reads the saved token and asks the presenter for the category list, and the presenter
 * reports back through showClassTab, dataFailed or dataError. A "loginout" failure goes through
 * the handler, which shows a re-login dialog and, on code 103, reads the token again and repeats
 * the request. The titles and fragments lists are rebuilt together on each successful response.
 */
package com.fenvoza.ipmph.app.module.main.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.fenvoza.common.base.BaseMVPActivity;
import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.bean.ActivityClassifyBean;
import com.fenvoza.ipmph.app.module.main.adapter.PageAdapter;
import com.fenvoza.ipmph.app.module.main.presenter.ClassTabConstract;
import com.fenvoza.ipmph.app.module.main.presenter.ClassTabPresenter;
import com.fenvoza.ipmph.app.module.main.ui.fragment.NewClassListFragment;
import com.fenvoza.ipmph.app.module.main.ui.fragment.PeriodExamFragment;
import com.fenvoza.ipmph.app.utils.Config;
import com.fenvoza.ipmph.app.utils.ReLoginUtils;
import com.fenvoza.ipmph.app.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class ClassActActivity extends BaseMVPActivity<ClassTabConstract.IClassTabPresenter> implements ClassTabConstract.IClassTabView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.title_bar_ll)
    LinearLayout titleBarLl;
    @BindView(R.id.classTab)
    TabLayout classTabLayout;
    @BindView(R.id.classVp)
    ViewPager classVp;
    PageAdapter pageAdapter;
    List<String> titles;
    List<Fragment> fms;
    String token;


    @Override
    public void initView() {
        initTitleBar();
        token = Config.getStringValue(this, "token");
        //请求Tab
        presenter.getClassTab(token);
    }

    public void initTitleBar() {
        titleBar.setTitleText(getResources().getString(R.string.class_service));
        titleBar.setOnTitleClickListener(new TitleBar.OnTittleListener() {
            @Override
            public void onLeftClick() {
                finishThisActivity();
            }

            @Override
            public void onRightClick() {

            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.ac_class_act;
    }

    @Override
    public void showClassTab(BaseBean<List<ActivityClassifyBean>> data) {
        // Both lists are created fresh on each response, so a repeated request after re-login
        // replaces the old tabs and fragments.
        titles = new ArrayList<>();
        fms = new ArrayList<>();
        for (ActivityClassifyBean bean : data.getData()) {
            // Appending "" turns a null item name into the text "null" rather than a null title.
            titles.add(bean.getItemName() + "");
            // The item key picks the fragment type: with keys "1" and "3", the first tab gets a
            // NewClassListFragment and the second a PeriodExamFragment, with titles at the same
            // indexes.
            if ("3".equals(bean.getItemKey())) {
                fms.add(PeriodExamFragment.newInstance(bean.getItemKey() + ""));

            } else {
                fms.add(NewClassListFragment.newInstance(bean.getItemKey() + ""));
            }
        }
        pageAdapter = new PageAdapter(getSupportFragmentManager(), fms, titles);
        classVp.setAdapter(pageAdapter);
        // ViewPager treats any limit below 1 as 1, so neighbouring pages are still kept alive.
        classVp.setOffscreenPageLimit(0);
        // This runs after the adapter is set, because the tab layout builds its tabs from the
        // adapter's pages and titles.
        classTabLayout.setupWithViewPager(classVp);
    }

    @Override
    public void dataFailed(String s, String info) {
        Message msg = handler.obtainMessage();
        msg.obj = info;
        // Only "loginout" sets code 102. Other failures show a toast, and their message keeps what
        // at 0, which the handler's switch does not match.
        if (TextUtils.equals("loginout", s)) {
            msg.what = 102;
        } else {
            ToastUtil.show(this, info);
        }
        handler.sendMessage(msg);
    }

    @Override
    public void dataError(String info) {
        ToastUtil.show(this, info);
    }

    @Override
    protected ClassTabConstract.IClassTabPresenter createPresenter() {
        return new ClassTabPresenter();
    }

    private Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 102://提示重新登录
                    String str = (String) msg.obj;
                    // Passes this handler and code 103 to the re-login dialog; case 103 below
                    // re-reads the token and requests the tabs again.
                    ReLoginUtils.init(ClassActActivity.this).showReLoginDialog(str, handler, 103);
                    break;
                case 103:
                    //重新请求
                    token = Config.getValue(ClassActActivity.this, "token");
                    presenter.getClassTab(token);
                    break;
            }
            return false;
        }
    });
}
