/*
 * Shows either the exam syllabus or one attachment document as HTML in a WebView. Without an
 * attachmentID extra, it requests the syllabus by the user's exam type and lists its chapters in a
 * side drawer, the same way as the guide screen. With an attachmentID, it hides the catalog icon
 * and locks the drawer closed. It then requests the attachment using the stored token, the
 * activity, class and orgFlag extras and the attachment id. Both answers arrive in
 * showExaminationSyllabus. Leaving attachment mode posts a MessageEvent with code 3 on the Otto
 * bus.
 */
package com.fenvoza.ipmph.app.module.examination.activity;

import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvoza.common.base.BaseMVPActivity;
import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.interfaces.OnItemClickListener;
import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.base.IpmphApp;
import com.fenvoza.ipmph.app.bean.DirectorysBean;
import com.fenvoza.ipmph.app.bean.ExaminationGuideBean;
import com.fenvoza.ipmph.app.event.MessageEvent;
import com.fenvoza.ipmph.app.module.examination.adapter.ExaminationCatalogAdapter;
import com.fenvoza.ipmph.app.module.examination.presenter.ExaminationSyllabusContract;
import com.fenvoza.ipmph.app.module.examination.presenter.ExaminationSyllabusPresenter;
import com.fenvoza.ipmph.app.utils.Config;
import com.fenvoza.ipmph.app.utils.OttoBus;
import com.fenvoza.ipmph.app.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class ExaminationSyllabusActivity extends BaseMVPActivity<ExaminationSyllabusContract.IExaminationSyllabusPresenter> implements ExaminationSyllabusContract.IExamnintionSyllabusView, OnItemClickListener {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.module_ac_examination_syllabus_content)
    WebView moduleAcExaminationSyllabusContent;
    @BindView(R.id.module_ac_examination_syllabus_show_catalog_iv)
    ImageView moduleAcExaminationSyllabusShowCatalogIv;
    @BindView(R.id.module_ac_examination_syllabus_list_catalog_tv)
    TextView moduleAcExaminationSyllabusListCatalogTv;
    @BindView(R.id.module_ac_examination_syllabus_list_catalog_line)
    View moduleAcExaminationSyllabusListCatalogLine;
    @BindView(R.id.module_ac_examination_syllabus_catalog_rv)
    RecyclerView moduleAcExaminationSyllabusCatalogRv;
    @BindView(R.id.module_ac_examination_syllabus_drawlayout)
    DrawerLayout moduleAcExaminationSyllabusDrawlayout;
    @BindView(R.id.iv_syllabus_list_catalog_close)
    ImageView ivSyllabusListCatalogClose;

    ExaminationCatalogAdapter examinationCatalogAdapter;
    private List<DirectorysBean> mDirList;
    String examType;
    String content;
    String attachmentID;//文件链接id
    String activity;
    String classId;
    /**
     * Last response, read again when a chapter is tapped.
     */
    BaseBean<ExaminationGuideBean> mExaminationSyllabus;

    String orgFlag;//来源标识

    String titile;

    @Override
    public void initView() {
        examType = IpmphApp.getInstance().getUser_2().getExamType();
        attachmentID = getIntent().getStringExtra("attachmentID");
        activity = getIntent().getStringExtra("activityId");
        classId = getIntent().getStringExtra("classId");
        orgFlag = getIntent().getStringExtra("orgFlag");
        initListener();
        initDirRv();
        // An empty attachmentID means syllabus mode; any other value means one document without a
        // catalog.
        if (StringUtil.isEmpty(attachmentID)) {
            presenter.getExaminationSyllabus(examType);
        } else {
            moduleAcExaminationSyllabusShowCatalogIv.setVisibility(View.GONE);
            // Locked closed, so a swipe cannot open the drawer either, in addition to the hidden
            // icon.
            moduleAcExaminationSyllabusDrawlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            // The token is read from stored config each time the screen opens.
            presenter.getAttachment(Config.getValue(this, "token"), activity, attachmentID, classId, orgFlag);
        }
    }

    public void initDirRv() {
        mDirList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);
        moduleAcExaminationSyllabusCatalogRv.setLayoutManager(layoutManager);
        moduleAcExaminationSyllabusCatalogRv.setNestedScrollingEnabled(false);
        examinationCatalogAdapter = new ExaminationCatalogAdapter(this, mDirList);
        examinationCatalogAdapter.setOnItemClickListener(this);
        moduleAcExaminationSyllabusCatalogRv.setAdapter(examinationCatalogAdapter);
    }

    @Override
    public void showExaminationSyllabus(BaseBean<ExaminationGuideBean> mExaminationSyllabus) {
        this.mExaminationSyllabus = mExaminationSyllabus;
        titile = mExaminationSyllabus.getData().getName();
        // Returns early only in syllabus mode when there are no chapters. In attachment mode the
        // directory is not used, so a missing list does not stop the page from loading.
        if ((mExaminationSyllabus.getData().getDirectory() == null || mExaminationSyllabus.getData().getDirectory().size() == 0) && StringUtil.isEmpty(attachmentID)) {
            return;
        }

        // Attachment mode takes content and name from the top level of the response, not from a
        // chapter.
        if (!StringUtil.isEmpty(attachmentID)) {
            content = mExaminationSyllabus.getData().getContent();
            titleBar.setTitleText(mExaminationSyllabus.getData().getName());
        } else {
            // Syllabus mode shows chapter 0 and refills the catalog in place, with index 0 passed
            // to the adapter.
            content = mExaminationSyllabus.getData().getDirectory().get(0).getContent();
            titleBar.setTitleText(mExaminationSyllabus.getData().getDirectory().get(0).getName());
            mDirList.clear();
            mDirList.addAll(mExaminationSyllabus.getData().getDirectory());
            examinationCatalogAdapter.chageState(0);
            examinationCatalogAdapter.notifyDataSetChanged();
        }
        // Shared by both branches, so content is always set before this load.
        moduleAcExaminationSyllabusContent.loadDataWithBaseURL("", content, "text/html", "UTF-8", "");
    }

    @Override
    public void dataFailed(String code, String message) {
        ToastUtil.show(this, message);
    }

    @Override
    public void dataError(String errorMessage) {
        ToastUtil.show(this, errorMessage);
    }

    @Override
    protected ExaminationSyllabusContract.IExaminationSyllabusPresenter createPresenter() {
        return new ExaminationSyllabusPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_ac_examination_syllabus;
    }

    public void initListener() {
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
    public void onItemClickListener(int position) {
        moduleAcExaminationSyllabusDrawlayout.closeDrawers();
        content = mExaminationSyllabus.getData().getDirectory().get(position).getContent();
        moduleAcExaminationSyllabusContent.loadDataWithBaseURL("", content, "text/html", "UTF-8", "");
        titleBar.setTitleText(mExaminationSyllabus.getData().getDirectory().get(position).getName());
        examinationCatalogAdapter.chageState(position);
        examinationCatalogAdapter.notifyDataSetChanged();
    }

    /**
     * Catalog close button and open icon share this handler; the drawer slides in from the left
     * edge.
     */
    @OnClick({R.id.iv_syllabus_list_catalog_close, R.id.module_ac_examination_syllabus_show_catalog_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_syllabus_list_catalog_close:
                moduleAcExaminationSyllabusDrawlayout.closeDrawers();
                break;
            case R.id.module_ac_examination_syllabus_show_catalog_iv:
                moduleAcExaminationSyllabusDrawlayout.openDrawer(Gravity.LEFT);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        if (!StringUtil.isEmpty(attachmentID)) {
            OttoBus.getInstance().myPost(new MessageEvent(3, ""));
        }
        super.onDestroy();

    }
}
