/*
 * Shows exam guide chapters as HTML in a WebView, with a side drawer listing the chapters.
 * initView reads the user's exam type and builds the empty catalog list and adapter. It then asks
 * the presenter for the guide, which answers through showExamination or the two failure callbacks.
 * showExamination stores the response, shows its first chapter and refills the list the adapter
 * was built with. Tapping a chapter reloads the page and title from the stored response at that
 * position, and two click handlers open and close the drawer.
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
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.base.IpmphApp;
import com.fenvoza.ipmph.app.bean.DirectorysBean;
import com.fenvoza.ipmph.app.bean.ExaminationGuideBean;
import com.fenvoza.ipmph.app.module.examination.adapter.ExaminationCatalogAdapter;
import com.fenvoza.ipmph.app.module.examination.presenter.ExaminationGuideContract;
import com.fenvoza.ipmph.app.module.examination.presenter.ExaminationGuidePresenter;
import com.fenvoza.ipmph.app.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class ExaminationGuideActivity extends BaseMVPActivity<ExaminationGuideContract.IExaminationGuidePresenter> implements ExaminationGuideContract.IExaminationGuidView, OnItemClickListener {


    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.module_ac_examination_guide_content)
    WebView moduleAcExaminationGuideContent;
    @BindView(R.id.module_ac_examination_guide_show_catalog_iv)
    ImageView moduleAcExaminationGuideShowCatalogIv;
    @BindView(R.id.module_ac_examinatioan_guide_list_catalog_tv)
    TextView moduleAcExaminatioanGuideListCatalogTv;
    @BindView(R.id.module_ac_examinatioan_guide_list_catalog_line)
    View moduleAcExaminatioanGuideListCatalogLine;
    @BindView(R.id.module_ac_examinatioan_guide_catalog_rv)
    RecyclerView moduleAcExaminatioanGuideCatalogRv;
    @BindView(R.id.module_ac_examination_guide_drawlayout)
    DrawerLayout moduleAcExaminationGuideDrawlayout;
    @BindView(R.id.iv_guide_list_catalog_close)
    ImageView ivGuideListCatalogClose;

    /**
     * Exam type of the logged-in user, sent as the only argument of the guide request.
     */
    String examType;
    /**
     * HTML of the chapter currently shown in the WebView.
     */
    String content;
    ExaminationCatalogAdapter examinationCatalogAdapter;
    /**
     * The same list instance is handed to the adapter in initDirRv; it is refilled in place on
     * each response.
     */
    private List<DirectorysBean> mDirList;
    /**
     * Last guide response; chapter taps index into its directory list.
     */
    BaseBean<ExaminationGuideBean> mExamination;

    @Override
    public void initView() {
        // Read before the request because the presenter needs it as its argument.
        examType = IpmphApp.getInstance().getUser_2().getExamType();
        // The list and adapter must exist before the request is made, since showExamination writes
        // into both.
        initDirRv();
        presenter.getExaminationGuideData(examType);
        initListener();
    }

    @Override
    public void showExamination(BaseBean<ExaminationGuideBean> mExamination) {
        this.mExamination=mExamination;
        // A null or empty directory list returns without changes, leaving the page, title and
        // catalog as they were.
        if (mExamination.getData().getDirectory() != null && mExamination.getData().getDirectory().size() != 0) {
            content = mExamination.getData().getDirectory().get(0).getContent();
            // The HTML string is rendered directly with UTF-8 encoding instead of being fetched
            // from a URL.
            moduleAcExaminationGuideContent.loadDataWithBaseURL("", content, "text/html", "UTF-8", "");
            titleBar.setTitleText(mExamination.getData().getDirectory().get(0).getName());
            // Cleared then refilled, not reassigned, so the adapter keeps working on the list it
            // was given.
            mDirList.clear();
            mDirList.addAll(mExamination.getData().getDirectory());
            // Gives the adapter index 0, matching the chapter just loaded, then redraws the
            // catalog.
            examinationCatalogAdapter.chageState(0);
            examinationCatalogAdapter.notifyDataSetChanged();
        }
    }
    public void initDirRv() {
        mDirList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Auto-measure lets the RecyclerView size itself to its items inside the drawer.
        layoutManager.setAutoMeasureEnabled(true);
        moduleAcExaminatioanGuideCatalogRv.setLayoutManager(layoutManager);
        // Nested scrolling is off so the list does not hand scroll events to a scrolling parent.
        moduleAcExaminatioanGuideCatalogRv.setNestedScrollingEnabled(false);
        examinationCatalogAdapter = new ExaminationCatalogAdapter(this, mDirList);
        examinationCatalogAdapter.setOnItemClickListener(this);
        moduleAcExaminatioanGuideCatalogRv.setAdapter(examinationCatalogAdapter);
    }

    /**
     * Both failure paths only show a toast; the page keeps its earlier content.
     */
    @Override
    public void dataFailed(String code, String message) {
        ToastUtil.show(this, message);
    }

    @Override
    public void dataError(String errorMessage) {
        ToastUtil.show(this, errorMessage);
    }

    @Override
    protected ExaminationGuideContract.IExaminationGuidePresenter createPresenter() {
        return new ExaminationGuidePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_ac_examination_guid;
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
        // The drawer closes first, so the chosen chapter is visible as soon as it loads.
        moduleAcExaminationGuideDrawlayout.closeDrawers();
        content = mExamination.getData().getDirectory().get(position).getContent();
        titleBar.setTitleText(mExamination.getData().getDirectory().get(position).getName());
        moduleAcExaminationGuideContent.loadDataWithBaseURL("", content, "text/html", "UTF-8", "");
        examinationCatalogAdapter.chageState(position);
        examinationCatalogAdapter.notifyDataSetChanged();

    }

    /**
     * Catalog close button and open icon share this handler; the drawer slides in from the left
     * edge.
     */
    @OnClick({R.id.iv_guide_list_catalog_close, R.id.module_ac_examination_guide_show_catalog_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_guide_list_catalog_close:
                moduleAcExaminationGuideDrawlayout.closeDrawers();
                break;
            case R.id.module_ac_examination_guide_show_catalog_iv:
                moduleAcExaminationGuideDrawlayout.openDrawer(Gravity.LEFT);
                break;
        }
    }
}
