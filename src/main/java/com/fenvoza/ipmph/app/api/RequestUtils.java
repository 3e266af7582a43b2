/*
 * Wraps the app's server calls behind one shared object that holds a Retrofit-built RequestApi, a
 * Gson instance and the Context used to describe the device. Every method follows the same path:
 * it fills a string map with request fields, adds a deviceinfo value from DeviceUtils, asks
 * RequestApi for an Observable, applies the shared RxSchedulers transformer and subscribes the
 * caller's observer. Subscribing starts the request, and the caller's observer is the only place
 * its result or error arrives. Older endpoints use a command envelope, with the real fields
 * serialized by Gson into one json string beside a command name, while newer ones send flat fields
 * to a caller-supplied URL.
 */
package com.fenvoza.ipmph.app.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.http.HttpManagerCache;
import com.fenvoza.common.http.RxSchedulers;
import com.fenvoza.common.utils.DeviceUtils;
import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.ipmph.app.base.IpmphApp;
import com.fenvoza.ipmph.app.bean.ActivateCardBean;
import com.fenvoza.ipmph.app.bean.ActivityClassifyBean;
import com.fenvoza.ipmph.app.bean.ActivityPlanDetailBean;
import com.fenvoza.ipmph.app.bean.ActivityReportDetailBean;
import com.fenvoza.ipmph.app.bean.ActivityReportRankingBean;
import com.fenvoza.ipmph.app.bean.AdBean;
import com.fenvoza.ipmph.app.bean.AdvisoryDetailBean;
import com.fenvoza.ipmph.app.bean.AnswerResultBean;
import com.fenvoza.ipmph.app.bean.BannerBaen;
import com.fenvoza.ipmph.app.bean.BindPhoneBean;
import com.fenvoza.ipmph.app.bean.BookActivationBeanHistory;
import com.fenvoza.ipmph.app.bean.ChapterBean;
import com.fenvoza.ipmph.app.bean.CheckNoteBean;
import com.fenvoza.ipmph.app.bean.ClassBean;
import com.fenvoza.ipmph.app.bean.ClassDetailBean;
import com.fenvoza.ipmph.app.bean.ClassListBean;
import com.fenvoza.ipmph.app.bean.CodeBean;
import com.fenvoza.ipmph.app.bean.CommonCourseBean;
import com.fenvoza.ipmph.app.bean.CouponBean;
import com.fenvoza.ipmph.app.bean.CouponDetailsBean;
import com.fenvoza.ipmph.app.bean.CourseBean;
import com.fenvoza.ipmph.app.bean.CourseCatalogBuyBean;
import com.fenvoza.ipmph.app.bean.CourseNotesListBean;
import com.fenvoza.ipmph.app.bean.CourseVideoBean;
import com.fenvoza.ipmph.app.bean.CourseVideoCatalogBean;
import com.fenvoza.ipmph.app.bean.CoursewareBean;
import com.fenvoza.ipmph.app.bean.CurrentTimeBean;
import com.fenvoza.ipmph.app.bean.DirectorysBean;
import com.fenvoza.ipmph.app.bean.ErrorQuestionDetailsBean;
import com.fenvoza.ipmph.app.bean.EverydayPaperBean;
import com.fenvoza.ipmph.app.bean.EverydayReportBean;
import com.fenvoza.ipmph.app.bean.ExamTypeBean;
import com.fenvoza.ipmph.app.bean.ExaminationGuideBean;
import com.fenvoza.ipmph.app.bean.FreeListenCatalogBean;
import com.fenvoza.ipmph.app.bean.FreeListenDetailBean;
import com.fenvoza.ipmph.app.bean.FreeUnitListBean;
import com.fenvoza.ipmph.app.bean.FreeUnitPlayInfo;
import com.fenvoza.ipmph.app.bean.GoUpClassBean;
import com.fenvoza.ipmph.app.bean.LearnRateBean;
import com.fenvoza.ipmph.app.bean.LearnRateDetailBean;
import com.fenvoza.ipmph.app.bean.LearnRecordsBean;
import com.fenvoza.ipmph.app.bean.LiveForecastBean;
import com.fenvoza.ipmph.app.bean.LiveListBean;
import com.fenvoza.ipmph.app.bean.LiveLoginBean;
import com.fenvoza.ipmph.app.bean.MsgCodeBean;
import com.fenvoza.ipmph.app.bean.MyOrderBean;
import com.fenvoza.ipmph.app.bean.NewActivityListBean;
import com.fenvoza.ipmph.app.bean.NewExamTypeBean;
import com.fenvoza.ipmph.app.bean.NewsInfoBean;
import com.fenvoza.ipmph.app.bean.NoticeDetailBean;
import com.fenvoza.ipmph.app.bean.NoticeListBean;
import com.fenvoza.ipmph.app.bean.OrderListBean;
import com.fenvoza.ipmph.app.bean.OrderPayBean;
import com.fenvoza.ipmph.app.bean.OrderPreviewBean;
import com.fenvoza.ipmph.app.bean.OrderSubmitBean;
import com.fenvoza.ipmph.app.bean.PaperBean;
import com.fenvoza.ipmph.app.bean.PaperUsedResultBean;
import com.fenvoza.ipmph.app.bean.PointClassQuestionDetailBean;
import com.fenvoza.ipmph.app.bean.PointClassStatusBean;
import com.fenvoza.ipmph.app.bean.PointClassSubmitResultBean;
import com.fenvoza.ipmph.app.bean.PointCoachClassBean;
import com.fenvoza.ipmph.app.bean.PointData;
import com.fenvoza.ipmph.app.bean.PracticeBean;
import com.fenvoza.ipmph.app.bean.PracticeHomePageBean;
import com.fenvoza.ipmph.app.bean.PrivacyBean;
import com.fenvoza.ipmph.app.bean.ProFileDownLoadBean;
import com.fenvoza.ipmph.app.bean.ProtocolDetailBean;
import com.fenvoza.ipmph.app.bean.ProtocolDistrictBean;
import com.fenvoza.ipmph.app.bean.ProtocolListBean;
import com.fenvoza.ipmph.app.bean.QrBean;
import com.fenvoza.ipmph.app.bean.ReLearnBean;
import com.fenvoza.ipmph.app.bean.RefreshToken;
import com.fenvoza.ipmph.app.bean.RelatedIssuesBean;
import com.fenvoza.ipmph.app.bean.RelatedIssuesListBean;
import com.fenvoza.ipmph.app.bean.ShopBuyBean;
import com.fenvoza.ipmph.app.bean.SmsLoginBean;
import com.fenvoza.ipmph.app.bean.SocialLoginBean;
import com.fenvoza.ipmph.app.bean.SocialRegisterBean;
import com.fenvoza.ipmph.app.bean.StageBean;
import com.fenvoza.ipmph.app.bean.StageListBean;
import com.fenvoza.ipmph.app.bean.TeachEduBooksBean;
import com.fenvoza.ipmph.app.bean.TeachSeriesBean;
import com.fenvoza.ipmph.app.bean.TeacheCatalogBean;
import com.fenvoza.ipmph.app.bean.UnReadMessageBean;
import com.fenvoza.ipmph.app.bean.UpdateBean;
import com.fenvoza.ipmph.app.bean.UpdateExamTypeBean;
import com.fenvoza.ipmph.app.bean.UserInfo;
import com.fenvoza.ipmph.app.bean.UserTokenBean;
import com.fenvoza.ipmph.app.bean.WeChatBean;
import com.fenvoza.ipmph.app.utils.AESUtil;
import com.fenvoza.ipmph.app.utils.Config;
import com.fenvoza.ipmph.app.utils.CurrentTimeUtils;
import com.fenvoza.ipmph.app.utils.SPUtils;

import io.reactivex.Observer;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Callers get the instance only through init, because the constructor is private. Methods keep no
 * per-call state in fields, so once the instance exists they can be called in any order and any
 * number of times. None of them returns a Disposable, so cancelling is left to the observer the
 * caller passes in.
 */
public class RequestUtils {

    /**
     * Used only to build the deviceinfo value. It is whichever Context reached the first init call
     * and it is never replaced afterwards, even when later init calls pass a different Context.
     */
    private Context mContext;

    /**
     * Retrofit service proxy built once in the constructor. Every request method in this class
     * goes through it, and each of its methods returns an Observable that does nothing until
     * subscribe is called at the end of a chain here.
     */
    private RequestApi requestApi;
    /**
     * Shared by all command-envelope calls to turn the inner field map into the text sent as json.
     * A HashMap of strings serializes as a flat JSON object with the keys written exactly as they
     * were put into the map.
     */
    private Gson gson;

    /**
     * Runs only from SingleHolder, so the Retrofit service is created through
     * HttpManagerCache.init() a single time in the life of the process.
     */
    private RequestUtils(Context context) {
        mContext = context;
        requestApi = HttpManagerCache.init().createRetrofit(RequestApi.class);
        gson = new Gson();
    }

    //================================ 获取单利的方法 ==================
    public static RequestUtils init(Context mContext) {
        // Delegates to SingleHolder, so the Context given here matters only on the very first
        // call. Every later call returns that same object whatever Context it passes.
        return SingleHolder.getInstance(mContext);
    }

    /**
     * Holds the single RequestUtils and creates it lazily the first time one is asked for.
     */
    private static class SingleHolder {
        /**
         * Stays null until the first getInstance call and is never reassigned after that.
         */
        private static RequestUtils requestUtils;

        /**
         * Constructs on first use only. For example, init(a) followed by init(b) returns the
         * object built with a both times, and b is never stored.
         */
        public static RequestUtils getInstance(Context mContext) {
            if (requestUtils == null) {
                requestUtils = new RequestUtils(mContext);
            }
            return requestUtils;
        }
    }

    /**
     * 登陆第一次请求获取token
     *
     * @param username
     * @param password
     */
    public void getLoginToken(String username, String password, BaseObserver<UserTokenBean> observer) {
        // Sends flat form fields, not a command envelope. The password argument is replaced by the
        // output of AESUtil.encryData before it is put in the map, so the form carries that
        // encrypted form while the username is sent as given.
        Map<String, String> params = new HashMap<>();
        params.put("username", username);
        try {
            password = AESUtil.encryData(password);
        } catch (Exception e) {
        }
        params.put("password", password);
        // DeviceUtils is asked for the device description on every call, so each request carries
        // whatever DeviceUtils returns at that moment.
        params.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.getLoginToken(params).compose(RxSchedulers.compose()).subscribe(observer);
    }

    /**
     * 获取用户信息
     */
    public void getUserData(String url, BaseObserver<BaseBean<UserInfo>> observer) {
        // The caller supplies the whole endpoint URL, and deviceinfo is the only form field added
        // here.
        Map<String, String> params = new HashMap<>();
        params.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        Log.e("getUserData: ","=="+DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.getUserData(url, params).compose(RxSchedulers.compose()).subscribe(observer);
    }

    /**
     * 点睛练考获取章节列表
     */
    public void getChapterListData(String username, String id, int pageIndex, BaseObserver<BaseBean<List<ChapterBean>>> observer) {
        // Command-envelope pattern: the inner fields are collected first, serialized, and then the
        // same map is cleared and refilled with command, json and deviceinfo. Page size is fixed
        // at 10, and the int pageIndex is turned into text, so pageIndex 3 appears as
        // "pageindex":"3" inside the JSON.
        Map<String, String> map = new HashMap<>();
        map.put("username", username);
        map.put("id", id);
        map.put("pagesize", "10");
        map.put("pageindex", pageIndex + "");
        // Serialization has to come before clear(): Gson reads the map's contents at this moment,
        // so clearing first would send "{}" as json and lose every inner field.
        String json = gson.toJson(map);
        // Reusing the map means only command, json and deviceinfo remain in the outer form, and
        // none of the inner keys leak out beside them.
        map.clear();
        map.put("command", "newChapterExamList");
        map.put("json", json);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.getChapterListData(map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    /**
     * 点睛练考获取章节题目数据
     */
    public void getChapterQuestionList(String username, String id
            , int pageIndex, BaseObserver<BaseBean<String>> observer) {
        // Same envelope as the chapter list but with a fixed page size of 20 and IsNew set to the
        // string Y inside the JSON, under the newRandomExam command. The untyped Map still holds
        // only strings, so Gson writes the same flat object as elsewhere.
        Map map = new HashMap<>();
        map.put("username", username);
        map.put("id", id);
        map.put("pagesize", "20");
        map.put("pageindex", pageIndex + "");
        map.put("IsNew", "Y");
        String json = gson.toJson(map);
        map.clear();
        map.put("command", "newRandomExam");
        map.put("json", json);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.getChapterQuestionList(map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    /**
     * 点睛练考查询答案解析
     */
    public void getAnswerResultList(String username, String id, String answerFlag
            , int pageIndex, BaseObserver<AnswerResultBean> observer) {
        // Adds answerFlag to the same inner fields as getChapterQuestionList, keeping page size 20
        // and IsNew Y, and sends the randomAnswer command. The observer receives AnswerResultBean
        // directly rather than wrapped in BaseBean.
        Map map = new HashMap<>();
        map.put("username", username);
        map.put("id", id);
        map.put("answerFlag", answerFlag);
        map.put("pagesize", "20");
        map.put("pageindex", pageIndex + "");
        map.put("IsNew", "Y");
        String json = gson.toJson(map);
        map.clear();
        map.put("command", "randomAnswer");
        map.put("json", json);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.getAnswerResultList(map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    /**
     * 获取我的错题数据
     */
    public void getMyWrongData(String username, int pageIndex
            , BaseObserver<BaseBean<String>> observer) {
        // Inner keys here start with capitals (UserName, PageIndex) unlike the chapter calls, and
        // the server sees them exactly as written because Gson copies map keys verbatim. HavePage
        // is always the string true, and no page size is sent.
        Map<String, String> map = new HashMap<>();
        map.put("UserName", username);
        map.put("PageIndex", pageIndex + "");
        map.put("HavePage", "true");
        String json = gson.toJson(map);
        map.clear();
        map.put("command", "myErrorQuestionList");
        map.put("json", json);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.getMyWrongData(map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    /**
     * 获取我的错卷数据
     */
    public void getMyWrongPaperData(String username, int pageIndex
            , BaseObserver<BaseBean<String>> observer) {
        // Same envelope and key casing as getMyWrongData but issues the errorPaperList command. As
        // there, no page size is sent, so only the index selects the page.
        Map<String, String> map = new HashMap<>();
        map.put("UserName", username);
        map.put("PageIndex", pageIndex + "");
        map.put("HavaPage", "true");
        String json = gson.toJson(map);
        map.clear();
        map.put("command", "errorPaperList");
        map.put("json", json);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.getMyWrongPaperData(map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    /**
     * 获取试卷
     */
    public void getMyPapers(String url, String pageIndex, String pageSize, BaseObserver<BaseBean<List<PaperBean>>> observer) {
        // Flat fields to a caller-supplied URL; pageIndex and pageSize are passed through
        // untouched as strings, so the caller decides their format.
        Map<String, String> map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.getMyPapers(url, map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    /**
     * 获取服务器标准时间
     */
    public void getServerCurrentTime(BaseObserver<CurrentTimeBean> observer) {
        // This command needs no inner fields, so json is the literal empty object "{}" instead of
        // a Gson result.
        Map<String, String> map = new HashMap<>();
        map.put("command", "CurrentTime");
        map.put("json", "{}");
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.getServerCurrentTime(map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    /**
     * 验证试卷是否距离当前在规定时间内
     */
    public void verifyPaperUseDate(String regressLink, String username
            , String paperId, BaseObserver<BaseBean> observer) {
        // Builds the VerifyPaperUseDate envelope, then picks the endpoint. When regressLink is
        // empty by StringUtil's test, RequestApi's default endpoint is used; otherwise the text
        // mobile is appended, so a link ending in "/api/" becomes "/api/mobile".
        Map<String, String> map = new HashMap<>();
        map.put("UserName", username);
        map.put("PaperID", paperId);
        String json = gson.toJson(map);
        map.clear();
        map.put("command", "VerifyPaperUseDate");
        map.put("json", json);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        if (StringUtil.isEmpty(regressLink)) {
            requestApi.verifyPaperUseDate(map)
                    .compose(RxSchedulers.compose()).subscribe(observer);
        } else {
            requestApi.verifyPaperUseDate(regressLink + "mobile"
                    , map).compose(RxSchedulers.compose()).subscribe(observer);
        }
    }

    /**
     * 验证是否已经答过该试卷
     */
    public void verifyPaperIsUsed(String regressLink, String username
            , String paperId, BaseObserver<PaperUsedResultBean> observer) {
        // There is no empty check here: the URL is always regressLink followed by mobile, so the
        // caller has to pass a real link. The result arrives as PaperUsedResultBean without a
        // BaseBean wrapper.
        Map<String, String> map = new HashMap<>();
        map.put("UserName", username);
        map.put("PaperID", paperId);
        String json = gson.toJson(map);
        map.clear();
        map.put("command", "VerifyPaperIsUsed");
        map.put("json", json);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.verifyPaperIsUsed(regressLink + "mobile", map)
                .compose(RxSchedulers.compose()).subscribe(observer);
    }

    /**
     * new  判断试卷是否可以考
     */
    public void verifyPaperCanUse(String url, String activityId, String unitID, String classId
            , BaseObserver<BaseBean<PaperUsedResultBean>> observer) {
        // Flat fields, not an envelope: classID and activityID go in the form, while unitID is
        // handed to RequestApi as a separate argument together with the URL.
        Map<String, String> map = new HashMap<>();
        map.put("classID", classId);
        map.put("activityID", activityId);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.verifyPaperCanUse(url, unitID, map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    /**
     * 教辅数据请求
     */
    public void getTeachSeriesData(String userName, BaseObserver<BaseBean<List<TeachSeriesBean>>> observer) {
        // Only username goes inside the JSON for the teachEduSeries command. The reply is a list
        // of series wrapped in BaseBean.
        Map<String, String> map = new HashMap<>();
        map.put("username", userName);
        String json = gson.toJson(map);
        map.clear();
        map.put("command", "teachEduSeries");
        map.put("json", json);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.getTeachSeriesData(map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    /**
     * 某教辅系列下的书
     */
    public void getTeachEduBook(String userName, String series, BaseObserver<BaseBean<List<TeachEduBooksBean>>> observer) {
        // The series argument is sent under the inner key examtype with the bookList command, next
        // to username.
        Map<String, String> map = new HashMap<>();
        map.put("username", userName);
        map.put("examtype", series);
        String json = gson.toJson(map);
        map.clear();
        map.put("command", "bookList");
        map.put("json", json);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.getTeachBooksData(map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    /**
     * 教辅目录请求
     */
    public void getTeachCatalog(String series, String userName
            , BaseObserver<BaseBean<List<TeacheCatalogBean>>> observer) {
        // The argument order here is series then userName, the reverse of getTeachEduBook. The
        // series value is sent under catalogId with the chaptersAndSections command, so swapping
        // the two arguments would send the user name as the catalog.
        Map<String, String> map = new HashMap<>();
        map.put("username", userName);
        map.put("catalogId", series);
        String json = gson.toJson(map);
        map.clear();
        map.put("command", "chaptersAndSections");
        map.put("json", json);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.getTeachCatologData(map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    /**
     * 点睛班    新增模考班
     *
     * @param classId
     * @param courseType
     * @param courseId
     */
    public void getPointClassStatusData(String username, String courseId
            , String classId, String courseType, BaseObserver<BaseBean<PointClassStatusBean.DataBean>> observer) {

        // Inner keys use camel case with ID suffixes (userName, courseID, classID, courseType).
        // The observer receives the nested DataBean inside BaseBean rather than the outer status
        // type.
        Map<String, String> map = new HashMap<>();
        map.put("userName", username);
        map.put("courseID", courseId);
        map.put("classID", classId);
        map.put("courseType", courseType);
        String json = gson.toJson(map);
        map.clear();
        map.put("command", "pointClassStatus");
        map.put("json", json);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.getPointClassStatusData(map).compose(RxSchedulers.compose())
                .subscribe(observer);
    }

    /**
     * 点睛班//新增模考班 获取考前回顾数据
     *
     * @param userName  用户名
     * @param courseId  课程id
     * @param classId   班级id
     * @param paperID   考试id
     * @param action    文档必传，可为空字符串
     * @param isExercis
     * @param observer
     */
    public void getPointClassReviewData(String userName, String courseId
            , String classId, String paperID, String action, Boolean isExercis
            , BaseObserver<PointCoachClassBean> observer) {
        // action is sent under the inner key type. isExercis decides both the command and the
        // RequestApi method, and the two checks below have to stay in step: true gives
        // exerciseClassReview on getEverydayClassReviewData, false gives pointClassReview on
        // getPointClassReviewData. Because isExercis is a boxed Boolean, a null value throws a
        // NullPointerException when it is unboxed in the first if.
        Map<String, String> map = new HashMap<>();
        map.put("userName", userName);
        map.put("courseID", courseId);
        map.put("classID", classId);
        map.put("paperID", paperID);
        map.put("type", action);
        String json = gson.toJson(map);
        map.clear();
        if (isExercis) {
            map.put("command", "exerciseClassReview");
        } else {
            map.put("command", "pointClassReview");
        }
        map.put("json", json);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        if (isExercis) {
            requestApi.getEverydayClassReviewData(map).compose(RxSchedulers.compose())
                    .subscribe(observer);
        } else {
            requestApi.getPointClassReviewData(map).compose(RxSchedulers.compose())
                    .subscribe(observer);
        }
    }

    /**
     * 点睛班  新增模考班  获取往期真题数据
     */
    public void getPointCoachPastPaperData(String userName, String courseId, String classId, String pageSize, int pageIndex
            , BaseObserver<BaseBean<List<PaperBean>>> observer) {
        // pageSize arrives as text while pageIndex is an int converted with + "", so pageIndex 2
        // is sent as "2". Under the pointClassDonePaperList command the reply is a list of
        // PaperBean.
        Map map = new HashMap<>();
        map.put("userName", userName);
        map.put("courseID", courseId);
        map.put("classID", classId);
        map.put("pageSize", pageSize);
        map.put("pageIndex", pageIndex + "");
        String json = gson.toJson(map);
        map.clear();
        map.put("command", "pointClassDonePaperList");
        map.put("json", json);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.getPointCoachPastPaperData(map).compose(RxSchedulers.compose())
                .subscribe(observer);
    }

    /**
     * 每日练    获取往期真题数据
     */
    public void getExerciseClassDonePaperList(String userName, String courseId, String classId, String pageSize, int pageIndex
            , BaseObserver<BaseBean<List<PaperBean>>> observer) {
        // The field set matches getPointCoachPastPaperData exactly; only the command
        // (exerciseClassDonePaperList) and the RequestApi method differ.
        Map map = new HashMap<>();
        map.put("userName", userName);
        map.put("courseID", courseId);
        map.put("classID", classId);
        map.put("pageSize", pageSize);
        map.put("pageIndex", pageIndex + "");
        String json = gson.toJson(map);
        map.clear();
        map.put("command", "exerciseClassDonePaperList");
        map.put("json", json);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.getExerciseClassDonePaperList(map).compose(RxSchedulers.compose())
                .subscribe(observer);
    }

    /**
     * 每日练  获取往期真题数据
     */
    public void getExerciseClassDonePaperData(String userName, String id
            , BaseObserver<BaseBean<EverydayPaperBean>> observer) {
        // Fetches one paper's question detail by paperID with the exerciseClassQuestionDetail
        // command, the same command getPointClassQuestionDetail uses for its everydayClass branch,
        // but through a different RequestApi method and result type.
        Map<String, String> map = new HashMap<>();
        map.put("userName", userName);
        map.put("paperID", id);
        String json = gson.toJson(map);
        map.clear();
        map.put("command", "exerciseClassQuestionDetail");
        map.put("json", json);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.getExerciseClassDonePaperData(map).compose(RxSchedulers.compose())
                .subscribe(observer);
    }

    /**
     * 点睛练考获取题目数量
     */
    public void getQuestionNum(String username, String id
            , BaseObserver<BaseBean<JsonObject>> observer) {
        // examtype is read from the user object that IpmphApp holds at call time, not from an
        // argument, so it follows whoever is logged in when the request is made.
        Map<String, String> map = new HashMap<>();
        map.put("username", username);
        map.put("examtype", IpmphApp.getInstance().getUser_2().getExamType());
        // An id of "0" is sent as an empty string, so id "0" gives "id":"" in the JSON while id
        // "15" stays "15".
        map.put("id", "0".equals(id) ? "" : id);
        String json = gson.toJson(map);
        map.clear();
        map.put("command", "newRandomExamCounts");
        map.put("json", json);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.getQuestionNum(map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    /**
     * 点睛练          随机做题结果保存
     */
    public void randomAnswerSave(String username, String jsonData
            , BaseObserver<BaseBean> observer) {
        // jsonData is already JSON text but is stored as an ordinary string value, so Gson escapes
        // its quotes and the server receives it nested as text inside the outer json, not as a
        // JSON object.
        Map<String, String> map = new HashMap<>();
        map.put("username", username);
        map.put("data", jsonData);
        String json = gson.toJson(map);
        map.clear();
        map.put("command", "RandomAnswerSave");
        map.put("json", json);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.randomAnswerSave(map).compose(RxSchedulers.compose()).subscribe(observer);
    }


    /**
     * 获取二维码返回的点睛数据
     *
     * @param id        qrbConfigID
     * @param username
     * @param pagesize  分页大小
     * @param pageindex 分页页码
     * @param observer  网络返回
     */
    public void getTeachPointDatas(String id, String username, String type, String pageSize, String pageIndex
            , BaseObserver<BaseBean<PointData>> observer) {
        // Sends the scanQRcode command with paging as text. getOtherResData builds the identical
        // envelope but calls getQrCodePoint on RequestApi instead of getTeachPointData.
        Map<String, String> map = new HashMap<>();
        map.put("ID", id);
        map.put("username", username);
        map.put("type", type);
        map.put("pagesize", pageSize);
        map.put("pageindex", pageIndex);
        String json = gson.toJson(map);
        map.clear();
        map.put("command", "scanQRcode");
        map.put("json", json);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.getTeachPointData(map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    /**
     * 我的错题    获取考试类型
     */
    public void getMyErrorExamType(String username, String isExamType, String id
            , BaseObserver<BaseBean<String>> observer) {
        // ISExamType and CID pass through unchanged; empty strings stay in the JSON as empty
        // values rather than being dropped.
        Map<String, String> map = new HashMap<>();
        map.put("UserName", username);
        map.put("ISExamType", isExamType);
        map.put("CID", id);
        String json = gson.toJson(map);
        map.clear();
        map.put("command", "getExamType");
        map.put("json", json);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.getMyErrorExamType(map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    /**
     * 错题本创建试卷
     */
    public void myErrorQuestionCreatPaper(String userName, String paperName
            , String cid, String kslx, String counts, String ids
            , BaseObserver<BaseBean> observer) {
        // UserName, Name and Counts are always present, while Kslx, CID and IDS are added only
        // when non-empty by TextUtils.isEmpty, which treats null and "" alike. For example kslx ""
        // with cid "7" produces JSON containing CID but no Kslx key at all.
        Map<String, String> map = new HashMap<>();
        map.put("UserName", userName);
        map.put("Name", paperName);
        if (!TextUtils.isEmpty(kslx)) {
            map.put("Kslx", kslx);
        }
        if (!TextUtils.isEmpty(cid)) {
            map.put("CID", cid);
        }
        if (!TextUtils.isEmpty(ids)) {
            map.put("IDS", ids);
        }
        map.put("Counts", counts);
        String json = gson.toJson(map);
        map.clear();
        map.put("command", "myErrorQuestionCreatPaper");
        map.put("json", json);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.myErrorQuestionCreatPaper(map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    /**
     * 我的错题详情
     */
    public void getErrorQuestionDetails(String userName, String id, String cid
            , BaseObserver<ErrorQuestionDetailsBean> observer) {
        // Looks up one wrong question by ID within CID using the myErrorQuestionView command; the
        // reply comes back as ErrorQuestionDetailsBean without a BaseBean wrapper.
        Map<String, String> map = new HashMap<>();
        map.put("UserName", userName);
        map.put("ID", id);
        map.put("CID", cid);
        String json = gson.toJson(map);
        map.clear();
        map.put("command", "myErrorQuestionView");
        map.put("json", json);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.getErrorQuestionDetails(map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    /**
     * Sends every identifier of the paper's context, including unitID, classID, activityID,
     * orgFlag and planID, inside the newDownloadPaper JSON to RequestApi's default endpoint. All
     * ten values are put in even when empty.
     */
    public void getNewDownLoadPaperData(String userName, String paperId, String courseId
            , String unitId, String classId, String activityId
            , String paperType, String qrCodeType, String orgFlag, String planId
            , BaseObserver<PaperBean> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("UserName", userName);
        map.put("PaperID", paperId);
        map.put("CourseID", courseId);
        map.put("unitID", unitId);
        map.put("classID", classId);
        map.put("activityID", activityId);
        map.put("PaperType", paperType);
        map.put("QRcodeType", qrCodeType);
        map.put("orgFlag", orgFlag);
        map.put("planID", planId);
        String json = gson.toJson(map);
        map.clear();
        map.put("command", "newDownloadPaper");
        map.put("json", json);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.getNewDownLoadPaper(map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    /**
     * Builds exactly the same envelope as the overload above, but the URL is always regressLink
     * followed by mobile with no empty check, so the caller picks this overload only when it has a
     * link.
     */
    public void getNewDownLoadPaperData(String regressLink, String userName, String paperId
            , String courseId, String unitId, String classId, String activityId
            , String paperType, String qrCodeType, String orgFlag, String planId
            , BaseObserver<PaperBean> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("UserName", userName);
        map.put("PaperID", paperId);
        map.put("CourseID", courseId);
        map.put("unitID", unitId);
        map.put("classID", classId);
        map.put("activityID", activityId);
        map.put("PaperType", paperType);
        map.put("QRcodeType", qrCodeType);
        map.put("orgFlag", orgFlag);
        map.put("planID", planId);
        String json = gson.toJson(map);
        map.clear();
        map.put("command", "newDownloadPaper");
        map.put("json", json);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.getNewDownLoadPaper(regressLink + "mobile"
                , map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    /**
     * 选择答案页面   点击查看解析按钮
     */
    public void downloadAnswer(String regressLink, String userName, String paperId, String qrCodeType
            , BaseObserver<PaperBean> observer) {
        // Sends the downloadAnswer command and chooses the endpoint like verifyPaperUseDate: the
        // default when regressLink is empty by StringUtil, otherwise regressLink followed by
        // mobile.
        Map<String, String> map = new HashMap<>();
        map.put("UserName", userName);
        map.put("PaperID", paperId);
        map.put("QRcodeType", qrCodeType);
        String json = gson.toJson(map);
        map.clear();
        map.put("command", "downloadAnswer");
        map.put("json", json);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        if (StringUtil.isEmpty(regressLink)) {
            requestApi.downloadAnswer(map).compose(RxSchedulers.compose()).subscribe(observer);
        } else {
            requestApi.downloadAnswer(regressLink + "mobile", map)
                    .compose(RxSchedulers.compose()).subscribe(observer);
        }
    }

    /**
     * 获取二维码返回的点睛数据
     *
     * @param id        qrbConfigID
     * @param username
     * @param pagesize  分页大小
     * @param pageindex 分页页码
     * @param observer  网络返回
     */
    public void getOtherResData(String id, String username, String type, String pageSize, String pageIndex
            , BaseObserver<BaseBean<PointData>> observer) {
        // Same scanQRcode envelope and field set as getTeachPointDatas; only the RequestApi
        // method, getQrCodePoint, differs.
        Map<String, String> map = new HashMap<>();
        map.put("ID", id);
        map.put("username", username);
        map.put("type", type);
        map.put("pagesize", pageSize);
        map.put("pageindex", pageIndex);
        String json = gson.toJson(map);
        map.clear();
        map.put("command", "scanQRcode");
        map.put("json", json);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.getQrCodePoint(map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    /**
     * 检查App更新
     */
    public void checkAppUpdate(String username, BaseObserver<UpdateBean> observer) {
        // Platform is fixed to the text Android, so this call never reports any other platform;
        // UserName is the only caller-supplied inner field.
        Map<String, String> map = new HashMap<>();
        map.put("UserName", username);
        map.put("Platform", "Android");
        String json = gson.toJson(map);
        map.clear();
        map.put("command", "appVersion");
        map.put("json", json);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.checkAppUpdate(map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    /**
     * 上传App异常日志文件
     */
    public void upExceptionLog(String username, String exceptionLog, BaseObserver<BaseBean> observer) {
        // The whole exception log text is embedded as one JSON string value, so its length adds
        // directly to the size of the form body and any quotes in it are escaped by Gson.
        Map<String, String> params = new HashMap<>();
        params.put("UserName", username);
        params.put("ExceptionLog", exceptionLog);
        String json = gson.toJson(params);
        params.clear();
        params.put("command", "MobileExceptionLog");
        params.put("json", json);
        params.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.upExceptionLog(params).compose(RxSchedulers.compose()).subscribe(observer);
    }

    /**
     * 获取订单列表
     */
    public void getOrderList(String userName, Observer<MyOrderBean> observer) {
        // Takes a plain RxJava Observer rather than BaseObserver, so any Observer of MyOrderBean
        // can receive the result. A later overload of getOrderList takes a URL and paging instead
        // of using the myOrder command.
        Map<String, String> map = new HashMap<>();
        map.put("username", userName);
        String json = gson.toJson(map);
        map.clear();
        map.put("command", "myOrder");
        map.put("json", json);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.getOrderList(map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    public void uploadAnswer(String regressLink, String paperType, String userName, String courseId
            , String classId, String unitId
            , String activityId, Map<String, String> map, String jsondata, String paperId, String dropType
            , Observer<BaseBean<String>> observer) {
        // Fields merge in a fixed order: userName and unitID first, courseID and classID only when
        // StringUtil.isNotEmpty, activityID when StringUtil.isNotNull (a different StringUtil
        // check), then Data, and last the caller's map.
        Map<String, String> params = new HashMap<>();
        params.put("userName", userName);
        params.put("unitID", unitId);
        if (StringUtil.isNotEmpty(courseId)) {
            params.put("courseID", courseId);
        }
        if (StringUtil.isNotEmpty(classId)) {
            params.put("classID", classId);
        }
        if (StringUtil.isNotNull(activityId)) {
            params.put("activityID", activityId);
        }
        params.put("Data", jsondata);
        // putAll runs after the fixed fields, so any same-named key in the caller's map, such as
        // userName, replaces the value set from the arguments.
        params.putAll(map);
        String json = gson.toJson(params);
        params.clear();
        // paperid and papertype are outer form fields beside json rather than part of it, and the
        // dropType argument is what becomes papertype.
        params.put("command", "newUploadAnswer");
        params.put("paperid", paperId);
        params.put("papertype", dropType);
        params.put("json", json);
        params.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());

        // Endpoint choice matches downloadAnswer: the default when regressLink is empty by
        // StringUtil, otherwise regressLink followed by mobile.
        if (StringUtil.isEmpty(regressLink)) {
            requestApi.uploadAnswer(params).compose(RxSchedulers.compose()).subscribe(observer);
        } else {
            requestApi.uploadAnswer(regressLink + "mobile", params).compose(RxSchedulers.compose())
                    .subscribe(observer);
        }
    }

    /**
     * 提交考试答卷,点睛班      新增模考班
     */
    public void uploadPointClassAnswer(String dropType, String username, String courseId
            , String classId, Map<String, String> map, String jsonData, Observer<PointClassSubmitResultBean> observer) {
        // The caller's map is merged after the fixed fields and overrides them on key clashes.
        // dropType has equals called on it, so it must not be null; "everydayClass" selects
        // exerciseClassUploadAnswer and any other value pointClassUploadAnswer, and both go to the
        // same RequestApi method.
        Map<String, String> params = new HashMap<>();
        params.put("userName", username);
        params.put("courseID", courseId);
        params.put("classID", classId);
        params.put("Data", jsonData);
        params.putAll(map);
        String json = gson.toJson(params);
        params.clear();
        if (dropType.equals("everydayClass")) {
            params.put("command", "exerciseClassUploadAnswer");
        } else {
            params.put("command", "pointClassUploadAnswer");
        }
        params.put("json", json);
        params.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.uploadPointClassAnswer(params).compose(RxSchedulers.compose()).subscribe(observer);
    }

    /**
     * 微信分享数据回传
     */
    public void shareGivePaper(String username, String id, Observer<BaseBean> observer) {
        // Sends UserName and ID in the ShareGivePaper envelope and takes a plain Observer of
        // BaseBean for the reply.
        Map<String, String> map = new HashMap<>();
        map.put("UserName", username);
        map.put("ID", id);
        String json = gson.toJson(map);
        map.clear();
        map.put("command", "ShareGivePaper");
        map.put("json", json);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.shareGivePaper(map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    /**
     * 商品购买数据请求
     */
    public void getShopBuyUserInfo(String userName, String goodsId, String payType
            , Observer<ShopBuyBean> observer) {
        // payType goes under the inner key pa and goodsId under pid inside the ClickBuyButton
        // JSON, next to username.
        Map<String, String> map = new HashMap<>();
        map.put("username", userName);
        map.put("pa", payType);
        map.put("pid", goodsId);
        String json = gson.toJson(map);
        map.clear();
        map.put("command", "ClickBuyButton");
        map.put("json", json);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.getShopUserInfo(map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    /**
     * 获取订单号以及提交订单
     */
    public void getSubmitOrderData(String isNeed, String userTrueName, String sheng
            , String shi, String qu, String userAddress
            , String youbian, String fixedTel, String phone, String pingdao
            , String userName, String goodsId, Observer<ShopBuyBean> observer) {
        // Address fields are added only when isNeed equals "Y" exactly; "y", "N" or null skip
        // them, and putting the literal first keeps a null isNeed from throwing. IsNeedSaveAddr
        // itself is always sent, and IP comes from IpmphApp.getLocalIpAddress at call time.
        Map<String, String> map = new HashMap<>();
        map.put("IsNeedSaveAddr", isNeed);
        if ("Y".equals(isNeed)) {
            map.put("RealName", userTrueName);
            map.put("Province", sheng);
            map.put("City", shi);
            map.put("District", qu);
            map.put("Address", userAddress);
            map.put("ZipCode", youbian);
            map.put("Tel", fixedTel);
            map.put("Mobile", phone);
        }
        map.put("platform", pingdao);
        map.put("UserName", userName);
        map.put("GoodsID", goodsId);
        map.put("IP", IpmphApp.getLocalIpAddress());
        String json = gson.toJson(map);
        map.clear();
        map.put("command", "SubmitOrder");
        map.put("json", json);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.submitOrder(map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    /**
     * 微信支付
     */
    public void weChatPay(String appid, String mchId, String key, String order2
            , String orderId, String body, String total_fee, Observer<BaseBean<WeChatBean>> observer) {
        // order2 is sent as out_trade_no and orderId as orderid. total_fee passes through as the
        // caller's string with no conversion, and the device IP is looked up from IpmphApp when
        // the call is made.
        Map<String, String> map = new HashMap<>();
        map.put("appid", appid);
        map.put("mch_id", mchId);
        map.put("key", key);
        map.put("orderid", orderId);
        map.put("out_trade_no", order2);
        map.put("body", body);
        map.put("total_fee", total_fee);
        map.put("ip", IpmphApp.getLocalIpAddress());
        String json = gson.toJson(map);
        map.clear();
        map.put("command", "WeChatPay");
        map.put("json", json);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.weChatData(map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    /**
     * Reports a payment outcome with the PayCallBack command; all five values are copied into the
     * JSON verbatim, and the reply is typed as a WeChatBean inside BaseBean.
     */
    public void getPayCallBack(String oid, String ono, String transAmt, String status
            , String platform, Observer<BaseBean<WeChatBean>> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("oid", oid);
        map.put("ono", ono);
        map.put("transAmt", transAmt);
        map.put("status", status);
        map.put("platform", platform);
        String json = gson.toJson(map);
        map.clear();
        map.put("command", "PayCallBack");
        map.put("json", json);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.payCallBack(map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    /**
     * 开启更新按钮 通讯
     */
    public void getExamType(BaseObserver<ExamTypeBean> observer) {
        // Nothing but deviceinfo is sent, and the reply arrives as ExamTypeBean directly. Another
        // getExamType overload further down takes a name and returns a list of NewExamTypeBean.
        Map<String, String> map = new HashMap<>();
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.getExamTypeData(map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    /**
     * 更新考试类型   服务器通讯--更新其他考试类型，其别名
     */
    public void getExamTypeUpdate(String oldExamType, String newExamType, BaseObserver<UpdateExamTypeBean> observer) {
        // The old and new exam types are handed to RequestApi as separate arguments rather than
        // form fields, so only deviceinfo travels in the map.
        Map<String, String> map = new HashMap<>();
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.examTypeUpdate(oldExamType, newExamType, map)
                .compose(RxSchedulers.compose()).subscribe(observer);
    }

    /**
     * 最近学过的课程
     */
    public void getLastRecord(String url, BaseObserver<LearnRecordsBean> observer) {
        // The URL selects the records; only deviceinfo is sent alongside it.
        Map<String, String> map = new HashMap<>();
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.lastLearnRecords(url, map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    /**
     * 我的学习班级
     * new
     */
    public void getMyClassData(String url, String userName, String pageIndex, String pageSize, BaseObserver<ClassBean> observer) {
        // Paging values are passed through as text together with userName to the caller-supplied
        // URL.
        Map<String, String> map = new HashMap<>();
        map.put("userName", userName);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.myClass(url, map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    /**
     * new  我的学习课程
     */
    public void getMyCourseData(String url, BaseObserver<CourseBean> observer) {
        // Only deviceinfo is sent; everything that identifies the user's courses has to be in the
        // URL.
        Map<String, String> map = new HashMap<>();
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.myCourse(url, map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    /**
     * new  首页推荐课程
     */
    public void getRecommendCourse(String url, String token, String pageIndex
            , String pageSize, String resourceType, String productID, String productType
            , BaseObserver<CourseBean> observer) {
        // token is handed to RequestApi separately, so it never appears in the form map; the five
        // paging and product values are sent as given.
        Map<String, String> map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        map.put("resourceType", resourceType);
        map.put("productID", productID);
        map.put("productType", productType);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.recommendCourse(url, token, map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    /**
     * 首页学习通知
     */
    public void getHomeNews(String url, BaseObserver<NewsInfoBean> observer) {
        // Only deviceinfo is sent to the caller-supplied URL.
        Map<String, String> map = new HashMap<>();
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.homeNews(url, map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    /**
     * new 首页普通课程
     */
    public void getCommondCourse(String url, String token, String pageIndex, String pageSize
            , String courseName, BaseObserver<CommonCourseBean> observer) {
        // pageIndex and pageSize are already strings, so appending "" leaves them unchanged except
        // that null becomes the text "null". token and courseName are passed to RequestApi as
        // separate arguments.
        Map<String, String> map = new HashMap<>();
        map.put("pageIndex", pageIndex + "");
        map.put("pageSize", pageSize + "");
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.commonCourse(url, token, courseName, map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    /**
     * Only deviceinfo is in the form; the URL and token passed to RequestApi select what comes
     * back.
     */
    public void getExamCourse(String url, String token, BaseObserver<CoursewareBean> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.examCourse(url, token, map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    /**
     * new 普通课程中      已购买模块
     */
    public void getCommondCoursePurchased(String url, String token, String pageIndex, String unitId
            , BaseObserver<CommonCourseBean> observer) {
        // unitId is sent in the form under classID, while pageIndex goes to RequestApi as its own
        // argument with the URL and token.
        Map<String, String> map = new HashMap<>();
        map.put("classID", unitId);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.commonCoursePurchased(url, token, pageIndex, map).compose(RxSchedulers.compose())
                .subscribe(observer);
    }

    /**
     * 课程中答疑列表
     *
     * @param regressLink
     * @param userId
     * @param pageIndex
     * @param pageSize
     * @param observer
     */
    public void getRelatedIssues(String regressLink, String userId, String pageIndex, String pageSize
            , BaseObserver<RelatedIssuesBean> observer) {
        // userId is handed to RequestApi with regressLink; only paging and deviceinfo are form
        // fields.
        Map<String, String> map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.relatedIssues(regressLink, userId, map).compose(RxSchedulers.compose())
                .subscribe(observer);
    }

    /**
     * 答疑中心     提交问题
     */
    public void getIssuesCommit(String regressLink, String title, String content, String type, String subjectId
            , String courseId, String userId
            , BaseObserver<BaseBean> observer) {
        // content is sent as iContent and type as eType, together with the subject and course
        // identifiers, to the link built from regressLink.
        Map<String, String> map = new HashMap<>();
        map.put("title", title);
        map.put("iContent", content);
        map.put("eType", type);
        map.put("subjectID", subjectId);
        map.put("courseID", courseId);
        map.put("courseUnitID", userId);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.commitIssues(regressLink, map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    /**
     * 我的学习课程  学习进度
     *
     * @param regressLink
     * @param observer
     */
    public void getLearningRate(String regressLink, BaseObserver<LearnRateBean> observer) {
        // Only deviceinfo is sent; the regressLink passed in selects the learning progress.
        Map<String, String> map = new HashMap<>();
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.learnRate(regressLink, map).compose(RxSchedulers.compose()).subscribe(observer);
    }


    /**
     * 课程详情  查看其他笔记信息
     */
    public void getCheckNote(String url, String userId, String unitId, String classId
            , String activityId, String studyFlag, BaseObserver<BaseBean<List<CheckNoteBean>>> observer) {
        // studyFlag is sent under orgFlag, the key every course-detail call in this class uses for
        // it; userId goes to RequestApi separately from the form.
        Map<String, String> map = new HashMap<>();
        map.put("unitID", unitId);
        map.put("classID", classId);
        map.put("activityID", activityId);
        map.put("orgFlag", studyFlag);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.checkNote(url, userId, map).compose(RxSchedulers.compose())
                .subscribe(observer);
    }

    /**
     * 课程详情  保存笔记
     */
    public void getSavaNoteRes(String url, String userName, String unitID, String note
            , String id, String classId, String activityId, String studyFlag
            , BaseObserver<BaseBean> observer) {
        // The id argument is sent under noteID next to the note text; userName goes to RequestApi
        // separately from the form.
        Map<String, String> map = new HashMap<>();
        map.put("unitID", unitID);
        map.put("note", note);
        map.put("noteID", id);
        map.put("classID", classId);
        map.put("activityID", activityId);
        map.put("orgFlag", studyFlag);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.saveNote(url, userName, map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    /**
     * 课程详情  获取练习试卷列表
     */
    public void getPractice(String url, String userName, String unitId, String pageIndex, String pageSize, String classId
            , String learnId, String studyFlag, BaseObserver<BaseBean<List<PracticeBean>>> observer) {
        // learnId is sent as activityID and studyFlag as orgFlag. getJy and getPoint build exactly
        // this map and differ only in the RequestApi method they call.
        Map<String, String> map = new HashMap<>();
        map.put("unitID", unitId);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        map.put("classID", classId);
        map.put("activityID", learnId);
        map.put("orgFlag", studyFlag);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.practicePaperList(url, userName, map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    /**
     * 精要
     */
    public void getJy(String url, String userName, String unitId, String pageIndex, String pageSize
            , String classId, String learnId, String studyFlag, BaseObserver<BaseBean<List<PracticeBean>>> observer) {
        // Same form as getPractice; only the RequestApi method, jYList, differs.
        Map<String, String> map = new HashMap<>();
        map.put("unitID", unitId);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        map.put("classID", classId);
        map.put("activityID", learnId);
        map.put("orgFlag", studyFlag);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.jYList(url, userName, map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    /**
     * 重点
     */
    public void getPoint(String url, String userName, String unitId, String pageIndex, String pageSize, String classId
            , String learnId, String studyFlag, BaseObserver<BaseBean<List<PracticeBean>>> observer) {
        // Same form as getPractice; only the RequestApi method, pointList, differs.
        Map<String, String> map = new HashMap<>();
        map.put("unitID", unitId);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        map.put("classID", classId);
        map.put("activityID", learnId);
        map.put("orgFlag", studyFlag);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.pointList(url, userName, map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    /**
     * new 课程中视频列表
     * 视频列表
     */
    public void getVideoList(String url, String unitID, String unitType, String type, String userID, String classId
            , String activityId, String isNewUnit, BaseObserver<BaseBean<CourseVideoBean>> observer) {
        // The userID argument fills userName in the form; unitID, unitType and type go to
        // RequestApi as separate arguments with the URL.
        Map<String, String> map = new HashMap<>();
        map.put("userName", userID);
        map.put("classId", classId);
        map.put("activityId", activityId);
        map.put("isNewUnit", isNewUnit);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.videoList(url, unitID, unitType, type, map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    /**
     * 理论精讲课件
     */
    public void getCourseWareList(String url, String classId, BaseObserver<CoursewareBean> observer) {
        // classId is passed to RequestApi with the URL; only deviceinfo is in the form.
        Map<String, String> map = new HashMap<>();
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.courseWareList(url, classId, map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    /**
     * 疑问列表
     *
     * @param regressLink
     * @param observer
     */
    public void getDoubtsList(String regressLink, String pageIndex, String pageSize, String keyWord, String startTime
            , String endTime, String examType, BaseObserver<RelatedIssuesBean> observer) {
        // All six filters are always put in the map, so every one of them is sent even when the
        // caller has no value for it.
        Map<String, String> map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        map.put("keyWord", keyWord);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("examType", examType);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.doubtsList(regressLink, map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    /**
     * 疑问列表详情
     *
     * @param regressLink
     * @param observer
     */
    public void getDoubtsDetail(String regressLink, BaseObserver<BaseBean<RelatedIssuesListBean>> observer) {
        // Only deviceinfo is sent; the regressLink picks the question to show.
        Map<String, String> map = new HashMap<>();
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.doubtsDetail(regressLink, map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    /**
     * new 课程中答疑列表
     *
     * @param regressLink
     * @param url         根据课程获取答疑列表
     * @param pageIndex
     * @param pageSize
     * @param observer
     */
    public void getCourseDoubts(String regressLink, String url, String pageIndex, String pageSize
            , BaseObserver<RelatedIssuesBean> observer) {

        // regressLink and url both go to RequestApi; only paging and deviceinfo are form fields.
        Map<String, String> map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.courseDoubtsList(regressLink, url, map).compose(RxSchedulers.compose())
                .subscribe(observer);
    }

    /**
     * new 我的答疑信息
     */
    public void getCourseUnitDoubts(String regressLink, String url, String unitId, String pageIndex, String pageSize
            , String classId, String learnId, String studyFlag, BaseObserver<RelatedIssuesBean> observer) {
        // learnId is sent as activityID and studyFlag as orgFlag; unitId goes to RequestApi
        // separately together with regressLink and url.
        Map<String, String> map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        map.put("classID", classId);
        map.put("activityID", learnId);
        map.put("orgFlag", studyFlag);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.courseUnitDoubtsList(regressLink, url, unitId, map).compose(RxSchedulers.compose())
                .subscribe(observer);
    }

    /**
     * 统计有效学习天数
     *
     * @param regressLink
     * @param userId
     * @param classId
     * @param endTime
     * @param startTime
     * @param observer
     */
    public void getSetEndTime(String regressLink, String userId, String classId
            , String endTime, String startTime, BaseObserver<BaseBean<LearnRateDetailBean>> observer) {
        // The arguments come as endTime then startTime, but each is stored under its own key, so
        // swapping the two arguments swaps the date range that is sent.
        Map<String, String> map = new HashMap<>();
        map.put("classID", classId);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.setEndTime(regressLink, userId, map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    /**
     * new  未购买课程获取习题精选
     *
     * @param regressLink
     * @param userId
     * @param type
     * @param observer
     */
    public void getUnBuyPracticeData(String regressLink, String userId, String type
            , BaseObserver<CoursewareBean> observer) {
        // type is sent as courseType; userId travels to RequestApi beside regressLink rather than
        // in the form.
        Map<String, String> map = new HashMap<>();
        map.put("courseType", type);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.setUnBuyPracticeData(regressLink, userId, map).compose(RxSchedulers.compose())
                .subscribe(observer);
    }

    /**
     * 考试指南
     *
     * @param regressLink
     * @param observer
     */
    public void getExaminationGuid(String regressLink, BaseObserver<BaseBean<ExaminationGuideBean>> observer) {
        // Only deviceinfo is sent; the regressLink chooses the guide.
        Map<String, String> map = new HashMap<>();
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.setExaminationGuid(regressLink, map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    /**
     * 考试大纲
     *
     * @param regressLink
     * @param observer
     */
    public void getExamonationSyllabus(String regressLink, BaseObserver<BaseBean<ExaminationGuideBean>> observer) {
        // Same shape as getExaminationGuid but calls setExamiantionSyllabus on RequestApi.
        Map<String, String> map = new HashMap<>();
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.setExamiantionSyllabus(regressLink, map).compose(RxSchedulers.compose())
                .subscribe(observer);
    }

    /**
     * 资讯列表
     *
     * @param regressLink
     * @param observer
     */
    public void getAdvisotyList(String regressLink, BaseObserver<NewsInfoBean> observer) {
        // No map is built here, so unlike most calls in this class no deviceinfo is sent with this
        // request.
        requestApi.advisoryList(regressLink).compose(RxSchedulers.compose()).subscribe(observer);
    }

    /**
     * 资讯详情
     *
     * @param regressLink
     * @param observer
     */
    public void getAdvisotyDetail(String regressLink, BaseObserver<AdvisoryDetailBean> observer) {
        // Like getAdvisotyList, passes only the link and sends no deviceinfo.
        requestApi.advisoryDetail(regressLink).compose(RxSchedulers.compose()).subscribe(observer);
    }

    /**
     * 我的学习   班级数据请求
     *
     * @param url       班级接口链接
     * @param userName
     * @param pageIndex
     * @param pageSize  展示数据条数
     * @param type      班级id
     * @param observer
     */
    public void getClassList(String url, String userName, String pageIndex, String pageSize, String type
            , String studyFlag, BaseObserver<ClassListBean> observer) {
        // studyFlag is sent under orgFlag and type under classID, beside userName and paging, to
        // the caller's URL.
        Map<String, String> map = new HashMap<>();
        map.put("userName", userName);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        map.put("classID", type);
        map.put("orgFlag", studyFlag);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.classList(url, map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    /**
     * 班级课程      课程详情
     * new
     *
     * @param url      请求连接  ----
     * @param userName
     * @param classId
     * @param observer
     */
    public void getClassDetail(String url, String userName, String classId, String type
            , BaseObserver<ClassDetailBean> observer) {
        // type is handed to RequestApi with the URL; userName and classID are the form fields.
        Map<String, String> map = new HashMap<>();
        map.put("userName", userName);
        map.put("classID", classId);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.classDetail(url, type, map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    /**
     * 滤听获取列表信息
     * new
     *
     * @param url
     * @param id
     */
    public void getFreeListenDetail(String url, String examType, String id, BaseObserver<FreeListenDetailBean> observer) {
        // examType and id go to RequestApi as separate arguments; only deviceinfo is in the form.
        Map<String, String> map = new HashMap<>();
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.freeListenDetail(url, examType, id, map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    /**
     * new---课时目录
     */
    public void getCourseVideoCatalog(String url, String unitId, String examType, String classId
            , String activityId, String courseUnitId, String stageId
            , BaseObserver<BaseBean<CourseVideoCatalogBean>> observer) {
        // Builds the same form as getCourseCatalogList; stageId is sent under stageID while the
        // other identifiers use a lowercase Id suffix, and unitId goes to RequestApi separately.
        Map<String, String> map = new HashMap<>();
        map.put("examType", examType);
        map.put("classId", classId);
        map.put("activityId", activityId);
        map.put("courseUnitId", courseUnitId);
        map.put("stageID", stageId);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.setCourseVideoCatalog(url, unitId, map).compose(RxSchedulers.compose())
                .subscribe(observer);
    }

    /**
     * 知识点详情
     *
     * @param url
     * @param pointId
     * @param courseId
     * @param classId
     * @param lastTime
     * @param platform
     * @param ip
     * @param observer
     */
    public void getPointDetail(String url, String pointId, String courseId, String classId, String lastTime
            , String platform, String ip, BaseObserver<BaseBean<DirectorysBean>> observer) {
        // platform and ip are caller-supplied here rather than looked up; pointId and courseId go
        // to RequestApi as separate arguments.
        Map<String, String> map = new HashMap<>();
        map.put("classId", classId);
        map.put("lastTime", lastTime);
        map.put("platform", platform);
        map.put("IP", ip);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.setPointDetail(url, pointId, courseId, map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    /**
     * 获取知识点内容
     */
    public void getActivityPointDetail(String url, String type, String id, String studyFlag, String ACTIVITY_ID
            , BaseObserver<BaseBean<DirectorysBean>> observer) {
        // ACTIVITY_ID is sent under classID and studyFlag under orgFlag; type and id go to
        // RequestApi with the URL.
        Map<String, String> map = new HashMap<>();
        map.put("classID", ACTIVITY_ID);
        map.put("orgFlag", studyFlag);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.getActivityPointDetail(url, type, id, map).compose(RxSchedulers.compose())
                .subscribe(observer);
    }

    /**
     * 获取附件内容
     */
    public void getAttachmentDetail(String url, String type, String id, String classId
            , String studyFlag, BaseObserver<BaseBean<ExaminationGuideBean>> observer) {
        // Same shape as getActivityPointDetail, but the class value comes from classId and the
        // reply type is ExaminationGuideBean.
        Map<String, String> map = new HashMap<>();
        map.put("classID", classId);
        map.put("orgFlag", studyFlag);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.getAttachmentDetail(url, type, id, map).compose(RxSchedulers.compose())
                .subscribe(observer);
    }

    /**
     * 课程笔记列表
     * new
     *
     * @param url
     * @param userName
     * @param pageIndex
     * @param pageSize
     */
    public void getCourseNoteList(String url, String userName, String pageIndex, String pageSize, String classId
            , String learnId, String courseUnitId, String orgFlag, BaseObserver<CourseNotesListBean> observer) {
        // learnId is sent as activityID and courseUnitId as unitID; userName goes to RequestApi
        // separately.
        Map<String, String> map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        map.put("classID", classId);
        map.put("activityID", learnId);
        map.put("unitID", courseUnitId);
        map.put("orgFlag", orgFlag);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.courseNoteList(url, userName, map).compose(RxSchedulers.compose())
                .subscribe(observer);
    }

    /**
     * 我的课程的课程目录
     * new
     *
     * @param url
     * @param unitId
     * @param stageId
     */
    public void getCourseCatalogList(String url, String unitId, String examType, String classId
            , String activityId, String courseUnitId, String stageId, BaseObserver<CourseCatalogBuyBean> observer) {
        // Same form as getCourseVideoCatalog; only the RequestApi method and reply type differ.
        Map<String, String> map = new HashMap<>();
        map.put("examType", examType);
        map.put("classId", classId);
        map.put("activityId", activityId);
        map.put("courseUnitId", courseUnitId);
        map.put("stageID", stageId);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.courseCatalogList(url, unitId, map).compose(RxSchedulers.compose())
                .subscribe(observer);
    }

    /**
     * new  滤听播放视频列表
     *
     * @param url
     * @param learnId
     * @param state
     * @param id
     * @param observer
     */
    public void getFreeListenVideoList(String url, String learnId, String state, String id
            , BaseObserver<BaseBean<CourseVideoBean>> observer) {
        // learnId, state and id all go to RequestApi as separate arguments; the form holds only
        // deviceinfo.
        Map<String, String> map = new HashMap<>();
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.freeListenVideoList(url, learnId, state, id, map)
                .compose(RxSchedulers.compose()).subscribe(observer);
    }

    /**
     * 滤听开始目录创建
     *
     * @param url
     * @param examType   滤听课程
     * @param token      onToken
     * @param url1       classid
     * @param activityid
     * @param observer
     */
    public void getFreeListenCatalog(String url, String examType, String token
            , String url1, String activityid
            , BaseObserver<BaseBean<FreeListenCatalogBean>> observer) {
        // The form carries examType, userName, classID and type, filled from examType, token, url1
        // and activityid in that order.
        Map<String, String> map = new HashMap<>();
        map.put("examType", examType);
        map.put("userName", token);
        map.put("classID", url1);
        map.put("type", activityid);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.freeListenCatalog(url, map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    /**
     * 资讯列表
     *
     * @param url
     * @param type
     * @param subjectId
     * @param pageIndex
     * @param pageSize
     * @param observer
     */
    public void getMessageNoticeList(String url, String type, String subjectId, String pageIndex, String pageSize
            , BaseObserver<NoticeListBean> observer) {
        // type is sent as catalogID and subjectId as examType, together with paging.
        Map<String, String> map = new HashMap<>();
        map.put("catalogID", type);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        map.put("examType", subjectId);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.messageNoticeList(url, map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    /**
     * 资讯详情
     *
     * @param url
     * @param type
     * @param observer
     */
    public void getMessageNoticeDetail(String url, String type, BaseObserver<NoticeDetailBean> observer) {
        // type goes to RequestApi with the URL; only deviceinfo is in the form.
        Map<String, String> map = new HashMap<>();
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.messageNoticeDetail(url, type, map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    //---------------------new-----------------------
    //订单列表信息
    public void getOrderList(String url, String userName, String pageIndex, String pageSize, String
            examType, String enforce, BaseObserver<OrderListBean> observer) {
        // userName and enforce go to RequestApi as separate arguments; only paging and examType
        // are form fields.
        Map<String, String> map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        map.put("examType", examType);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.orderList(url, userName, enforce, map).compose(RxSchedulers.compose())
                .subscribe(observer);
    }

    public void getProtocolList(String url, String pageIndex, String pageSize, String catalogId
            , BaseObserver<ProtocolListBean> observer) {
        // Sends paging and catalogID to the caller's URL for a list of protocols.
        Map<String, String> map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        map.put("catalogID", catalogId);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.protocolList(url, map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    public void getActivateCardList(String url, String pageIndex, String pageSize
            , BaseObserver<BaseBean<List<ActivateCardBean>>> observer) {
        // Paging only, besides deviceinfo; the reply is a list of ActivateCardBean.
        Map<String, String> map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.activateCardList(url, map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    public void getCardActicvate(String url, String cardNo
            , BaseObserver<BaseBean<ActivateCardBean>> observer) {
        // cardNo goes to RequestApi as its own argument, not in the form map, and a single
        // ActivateCardBean is expected back.
        Map<String, String> map = new HashMap<>();
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.activateCard(url, cardNo, map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    public void getCardActivateInfo(String url, String cardNo
            , BaseObserver<BaseBean<List<ActivateCardBean>>> observer) {
        // Same request shape as getCardActicvate but expects a list of ActivateCardBean in the
        // reply.
        Map<String, String> map = new HashMap<>();
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.activateCardInfo(url, cardNo, map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    //协议详情
    public void getProtocolDetail(String url, String type, BaseObserver<ProtocolDetailBean> observer) {
        // type is handed to RequestApi with the URL; only deviceinfo is sent as a field.
        Map<String, String> map = new HashMap<>();
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.protocolDetail(url, type, map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    //签署协议
    public void getSignProtocol(String url, String id, String signedDate, String realName, String address, String sex
            , String IDCardNo, String mobile, String province, String city, String district
            , BaseObserver<BaseBean> observer) {
        // All nine personal fields are sent exactly as given beside deviceinfo; id goes to
        // RequestApi separately with the URL.
        Map<String, String> map = new HashMap<>();
        map.put("signedDate", signedDate);
        map.put("realName", realName);
        map.put("address", address);
        map.put("sex", sex);
        map.put("IDCardNo", IDCardNo);
        map.put("mobile", mobile);
        map.put("province", province);
        map.put("city", city);
        map.put("district", district);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.signProtocol(url, id, map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    //获取地区信息
    public void getProtocolDistrict(BaseObserver<ProtocolDistrictBean> observer) {
        // No caller input at all; only deviceinfo is sent to RequestApi's fixed district endpoint.
        Map<String, String> map = new HashMap<>();
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.protocolDistrict(map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    //实践环节
    public void getPracticeDetail(String url, String ACTIVITY_ID
            , BaseObserver<BaseBean<PracticeHomePageBean>> observer) {
        // ACTIVITY_ID is passed to RequestApi with the URL; the form holds only deviceinfo.
        Map<String, String> map = new HashMap<>();
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.practiceDetail(url, ACTIVITY_ID, map).compose(RxSchedulers.compose()).subscribe(observer);
    }


    public void getOrderPreview(String url, String choice, String userID, String paymentType, String priceType
            , String isReadProtocol, String isCanZG, String running_num, String couponId
            , BaseObserver<OrderPreviewBean> observer) {
        // choice goes to RequestApi together with the URL; every other value is a form field,
        // including couponID.
        Map<String, String> map = new HashMap<>();
        map.put("userName", userID);
        map.put("goodsType", paymentType);
        map.put("orderID", priceType);
        map.put("isUpgrade", isReadProtocol);
        map.put("oldProductType", isCanZG);
        map.put("oldProductID", running_num);
        map.put("couponID", couponId);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.orderPreview(url, choice, map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    public void getOrderSubmit(String url, String choice, String userName, String priceType, String payment, String name
            , String sheng, String shi, String qu, String address, String youbian, String fixedTel, String phone
            , String inviteCode, String lipinka, String restPrice, String couponId, String processId
            , String isUseInvoice, String invoiceData
            , BaseObserver<OrderSubmitBean> observer) {
        // Unlike getSubmitOrderData, the address fields here are always included, with no Y
        // switch. invoiceData is sent as a ready-made string under invoiceJson, and choice goes to
        // RequestApi with the URL.
        Map<String, String> map = new HashMap<>();
        map.put("userName", userName);
        map.put("goodsType", priceType);
        map.put("paymentType", payment);
        map.put("realname", name);
        map.put("province", sheng);
        map.put("city", shi);
        map.put("district", qu);
        map.put("address", address);
        map.put("zipcode", youbian);
        map.put("tel", fixedTel);
        map.put("mobile", phone);
        map.put("inviteCode", inviteCode);
        map.put("giftCard", lipinka);
        map.put("amountOve", restPrice);
        map.put("couponID", couponId);
        map.put("oldID", processId);
        map.put("isUseInvoice", isUseInvoice);
        map.put("invoiceJson", invoiceData);

        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.orderSubmit(url, choice, map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    public void getOrderPay(String url, String choice, String payment, String name, BaseObserver<OrderPayBean> observer) {
        // name is URL-encoded as UTF-8 before it is put in the map, so "a b" becomes "a+b". Java
        // requires every platform to support UTF-8, so the catch is not expected to run; if it
        // did, the original name would be sent.
        Map<String, String> map = new HashMap<>();
        try {
            name = URLEncoder.encode(name, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        map.put("paymentType", payment);
        map.put("subject", name);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.orderPay(url, choice, map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    //刷新token面接口
    public void getRefreshTokenRes(String token, BaseObserver<BaseBean<RefreshToken>> observer) {
        // The token goes to RequestApi as its own argument; only deviceinfo is in the form.
        Map<String, String> map = new HashMap<>();
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.refreshToken(token, map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    public void getUploadVideoSchedule(String url, String courseId, String pointId, String microCourseId
            , String classId, String activityId, String courseUnitId, String videoId, String position
            , String lastTime, String videoType, String videoSuffix, String platform, String ip, String token
            , BaseObserver<BaseBean> observer) {
        // Reports the play position of one video: position and lastTime are the caller's strings,
        // sent with the video identity, platform and IP, while token goes to RequestApi
        // separately.
        Map<String, String> map = new HashMap<>();
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        map.put("courseId", courseId);
        map.put("pointId", pointId);
        map.put("microCourseId", microCourseId);
        map.put("classId", classId);
        map.put("activityId", activityId);
        map.put("courseUnitId", courseUnitId);
        map.put("videoId", videoId);
        map.put("position", position);
        map.put("lastTime", lastTime);
        map.put("videoType", videoType);
        map.put("videoSuffix", videoSuffix);
        map.put("platform", platform);
        map.put("IP", ip);
        requestApi.uploadVideoSchedule(url, token, map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    public void bachUploadVideoSchedule(String url, String token, String obj, BaseObserver<BaseBean> observer) {
        // obj is a pre-serialized batch sent as one datas field; nothing here reads or checks its
        // contents.
        Map<String, String> map = new HashMap<>();
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        map.put("datas", obj);
        requestApi.batchUploadVideoSchedule(url, token, map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    public void bachUploadMicroVideoSchedule(String url, String url_data, BaseObserver<BaseBean> observer) {
        // Same as bachUploadVideoSchedule but without a token argument; url_data becomes the datas
        // field.
        Map<String, String> map = new HashMap<>();
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        map.put("datas", url_data);
        requestApi.batchUploadMicroVideoSchedule(url, map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    public void getAppDownLoadList(String url, String token, String tid, String ACTIVITY_ID
            , String courseId, String microClassId, String titleMore, BaseObserver<BaseBean<List<DirectorysBean>>> observer) {
        // Five caller values are sent under examType, classId, activityId, courseUnitId and
        // stageID in argument order; token goes to RequestApi separately.
        Map<String, String> map = new HashMap<>();
        map.put("examType", tid);
        map.put("classId", ACTIVITY_ID);
        map.put("activityId", courseId);
        map.put("courseUnitId", microClassId);
        map.put("stageID", titleMore);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.appDownloadList(url, token, map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    //精要重点
    public void getPointPlay(String url, String classUrl, String pointId, String learnId
            , String token, String type, BaseObserver<BaseBean<CourseVideoBean>> observer) {
        // Five caller values fill classID, pointID, courseID, format and isEdu in argument order
        // for the play request.
        Map<String, String> map = new HashMap<>();
        map.put("classID", classUrl);
        map.put("pointID", pointId);
        map.put("courseID", learnId);
        map.put("format", token);
        map.put("isEdu", type);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.pointPlay(url, map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    public void getPointPlayUploadSchedule(String url, String classId, String id, String sectionId
            , String trueId, String currentPosition, String totalDuration
            , String fileName, String brief, String videoDesc, BaseObserver<BaseBean> observer) {
        // Nine caller values fill classID, pointID, courseID, microcourseID, position, lastTime,
        // videoType, videoSuffix and isEdu in argument order.
        Map<String, String> map = new HashMap<>();
        map.put("classID", classId);
        map.put("pointID", id);
        map.put("courseID", sectionId);
        map.put("microcourseID", trueId);
        map.put("position", currentPosition);
        map.put("lastTime", totalDuration);
        map.put("videoType", fileName);
        map.put("videoSuffix", brief);
        map.put("isEdu", videoDesc);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        Log.e("PointPlayUploadSch", "==" + map.toString());
        requestApi.pointPlayUpSchedule(url, map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    /**
     * 获取首页未读消息数量
     */
    public void getHomeUnReadMessageCount(String url, String type, BaseObserver<UnReadMessageBean> observer) {
        // type is sent as examType to the caller's URL; the reply carries the unread count.
        Map<String, String> map = new HashMap<>();
        map.put("examType", type);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.getHomeUnReadMessageCount(url, map)
                .compose(RxSchedulers.compose()).subscribe(observer);
    }

    /**
     * 获取验证码
     */
    public void getMsgCode(String url, String phone, String type, BaseObserver<BaseBean<MsgCodeBean>> observer) {
        // type is sent as authCode and phone as mobileNum to the caller's URL.
        Map<String, String> map = new HashMap<>();
        map.put("authCode", type);
        map.put("mobileNum", phone);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.getMsgCode(url, map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    public void getRegisterData(String phone, String password, String msgCode
            , BaseObserver<BaseBean> observer) {
        // Sends flat fields; as in getLoginToken, the password argument is replaced by
        // AESUtil.encryData's output before it is stored under password.
        Map<String, String> map = new HashMap<>();

        try {
            password = AESUtil.encryData(password);
        } catch (Exception e) {
        }
        map.put("password", password);
        map.put("mobile", phone);
        map.put("code", msgCode);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.getRegisterData(map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    //社会登陆
    public void getSocialLogin(String type, String id, String type1, String userToken, JSONObject
            json, BaseObserver<SocialLoginBean> observer) {
        // deviceinfo travels in a separate header map here, not in the form. LoginID and Password
        // are read from json with optString, which yields an empty string when a key is absent;
        // json itself must not be null.
        Map<String, String> params = new HashMap<>();
        params.put("platCode", type);
        params.put("platUID", id);
        params.put("publicPlatUID", type1);
        params.put("type", userToken);
        params.put("LoginID", json.optString("LoginID"));
        params.put("Password", json.optString("Password"));
        Map<String, String> header = new HashMap<>();
        header.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.getSocialLoginData(header, params).compose(RxSchedulers.compose()).subscribe(observer);
    }

    /**
     * 考前回顾
     * new  获取答案详情数据
     */
    public void getPointClassQuestionDetail(String userName, String paperID, String action
            , BaseObserver<PointClassQuestionDetailBean> observer) {
        // action picks both the command and the endpoint; with the literal on the left of equals,
        // a null action takes the pointClassQuestionDetail branch. The two if checks must agree,
        // or the command and endpoint would belong to different features.
        Map<String, String> map = new HashMap<>();
        map.put("userName", userName);
        map.put("paperID", paperID);
        String json = gson.toJson(map);
        map.clear();
        if ("everydayClass".equals(action)) {
            map.put("command", "exerciseClassQuestionDetail");
        } else {
            map.put("command", "pointClassQuestionDetail");
        }
        map.put("json", json);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        if ("everydayClass".equals(action)) {
            requestApi.getEverydayClassQuestionDetail(map).compose(RxSchedulers.compose())
                    .subscribe(observer);

        } else {
            requestApi.getPointClassQuestionDetail(map).compose(RxSchedulers.compose())
                    .subscribe(observer);

        }
    }


    /**
     * new 绑定手机号
     *
     * @param url
     * @param phone
     * @param codes
     * @param timeStamp
     * @param authCodeStr
     * @param flag
     * @param observer
     */
    public void bindTel(String url, String phone, String codes, String timeStamp, String authCodeStr
            , String flag, BaseObserver<BindPhoneBean> observer) {
        // timeStamp and authCodeStr are sent as verifySalt and verifyMD5 exactly as given; nothing
        // is computed here. flag becomes enforce.
        Map<String, String> map = new HashMap<>();
        map.put("mobileNum", phone);
        map.put("verifyCode", codes);
        map.put("verifySalt", timeStamp);
        map.put("verifyMD5", authCodeStr);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        map.put("enforce", flag);
        requestApi.bindTel(url, map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    /**
     * new
     * new视频播放，网络视频通知后台
     */
    public void videoNewCancle(String url, String userName, String learnId, String id
            , BaseObserver<BaseBean> observer) {
        // userName, learnId and id all go to RequestApi as arguments; only deviceinfo is a form
        // field.
        Map<String, String> map = new HashMap<>();
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.videoNewCancle(url, userName, learnId, id, map)
                .compose(RxSchedulers.compose()).subscribe(observer);
    }

    /**
     * 提交优惠码的时候验证优惠码
     *
     * @param youHuiCode
     * @param goodsId
     * @param observer
     */
    public void codeVertify(String url, String youHuiCode, String goodsId, String goodsId1
            , BaseObserver<CodeBean> observer) {
        // goodsId1 goes to RequestApi with the URL; the other two values are form fields.
        Map<String, String> map = new HashMap<>();
        map.put("goodsIDs", youHuiCode);
        map.put("userName", goodsId);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.codeVertify(url, goodsId1, map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    /**
     * 取消订单
     *
     * @param url
     * @param id
     * @param observer
     */
    public void orderCancle(String url, String id, String processId, BaseObserver<BaseBean> observer) {
        // id and processId are passed to RequestApi with the URL; only deviceinfo is in the form.
        Map<String, String> map = new HashMap<>();
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.orderCancle(url, id, processId, map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    /**
     * new 获取转班版本列表
     *
     * @param url
     * @param token
     * @param id
     * @param observer
     */
    public void goUpClassList(String url, String token, String id, String type, String goodsType
            , BaseObserver<GoUpClassBean> observer) {
        // token goes to RequestApi separately; the three product values are form fields.
        Map<String, String> map = new HashMap<>();
        map.put("productType", id);
        map.put("productID", type);
        map.put("examType", goodsType);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.goUpClass(url, token, map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    // 优惠券列表
    public void couponList(String url, String token, String choice, String name, String type1, String id
            , BaseObserver<BaseBean<List<CouponBean>>> observer) {
        // token goes to RequestApi separately; choice is sent as type and id as couponID.
        Map<String, String> map = new HashMap<>();
        map.put("type", choice);
        map.put("userName", name);
        map.put("goodsType", type1);
        map.put("couponID", id);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.getCouponList(url, token, map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    //优惠券详情数据
    public void getCouponDetails(String url, String choice, String name, String couponId
            , String id, String courseType, String isFromApp, BaseObserver<BaseBean<CouponDetailsBean>> observer) {
        // name goes to RequestApi with the URL; isFromApp is sent under isFromAPP and choice under
        // examType.
        Map<String, String> map = new HashMap<>();
        map.put("examType", choice);
        map.put("couponID", couponId);
        map.put("productID", id);
        map.put("productType", courseType);
        map.put("isFromAPP", isFromApp);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.getCouponDetails(url, name, map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    public void getCouponCheck(String url, String couponId, BaseObserver<BaseBean> observer) {
        // couponId is passed to RequestApi with the URL; the form holds only deviceinfo.
        Map<String, String> map = new HashMap<>();
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.couponCheck(url, couponId, map).compose(RxSchedulers.compose()).subscribe(observer);
    }


    public void getCouponRevieve(String url, String couponId, BaseObserver<BaseBean> observer) {
        // Same shape as getCouponCheck; only the RequestApi method, couponRecieve, differs.
        Map<String, String> map = new HashMap<>();
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.couponRecieve(url, couponId, map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    public void getIsCanGoUp(String url, String couponId, String classGoodsId, BaseObserver<BaseBean> observer) {
        // couponId and classGoodsId both go to RequestApi as arguments; only deviceinfo is in the
        // form.
        Map<String, String> map = new HashMap<>();
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.isCanGoup(url, couponId, classGoodsId, map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    //滤听试听列表
    public void getFreeUnitList(String url, String name, BaseObserver<BaseBean<FreeUnitListBean>> observer) {
        // name goes to RequestApi with the URL; the form holds only deviceinfo.
        Map<String, String> map = new HashMap<>();
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.getFreeUnitList(url, name, map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    public void getFreeUnitPlayInfo(String choice, String url, String id, BaseObserver<BaseBean<FreeUnitPlayInfo>> observer){
        // choice comes first here and is passed to RequestApi before the URL and id.
        Map<String, String> map = new HashMap<>();
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.getFreeUnitPlayInfo(choice,url,id,map).compose(RxSchedulers.compose()).subscribe(observer);
    }
    public void getFreeExamPoint(String choice, String url, String id, BaseObserver<BaseBean<List<PracticeBean>>> observer){
        // getFreeExamPoint, getFreeHandOut, getFreePaper and getFreeNoteDetail all send the same
        // unitID form and differ only in the RequestApi method and result type.
        Map<String, String> map = new HashMap<>();
        map.put("unitID",id);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.getFreeExamPoint(choice,url,map).compose(RxSchedulers.compose()).subscribe(observer);

    }
    public void getFreeHandOut(String choice, String url, String id, BaseObserver<BaseBean<List<PracticeBean>>> observer){
        // Same form as getFreeExamPoint; only the RequestApi method differs.
        Map<String, String> map = new HashMap<>();
        map.put("unitID",id);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.getFreeHandOut(choice,url,map).compose(RxSchedulers.compose()).subscribe(observer);

    }
    public void getFreePaper(String choice, String url, String id, BaseObserver<BaseBean<List<PracticeBean>>> observer){
        // Same form as getFreeExamPoint; only the RequestApi method differs.
        Map<String, String> map = new HashMap<>();
        map.put("unitID",id);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.getFreePaper(choice,url,map).compose(RxSchedulers.compose()).subscribe(observer);

    }
    public void getFreeNoteDetail(String choice, String url, String id, BaseObserver<BaseBean<List<CheckNoteBean>>> observer){
        // Same unitID form as getFreeExamPoint but the reply is a list of CheckNoteBean.
        Map<String, String> map = new HashMap<>();
        map.put("unitID",id);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.getFreeNoteDetail(choice,url,map).compose(RxSchedulers.compose()).subscribe(observer);

    }

    public void getFreeSubmitNote(String choice, String url, String id, String note,String noteId, BaseObserver<BaseBean> observer){
        // Adds note and noteID to the unitID form used by the other free-unit calls.
        Map<String, String> map = new HashMap<>();
        map.put("unitID",id);
        map.put("note",note);
        map.put("noteID",noteId);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.getFreeSubmitNote(choice,url,map).compose(RxSchedulers.compose()).subscribe(observer);

    }

    public void getSocialMsgCode(String url, String phone, String ticket,String type
            ,BaseObserver<BaseBean<MsgCodeBean>> observer){
        // deviceinfo rides in a separate header map here, as in getSocialLogin, while mobile,
        // safeTicket and authCode form the body.
        Map<String, String> map= new HashMap<>();
        map.put("mobile",phone);
        map.put("safeTicket",ticket);
        map.put("authCode",type);
        Map<String, String> header= new HashMap<>();
        header.put("deviceinfo",DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.getSocialMsgCode(url,header,map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    public void socialRegiste(String url, String name, String code,String safeTicket,
                              String authCodeStr,String timeStamp,BaseObserver<SocialRegisterBean> observer){
        // md5 and salt are passed through as given, not computed here; deviceinfo rides in the
        // header map.
        Map<String, String> map= new HashMap<>();
        map.put("mobile",name);
        map.put("smsCode",code);
        map.put("safeTicket",safeTicket);
        map.put("md5",authCodeStr);
        map.put("salt",timeStamp);
        Map<String, String> header= new HashMap<>();
        header.put("deviceinfo",DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.socialRegister(url,header,map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    //社会登陆验证手机号
    public void socialRegistVertify(String url, String phone, String ticket, String sType
            , String getName, BaseObserver<SocialRegisterBean> observer) {
        // type is always the fixed value mobileLinkUser; deviceinfo goes in the header map.
        Map<String, String> map= new HashMap<>();
        map.put("safeTicket",phone);
        map.put("socialTicket",ticket);
        map.put("type","mobileLinkUser");
        map.put("password",sType);
        map.put("mobile",getName);
        Map<String, String> header= new HashMap<>();
        header.put("deviceinfo",DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.socialRegisteVertify(url,header,map).compose(RxSchedulers.compose()).subscribe(observer);

    }

    //新资讯
    public void getNewActivityList(String name, String choice, String pageIndex, String pageSize
            , BaseObserver<NewActivityListBean> observer) {
        // choice is sent as itemKey beside paging; name goes to RequestApi with the map.
        Map<String, String> map= new HashMap<>();
        map.put("itemKey",choice);
        map.put("pageIndex",pageIndex);
        map.put("pageSize",pageSize);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.getNewActivityList(name,map).compose(RxSchedulers.compose()).subscribe(observer);

    }

    public void  getActivityClassify(String url,BaseObserver<BaseBean<List<ActivityClassifyBean>>> observer ) {
        // No caller fields; only deviceinfo is sent to the caller's URL.
        Map<String, String> map= new HashMap<>();
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.getActivityClassify(url,map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    public  void getActivityPlanDetail(String url,String name , BaseObserver<ActivityPlanDetailBean> observer){
        // name goes to RequestApi with the URL; only deviceinfo is in the form.
        Map<String, String> map= new HashMap<>();
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.getActivityPlanDetail(url,name,map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    public void getActivityReportDetail(String url,String userName, BaseObserver<ActivityReportDetailBean> observer){
        // userName goes to RequestApi with the URL; only deviceinfo is in the form.
        Map<String, String> map= new HashMap<>();
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.getActivityReportDetail(url,userName,map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    public void getActivityReportRanking(String url, String activityId, String id
            , BaseObserver<BaseBean<List<ActivityReportRankingBean>>> observer){
        // activityId is sent as smallClassID and id as reportID.
        Map<String, String> map= new HashMap<>();
        map.put("smallClassID",activityId);
        map.put("reportID",id);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.getActivityReportRanking(url,map).compose(RxSchedulers.compose()).subscribe(observer);
    }
    public void getReportMicCatalog(String url,String activityId, String unitID
            ,BaseObserver<BaseBean<List<DirectorysBean>>> observer ){
        // unitID is sent as reportID; activityId goes to RequestApi with the URL.
        Map<String, String> map= new HashMap<>();
        map.put("reportID",unitID);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.getReportMicCatalog(url,activityId,map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    public void getReportPointDetail(String url,String activityId,BaseObserver<BaseBean<DirectorysBean>>  observer){
        // activityId goes to RequestApi with the URL; only deviceinfo is in the form.
        Map<String, String> map= new HashMap<>();
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.getReportPointDetail(url,activityId,map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    public void getMyCourseTree(String name,BaseObserver<CourseBean> observer){
        // name goes to RequestApi; only deviceinfo is in the form.
        Map<String, String> map= new HashMap<>();
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.myCourseTree(name,map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    public void getExamNews(String url,BaseObserver<NewsInfoBean> observer){
        // This and the news methods that follow take only a URL, or a URL plus an id, and send
        // nothing but deviceinfo; they differ only in the RequestApi method called.
        Map<String, String> map= new HashMap<>();
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.examNews(url,map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    public void getExamNewsMore(String name,String id,BaseObserver<NewsInfoBean> observer){
        Map<String, String> map= new HashMap<>();
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.examNewsMore(name,id,map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    public void getExamOutlineMore(String url,String id,BaseObserver<NewsInfoBean> observer){
        Map<String, String> map= new HashMap<>();
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.examOutlineMore(url,id,map).compose(RxSchedulers.compose()).subscribe(observer);
    }
    public void getDailyNews(String url,BaseObserver<NewsInfoBean> observer){
        Map<String, String> map= new HashMap<>();
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.dailyNews(url,map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    public void getDailyNewsMore(String name,String id,BaseObserver<NewsInfoBean> observer){
        Map<String, String> map= new HashMap<>();
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.dailyNewsMore(name,id,map).compose(RxSchedulers.compose()).subscribe(observer);
    }
    public void getShareNews(String url,BaseObserver<NewsInfoBean> observer){
        Map<String, String> map= new HashMap<>();
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.shareNews(url,map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    public void getShareNewsMore(String name,String id,BaseObserver<NewsInfoBean> observer){
        Map<String, String> map= new HashMap<>();
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.shareNewsMore(name,id,map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    public void getPointNews(String url,BaseObserver<NewsInfoBean> observer){
        Map<String, String> map= new HashMap<>();
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.pointNews(url,map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    public void getPointNewsMore(String url,String id,BaseObserver<NewsInfoBean> observer){
        Map<String, String> map= new HashMap<>();
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.pointNewsMore(url,id,map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    public void getExamPoint(String url,String id,BaseObserver<CourseBean> observer){
        Map<String, String> map= new HashMap<>();
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.examPoints(url,id,map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    public void getHomeFreeUnitList(String url,String id,BaseObserver<CourseBean> observer){
        Map<String, String> map= new HashMap<>();
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.getHomeFreeUnitList(url,id,map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    public void getHomeBanner(BaseObserver<BaseBean<BannerBaen>> observer){
        // No caller input at all; only deviceinfo is sent to RequestApi's fixed banner endpoint.
        Map<String, String> map= new HashMap<>();
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.getBanner(map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    public void getPrivacy(BaseObserver<BaseBean<List<PrivacyBean>>> observer){
        // getPrivacy, getUserTreaty and getUpdatePrivacy take no input and differ only in the
        // RequestApi method they call.
        Map<String, String> map= new HashMap<>();
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.getPrivacy(map).compose(RxSchedulers.compose()).subscribe(observer);

    }

    public void getUserTreaty(BaseObserver<BaseBean<List<PrivacyBean>>> observer) {
        Map<String, String> map= new HashMap<>();
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.getUserTreaty(map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    public void getUpdatePrivacy(BaseObserver<BaseBean<List<PrivacyBean>>> observer) {
        Map<String, String> map= new HashMap<>();
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.getUpdatePrivacy(map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    public void signPrivacy(String url, BaseObserver<BaseBean<String>> observer) {
        // Only deviceinfo is sent to the caller's URL; the reply is a string inside BaseBean.
        Map<String, String> map= new HashMap<>();
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.signPrivacy(url,map).compose(RxSchedulers.compose()).subscribe(observer);

    }

    public void getExamType(String name, BaseObserver<BaseBean<List<NewExamTypeBean>>> observer) {
        // Overload of getExamType that passes name to RequestApi and expects a list of
        // NewExamTypeBean.
        Map<String, String> map= new HashMap<>();
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.getExamTypeList(name,map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    public void getModifyRes(String url, String secondPwd, BaseObserver<BaseBean<String>> observer) {
        // secondPwd is replaced by AESUtil.encryData's output before being stored as newPassword,
        // as the login and register calls do.
        Map<String, String> map= new HashMap<>();
        try {
            secondPwd = AESUtil.encryData(secondPwd);
        } catch (Exception e) {
        }
        map.put("newPassword",secondPwd);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.pwdModify(url,map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    public void getLiveList(String url, String name, BaseObserver<BaseBean<List<FreeUnitListBean>>> observer) {
        // name goes to RequestApi with the URL; unlike the no-argument getLiveList it reads no
        // token from Config.
        Map<String, String> map= new HashMap<>();
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.liveClassUnit(url,name,map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    public void getReLearnList(String name, String pageIndex, String pageSize
            , BaseObserver<BaseBean<ReLearnBean>> observer) {
        // name goes to RequestApi; paging values are form fields.
        Map<String, String> map= new HashMap<>();
        map.put("pageIndex",pageIndex);
        map.put("pageSize",pageSize);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.relearnList(name,map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    public void getBalance(String url, BaseObserver<BaseBean<String>> observer) {
        // Only deviceinfo is sent to the caller's URL; the balance arrives as a string inside
        // BaseBean.
        Map<String, String> map= new HashMap<>();
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.getBalance(url,map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    public void getMsmCode(String phone, String type, BaseObserver<BaseBean<JsonObject>> observer) {
        // phone is sent as mobile and type as authCode; the reply is a raw JsonObject inside
        // BaseBean.
        Map<String, String> map= new HashMap<>();
        map.put("mobile",phone);
        map.put("authCode",type);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.getMsmCode(map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    public void getSmsLogin(String phone, String timeStamp, String authCodeStr, String msgCode,
                            BaseObserver<BaseBean<SmsLoginBean>> observer) {
        // timeStamp and authCodeStr are sent as salt and md5 exactly as given, beside the phone
        // and code.
        Map<String, String> map= new HashMap<>();
        map.put("mobile",phone);
        map.put("salt",timeStamp);
        map.put("md5",authCodeStr);
        map.put("code",msgCode);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.getSmsLogin(map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    public void getSmsVertify(String phone, String ticket, String sType, String type,
                              BaseObserver<BaseBean<SmsLoginBean>> observer) {
        // The four values fill password, safeTicket, mobile and choice in argument order.
        Map<String, String> map= new HashMap<>();
        map.put("password",phone);
        map.put("safeTicket",ticket);
        map.put("mobile",sType);
        map.put("choice",type);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.getSmsVertify(map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    public void getDownloadFile(String name, String pageIndex, String pageSize, BaseObserver<BaseBean<List<ProFileDownLoadBean>>> observer) {

        // name goes to RequestApi; paging values are form fields.
        Map<String, String> map= new HashMap<>();
        map.put("pageIndex",pageIndex);
        map.put("pageSize",pageSize);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.getProFileDownload(name,map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    public void getUploadRes(String url, String activity, String orderId, String pictureInfo, BaseObserver<BaseBean> observer) {
        // pictureInfo is a caller-built string; no image data is read or encoded here.
        Map<String, String> map= new HashMap<>();
        map.put("classID",activity);
        map.put("orderID",orderId);
        map.put("pictureInfo",pictureInfo);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.uploadPic(url,map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    public void getAd(String json, BaseObserver<BaseBean<AdBean>> observer) {
        // One of the few calls that sends no deviceinfo; json is used as given rather than built
        // by Gson.
        Map<String, String> map= new HashMap<>();
        map.put("command","GetAd");
        map.put("json",json);
        requestApi.getAd(map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    public void getBookActivationHistory(String url, String pageSize, String pageIndex
            , BaseObserver<BookActivationBeanHistory> observer) {
        // pageSize comes before pageIndex in the arguments, the reverse of most paging calls in
        // this class.
        Map<String, String> map= new HashMap<>();
        map.put("pageSize",pageSize);
        map.put("pageIndex",pageIndex);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.getBookActivationHistory(url,map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    public void getBookActivation(String url, String cardNo, String IMEI
            , BaseObserver<BaseBean<Object>> observer) {
        // IMEI is supplied by the caller and sent as imei; nothing here reads it from the device.
        Map<String, String> map= new HashMap<>();
        map.put("cardNo",cardNo);
        map.put("imei",IMEI);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.getBookActivation(url,map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    public void addAddress(String url, String name, String name1, String name2, String s
            , String name3, String name4, BaseObserver<BaseBean<Object>> observer) {
        // Six caller values fill realName, provinceCode, cityCode, districtCode, address and
        // mobile in argument order.
        Map<String, String> map= new HashMap<>();
        map.put("realName",name);
        map.put("provinceCode",name1);
        map.put("cityCode",name2);
        map.put("districtCode",s);
        map.put("address",name3);
        map.put("mobile",name4);
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.addAddress(url,map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    public void qrScan(String url, String choice, String s, BaseObserver<BaseBean<QrBean>> observer) {

        // accessToken and qrcode travel in a separate header map while deviceinfo stays in the
        // form. qrAuthorize and qrCancel send the same three values, all as form fields.
        Map<String, String> map= new HashMap<>();
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        Map<String, String> header= new HashMap<>();
        header.put("accessToken",choice);
        header.put("qrcode",s);
        requestApi.qrScan(url,map,header).compose(RxSchedulers.compose()).subscribe(observer);
    }

    public void qrAuthorize(String url, String choice, String s,
                            BaseObserver<BaseBean<QrBean>> observer) {
        // Unlike qrScan, accessToken and qrcode are form fields here next to deviceinfo.
        Map<String, String> map= new HashMap<>();
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        map.put("accessToken",choice);
        map.put("qrcode",s);
        requestApi.qrAuthorize(url,map).compose(RxSchedulers.compose()).subscribe(observer);

    }

    public void qrCancel(String url, String choice, String s, BaseObserver<BaseBean<QrBean>> observer) {
        // Same fields as qrAuthorize; only the RequestApi method differs.
        Map<String, String> map= new HashMap<>();
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        map.put("accessToken",choice);
        map.put("qrcode",s);
        requestApi.qrCancel(url,map).compose(RxSchedulers.compose()).subscribe(observer);
    }

    public void refreshAccesstoken(String url, String choice, BaseObserver<BaseBean<UserTokenBean.SsoToken>> observer) {
        // The refresh token travels in a header map while deviceinfo stays in the form.
        Map<String, String> map= new HashMap<>();
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        Map<String, String> header= new HashMap<>();
        header.put("refreshToken",choice);
        requestApi.refreshAccesstoken(url,map,header).compose(RxSchedulers.compose())
                .subscribe(observer);
    }

    public void batchUploadAnswer(String regressLink, String json, String papertype
            , String userId, Observer<BaseBean<String>> observer) {
        // json arrives already built and is sent as is, with no Gson step; papertype and paperid
        // sit beside it in the outer form.
        Map<String, String> params = new HashMap<>();
        params.put("command", "BatchUploadAnswer");
        params.put("json", json);
        params.put("papertype", papertype);
        params.put("paperid", userId);
        params.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());

        // Endpoint choice matches uploadAnswer: the default when regressLink is empty by
        // StringUtil, otherwise regressLink followed by mobile.
        if (StringUtil.isEmpty(regressLink)) {
            requestApi.batchUploadAnswer(params).compose(RxSchedulers.compose()).subscribe(observer);
        } else {
            requestApi.batchUploadAnswer(regressLink + "mobile", params).compose(RxSchedulers.compose()).subscribe(observer);
        }
    }

    public void liveForecast(String url, BaseObserver<LiveForecastBean> observer) {
        // No form map is built; the current time text from CurrentTimeUtils is read when the call
        // is made and passed to RequestApi.
        requestApi.liveForecast(url, CurrentTimeUtils.getCurrentTimeInString())
                .compose(RxSchedulers.compose()).subscribe(observer);
    }

    public void getLiveList(BaseObserver<BaseBean<List<LiveListBean>>> observer) {
        // The token from Config and the exam type from the current IpmphApp user are read on every
        // call, so they follow the latest login.
        Map<String, String> map = new HashMap<>();
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        String examType = IpmphApp.getInstance().getUser_2().getExamType();
        requestApi.getLiveList(Config.getValue(mContext, "token"), examType, map)
                .compose(RxSchedulers.compose()).subscribe(observer);
    }

    public void getLiveLogin(BaseObserver<BaseBean<LiveLoginBean>> observer) {
        // Reads the token from Config at call time; only deviceinfo is in the form.
        Map<String, String> map = new HashMap<>();
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.getLiveLogin(Config.getValue(mContext, "token"), map)
                .compose(RxSchedulers.compose()).subscribe(observer);
    }

    /**
     * 上传极光推送注册id
     */
    public void jPushRegistID(String registrationID, BaseObserver<BaseBean<Object>> observer) {
        // status mirrors the user's push setting: N when SPUtils reports that notifications are
        // not shown, Y otherwise.
        String status;
        if (!SPUtils.INSTANCE.isShowPushNotification()) {
            status = "N";
        } else {
            status = "Y";
        }
        Map<String, String> map = new HashMap<>();
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        map.put("platfrom", "android");
        map.put("status", status);
        requestApi.jPushRegistID(Config.getValue(mContext, "token")
                , registrationID, map).compose(RxSchedulers.compose())
                .subscribe(observer);
    }

    /**
     * new 获取每日一记
     */
    public void getEverydayReport(String url, HashMap<String, String> map, BaseObserver<BaseBean<EverydayReportBean>> observer) {
        // deviceinfo is written into the caller's own HashMap, so that map is changed by this call
        // and keeps the entry if reused.
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.getEverydayReport(Config.getValue(mContext, "token"), url, map)
                .compose(RxSchedulers.compose()).subscribe(observer);
    }

    /**
     * new 阶段资讯首页list
     */
    public void getStage(String url, HashMap<String, String> map, BaseObserver<BaseBean<StageBean>> observer) {
        // Same as getEverydayReport: the caller's map gains deviceinfo and the Config token is
        // read at call time.
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.getStage(Config.getValue(mContext, "token"), url, map)
                .compose(RxSchedulers.compose()).subscribe(observer);
    }
    
    /**
     * new 阶段资讯list详情页面
     */
    public void getStageList(String url, HashMap<String, String> map, BaseObserver<BaseBean<List<StageListBean>>> observer) {
        // Same as getStage, but the reply is a list of StageListBean; the caller's map is changed
        // in the same way.
        map.put("deviceinfo", DeviceUtils.getDeviceUtils(mContext).toString());
        requestApi.getStageList(Config.getValue(mContext, "token"), url, map)
                .compose(RxSchedulers.compose()).subscribe(observer);
    }

}
