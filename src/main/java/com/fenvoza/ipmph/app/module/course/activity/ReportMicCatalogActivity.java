/*
 * Lists the micro-point catalog of one report, taken from the "reportId" extra, and opens
 * MicroPointActivity when an entry is tapped. initView reads the id, wires the back button and
 * builds the list. Building the list shows a loading dialog and asks the presenter for the
 * catalog, using the stored token and the user's exam type. The presenter replies through
 * showExaminationOrMicPoint, which refills catalogList, or through dataFailed and dataError, which
 * only close the dialog. Unit taps and child taps start the same screen with the same extras,
 * built from the tapped entry.
 */
package com.fenvoza.ipmph.app.module.course.activity;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenvoza.common.base.BaseMVPActivity;
import com.fenvoza.common.http.BaseBean;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.base.IpmphApp;
import com.fenvoza.ipmph.app.bean.DirectorysBean;
import com.fenvoza.ipmph.app.module.course.adapter.CourseCatalogBuyAdapter;
import com.fenvoza.ipmph.app.module.course.presenter.ReportMicPointContract;
import com.fenvoza.ipmph.app.module.course.presenter.ReportMicPointPresenter;
import com.fenvoza.ipmph.app.module.point.ui.MicroPointActivity;
import com.fenvoza.ipmph.app.utils.Config;
import com.fenvoza.ipmph.app.widget.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportMicCatalogActivity extends BaseMVPActivity<ReportMicPointPresenter> implements ReportMicPointContract.IReportMicPointView, CourseCatalogBuyAdapter.CatalogOnItemClick {


    String reportId;
    String token;
    @BindView(R.id.micCatalogRv)
    RecyclerView micCatalogRv;
    List<DirectorysBean> catalogList;
    CourseCatalogBuyAdapter catalogBuyAdapter;

    /**
     * Passed to the catalog adapter along with the list; nothing else in this class reads or
     * writes it.
     */
    private Map<String, Boolean> mExpMap = new HashMap<>();

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    String examType;

    @Override
    protected ReportMicPointPresenter createPresenter() {
        return new ReportMicPointPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_report_mic_catalog;
    }

    @Override
    public void initView() {
        // Read before initCatalogRv, because that method sends the first request and needs
        // reportId.
        reportId = getIntent().getStringExtra("reportId");
        initTitleBar();
        initCatalogRv();
    }

    public void initCatalogRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        micCatalogRv.setLayoutManager(layoutManager);
        catalogList = new ArrayList<>();
        // The cast holds because catalogList is created as an ArrayList just above.
        catalogBuyAdapter = new CourseCatalogBuyAdapter(this, (ArrayList<DirectorysBean>) catalogList, mExpMap);
        catalogBuyAdapter.setCatalogOnItemClick(this);
        micCatalogRv.setAdapter(catalogBuyAdapter);
        // Any of the three presenter callbacks closes this dialog.
        showLoadingDialog(true, "");
        getCatalog();
    }

    public void initTitleBar() {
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

    public void getCatalog() {
        // The token and exam type are read again on every call. getUser_2 must return a user here,
        // or the chained call throws.
        token = Config.getValue(this, "token");
        examType = IpmphApp.getInstance().getUser_2().getExamType();
        presenter.getReportCatalog(token, examType, reportId);
    }

    @Override
    public void showExaminationOrMicPoint(BaseBean<List<DirectorysBean>> catalogDataList) {
        dismissLoadingDialog();
        // Old entries are cleared before the empty check, so an empty reply also removes them.
        catalogList.clear();
        if (catalogDataList.getData() == null || catalogDataList.getData().size() == 0) {
            return;
        }
        catalogList.addAll(catalogDataList.getData());
        catalogBuyAdapter.notifyDataSetChanged();
    }

    /**
     * Failures show the user nothing, and the list keeps whatever it already held.
     */
    @Override
    public void dataFailed(String code, String msg) {
        dismissLoadingDialog();
    }

    @Override
    public void dataError(String error) {
        dismissLoadingDialog();
    }

    @Override
    public void unitOnItemClick(DirectorysBean bean, int position) {
        // Some extras are fixed: type "4", empty course, activity, unit and class ids,
        // isAllowedDownload "0" and from "rePortDetail". Name, point id, micro id, last position,
        // length (as maxPosition) and video URL come from the tapped entry, and reportId is passed
        // through.
        startActivity(new Intent(this, MicroPointActivity.class)
                .putExtra("type", "4")
                .putExtra("courseId", "")
                .putExtra("activityId", "")
                .putExtra("courseUnitId", "")
                .putExtra("classId", "")
                .putExtra("courseName", bean.getName())
                .putExtra("pointId", bean.getID())
                .putExtra("videoPath", bean.getAppURL() + "")
                .putExtra("microId", bean.getMicrosID())
                .putExtra("lastPosition", bean.getLastPosition())
                .putExtra("maxPosition", bean.getLength())
                .putExtra("isAllowedDownload", "0")
                .putExtra("from", "rePortDetail")
                .putExtra("reportId", reportId));
    }

    @Override
    public void liveOnItemClick(DirectorysBean bean) {

    }

    @Override
    public void childOnItemClick(DirectorysBean bean, int position) {
        // Uses the same extras as unitOnItemClick, so a child tap and a unit tap open the same
        // screen in the same way.
        startActivity(new Intent(this, MicroPointActivity.class)
                .putExtra("type", "4")
                .putExtra("courseId", "")
                .putExtra("activityId", "")
                .putExtra("courseUnitId", "")
                .putExtra("classId", "")
                .putExtra("courseName", bean.getName())
                .putExtra("pointId", bean.getID())
                .putExtra("videoPath", bean.getAppURL() + "")
                .putExtra("microId", bean.getMicrosID())
                .putExtra("lastPosition", bean.getLastPosition())
                .putExtra("maxPosition", bean.getLength())
                .putExtra("isAllowedDownload", "0")
                .putExtra("from", "rePortDetail")
                .putExtra("reportId", reportId));
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

}
