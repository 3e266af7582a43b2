/*
 * Loads a catalog of exam or study points from the presenter, shows it in a drawer list, and opens
 * one point's page in the WebView. initView reads intent extras into fields, then initDirRv builds
 * the adapter over mPointList and requests the catalog. showExaminationOrMicPoint picks a starting
 * point id and calls getPointDetail, whose result reaches showPointDetail; on the first result,
 * setUpdateCatalog highlights the matching entry. Catalog clicks go to childOnItemClick, and the
 * single highlighted entry is kept in tempChild. A failure with code "loginout" goes through the
 * handler, which shows a re-login dialog and then repeats the catalog request.
 */
package com.fenvoza.ipmph.app.module.point.ui;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvoza.common.base.BaseMVPActivity;
import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.base.IpmphApp;
import com.fenvoza.ipmph.app.bean.CourseVideoCatalogBean;
import com.fenvoza.ipmph.app.bean.DirectorysBean;
import com.fenvoza.ipmph.app.bean.ExpMapBean;
import com.fenvoza.ipmph.app.event.MessageEvent;
import com.fenvoza.ipmph.app.module.point.adapter.ExaminationOrMicPointAdapter;
import com.fenvoza.ipmph.app.module.point.presenter.ExaminationOrMicPointContract;
import com.fenvoza.ipmph.app.module.point.presenter.ExaminationOrMicPointPresenter;
import com.fenvoza.ipmph.app.utils.Config;
import com.fenvoza.ipmph.app.utils.OttoBus;
import com.fenvoza.ipmph.app.utils.ReLoginUtils;
import com.fenvoza.ipmph.app.widget.TitleBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExaminationOrMicPointActivity extends BaseMVPActivity<ExaminationOrMicPointContract.IExaminationOrMicPointPresenter>
        implements ExaminationOrMicPointContract.IExaminationOrMicPointView, ExaminationOrMicPointAdapter.CatalogOnItemClick {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.module_ac_examination_or_point_content)
    WebView moduleAcExaminationOrPointContent;
    @BindView(R.id.module_ac_examination_or_point_list_catalog_tv)
    TextView moduleAcExaminationOrPointListCatalogTv;
    @BindView(R.id.module_ac_examination_or_point_list_catalog_line)
    View moduleAcExaminationOrPointListCatalogLine;
    @BindView(R.id.module_ac_examination_or_point_list_catalog_ll)
    LinearLayout moduleAcExaminationOrPointListCatalogLl;
    @BindView(R.id.rel_lv_course_purchase_pb)
    ProgressBar relLvCoursePurchasePb;
    @BindView(R.id.rel_lv_course_purchase_percent)
    TextView relLvCoursePurchasePercent;
    @BindView(R.id.module_ac_examination_or_point_catalog_rv)
    RecyclerView moduleAcExaminationOrPointCatalogRv;
    @BindView(R.id.module_ac_examination_or_point_close)
    ImageView moduleAcExaminationOrPointClose;
    @BindView(R.id.module_ac_examination_or_point_catalog_title_rl)
    RelativeLayout moduleAcExaminationOrPointCatalogTitleRl;
    @BindView(R.id.module_ac_examination_or_point_drawlayout)
    DrawerLayout moduleAcExaminationOrPointDrawlayout;
    @BindView(R.id.module_ac_examination_or_point_show_catalog_iv)
    ImageView moduleAcExaminationOrPointShowCatalogIv;
    /**
     * Handed to the adapter in initDirRv; after that it is only cleared and refilled in place,
     * each time followed by notifyDataSetChanged.
     */
    private List<DirectorysBean> mPointList;
    ExaminationOrMicPointAdapter examinationCatalogAdapter;
    String courseId;
    String classId;
    String activityId;
    String token;
    String type;
    String pointId;
    /**
     * Point id from the intent's "pointId" extra. getPointDetail uses it once and then sets it to
     * null, so later requests use pointId.
     */
    String examinationPointId;
    String from;
    String unitId;
    String courseName;
    String examType;
    String platform;
    String IP;
    String lastTime;
    String courseUnitId;
    BaseBean<CourseVideoCatalogBean> videoCatalog;
    /**
     * Message 102 carries the failure text and shows the re-login dialog, passing this handler and
     * code 103. Message 103 re-reads the token and repeats the catalog request with the same
     * arguments initView set up.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 102:
                    String msg1 = (String) msg.obj;
                    ReLoginUtils.init(ExaminationOrMicPointActivity.this).showReLoginDialog(msg1, handler, 103);
                    break;
                case 103:
                    // The token is read again from Config so the retry uses the stored value
                    // rather than the one captured in initView.
                    token = Config.getValue(ExaminationOrMicPointActivity.this, "token");
                    presenter.getExaminationOrMicPoint(token, courseId, examType, classId, activityId, courseUnitId,stageID);
                    break;
            }
            return false;
        }
    });
    /**
     * Filled from the "expMap" Parcelable extra and passed to the adapter together with type.
     */
    private Map<String, Boolean> mExpMap = new HashMap<>();
    private ExpMapBean expMapBean;
    String name;
    String stageID ;


    @Override
    public void initView() {
        // Wide viewport with overview mode makes loaded pages fit the screen width. JavaScript is
        // enabled for those pages.
        WebSettings webSettings = moduleAcExaminationOrPointContent.getSettings();

        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        token = Config.getValue(this, "token");
        type = getIntent().getStringExtra("type");

        // type, courseId, activityId, courseUnitId, classId and stageID become "" when
        // StringUtil.isNull reports them, so the presenter gets empty strings. pointId, from,
        // unitID, courseName and name stay as delivered and may be null.
        if (StringUtil.isNull(type)) {
            type = "";
        }
        courseId = getIntent().getStringExtra("courseId");

        if (StringUtil.isNull(courseId)) {
            courseId = "";
        }
        activityId = getIntent().getStringExtra("activityId");
        if (StringUtil.isNull(activityId)) {
            activityId = "";
        }
        courseUnitId = getIntent().getStringExtra("courseUnitId");
        if (StringUtil.isNull(courseUnitId)) {
            courseUnitId = "";
        }

        classId = getIntent().getStringExtra("classId");
        name = getIntent().getStringExtra("name");
        if (StringUtil.isNull(classId)) {
            classId = "";
        }

        // Left nullable on purpose: null makes showExaminationOrMicPoint fall back to the last
        // watched point, outside the classplan flow.
        examinationPointId = getIntent().getStringExtra("pointId");

        from = getIntent().getStringExtra("from");
        unitId = getIntent().getStringExtra("unitID");

        // examType comes from the logged-in user held by IpmphApp, not from the intent.
        examType = IpmphApp.getInstance().getUser_2().getExamType();
        courseName = getIntent().getStringExtra("courseName");
        stageID = getIntent().getStringExtra("stageID");
        if (StringUtil.isNull(stageID)) {
            stageID = "";
        }


        expMapBean = getIntent().getParcelableExtra("expMap");
        if (expMapBean != null) {
            mExpMap.putAll(expMapBean.getmExpMap());
        }
        // initDirRv sends the first catalog request, so it must run after all the fields above are
        // read.
        initDirRv();
        initListener();

    }


    /**
     * Must be called after the presenter exists and after token, courseId and the other request
     * fields are set. Those values go straight into getExaminationOrMicPoint.
     */
    public void initDirRv() {
        mPointList = new ArrayList<>();
        LinearLayoutManager mUploadTaskMgr = new LinearLayoutManager(this);
        // Auto-measure lets the list size itself to its content, and disabling nested scrolling
        // leaves scrolling to the enclosing layout.
        mUploadTaskMgr.setAutoMeasureEnabled(true);
        moduleAcExaminationOrPointCatalogRv.setLayoutManager(mUploadTaskMgr);
        moduleAcExaminationOrPointCatalogRv.setNestedScrollingEnabled(false);
        //创建并设置Adapter
        examinationCatalogAdapter = new ExaminationOrMicPointAdapter(mPointList, this, type, mExpMap);
        examinationCatalogAdapter.setCatalogOnItemClick(this);
        moduleAcExaminationOrPointCatalogRv.setAdapter(examinationCatalogAdapter);
        presenter.getExaminationOrMicPoint(token, courseId, examType, classId, activityId, courseUnitId, stageID);
    }

    /**
     * Set once a catalog entry has been marked as selected. While it is true, setUpdateCatalog
     * searches only each directory's own units and skips their children.
     */
    boolean isSelect = false;

    @Override
    public void showExaminationOrMicPoint(BaseBean<CourseVideoCatalogBean> bean) {
        videoCatalog = bean;
        if (bean.getData().getPointDirectorys() != null && bean.getData().getPointDirectorys().size() != 0) {
            if (bean.getData().getPercent() != null && StringUtil.isNotEmpty(bean.getData().getPercent())) {
                int i = Integer.parseInt(bean.getData().getPercent().split("%")[0]);
                relLvCoursePurchasePb.setProgress(i);
                relLvCoursePurchasePercent.setText(bean.getData().getPercent());
            }
            // Any "from" value other than "classplan", including null, takes this branch.
            if (!"classplan".equals(from)) {
                if (StringUtil.isNull(examinationPointId)) {
                    examinationPointId = bean.getData().getLastWacthPointID() + "";
                    Log.e("okhttp", "examinationPointId===:" + examinationPointId);

                }
                // Leaves pointId and the title at the first unit of the last directory that has a
                // units list. The checks below overwrite them when the first directory, or its
                // first child, has units.
                for (int i = 0; i < bean.getData().getPointDirectorys().size(); i++) {
                    if (bean.getData().getPointDirectorys().get(i).getUnits() != null) {
                        for (int j = 0; j < bean.getData().getPointDirectorys().get(i).getUnits().size(); j++) {
                            pointId = bean.getData().getPointDirectorys().get(i).getUnits().get(0).getID() + "";
                            titleBar.setTitleText(bean.getData().getPointDirectorys().get(i).getUnits().get(0).getName() + "");

                        }

                    }
                }
                // Preferred case: the first directory has units of its own, so its first unit
                // becomes the point, the list is refreshed and the detail is requested right away.
                DirectorysBean childOneDirectorysBean = bean.getData().getPointDirectorys().get(0);
                if (childOneDirectorysBean.getUnits() != null && childOneDirectorysBean.getUnits().size() != 0) {
                    pointId = childOneDirectorysBean.getUnits().get(0).getID() + "";
                    // This local name shadows the field, so the intent's name is not used or
                    // cleared here.
                    String name = bean.getData().getPointDirectorys().get(0).getUnits().get(0).getName();
                    titleBar.setTitleText(name + "");
                    mPointList.clear();
                    mPointList.addAll(bean.getData().getPointDirectorys());
                    examinationCatalogAdapter.notifyDataSetChanged();
                    Log.e("okhttp", "pointId===1111:" + pointId);
                    getPointDetail();
                    return;
                }
                // Fallback: use the first child of the first directory.
                if (childOneDirectorysBean.getChildren() != null && childOneDirectorysBean.getChildren().size() != 0) {
                    DirectorysBean childDirectorysBean = childOneDirectorysBean.getChildren().get(0);
                    if (childDirectorysBean.getUnits() != null && childDirectorysBean.getUnits().size() != 0) {
                        DirectorysBean childDirectorysUnitBean = childDirectorysBean.getUnits().get(0);
                        pointId = childDirectorysUnitBean.getID() + "";
                        // The intent's name is used as the title only once and then set to "".
                        // Later catalog loads therefore never show it again.
                        if (name != null) {
                            titleBar.setTitleText(name);
                            name = "";
                        } else {
                            titleBar.setTitleText(childDirectorysUnitBean.getName() + "");
                        }

                        mPointList.clear();
                        mPointList.addAll(bean.getData().getPointDirectorys());
                        examinationCatalogAdapter.notifyDataSetChanged();
                        Log.e("okhttp", "pointId===222:" + pointId);
                        getPointDetail();
                        return;
                    } else {
                        // The first child has no units, so the child directory itself is the
                        // point. Execution continues to the shared refill below.
                        titleBar.setTitleText(childDirectorysBean.getName() + "");
                        pointId = childDirectorysBean.getID() + "";
                        Log.e("okhttp", "pointId===333:" + pointId);
                    }

                }

            } else {
                //计划里面的 学习,判断第一层directory是否有unit包,没有显示下一层
                if (bean.getData().getPointDirectorys().get(0).getUnits() != null && bean.getData().getPointDirectorys().get(0).getUnits().size() != 0) {

                    // Units can hold their own units. Here the first nested unit is pre-checked
                    // and stored in tempChild, so the next catalog click clears it.
                    if (bean.getData().getPointDirectorys().get(0).getUnits().get(0).getUnits() != null && bean.getData().getPointDirectorys().get(0).getUnits().get(0).getUnits().size() != 0) {
                        tempChild = bean.getData().getPointDirectorys().get(0).getUnits().get(0).getUnits().get(0);
                        pointId = bean.getData().getPointDirectorys().get(0).getUnits().get(0).getUnits().get(0).getID();


                        isSelect = true;
                        bean.getData().getPointDirectorys().get(0).getUnits().get(0).getUnits().get(0).setIsChecked(1);
                        mPointList.clear();
                        mPointList.addAll(bean.getData().getPointDirectorys());
                        examinationCatalogAdapter.notifyDataSetChanged();
                        getPointDetail();
                        return;
                    }
                } else if (bean.getData().getPointDirectorys().get(0).getChildren() != null && bean.getData().getPointDirectorys().get(0).getChildren().size() != 0
                        && bean.getData().getPointDirectorys().get(0).getChildren().get(0).getUnits() != null && bean.getData().getPointDirectorys().get(0).getChildren().get(0).getUnits().size() != 0) {
                    //第一层的第一个节点下的units
                    bean.getData().getPointDirectorys().get(0).getChildren().get(0).getUnits().get(0).setIsChecked(1);
                    // Stored as tempChild so that childOnItemClick can uncheck it when another
                    // entry is chosen.
                    tempChild = bean.getData().getPointDirectorys().get(0).getChildren().get(0).getUnits().get(0);
                    pointId = bean.getData().getPointDirectorys().get(0).getChildren().get(0).getUnits().get(0).getID();

                    isSelect = true;
                    mPointList.clear();
                    mPointList.addAll(bean.getData().getPointDirectorys());
                    examinationCatalogAdapter.notifyDataSetChanged();
                    getPointDetail();
                }
            }

            // Reached whenever no branch above returned. It uses whatever pointId the branches
            // left behind.
            mPointList.clear();
            mPointList.addAll(bean.getData().getPointDirectorys());
            examinationCatalogAdapter.notifyDataSetChanged();
            getPointDetail();
        }

    }


    /**
     * 选中视频时，判断是否选中
     */
    private void setUpdateCatalog(String targetId) {

        Log.e("okhttp", "111===pointid:" + targetId);

        if (videoCatalog.getData().getPointDirectorys() != null && videoCatalog.getData().getPointDirectorys().size() != 0) {
            // 选中视频后，判断视频id在章节中是否存在
            List<DirectorysBean> leve1DirectoryBeans = videoCatalog.getData().getPointDirectorys();
            for (int i = 0; i < leve1DirectoryBeans.size(); i++) {
                List<DirectorysBean> leve1DirectoryBeansUnits = videoCatalog.getData().getPointDirectorys().get(i).getUnits();
                if (leve1DirectoryBeansUnits != null) {
                    for (int ij = 0; ij < leve1DirectoryBeansUnits.size(); ij++) {
                        if (targetId.equals(leve1DirectoryBeansUnits.get(ij).getID())) {
                            //将点击下的字体颜色变色
                            leve1DirectoryBeansUnits.get(ij).setIsChecked(1);
                            leve1DirectoryBeansUnits.get(ij).setIsClick(1);
                            tempChild = leve1DirectoryBeansUnits.get(ij);
                            isSelect = true;
                            examinationCatalogAdapter.notifyDataSetChanged();
                            return;
                        }
                    }
                }

                if (!isSelect) {

                    List<DirectorysBean> leve2DirectoryBeans = videoCatalog.getData().getPointDirectorys().get(i).getChildren();
                    if (leve2DirectoryBeans != null) {
                        for (int j = 0; j < leve2DirectoryBeans.size(); j++) {
                            List<DirectorysBean> leve2DirectoryBeanUnites = leve2DirectoryBeans.get(j).getUnits();
                            if (leve2DirectoryBeanUnites != null) {
                                for (int k = 0; k < leve2DirectoryBeanUnites.size(); k++) {
                                    Log.e("okhttp", "222===pointid:" + leve2DirectoryBeanUnites.get(k).getID());
                                    if (targetId.equals(leve2DirectoryBeanUnites.get(k).getID())) {
                                        //将点击下的字体颜色变色
                                        leve2DirectoryBeanUnites.get(k).setIsChecked(1);
                                        leve2DirectoryBeanUnites.get(k).setIsClick(1);
                                        tempChild = leve2DirectoryBeanUnites.get(k);
                                        isSelect = true;
                                        examinationCatalogAdapter.notifyDataSetChanged();
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the first detail response syncs the catalog highlight. Later selections are highlighted
     * in childOnItemClick before the request is made.
     */
    boolean isFirstLoad = true;

    /**
     * Sends the current local time as lastTime, in year-month-day hour:minute:second form, with
     * platform and IP always sent empty. A pending examinationPointId takes priority once and is
     * then cleared.
     */
    public void getPointDetail() {
        platform = "";
        IP = "";
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        lastTime = simpleDateFormat.format(date);
        if (examinationPointId != null) {
            presenter.getPointDetail(token, courseId, examinationPointId, classId, lastTime, platform, IP);
            examinationPointId = null;
        } else {
            presenter.getPointDetail(token, courseId, pointId, classId, lastTime, platform, IP);
        }

    }

    @Override
    public void showPointDetail(BaseBean<DirectorysBean> bean) {
        OttoBus.getInstance().myPost(new MessageEvent(4,""));
        titleBar.setTitleText(bean.getData().getName() + "");
        moduleAcExaminationOrPointContent.loadUrl(bean.getData().getUrl());
        if (isFirstLoad) {
            setUpdateCatalog(bean.getData().getID() + "");
            isFirstLoad = false;
        }

    }

    /**
     * These view callbacks are left empty, so any such result is ignored by this screen.
     */
    @Override
    public void showDownloadList(BaseBean<List<DirectorysBean>> bean) {

    }

    @Override
    public void showUploadcheduleRes(String s) {

    }

    @Override
    public void showReportCatalog(BaseBean<List<DirectorysBean>> bean) {

    }

    @Override
    protected ExaminationOrMicPointContract.IExaminationOrMicPointPresenter createPresenter() {
        // Supplies the presenter used as the presenter field throughout this class.
        return new ExaminationOrMicPointPresenter();
    }

    /**
     * The title bar's left action closes the screen, and its right action does nothing.
     */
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

    /**
     * The single catalog entry currently shown as checked. Preselection, setUpdateCatalog and
     * clicks all replace it here, which is how the previous entry gets unchecked.
     */
    DirectorysBean tempChild;

    @Override
    public void childOnItemClick(DirectorysBean bean, int position) {

        if (tempChild != null) {
            tempChild.setIsChecked(0);
            tempChild = bean;
            tempChild.setIsChecked(1);
            examinationCatalogAdapter.notifyDataSetChanged();
        } else {
            tempChild = bean;
            tempChild.setIsChecked(1);
            examinationCatalogAdapter.notifyDataSetChanged();
        }
        bean.setIsClick(1);
        moduleAcExaminationOrPointDrawlayout.closeDrawers();
        pointId = bean.getID() + "";
        titleBar.setTitleText(bean.getName() + "");
        examinationPointId = null;
        getPointDetail();
    }

    @Override
    public void unitOnItemClick(DirectorysBean bean, int position) {
    }

    @Override
    public void dataFailed(String code, String msg) {
        dismissLoadingDialog();
        Message msgs = handler.obtainMessage();
        msgs.obj = msg;
        if (TextUtils.equals("loginout", code)) {
            msgs.what = 102;
        } else {
            ToastUtil.show(this, msg);
        }
        handler.sendMessage(msgs);
    }

    @Override
    public void dataError(String msg) {
        ToastUtil.show(this, msg);
    }

    @OnClick({R.id.module_ac_examination_or_point_close, R.id.module_ac_examination_or_point_show_catalog_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.module_ac_examination_or_point_close:
                moduleAcExaminationOrPointDrawlayout.closeDrawers();;
                break;
            case R.id.module_ac_examination_or_point_show_catalog_iv:
                moduleAcExaminationOrPointDrawlayout.openDrawer(Gravity.LEFT);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_examination_or_mic_point;
    }

}
