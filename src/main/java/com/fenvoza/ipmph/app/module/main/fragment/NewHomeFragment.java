package com.fenvoza.ipmph.app.module.main.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.otto.Subscribe;
import com.stx.xhb.androidx.XBanner;
import com.fenvoza.common.base.BaseActivity;
import com.fenvoza.common.base.BaseLazyMVPFragment;
import com.fenvoza.common.dialogs.DialogUtils;
import com.fenvoza.common.dialogs.OnDialogClickListener;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.base.Constant;
import com.fenvoza.ipmph.app.base.IpmphApp;
import com.fenvoza.ipmph.app.bean.BannerBaen;
import com.fenvoza.ipmph.app.bean.BannerDataBean;
import com.fenvoza.ipmph.app.bean.ClassBean;
import com.fenvoza.ipmph.app.bean.CourseBean;
import com.fenvoza.ipmph.app.bean.CustomViewsInfo;
import com.fenvoza.ipmph.app.bean.ExamTypeBean;
import com.fenvoza.ipmph.app.bean.IndexListBean;
import com.fenvoza.ipmph.app.bean.LearnRecordsBean;
import com.fenvoza.ipmph.app.bean.NewsInfoBean;
import com.fenvoza.ipmph.app.bean.PrivacyBean;
import com.fenvoza.ipmph.app.bean.UnReadMessageBean;
import com.fenvoza.ipmph.app.bean.UpdateExamTypeBean;
import com.fenvoza.ipmph.app.bean.UserInfo;
import com.fenvoza.ipmph.app.event.HomeExamTypeEvent;
import com.fenvoza.ipmph.app.event.MessageEvent;
import com.fenvoza.ipmph.app.event.MessageUpdateEvent;
import com.fenvoza.ipmph.app.module.book.activity.BookActivateActivity;
import com.fenvoza.ipmph.app.module.course.activity.LiveActivity;
import com.fenvoza.ipmph.app.module.download.update.UpdateManager;
import com.fenvoza.ipmph.app.module.examination.activity.ExamGuidActivity;
import com.fenvoza.ipmph.app.module.freelisten.ui.FdbFreeListenActivity;
import com.fenvoza.ipmph.app.module.home.adapter.NewHomeAdapter;
import com.fenvoza.ipmph.app.module.home.views.HomeExamTypePopupWindow;
import com.fenvoza.ipmph.app.module.login.ui.LinkActivity;
import com.fenvoza.ipmph.app.module.main.presenter.MainContract;
import com.fenvoza.ipmph.app.module.main.presenter.MainPresenter;
import com.fenvoza.ipmph.app.module.main.ui.activity.DataDownLoadActivity;
import com.fenvoza.ipmph.app.module.main.ui.activity.MyCardActivity;
import com.fenvoza.ipmph.app.module.main.ui.activity.NewExamTypeActivity;
import com.fenvoza.ipmph.app.module.message.activity.AdvisoryListActivity;
import com.fenvoza.ipmph.app.module.message.activity.NoticeListActivity;
import com.fenvoza.ipmph.app.utils.Config;
import com.fenvoza.ipmph.app.utils.NotificationUtils;
import com.fenvoza.ipmph.app.utils.OttoBus;
import com.fenvoza.ipmph.app.utils.ReLoginUtils;
import com.fenvoza.ipmph.app.widget.CommomDialog;
import com.fenvoza.qrcode.common.zxing.CaptureActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class NewHomeFragment extends BaseLazyMVPFragment<MainContract.IMainPresenter> implements MainContract.IMainView {

    private BaseActivity mActivity;
    @BindView(R.id.iv_home_msg)
    FrameLayout ivHomeMsg;
    @BindView(R.id.iv_home_scan)
    FrameLayout ivHomeScan;
    @BindView(R.id.lv_home)
    LRecyclerView lvHome;
    @BindView(R.id.bgHome)
    ImageView bgHome;
    @BindView(R.id.homeBg)
    ImageView homeBg;
    private String examTypeKey;
    private String examTypeValue;
    private HomeExamTypePopupWindow examTypePopupWindow;

    @BindView(R.id.banner)
    XBanner banner;

    @BindView(R.id.module_fm_home_refreshLayout)
    SmartRefreshLayout moduleFmHomeRefreshLayout;

    @BindView(R.id.lin_home_title)
    LinearLayout linHomeTitle;
    @BindView(R.id.iv_home_title_arrow)
    ImageView ivHomeTitleArrow;
    @BindView(R.id.tv_home_title)
    TextView tvHomeTitle;
    @BindView(R.id.msgCount)
    TextView msgCount;

    private List<IndexListBean> indexList;
    NewHomeAdapter homeAdapter;
    LRecyclerViewAdapter lRecyclerViewAdapter;
    private List<ExamTypeBean.DataBean> listExamType = new ArrayList<>();
    private List<CustomViewsInfo> imgUrlList = new ArrayList<>();

    IndexListBean dataHotCourse;
    IndexListBean dataTrend;
    IndexListBean dataDaily;
    IndexListBean dataSharing;
    IndexListBean dataPoint;
    int recommengPageIndex = 0;
    int recommengPageSize = 3;
    String productId = "";
    String productType = "";

    @BindView(R.id.downloadProfile)
    ImageView downloadProfile;
    @BindView(R.id.bookActivation)
    ImageView bookActivation;
    @BindView(R.id.liveClass)
    TextView liveClass;
    @BindView(R.id.newGifts)
    ImageView newGifts;

    private List<NewsInfoBean.DataBean> dailyList = new ArrayList<>();
    private List<NewsInfoBean.DataBean> trendList = new ArrayList<>();
    private List<NewsInfoBean.DataBean> shareList = new ArrayList<>();
    private List<NewsInfoBean.DataBean> pointList = new ArrayList<>();

    @BindView(R.id.llExamGuid)
    TextView llExamGuid;
    @BindView(R.id.llExamination)
    TextView llExamination;
    @BindView(R.id.llFreeListen)
    TextView llFreeListen;
    private boolean hasLoaded = false;
    private boolean isGetUpdate = false;
    private String token;
    private String username;
    private String newsLink;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    boolean isShowDialog;
    private Boolean isEnabled = true;
    Dialog mDialog;
    String isSignPrivacy;
    String action;

    ImageView btnClose;
    ImageView bgDialog;
    TextView btnUse;
    TextView couponNotice;

    @Override
    protected MainContract.IMainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_new_home;
    }

    /**
     * Organisation users (isOrgUser "Y") go through the base class's lazy loading. Everyone else
     * builds the page here exactly once, guarded by hasLoaded, so revisiting the tab does not
     * re-create the adapter or send the requests again.
     */
    @Override
    public void lazyLoad(Bundle savedInstanceState) {
        if (!"Y".equals(IpmphApp.getInstance().getUser_2().getIsOrgUser())) {
            if (!hasLoaded) {
                initViews();
                hasLoaded = true;
            }
        } else {
            super.lazyLoad(savedInstanceState);
        }
    }

    @Override
    public void initViews() {
        initUserData();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setAutoMeasureEnabled(true);
        lvHome.setLayoutManager(layoutManager);
        lvHome.setNestedScrollingEnabled(false);

        // indexList must exist before initNewsData adds the sections, and the adapter is given
        // this same list instance. Sections added later therefore appear without handing the
        // adapter a new list.
        indexList = new ArrayList<>();
        homeAdapter = new NewHomeAdapter(getActivity(), indexList);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(homeAdapter);
        lvHome.setAdapter(lRecyclerViewAdapter);
        lvHome.setPullRefreshEnabled(false);

        presenter.getExamTypeDatas();

        initNewsData();

        // The flag is cleared before the dialog is shown, so the bind-success dialog appears only
        // once per successful bind, even if initViews runs again.
        if (Constant.BIND_SUCCESS) {
            Constant.BIND_SUCCESS = false;
            showDialog();
        }

        // For these three exam types the home page shows only a static background: the refreshable
        // content is hidden and none of the home data requests are sent. The same three-key check
        // is repeated in showSelectResult and in the event handler for type 108, so all three must
        // stay in step.
        if ("jianyanshi1".equals(examTypeKey)||"jianyanshi2".equals(examTypeKey)||"jianyanshizhongji".equals(examTypeKey)) {
            bgHome.setVisibility(View.VISIBLE);
            moduleFmHomeRefreshLayout.setVisibility(View.GONE);
        } else {
            bgHome.setVisibility(View.GONE);
            moduleFmHomeRefreshLayout.setVisibility(View.VISIBLE);
            getUserData();
        }
        // The privacy flag ends up holding the app version code as a string once the user agrees
        // (see the dialog handlers below). A stored "Y" or a code equal to the running version
        // skips the prompt. Any other value asks the server again, so after an app upgrade, e.g.
        // stored "41" against current 42, the user is prompted to sign again.
        if(!"Y".equals(isSignPrivacy)&&(!(""+getCurrentVersionCode()).equals(Config.getValue(getActivity(),"isSignPrivacy")))){
            //没签署过协议则再次签署
            presenter.getUpdatePrivacy();
        }

        if (!TextUtils.isEmpty(examTypeValue)) {
            tvHomeTitle.setText(examTypeValue);
        } else {
            tvHomeTitle.setText("首页");
        }
        setHomeDataRefreshInfo();
        // Registering on the bus comes last so no event handler runs before the views, adapter and
        // sections are set up. It is paired with unregister in onDestroy.
        OttoBus.getInstance().register(this);
    }

    public void getUserData() {
        presenter.getRecommendCourseDatas(token, examTypeKey, recommengPageIndex + "", recommengPageSize + "", "", productId, productType);
        presenter.getExamNewsList(newsLink);
        presenter.getDailyNewsList(newsLink);
        presenter.getSharingNewsList(newsLink);
        presenter.getPointNews(newsLink);
        presenter.getBanner();

    }

    /**
     * Builds the five home sections. The order they are added to indexList is the order shown on
     * screen: hot courses, points, trend, daily, sharing. Each response handler below fills its
     * own section object in place.
     */
    public void initNewsData() {
        dataHotCourse = new IndexListBean("hotCourse");
        dataTrend = new IndexListBean("trend");
        dataDaily = new IndexListBean("daily");
        dataSharing = new IndexListBean("sharing");
        dataPoint = new IndexListBean("point");

        indexList.add(dataHotCourse);
        indexList.add(dataPoint);
        indexList.add(dataTrend);
        indexList.add(dataDaily);
        indexList.add(dataSharing);
    }

    /**
     * Reloads user, token and exam-type fields from the app's stored user. Any exception is
     * swallowed, so on failure the fields keep their previous values (null on first run). This
     * also marks the privacy notice as viewed ("Y").
     */
    public void initUserData() {
        try{
            UserInfo user = IpmphApp.getInstance().getUser_2();
            username = user.getUserName();
            token = Config.getValue(getActivity(), "token");
            examTypeKey = user.getExamType();
            newsLink = user.getNewsLink();
            examTypeValue = user.getExamTypeName();
            examTypeKey = user.getExamType();
            isSignPrivacy = Config.getValue(getActivity(), "isSignPrivacy");
            Config.setValue(getActivity(), Constant.NOT_SCAN_PRIVACY, "Y");

        }catch (Exception e){

        }

    }


    /**
     * A failure from the "loginout" request is sent as message 102, which opens the re-login
     * dialog. The dialog reports back with 103, and that reloads user data and the home content.
     * Any other failure shows a toast; its message still goes to the handler, but with what left
     * at 0 it hits the default branch and nothing happens.
     */
    @Override
    public void dataFailed(String url, String errorTip) {
        mActivity.dismissLoadingDialog();
        Message msg = handler.obtainMessage();
        msg.obj = errorTip;
        if (TextUtils.equals("loginout", url)) {
            msg.what = 102;
        } else {
            ToastUtil.show(mActivity, errorTip);
        }
        handler.sendMessage(msg);
    }

    @Override
    public void dataError(String strErrorMsg) {
        mActivity.dismissLoadingDialog();
        ToastUtil.show(mActivity, strErrorMsg);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must be a BaseActivity; the loading dialog calls throughout this class
        // depend on that cast.
        mActivity = (BaseActivity) context;
    }

    @OnClick({R.id.downloadProfile, R.id.bookActivation, R.id.iv_home_scan, R.id.iv_home_msg, R.id.lin_home_title, R.id.llExamGuid,
            R.id.llExamination, R.id.liveClass, R.id.newGifts, R.id.llFreeListen})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.downloadProfile:
                Intent downloadProfile = new Intent(getActivity(), DataDownLoadActivity.class);
                startActivity(downloadProfile);

                break;
            case R.id.bookActivation:
                Intent bookActivation = new Intent(getActivity(), BookActivateActivity.class);
                startActivity(bookActivation);

                break;
            case R.id.iv_home_scan:
                requestPermission();

                break;

            case R.id.iv_home_msg:
                Intent intent2 = new Intent(getActivity(), NoticeListActivity.class);
                startActivity(intent2);

                break;

            case R.id.lin_home_title:
                Intent selectIntent = new Intent(getActivity(), NewExamTypeActivity.class);
                startActivity(selectIntent);

                break;

            case R.id.llExamGuid:
                Intent guidIntent = new Intent(getActivity(), ExamGuidActivity.class);
                startActivity(guidIntent);

                break;

            case R.id.llExamination:
                Intent accountIntent = new Intent(getContext(), AdvisoryListActivity.class);
                accountIntent.putExtra("from","outlin");
                startActivity(accountIntent);

                break;

            case R.id.liveClass:
                Intent liveIntent = new Intent(getActivity(), LiveActivity.class);
                startActivity(liveIntent);

                break;

            case R.id.newGifts:
                Intent myNewGifts = new Intent(getActivity(), MyCardActivity.class);
                startActivity(myNewGifts);

                break;

            case R.id.llFreeListen:
                Intent  freeToList = new Intent(getActivity(), FdbFreeListenActivity.class);
                freeToList.putExtra("from", "home");
                startActivity(freeToList);
                break;
        }
    }

    /**
     * The QR scanner opens only when the camera permission is fully granted, and it uses request
     * code 0. A partial grant, or a denial with quick set, sends the user to the system permission
     * settings. A plain denial only shows a toast.
     */
    public void requestPermission() {
        XXPermissions.with(getActivity())
                .permission("android.permission.CAMERA")
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        if (isAll) {
                            Intent i = new Intent();
                            i.setClass(getActivity(), CaptureActivity.class);
                            i.putExtra("autoEnlarged", true);
                            startActivityForResult(i, 0);
                        } else {
                            ToastUtil.show(getContext(), getString(R.string.permissions_abort_some));
                            XXPermissions.gotoPermissionSettings(Objects.requireNonNull(getContext()));
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        if (quick) {
                            ToastUtil.show(getContext(), getString(R.string.permissions_abort));
                            XXPermissions.gotoPermissionSettings(Objects.requireNonNull(getContext()));
                        } else {
                            ToastUtil.show(getContext(), getString(R.string.permissions_fail));
                        }
                    }
                });
    }

    @Override
    public void showExamTypeList(ExamTypeBean bean) {

        mActivity.dismissLoadingDialog();
        // A response without data leaves the previously loaded exam-type list untouched rather
        // than clearing it.
        if (bean.getData() == null) return;
        List<ExamTypeBean.DataBean> data = bean.getData();
        listExamType.clear();
        listExamType.addAll(data);
    }

    /**
     * Called after selectExamType succeeds. examTypeKey has already been set by the caller, so
     * only the name, news link and catalog IDs come from the response. They are written into the
     * shared user and saved as JSON.
     */
    @Override
    public void showSelectResult(UpdateExamTypeBean bean) {
        mActivity.dismissLoadingDialog();
        examTypeValue = bean.getData().getExamTypeName();
        newsLink = bean.getData().getNewsLink();
        tvHomeTitle.setText(examTypeValue);
        UserInfo user = IpmphApp.getInstance().getUser_2();
        user.setExamTypeName(examTypeValue);
        user.setExamType(examTypeKey);
        user.setNewsLink(newsLink);

        user.setCourseCatalogID(bean.getData().getCourseCatalogID());
        user.setQuestionCatalogID(bean.getData().getQuestionCatalogID());
        user.setPointCatalogID(bean.getData().getPointCatalogID());
        presenter.getUnReadMessageCount(token, examTypeKey);
        saveUserInfo();
        // action is "1" only after a type-7 event. It is reset here so the order-list event is
        // posted once per such switch.
        if ("1".equals(action)) {
            action = "0";
            OttoBus.getInstance().myPost(new MessageEvent(10, "orderList"));
        }
        if ("jianyanshi1".equals(examTypeKey) || "jianyanshi2".equals(examTypeKey)||"jianyanshizhongji".equals(examTypeKey)) {
            bgHome.setVisibility(View.VISIBLE);
            moduleFmHomeRefreshLayout.setVisibility(View.GONE);
        } else {
            // Order matters here: the exam-type list and home data are refreshed before the other
            // pages are told about the switch, since they read the user object already updated
            // above.
            presenter.getExamTypeDatas();

            getUserData();

            bgHome.setVisibility(View.GONE);
            moduleFmHomeRefreshLayout.setVisibility(View.VISIBLE);

            // 通知其他页面考种已切换
            OttoBus.getInstance().myPost(new MessageUpdateEvent("Success"));
            OttoBus.getInstance().myPost(new MessageEvent(8, ""));
        }
    }

    @Override
    public void showRecommendCourseList(CourseBean bean) {
        mActivity.dismissLoadingDialog();
        dataHotCourse.setData(bean.getData());
        homeAdapter.notifyDataSetChanged();
    }

    /**
     * The first item of each news list is tagged with its section type, which is how the item is
     * told apart within the section. An empty or null response leaves the section's data as it was
     * and skips the adapter refresh.
     */
    @Override
    public void showExamNews(NewsInfoBean bean) {
        mActivity.dismissLoadingDialog();
        trendList.clear();
        if (bean.getData() != null && bean.getData().size() != 0) {
            trendList.addAll(bean.getData());
            bean.getData().get(0).setType("trend");
            dataTrend.setData(trendList);
            homeAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void showDailyNews(NewsInfoBean bean) {
        mActivity.dismissLoadingDialog();
        dailyList.clear();
        if (bean.getData() != null && bean.getData().size() != 0) {

            dailyList.addAll(bean.getData());
            bean.getData().get(0).setType("daily");
            dataDaily.setData(dailyList);
            homeAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void showShareNews(NewsInfoBean bean) {
        mActivity.dismissLoadingDialog();
        shareList.clear();
        if (bean.getData() != null && bean.getData().size() != 0) {
            shareList.addAll(bean.getData());
            bean.getData().get(0).setType("sharing");
            dataSharing.setData(shareList);
            homeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The page background always comes from the first "sybjt" entry, so that list must hold at
     * least one item. The banner images come from the list whose name matches the current
     * examTypeKey. A key that matches no branch, or a matching list that is empty, gives an empty
     * banner.
     */
    @Override
    public void showBanner(BannerBaen bean) {
        imgUrlList.clear();
        RequestManager requestManager = Glide.with(getActivity());
        List<BannerBaen.SybjtBean> sybjt = bean.getSybjt();
        requestManager.load(sybjt.get(0).getLogo()).into(homeBg);
        // 按当前考种取对应的轮播图
        if (examTypeKey.equals("jkgls")) {
            if (bean.getJkgls() != null && bean.getJkgls().size() != 0) {
                for (int i = 0; i < bean.getJkgls().size(); i++) {
                    BannerDataBean item = (BannerDataBean) bean.getJkgls().get(i);
                    imgUrlList.add(new CustomViewsInfo(item.getLogo(), item.getUrl()));
                }
            }
        } else if (examTypeKey.equals("neikexuezhongji01")) {
            if (bean.getNeikexuezhongji01() != null && bean.getNeikexuezhongji01().size() != 0) {
                for (int i = 0; i < bean.getNeikexuezhongji01().size(); i++) {
                    BannerDataBean item = (BannerDataBean) bean.getNeikexuezhongji01().get(i);
                    imgUrlList.add(new CustomViewsInfo(item.getLogo(), item.getUrl()));
                }
            }
        } else if (examTypeKey.equals("waikexuezhongji01")) {
            if (bean.getWaikexuezhongji01() != null && bean.getWaikexuezhongji01().size() != 0) {
                for (int i = 0; i < bean.getWaikexuezhongji01().size(); i++) {
                    BannerDataBean item = (BannerDataBean) bean.getWaikexuezhongji01().get(i);
                    imgUrlList.add(new CustomViewsInfo(item.getLogo(), item.getUrl()));
                }
            }
        } else if (examTypeKey.equals("Elczyy")) {
            if (bean.getElczyy() != null && bean.getElczyy().size() != 0) {
                for (int i = 0; i < bean.getElczyy().size(); i++) {
                    BannerDataBean item = (BannerDataBean) bean.getElczyy().get(i);
                    imgUrlList.add(new CustomViewsInfo(item.getLogo(), item.getUrl()));
                }
            }
        } else if (examTypeKey.equals("Elczly")) {
            if (bean.getElczly() != null && bean.getElczly().size() != 0) {
                for (int i = 0; i < bean.getElczly().size(); i++) {
                    BannerDataBean item = (BannerDataBean) bean.getElczly().get(i);
                    imgUrlList.add(new CustomViewsInfo(item.getLogo(), item.getUrl()));
                }
            }
        } else if (examTypeKey.equals("xiangcunquankezhiyezhuliyishi")) {
            if (bean.getXiangcunquankezhiyezhuliyishi() != null && bean.getXiangcunquankezhiyezhuliyishi().size() != 0) {
                for (int i = 0; i < bean.getXiangcunquankezhiyezhuliyishi().size(); i++) {
                    BannerDataBean item = (BannerDataBean) bean.getXiangcunquankezhiyezhuliyishi().get(i);
                    imgUrlList.add(new CustomViewsInfo(item.getLogo(), item.getUrl()));
                }
            }
            // Only this branch also calls setData before the shared setBannerData call below, so
            // this exam type sets the banner data twice.
            banner.setData(imgUrlList, null);
        } else if (examTypeKey.equals("Ehls00")) {
            if (bean.getEhls00() != null && bean.getEhls00().size() != 0) {
                for (int i = 0; i < bean.getEhls00().size(); i++) {
                    BannerDataBean item = (BannerDataBean) bean.getEhls00().get(i);
                    imgUrlList.add(new CustomViewsInfo(item.getLogo(), item.getUrl()));
                }
            }
        } else if (examTypeKey.equals("Ehls01")) {
            if (bean.getEhls01() != null && bean.getEhls01().size() != 0) {
                for (int i = 0; i < bean.getEhls01().size(); i++) {
                    BannerDataBean item = (BannerDataBean) bean.getEhls01().get(i);
                    imgUrlList.add(new CustomViewsInfo(item.getLogo(), item.getUrl()));
                }
            }
        } else if (examTypeKey.equals("Ehlzj0")) {
            if (bean.getEhlzj0() != null && bean.getEhlzj0().size() != 0) {
                for (int i = 0; i < bean.getEhlzj0().size(); i++) {
                    BannerDataBean item = (BannerDataBean) bean.getEhlzj0().get(i);
                    imgUrlList.add(new CustomViewsInfo(item.getLogo(), item.getUrl()));
                }
            }
        } else if (examTypeKey.equals("Ezyys0z")) {
            if (bean.getEzyys0z() != null && bean.getEzyys0z().size() != 0) {
                for (int i = 0; i < bean.getEzyys0z().size(); i++) {
                    BannerDataBean item = (BannerDataBean) bean.getEzyys0z().get(i);
                    imgUrlList.add(new CustomViewsInfo(item.getLogo(), item.getUrl()));
                }
            }
        } else if (examTypeKey.equals("Ezyzysz")) {
            if (bean.getEzyzysz() != null && bean.getEzyzysz().size() != 0) {
                for (int i = 0; i < bean.getEzyzysz().size(); i++) {
                    BannerDataBean item = (BannerDataBean) bean.getEzyzysz().get(i);
                    imgUrlList.add(new CustomViewsInfo(item.getLogo(), item.getUrl()));
                }
            }
        } else if (examTypeKey.equals("Ekqzly")) {
            if (bean.getEkqzly() != null && bean.getEkqzly().size() != 0) {
                for (int i = 0; i < bean.getEkqzly().size(); i++) {
                    BannerDataBean item = (BannerDataBean) bean.getEkqzly().get(i);
                    imgUrlList.add(new CustomViewsInfo(item.getLogo(), item.getUrl()));
                }
            }
        } else if (examTypeKey.equals("Ekqzyy")) {
            if (bean.getEkqzyy() != null && bean.getEkqzyy().size() != 0) {
                for (int i = 0; i < bean.getEkqzyy().size(); i++) {
                    BannerDataBean item = (BannerDataBean) bean.getEkqzyy().get(i);
                    imgUrlList.add(new CustomViewsInfo(item.getLogo(), item.getUrl()));
                }
            }
        } else if (examTypeKey.equals("Efckxz")) {
            if (bean.getEfckxz() != null && bean.getEfckxz().size() != 0) {
                for (int i = 0; i < bean.getEfckxz().size(); i++) {
                    BannerDataBean item = (BannerDataBean) bean.getEfckxz().get(i);
                    imgUrlList.add(new CustomViewsInfo(item.getLogo(), item.getUrl()));
                }
            }
        } else if (examTypeKey.equals("Eekxzj")) {
            if (bean.getEekxzj() != null && bean.getEekxzj().size() != 0) {
                for (int i = 0; i < bean.getEekxzj().size(); i++) {
                    BannerDataBean item = (BannerDataBean) bean.getEekxzj().get(i);
                    imgUrlList.add(new CustomViewsInfo(item.getLogo(), item.getUrl()));
                }
            }
        }
        banner.setBannerData(R.layout.item_banner_image, imgUrlList);
        banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageView image = view.findViewById(R.id.image);
                Glide.with(getActivity()).load(((CustomViewsInfo) model).getXBannerUrl()).into(image);
            }
        });
        // position indexes imgUrlList, which is the same list given to the banner. A later
        // showBanner call replaces its contents in place, so clicks always follow the images
        // currently shown.
        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                Intent linkIntent = new Intent(getActivity(), LinkActivity.class);
                linkIntent.putExtra("link", imgUrlList.get(position).getUrl());
                startActivity(linkIntent);
            }
        });
    }

    @Override
    public void showHomeNews(NewsInfoBean bean) {

    }

    @Override
    public void showPointNews(NewsInfoBean bean) {
        mActivity.dismissLoadingDialog();
        pointList.clear();
        if (bean.getData() != null && bean.getData().size() != 0) {
            pointList.addAll(bean.getData());
            bean.getData().get(0).setType("point");
            dataPoint.setData(pointList);
            dataPoint.setType("point");
            homeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * mDialog is the privacy dialog stored when the user agreed. It is dismissed only once the
     * server confirms the signature, and the user info is then saved again.
     */
    @Override
    public void showSignRes(String s) {
        mDialog.dismiss();
        Config.setValue(getActivity(),Constant.NOT_SCAN_PRIVACY,"Y");
        saveUserInfo();
    }

    @Override
    public void showPrivacyInfo(PrivacyBean bean) {
        CommomDialog commomDialog = new CommomDialog(getActivity(), R.style.dialog, bean.getContent(), new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                // On agree, the dialog is kept in mDialog and the signature is sent. The flag is
                // written as "Y" and then at once overwritten with the version code, and that
                // version code is what the check in initViews compares against.
                if (confirm) {
                    // 具体的签署方法
                    mDialog = dialog;
                    presenter.getSignRes(token);
                    Config.setValue(getActivity(),"isSignPrivacy","Y");
                    int currentVersionCode = getCurrentVersionCode();
                    Config.setValue(getActivity(), "isSignPrivacy",currentVersionCode+"");
                    isEnabled = NotificationUtils.isPermissionOpen(getContext());
                    // If notifications are off, a second prompt offers to open the notification
                    // settings. Only the button reported as 10011 does so.
                    if (!isEnabled) {
                        DialogUtils.showTwoButtonDialog(getContext(), "请开启消息提醒，接收每日测评报告！", "允许", "取消", new OnDialogClickListener() {
                            @Override
                            public void onDialogClick(int pos) {
                                if (pos == 10011) {
                                    Toast.makeText(getContext(), "请打开允许通知按钮", Toast.LENGTH_SHORT).show();
                                    NotificationUtils.openPermissionSetting(getContext());
                                }
                            }
                        }, 1);
                    }
                } else {
                    Config.setValue(getActivity(),Constant.NOT_SCAN_PRIVACY,"N");
                    dialog.dismiss();
                    Config.setValue(getActivity(), "token", "");
                    IpmphApp.getInstance().killAty();
                    //退出


                }
            }
        }, true);
        commomDialog.setPositiveButton("同意");
        commomDialog.setTitle(bean.getTitle()).show();


    }

    /**
     * Same flow as showPrivacyInfo, with one difference: declining the updated notice leaves the
     * saved token in place before the app exits.
     */
    @Override
    public void showPrivacyUpdateInfo(PrivacyBean bean) {
        CommomDialog commomDialog = new CommomDialog(getActivity(), R.style.dialog, bean.getContent(), new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    // 具体的签署方法
                    mDialog = dialog;
                    presenter.getSignRes(token);
                    Config.setValue(getActivity(),"isSignPrivacy","Y");
                    int currentVersionCode = getCurrentVersionCode();
                    Config.setValue(getActivity(), "isSignPrivacy",currentVersionCode+"");
                    isEnabled = NotificationUtils.isPermissionOpen(getContext());
                    if (!isEnabled) {
                        DialogUtils.showTwoButtonDialog(getContext(), "请开启消息提醒，接收每日测评报告！", "允许", "取消", new OnDialogClickListener() {
                            @Override
                            public void onDialogClick(int pos) {
                                if (pos == 10011) {
                                    Toast.makeText(getContext(), "请打开允许通知按钮", Toast.LENGTH_SHORT).show();
                                    NotificationUtils.openPermissionSetting(getContext());
                                }
                            }
                        }, 1);
                    }
                } else {
                    Config.setValue(getActivity(),Constant.NOT_SCAN_PRIVACY,"N");
                    dialog.dismiss();
                    IpmphApp.getInstance().killAty();
                    //退出

                }
            }
        }, true);
        commomDialog.setPositiveButton("同意");
        commomDialog.setTitle(bean.getTitle()).show();
    }
    /**
     * Returns 0 when the package cannot be found. A 0 would then be stored as the signed version.
     */
    private int getCurrentVersionCode() {
        int versionCode = 0;
        try {
            PackageInfo packageInfo = getContext().getPackageManager()
                    .getPackageInfo(getContext().getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace(System.err);
            versionCode = 0;
        }
        return versionCode;
    }

    /**
     * The presenter reports "updatePrivacy" when an updated notice exists; only then is the full
     * privacy text fetched and shown.
     */
    @Override
    public void showNoPrivacy(String s) {
        if ("updatePrivacy".equals(s)) {
            presenter.getPrivacy();
        }

    }

    @Override
    public void showUnReadMessageCount(UnReadMessageBean bean) {
        // The badge is capped in the text, e.g. 150 shows "99+" and 7 shows "7". Zero or a
        // negative total hides it.
        int total = bean.getTotal();//未读消息总数
        if (total > 0) {
            if (total > 99) {
                msgCount.setText("99+");
            } else {
                msgCount.setText(total + "");
            }
            msgCount.setVisibility(View.VISIBLE);
        } else {
            msgCount.setText("");
            msgCount.setVisibility(View.GONE);
        }
    }

    /**
     * 选择考种 切换考种
     *
     * @param bean 已选中考种
     */
    @Subscribe
    public void examTypeSelect(HomeExamTypeEvent bean) {
        // Bus events can arrive while the host activity is finishing; they are ignored then, as
        // are null events.
        if (mActivity == null || mActivity.isFinishing()) return;
        if (bean == null) return;
        examTypeValue = bean.getName();
        newsLink = bean.getNewsLink();
        if (examTypePopupWindow != null) {
            examTypePopupWindow.dismiss();
        }

        // The key must be set before selectExamType, since showSelectResult saves examTypeKey into
        // the user as the selected type.
        examTypeKey = bean.getAlias();
        if (presenter != null) {
            mActivity.showLoadingDialog(true, "");
            presenter.selectExamType(token, examTypeKey);
        }

        // getCourseCatalogID must be a numeric string, because Long.parseLong throws on anything
        // else. The user is saved here and again in showSelectResult.
        long courseCatalogID = Long.parseLong(bean.getCourseCatalogID());
        IpmphApp.getInstance().getUser_2().setCourseCatalogID(courseCatalogID);
        saveUserInfo();
    }


    /**
     * Persists the whole in-memory user as JSON under "userinfo", so every change to the user must
     * be followed by this call to survive a restart.
     */
    public void saveUserInfo() {
        Gson gson = new Gson();
        String json = gson.toJson(IpmphApp.getInstance().getUser_2());
        Config.setValue(getActivity(), "userinfo", json);
    }

    /**
     * Event types handled here: 1, 8 and 14 reload home data, exam types and the unread count. 7
     * switches the exam type and flags the order-list event. 4 refreshes records, courses and the
     * count. 104 only sets isShowDialog. 108 re-reads the exam type already stored in the user.
     * initUserData runs first for all of them, so token and exam type are current.
     */
    @Subscribe
    public void updateHomeData(MessageEvent event) {
        if (mActivity == null || mActivity.isFinishing() || getActivity() == null || getActivity().isFinishing())
            return;
        if (event == null) return;
        initUserData();
        if (event.getType() == 1) {
            getUserData();
            presenter.getExamTypeDatas();
            presenter.getUnReadMessageCount(token, examTypeKey);
        } else if (event.getType() == 7) {
            action = "1";
            examTypeValue = event.getValue();
            examTypeKey = event.getAction();
            presenter.selectExamType(token, examTypeKey);
            presenter.getUnReadMessageCount(token, examTypeKey);
        } else if (event.getType() == 8) {
            getUserData();
            presenter.getExamTypeDatas();
            presenter.getUnReadMessageCount(token, examTypeKey);
        } else if (event.getType() == 4) {
            //刷新学习记录 我的课程
            presenter.getLastRecords(token);
            presenter.getMyCourse(token);
            presenter.getUnReadMessageCount(token, examTypeKey);
        } else if (event.getType() == 14) {
            getUserData();
            presenter.getExamTypeDatas();
            presenter.getUnReadMessageCount(token, examTypeKey);
        } else if (event.getType() == 104) {
            isShowDialog = true;
        } else if (event.getType() == 108) {
            UserInfo user = IpmphApp.getInstance().getUser_2();
            examTypeKey = user.getExamType();
            newsLink = user.getNewsLink();
            examTypeValue = user.getExamTypeName();
            examTypeKey = user.getExamType();
            tvHomeTitle.setText(examTypeValue);
            if ("jianyanshi1".equals(examTypeKey) || "jianyanshi2".equals(examTypeKey)||"jianyanshizhongji".equals(examTypeKey)) {
                bgHome.setVisibility(View.VISIBLE);
                moduleFmHomeRefreshLayout.setVisibility(View.GONE);
            } else {
                bgHome.setVisibility(View.GONE);
                moduleFmHomeRefreshLayout.setVisibility(View.VISIBLE);
                getUserData();
            }
        }
    }

    public void showDialog() {
        View inflateCoupon = LayoutInflater.from(getActivity()).inflate(R.layout.layout_dialog_recieve, null);
        final Dialog priDialog = new AlertDialog.Builder(getActivity(), R.style.alertdialog_style_one).create();
        btnClose = inflateCoupon.findViewById(R.id.dialog_close);
        bgDialog = inflateCoupon.findViewById(R.id.dialog_bg);
        btnUse = inflateCoupon.findViewById(R.id.dialog_use);
        couponNotice = inflateCoupon.findViewById(R.id.new_coupon_notice);
        bgDialog.setImageResource(R.mipmap.bg_rec);
        btnUse.setText(getResources().getString(R.string.btn_close));
        couponNotice.setVisibility(View.VISIBLE);

        //  关闭按钮
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                priDialog.dismiss();

            }
        });

        //  使用按钮
        btnUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                priDialog.dismiss();
            }
        });

        // The custom layout is set after show(), because AlertDialog installs its own content when
        // shown and would replace a view set before that. The transparent background keeps only
        // the custom layout visible.
        priDialog.show();
        priDialog.getWindow().setContentView(inflateCoupon);
        priDialog.setCancelable(true);
        priDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        priDialog.setCanceledOnTouchOutside(true);

    }

    /**
     * Pull-to-refresh tells other pages to update, reloads home data, and ends the refresh
     * animation after a fixed 2000 ms, whether or not the responses have arrived.
     */
    private void setHomeDataRefreshInfo() {
        moduleFmHomeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                OttoBus.getInstance().myPost(new MessageUpdateEvent("Success"));

                getUserData();
                presenter.getExamTypeDatas();


                refreshlayout.finishRefresh(2000);

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The unread count is refreshed on every resume, but only after the page has been built,
        // since token and examTypeKey are loaded by initViews.
        if (hasLoaded) {
            presenter.getUnReadMessageCount(token, examTypeKey);
        }
        // The update check runs once per fragment instance, not on every resume. Re-login (message
        // 103) starts it again.
        if (!isGetUpdate) {
            UpdateManager.getUpdateManager(getActivity()).checkAppUpdate(false);
            isGetUpdate = true;
        }
    }

    /**
     * Message 102 shows the re-login dialog and passes 103 as its callback code. When 103 arrives
     * after login, user data is re-read before any request, so the new token is used.
     */
    private Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 102:
                    String tip = (String) msg.obj;
                    ReLoginUtils.init(getActivity()).showReLoginDialog(tip, handler, 103);
                    break;
                case 103:
                    initUserData();
                    getUserData();
                    presenter.getExamTypeDatas();

                    UpdateManager.getUpdateManager(getActivity()).checkAppUpdate(false);

                    break;
                default:
                    break;
            }
            return false;
        }

    });

    @Override
    public void onDestroy() {
        super.onDestroy();
        OttoBus.getInstance().unregister(this);
    }

    @Override
    public void showMyCourseList(CourseBean bean) {

    }

    @Override
    public void showLastRecords(LearnRecordsBean bean) {

    }

    @Override
    public void showMyClassList(ClassBean bean) {

    }
}
