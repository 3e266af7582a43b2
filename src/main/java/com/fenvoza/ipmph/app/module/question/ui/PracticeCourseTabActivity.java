/*
 * Hosts random practice and chapter practice as two tabs of a TabActivity, each tab running its
 * own activity with its title bar hidden. Both tab indicators use one layout, and updateTab
 * restyles them after setup and on each tab change. The back button asks for confirmation only on
 * the random practice tab, where confirming posts a MessageEvent on OttoBus before closing. The
 * activity registers with OttoBus in onCreate and unregisters in onDestroy.
 */
package com.fenvoza.ipmph.app.module.question.ui;

import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvoza.common.dialogs.DialogUtils;
import com.fenvoza.common.dialogs.OnDialogClickListener;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.event.MessageEvent;
import com.fenvoza.ipmph.app.utils.OttoBus;

/**
 * 随机练习、章节练习
 */
public class PracticeCourseTabActivity extends TabActivity {

    @BindView(R.id.iv_question_back)
    ImageView ivQuestionBack;

    TabHost tabHost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_question);
        // Binding must come after setContentView so that the back image exists to be found.
        ButterKnife.bind(this);

        setTabHost();

        OttoBus.getInstance().register(this);
    }

    /**
     * 设置标签页
     */
    private void setTabHost() {
        LayoutInflater inflater = getLayoutInflater();
        View tabTestIndicator1 = inflater.inflate(R.layout.layout_tabhost_tab, null);
        TextView tabTestName1 = (TextView) tabTestIndicator1.findViewById(R.id.tv_tab_name);
        tabTestName1.setText("随机练习");
        View tabTestIndicator2 = inflater.inflate(R.layout.layout_tabhost_tab, null);
        TextView tabTestName2 = (TextView) tabTestIndicator2.findViewById(R.id.tv_tab_name);
        tabTestName2.setText("章节练习");

        tabHost = getTabHost();
        // Random practice starts with an empty PaperID and uses its own tab name as the paper
        // name.
        Intent intent1 = new Intent().setClass(this, RandomQuestionsActivity.class).putExtra("PaperID", "").putExtra("PaperName", "随机练习").putExtra("ShowTitleBar", false);
        // The tab text doubles as the tag that onTabChanged receives.
        TabHost.TabSpec spec1 = tabHost.newTabSpec("随机练习").setIndicator(tabTestIndicator1).setContent(intent1);
        tabHost.addTab(spec1);
        Intent intent2 = new Intent().setClass(this, ChapterExamListActivity.class).putExtra("ShowTitleBar", false);
        TabHost.TabSpec spec2 = tabHost.newTabSpec("章节练习").setIndicator(tabTestIndicator2).setContent(intent2);
        tabHost.addTab(spec2);

        // Selecting the first tab before updateTab makes it the one drawn as selected, and the
        // change listener is attached only afterwards.
        tabHost.setCurrentTab(0);
        updateTab(tabHost);

        tabHost.setOnTabChangedListener(new tabChangedListener());
    }

    /**
     * 改变标签状态
     */
    private void updateTab(TabHost tabHost) {
        // Every indicator gets size 16 serif text. Only the current tab's text is black with its
        // underline shown; the others use the normal colour and keep the underline's space by
        // making it INVISIBLE rather than GONE.
        for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
            View tabIndicator = tabHost.getTabWidget().getChildAt(i);
            TextView tvTabName = (TextView) tabHost.getTabWidget().getChildAt(i).findViewById(R.id.tv_tab_name);
            View tabLine = tabHost.getTabWidget().getChildAt(i).findViewById(R.id.view_tab_line);
            tvTabName.setTextSize(16);
            tvTabName.setTypeface(Typeface.SERIF, Typeface.NORMAL);
            if (tabHost.getCurrentTab() == i) {//选中
                tvTabName.setTextColor(this.getResources().getColor(R.color.black));
                tabLine.setVisibility(View.VISIBLE);
            } else {//不选中
                tvTabName.setTextColor(this.getResources().getColor(R.color.normal));
                tabLine.setVisibility(View.INVISIBLE);
            }
        }
    }

    @OnClick(R.id.iv_question_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_question_back) {
            // Tab 0 is random practice, the only tab that confirms before leaving.
            if (tabHost.getCurrentTab() == 0) {
                questionSaveDialog();
            } else {
                this.finish();
            }
        }
    }

    /**
     * 退出答题前的确认对话框
     */
    public void questionSaveDialog() {
        DialogUtils.showTwoButtonDialog(this, "确定退出答题？", "取消", "确定", new OnDialogClickListener() {
            @Override
            public void onDialogClick(int ok) {
                // 10012 为确定按钮
                if (ok == 10012) {
                    // Subscribers are notified before this activity finishes.
                    OttoBus.getInstance().myPost(new MessageEvent(13));
                    PracticeCourseTabActivity.this.finish();
                }
            }
        }, 1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        OttoBus.getInstance().unregister(this);
    }

    private class tabChangedListener implements TabHost.OnTabChangeListener {
        @Override
        public void onTabChanged(String tabId) {
            // The host has already switched when this runs, so setting the tab again by tag keeps
            // the same tab before the indicators are restyled.
            tabHost.setCurrentTabByTag(tabId);
            updateTab(tabHost);
        }
    }
}
