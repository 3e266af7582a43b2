/*
 * Shows two tabs, one for the user's wrong questions (index 0) and one for wrong-question papers
 * (index 1). Each tab's fragment is created on first use, kept in fragmentMap, and afterwards only
 * shown or hidden. The title's right button opens the make-paper screen when a network is
 * connected. The activity registers with the Otto bus in initViews and unregisters in onDestroy.
 * While registered, a MakeErrorPaperEvent of type 1 switches to the paper tab.
 */
package com.fenvoza.ipmph.app.module.question.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.squareup.otto.Subscribe;
import com.fenvoza.common.base.BaseActivity;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.event.MakeErrorPaperEvent;
import com.fenvoza.ipmph.app.module.question.fragment.MyWrongPaperFragment;
import com.fenvoza.ipmph.app.module.question.fragment.MyWrongQuestionFragment;
import com.fenvoza.ipmph.app.utils.OthersUtils;
import com.fenvoza.ipmph.app.utils.OttoBus;
import com.fenvoza.ipmph.app.widget.TitleBar;

import java.util.HashMap;
import java.util.Map;

public class MyWrongQuestionActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tv_wrong_my)
    TextView tvWrongMy;
    @BindView(R.id.lin_wrong_my)
    LinearLayout linWrongMy;
    @BindView(R.id.tv_wrong_retry)
    TextView tvWrongRetry;
    @BindView(R.id.lin_wrong_retry)
    LinearLayout linWrongRetry;
    /**
     * Keys match index values, 0 and 1, and each holds at most one fragment, added to the
     * container once.
     */
    private Map<Integer, Fragment> fragmentMap = new HashMap<>();
    private int index;// 0 我的错题，1 错题试卷

    @Override
    protected void initViews(Bundle bundle) {
        // After recreation the manager restores its fragments, so they are put back into this map
        // and the tab that was showing is selected again.
        if (bundle != null) {
            for (Fragment restored : getSupportFragmentManager().getFragments()) {
                if (restored instanceof MyWrongQuestionFragment) {
                    fragmentMap.put(0, restored);
                } else if (restored instanceof MyWrongPaperFragment) {
                    fragmentMap.put(1, restored);
                    // index keeps its default of 0 unless the restored paper fragment was visible.
                    if (!restored.isHidden()) index = 1;
                }
            }
        }
        setIndex();
        setListener();
        OttoBus.getInstance().register(this);
    }

    private void setListener() {
        linWrongMy.setOnClickListener(this);
        linWrongRetry.setOnClickListener(this);

        titleBar.setOnTitleClickListener(new TitleBar.OnTittleListener() {
            @Override
            public void onLeftClick() {
                finishThisActivity();
            }

            @Override
            public void onRightClick() {
                goMakePaper();
            }
        });
    }

    /**
     * When offline, a toast is shown and the make-paper screen does not open.
     */
    private void goMakePaper() {
        if (!OthersUtils.isNetWorkConnected(this)) {
            ToastUtil.show(this, "网络不给力，请检查网络设置");
            return;
        }
        goToNextActivity(new Intent(this, MakeMyErrPaperAvtivity.class));
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view leave index unchanged, but setIndex still reapplies the
        // current tab.
        switch (v.getId()) {
            case R.id.lin_wrong_my:
                index = 0;
                break;
            case R.id.lin_wrong_retry:
                index = 1;
                break;
        }
        setIndex();
    }

    /**
     * The selected tab gets white text on a blue background and the other the reverse. A missing
     * fragment for the selected index is created with "my" or "retry" and added to wrong_content.
     * Then every stored fragment is shown if its key equals index and hidden otherwise. For
     * example, the first switch to 1 adds the paper fragment, shows it, and hides fragment 0.
     */
    private void setIndex() {
        if (index == 0) {
            tvWrongMy.setTextColor(ContextCompat.getColor(MyWrongQuestionActivity.this, R.color.white));
            tvWrongRetry.setTextColor(ContextCompat.getColor(MyWrongQuestionActivity.this, R.color.main_color));
            linWrongMy.setBackgroundResource(R.drawable.blue_bg_left_shape);
            linWrongRetry.setBackgroundResource(R.drawable.white_bg_right_shape);

        } else {
            tvWrongRetry.setTextColor(ContextCompat.getColor(MyWrongQuestionActivity.this, R.color.white));
            tvWrongMy.setTextColor(ContextCompat.getColor(MyWrongQuestionActivity.this, R.color.main_color));
            linWrongMy.setBackgroundResource(R.drawable.white_bg_left_shape);
            linWrongRetry.setBackgroundResource(R.drawable.blue_bg_right_shape);
        }
        if (fragmentMap == null) {
            return;
        }
        Fragment f = fragmentMap.get(index);
        if (f == null) {
            if (index == 0) {
                f = MyWrongQuestionFragment.getInstance("my");
            } else if (index == 1) {
                f = MyWrongPaperFragment.getInstance("retry");
            }
            fragmentMap.put(index, f);
            // commitAllowingStateLoss lets this run even after the state has been saved, such as
            // from a bus event; the change may then be lost on restore.
            getSupportFragmentManager().beginTransaction().add(R.id.wrong_content, f).commitAllowingStateLoss();
        }

        for (Integer key : fragmentMap.keySet()) {
            Fragment fragment = fragmentMap.get(key);
            if (index == key) {
                getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
            } else {
                getSupportFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_wrong_question;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OttoBus.getInstance().unregister(this);
    }

    @Subscribe
    public void createPaper(MakeErrorPaperEvent event) {
        if (isFinishing()) return;
        if (event == null) {
            return;
        }
        if (event.getType() == 1) {// 历史自动生成的试卷
            index = 1;
            setIndex();
        }
    }

}
