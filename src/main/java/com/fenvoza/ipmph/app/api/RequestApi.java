package com.fenvoza.ipmph.app.api;

import com.google.gson.JsonObject;
import com.fenvoza.common.http.BaseBean;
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
import com.fenvoza.ipmph.app.bean.MicroCoursePlayBean;
import com.fenvoza.ipmph.app.bean.MicroCourseSubjectBean;
import com.fenvoza.ipmph.app.bean.MsgCodeBean;
import com.fenvoza.ipmph.app.bean.MyOrderBean;
import com.fenvoza.ipmph.app.bean.NewActivityListBean;
import com.fenvoza.ipmph.app.bean.NewExamTypeBean;
import com.fenvoza.ipmph.app.bean.NewPointCoachClassBean;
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

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Title:网络请求api接口类
 */
public interface RequestApi {

    /**
     * [添加地址]
     */
    @POST("teach/priv/shop/memberaddress")
    Observable<BaseBean<Object>> addAddress(@Header("Authorization") String token, @QueryMap Map<String, String> urlParams);

    /**
     * 激活卡号
     */
    @GET("teach/priv/member/activate/{cardNo}")
    Observable<BaseBean<ActivateCardBean>> activateCard(@Header("Authorization") String token, @Path("cardNo") String cardno, @QueryMap Map<String, String> urlParams);

    /**
     * 查询卡号状态
     */
    @GET("teach/priv/member/activate/check/{cardNo}")
    Observable<BaseBean<List<ActivateCardBean>>> activateCardInfo(@Header("Authorization") String token, @Path("cardNo") String cardno, @QueryMap Map<String, String> urlParams);

    /**
     * 我的卡服务列表
     */
    @GET("teach/priv/member/discountcopon/mycardservicelist/v2")
    Observable<BaseBean<List<ActivateCardBean>>> activateCardList(@Header("Authorization") String token, @QueryMap Map<String, String> urlParams);

    /**
     * APP登录
     */
    @POST("teach/auth/login")
    Observable<UserTokenBean> getLoginToken(@QueryMap Map<String, String> urlParams);

    /**
     * 注册
     */
    @POST("teach/member/register")
    Observable<BaseBean> getRegisterData(@QueryMap Map<String, String> urlParams);

    /**
     * 获取当前用户信息
     */
    @GET("teach/priv/logininfo")
    Observable<BaseBean<UserInfo>> getUserData(@Header("Authorization") String token,
                                               @QueryMap Map<String, String> urlParams);

    /**
     * 获得首页滚动图片数据
     */
    @GET("json/")
    Observable<BaseBean<BannerBaen>> getBanner(@QueryMap Map<String, String> urlParams);

    /**
     * 获取首页综合新闻数据
     */
    @GET("json/{newlinks}/")
    Observable<NewsInfoBean> homeNews(@Path("newlinks") String newlinks, @QueryMap Map<String, String> urlParams);



    /**
     * 动态获取服务端数据
     */
    @GET("json/{newlinks}/mryl/")
    Observable<NewsInfoBean> dailyNews(@Path("newlinks") String newlinks, @QueryMap Map<String, String> urlParams);

    /**
     * Next page of the listing dailyNews fetches, with the page name appended after the fixed
     * segment. The first page uses the trailing-slash form with no page segment, so callers switch
     * methods rather than passing an empty nextpage.
     */
    @GET("json/{newlinks}/mryl/{nextpage}")
    Observable<NewsInfoBean> dailyNewsMore(@Path("newlinks") String newlinks, @Path("nextpage") String nextpage, @QueryMap Map<String, String> urlParams);

    /**
     * First page of the yykd listing under the same newlinks directory; the result is parsed into
     * NewsInfoBean like the other listings.
     */
    @GET("json/{newlinks}/yykd/")
    Observable<NewsInfoBean> pointNews(@Path("newlinks") String newlinks, @QueryMap Map<String, String> urlParams);

    /**
     * Paged companion of pointNews: same path plus the caller-supplied nextpage segment, so both
     * methods parse the same NewsInfoBean shape.
     */
    @GET("json/{newlinks}/yykd/{nextpage}")
    Observable<NewsInfoBean> pointNewsMore(@Path("newlinks") String newlinks, @Path("nextpage") String nextpage, @QueryMap Map<String, String> urlParams);

    /**
     * First page of the ksdg listing; shares the newlinks prefix and return type with the other
     * json listings.
     */
    @GET("json/{newlinks}/ksdg/")
    Observable<NewsInfoBean> examOutline(@Path("newlinks") String newlinks, @QueryMap Map<String, String> urlParams);

    /**
     * Next page of examOutline, selected by the nextpage segment the caller gets from an earlier
     * page.
     */
    @GET("json/{newlinks}/ksdg/{nextpage}")
    Observable<NewsInfoBean> examOutlineMore(@Path("newlinks") String newlinks, @Path("nextpage") String nextpage, @QueryMap Map<String, String> urlParams);

    /**
     * First page of the ksdt listing under newlinks.
     */
    @GET("json/{newlinks}/ksdt/")
    Observable<NewsInfoBean> examNews(@Path("newlinks") String newlinks, @QueryMap Map<String, String> urlParams);

    /**
     * Next page of examNews; same pattern as the other ...More methods, differing only in the
     * fixed segment.
     */
    @GET("json/{newlinks}/ksdt/{nextpage}")
    Observable<NewsInfoBean> examNewsMore(@Path("newlinks") String newlinks, @Path("nextpage") String nextpage, @QueryMap Map<String, String> urlParams);

    /**
     * First page of the jyfx listing under newlinks.
     */
    @GET("json/{newlinks}/jyfx/")
    Observable<NewsInfoBean> shareNews(@Path("newlinks") String newlinks, @QueryMap Map<String, String> urlParams);

    /**
     * Next page of shareNews; the nextpage value goes in as a path segment, not a query parameter.
     */
    @GET("json/{newlinks}/jyfx/{nextpage}")
    Observable<NewsInfoBean> shareNewsMore(@Path("newlinks") String newlinks, @Path("nextpage") String nextpage, @QueryMap Map<String, String> urlParams);

    /**
     * Absolute URL, so the base URL is ignored; the whole article path comes from artUrl. No token
     * or query map is sent, and the reply is parsed directly into AdvisoryDetailBean, not a
     * BaseBean wrapper.
     */
    @GET("http://study.example//{artUrl}")
    Observable<AdvisoryDetailBean> advisoryDetail(@Path("artUrl") String url);

    /**
     * Absolute URL on the same host as advisoryDetail, filled only from examtype; it sends no
     * token and no extra query parameters.
     */
    @GET("http://study.example//json/{examtype}")
    Observable<NewsInfoBean> advisoryList(@Path("examtype") String examtype);

    /**
     * POST with no body: the new type goes in the path and everything else in the query string.
     * The reply is parsed as UpdateExamTypeBean directly.
     */
    @POST("teach/priv/member/examtype/{type}")
    Observable<UpdateExamTypeBean> examTypeUpdate(@Header("Authorization") String token,@Path("type") String type, @QueryMap Map<String, String> urlParams);

    /**
     * Overloaded name: this (token, map) form hits a relative path, while the single-map
     * getExamTypeList below goes to the learncenter endpoint and parses a different item type. The
     * argument count decides which request is sent.
     */
    @GET("teach/member/examtype/new")
    Observable<BaseBean<List<NewExamTypeBean>>> getExamTypeList(@Header("Authorization") String token,@QueryMap Map<String, String> urlParams);

    /**
     * 首页直播课
     */
    @GET("teach/member/{examtype}/course/livelist")
    Observable<BaseBean<List<LiveListBean>>> getLiveList(@Header("Authorization") String token, @Path("examtype") String examtype,
                                                         @QueryMap Map<String, String> urlParams);

    /**
     * 获得备考指南
     */
    @GET("teach/member/{examtype}/course/examguide")
    Observable<BaseBean<ExaminationGuideBean>> setExaminationGuid(@Path("examtype") String examType, @QueryMap Map<String, String> urlParams);

    /**
     * 获得考试大纲
     */
    @GET("teach/member/{examtype}/course/examoutline")
    Observable<BaseBean<ExaminationGuideBean>> setExamiantionSyllabus(@Path("examtype") String examType, @QueryMap Map<String, String> urlParams);

    /**
     * 推荐课程
     */
    @GET("teach/member/{examtype}/course/recommend")
    Observable<CourseBean> recommendCourse(@Header("Authorization") String token,@Path("examtype") String examType, @QueryMap Map<String, String> urlParams);


    /**
     * 公开课三级目录
     */
    @GET("teach/member/{examtype}/course/{courseId}")
    Observable<CommonCourseBean> commonCourse(@Header("Authorization") String token,@Path("examtype") String examType, @Path("courseId") String id, @QueryMap Map<String, String> urlParams);

    /**
     * 公开课三级目录(已购买)
     */
    @GET("teach/priv/member/{examtype}/course/{courseId}")
    Observable<CommonCourseBean> commonCoursePurchased(@Header("Authorization") String token,@Path("examtype") String examType, @Path("courseId") String id, @QueryMap Map<String, String> urlParams);

    /**
     * 公开课二级目录
     */
    @GET("teach/member/course/{courseid}/directory/{pointid}")
    Observable<BaseBean<DirectorysBean>> setPointDetail(@Header("Authorization") String token,@Path("courseid") String courseid, @Path("pointid") String pointid, @QueryMap Map<String, String> urlParams);


    /**
     * 公开课没有题库的免费题库
     */
    @GET("teach/member/{examtype}/course/{courseid}/practicecourse")
    Observable<CoursewareBean> setUnBuyPracticeData(@Path("examtype") String examtype, @Path("courseid") String courseid, @QueryMap Map<String, String> urlParams);

    /**
     * No Authorization header here, so the file list is requested the same way whether or not a
     * user is signed in; the list arrives wrapped in BaseBean.
     */
    @GET("teach/member/{examtype}/data")
    Observable<BaseBean<List<ProFileDownLoadBean>>> getProFileDownload(@Path("examtype") String type, @QueryMap Map<String, String> urlParams);

    /**
     * 获取我的课程列表
     */
    @GET("teach/priv/member/mycourse/tree")
    Observable<CourseBean> myCourseTree(@Header("Authorization") String token, @QueryMap Map<String, String> urlParams);

    /**
     * Same token and query map as myCourseTree and the same CourseBean result, but a path without
     * the tree suffix, so the two return whatever each endpoint sends in that shape.
     */
    @GET("teach/priv/member/mycourse")
    Observable<CourseBean> myCourse(@Header("Authorization") String token, @QueryMap Map<String, String> urlParams);

    /**
     * 根据条件获取我的订单列表
     */
    @GET("teach/priv/member/{userName}/order/{type}")
    Observable<OrderListBean> orderList(@Header("Authorization") String token, @Path("userName") String userName, @Path("type") String type, @QueryMap Map<String, String> urlParams);

    /**
     * 订单预览
     */
    @GET("teach/priv/shop/previeworder/{id}")
    Observable<OrderPreviewBean> orderPreview(@Header("Authorization") String token, @Path("id") String id, @QueryMap Map<String, String> urlParams);

    /**
     * 提交购物车信息生成订单
     */
    @POST("teach/priv/shop/submitorder/{id}")
    Observable<OrderSubmitBean> orderSubmit(@Header("Authorization") String token, @Path("id") String id, @QueryMap Map<String, String> urlParams);

    /**
     * 订单支付
     */
    @GET("teach/priv/shop/payorder/{id}")
    Observable<OrderPayBean> orderPay(@Header("Authorization") String token, @Path("id") String id, @QueryMap Map<String, String> urlParams);

    /**
     * 校验优惠码
     */
    @GET("teach/priv/shop/codevalidate/{code}")
    Observable<CodeBean> codeVertify(@Header("Authorization") String token, @Path("code") String code, @QueryMap Map<String, String> urlParams);


    /**
     * 我的直播课列表
     */
    @GET("teach/priv/member/class")
    Observable<ClassBean> myClass(@Header("Authorization") String token, @QueryMap Map<String, String> urlParams);

    /**
     * 获得我的课课程三级目录信息
     */
    @GET("teach/priv/member/course/{courseID}/directory")
    Observable<CourseCatalogBuyBean> courseCatalogList(@Header("Authorization") String token, @Path("courseID") String id, @QueryMap Map<String, String> urlParams);

    /**
     * 获得知识点详情
     */
    @GET("teach/priv/member/courseResource/{pointID}")
    Observable<BaseBean<DirectorysBean>> getReportPointDetail(@Header("Authorization") String token, @Path("pointID") String pointID, @QueryMap Map<String, String> urlParams);


    /**
     * 上传错题答案
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> uploadAnswer(@Url String url,
                                              @FieldMap Map<String, String> map);

    @GET
    Observable<BaseBean> verifyPaperUseDate(@Url String url, @QueryMap Map<String, String> urlParams);

    /**
     * Same caller-supplied URL style as verifyPaperUseDate, but the reply is parsed straight into
     * PaperUsedResultBean instead of a BaseBean wrapper.
     */
    @GET
    Observable<PaperUsedResultBean> verifyPaperIsUsed(@Url String url, @QueryMap Map<String, String> urlParams);

    @FormUrlEncoded
    @POST("http://study.example/microexam/mobile")
    Observable<BaseBean<String>> uploadAnswer(@FieldMap Map<String, String> map);

    /**
     * Same microexam address and form body as uploadAnswer(map); only the declared result differs,
     * so the converter parses the reply as PointClassSubmitResultBean.
     */
    @FormUrlEncoded
    @POST("http://study.example/microexam/mobile")
    Observable<PointClassSubmitResultBean> uploadPointClassAnswer(@FieldMap Map<String, String> map);

    /**
     * Authenticated catalog request for one exam type; the reply is a list of DirectorysBean
     * inside BaseBean, the same item type setPointDetail returns singly.
     */
    @GET("teach/priv/member/{examtype}/course/micropointdirectory")
    Observable<BaseBean<List<DirectorysBean>>> getReportMicCatalog(@Header("Authorization") String token, @Path("examtype") String examtype, @QueryMap Map<String, String> urlParams);

    /**
     * Uses the nested PointClassStatusBean.DataBean as the BaseBean payload, so only the data part
     * of that bean's shape is parsed here.
     */
    @GET("http://study.example/learncenter/mobile")
    Observable<BaseBean<PointClassStatusBean.DataBean>> getPointClassStatusData(@QueryMap Map<String, String> urlParams);

    /**
     * Shares the microexam GET address with the next three methods. Only the query map decides
     * what the server sends, and the declared type only steers parsing. A map that selects a list
     * while this method expects one object fails in the converter and reaches the subscriber as an
     * error.
     */
    @GET("http://study.example/microexam/mobile")
    Observable<BaseBean<EverydayPaperBean>> getExerciseClassDonePaperData(@QueryMap Map<String, String> urlParams);

    /**
     * Same address as the call above, but the data part is parsed as a list of PaperBean, so the
     * map must select list data.
     */
    @GET("http://study.example/microexam/mobile")
    Observable<BaseBean<List<PaperBean>>> getExerciseClassDonePaperList(@QueryMap Map<String, String> urlParams);

    /**
     * Same microexam address, parsed without a BaseBean wrapper into PointCoachClassBean;
     * getPointClassReviewData sends the same shape to learncenter.
     */
    @GET("http://study.example/microexam/mobile")
    Observable<PointCoachClassBean> getEverydayClassReviewData(@QueryMap Map<String, String> urlParams);

    /**
     * Question detail from the microexam address; getPointClassQuestionDetail parses the same type
     * from learncenter.
     */
    @GET("http://study.example/microexam/mobile")
    Observable<PointClassQuestionDetailBean> getEverydayClassQuestionDetail(@QueryMap Map<String, String> urlParams);

    /**
     * learncenter GET whose data part is a MicroCoursePlayBean, despite the paper-result name; the
     * map selects the operation.
     */
    @GET("http://study.example/learncenter/mobile")
    Observable<BaseBean<MicroCoursePlayBean>> getPointCoachPaperResultData(@QueryMap Map<String, String> urlParams);

    /**
     * 使用错题上传标识
     */
    @GET("http://study.example/learncenter/mobile")
    Observable<BaseBean> randomAnswerSave(@QueryMap Map<String, String> urlParams);

    /**
     * Fire-and-check call on the shared learncenter address: the raw BaseBean carries only the
     * wrapper fields, so callers can inspect status but not typed data.
     */
    @GET("http://study.example/learncenter/mobile")
    Observable<BaseBean> myErrorQuestionCreatPaper(@QueryMap Map<String, String> urlParams);

    /**
     * Chapter list from learncenter, parsed as a list of ChapterBean inside BaseBean.
     */
    @GET("http://study.example/learncenter/mobile")
    Observable<BaseBean<List<ChapterBean>>> getChapterListData(@QueryMap Map<String, String> urlParams);

    /**
     * POST with no body: all parameters travel in the query string. The data part comes back as a
     * plain String, so any structure inside it must be parsed by the caller.
     */
    @POST("http://study.example/learncenter/mobile")
    Observable<BaseBean<String>> getChapterQuestionList(@QueryMap Map<String, String> urlParams);

    /**
     * Parsed directly into ErrorQuestionDetailsBean, not wrapped; getDownLoadPaper posts to the
     * same address and parses the same type.
     */
    @GET("http://study.example/learncenter/mobile")
    Observable<ErrorQuestionDetailsBean> getErrorQuestionDetails(@QueryMap Map<String, String> urlParams);

    /**
     * Same address and result type as getErrorQuestionDetails, but sent as a POST; as elsewhere,
     * the parameters stay in the query string.
     */
    @POST("http://study.example/learncenter/mobile")
    Observable<ErrorQuestionDetailsBean> getDownLoadPaper(@QueryMap Map<String, String> urlParams);

    /**
     * Caller-supplied URL variant of getNewDownLoadPaper; the query map is appended to whatever
     * URL is passed, and the reply is parsed as PaperBean.
     */
    @POST
    Observable<PaperBean> getNewDownLoadPaper(@Url String url, @QueryMap Map<String, String> urlParams);

    /**
     * Fixed learncenter overload of the call above, with the same PaperBean result.
     */
    @POST("http://study.example/learncenter/mobile")
    Observable<PaperBean> getNewDownLoadPaper(@QueryMap Map<String, String> urlParams);

    /**
     * POST to learncenter whose data part is PointData, the same type getTeachPointData fetches
     * with a GET.
     */
    @POST("http://study.example/learncenter/mobile")
    Observable<BaseBean<PointData>> getQrCodePoint(@QueryMap Map<String, String> urlParams);

    /**
     * POST to learncenter returning the data part as a raw String for the caller to interpret.
     */
    @POST("http://study.example/learncenter/mobile")
    Observable<BaseBean<String>> getScanDownLoadPaper(@QueryMap Map<String, String> urlParams);

    /**
     * Username goes in the path alongside the token header; the reply is parsed directly as
     * GoUpClassBean.
     */
    @GET("teach/priv/member/{username}/order/cangoupclass")
    Observable<GoUpClassBean> goUpClass(@Header("Authorization") String token, @Path("username") String username, @QueryMap Map<String, String> urlParams);

    /**
     * Checks one old order by its id for the given user; the untyped BaseBean result means callers
     * read only the wrapper status.
     */
    @GET("teach/priv/member/{userName}/order/{oldorderid}/existunfinishgouporder")
    Observable<BaseBean> isCanGoup(@Header("Authorization") String token, @Path("userName") String userName, @Path("oldorderid") String oldorderid, @QueryMap Map<String, String> urlParams);

    /**
     * Unauthenticated fetch under json/qt; it returns the same PrivacyBean list type as getPrivacy
     * and getUserTreaty, which differ only in the last path segment.
     */
    @GET("json/qt/yszcgx/")
    Observable<BaseBean<List<PrivacyBean>>> getUpdatePrivacy(@QueryMap Map<String, String> urlParams);

    /**
     * Same shape as getUpdatePrivacy under a different fixed segment.
     */
    @GET("json/qt/yszc/")
    Observable<BaseBean<List<PrivacyBean>>> getPrivacy(@QueryMap Map<String, String> urlParams);

    /**
     * Third json/qt document list; same PrivacyBean list type as the two above.
     */
    @GET("json/qt/yhxy/")
    Observable<BaseBean<List<PrivacyBean>>> getUserTreaty(@QueryMap Map<String, String> urlParams);

    /**
     * 同意隐私政策
     */
    @POST("teach/priv/member/privacy/agree")
    Observable<BaseBean<String>> signPrivacy(@Header("Authorization") String token, @QueryMap Map<String, String> urlParams);

    /**
     * Cancels orders for the user; the ids value fills one path segment, so multiple ids must
     * already be joined into a single string by the caller.
     */
    @POST("teach/priv/member/{userName}/order/cancel/{ids}")
    Observable<BaseBean> orderCancle(@Header("Authorization") String token, @Path("userName") String userName, @Path("ids") String ids, @QueryMap Map<String, String> urlParams);

    /**
     * 下载答案
     */
    @POST
    Observable<PaperBean> downloadAnswer(@Url String url,
                                         @QueryMap Map<String, String> urlParams);

    @POST("http://study.example/learncenter/mobile")
    Observable<PaperBean> downloadAnswer(@QueryMap Map<String, String> urlParams);

    /**
     * 版本更新
     */
    @GET("http://study.example/learncenter/mobile")
    Observable<UpdateBean> checkAppUpdate(@QueryMap Map<String, String> urlParams);

    /**
     * 根据课程id获取真题课程
     */
    @GET("teach/member/{examtype}/course/{courseid}/examcourse")
    Observable<CoursewareBean> examCourse(@Path("examtype") String examtype, @Path("courseid") String courseid, @QueryMap Map<String, String> urlParams);

    /**
     * learncenter GET whose data part is a raw String; callers parse its contents themselves.
     */
    @GET("http://study.example/learncenter/mobile")
    Observable<BaseBean<String>> getMyWrongData(@QueryMap Map<String, String> urlParams);

    /**
     * Same shared address and String payload as getMyWrongData; only the map's parameters tell the
     * two requests apart.
     */
    @GET("http://study.example/learncenter/mobile")
    Observable<BaseBean<String>> getMyErrorExamType(@QueryMap Map<String, String> urlParams);

    /**
     * Overload of the authenticated getExamTypeList: this one sends no token, uses the learncenter
     * address and parses ExamTypeBean items, not NewExamTypeBean.
     */
    @GET("http://study.example/learncenter/mobile")
    Observable<BaseBean<List<ExamTypeBean>>> getExamTypeList(@QueryMap Map<String, String> urlParams);

    /**
     * Relative, unauthenticated path parsed directly into a single ExamTypeBean, not a list.
     */
    @GET("teach/member/examtype")
    Observable<ExamTypeBean> getExamTypeData(@QueryMap Map<String, String> urlParams);

    /**
     * learncenter GET parsed as a list of TeachSeriesBean.
     */
    @GET("http://study.example/learncenter/mobile")
    Observable<BaseBean<List<TeachSeriesBean>>> getTeachSeriesData(@QueryMap Map<String, String> urlParams);

    /**
     * GET counterpart of getQrCodePoint: same PointData payload, selected by the map.
     */
    @GET("http://study.example/learncenter/mobile")
    Observable<BaseBean<PointData>> getTeachPointData(@QueryMap Map<String, String> urlParams);

    /**
     * learncenter GET parsed as a list of TeachEduBooksBean; getMicrocourseList below uses the
     * same item type.
     */
    @GET("http://study.example/learncenter/mobile")
    Observable<BaseBean<List<TeachEduBooksBean>>> getTeachBooksData(@QueryMap Map<String, String> urlParams);

    /**
     * learncenter GET parsed as a list of TeacheCatalogBean.
     */
    @GET("http://study.example/learncenter/mobile")
    Observable<BaseBean<List<TeacheCatalogBean>>> getTeachCatologData(@QueryMap Map<String, String> urlParams);

    /**
     * learncenter GET parsed as a list of MicroCourseSubjectBean.
     */
    @GET("http://study.example/learncenter/mobile")
    Observable<BaseBean<List<MicroCourseSubjectBean>>> getMicroCourseSubjectData(@QueryMap Map<String, String> urlParams);

    /**
     * Same item type as getTeachBooksData, so both lists can feed the same display code; the map
     * picks which list the server returns.
     */
    @GET("http://study.example/learncenter/mobile")
    Observable<BaseBean<List<TeachEduBooksBean>>> getMicrocourseList(@QueryMap Map<String, String> urlParams);

    /**
     * The data part is kept as a Gson JsonObject, so callers read its fields by key and no bean
     * defines its shape.
     */
    @GET("http://study.example/learncenter/mobile")
    Observable<BaseBean<JsonObject>> getQuestionNum(@QueryMap Map<String, String> urlParams);

    /**
     * Requests an SMS code with only query parameters and no token; the reply's data is left as a
     * JsonObject.
     */
    @GET("teach/sms/login/code")
    Observable<BaseBean<JsonObject>> getMsmCode(@QueryMap Map<String, String> urlParams);

    /**
     * POST with parameters in the query string; it returns SmsLoginBean inside BaseBean, the same
     * type as getSmsVertify.
     */
    @POST("teach/sms/login")
    Observable<BaseBean<SmsLoginBean>> getSmsLogin(@QueryMap Map<String, String> urlParams);

    /**
     * Same result type as getSmsLogin on the verify path.
     */
    @POST("teach/sms/login/verify")
    Observable<BaseBean<SmsLoginBean>> getSmsVertify(@QueryMap Map<String, String> urlParams);

    /**
     * Order list from learncenter, parsed directly as MyOrderBean, separate from the token-based
     * orderList path.
     */
    @GET("http://study.example/learncenter/mobile")
    Observable<MyOrderBean> getOrderList(@QueryMap Map<String, String> urlParams);

    /**
     * learncenter GET parsed as ShopBuyBean; submitOrder parses the same type from the same
     * address.
     */
    @GET("http://study.example/learncenter/mobile")
    Observable<ShopBuyBean> getShopUserInfo(@QueryMap Map<String, String> urlParams);

    /**
     * learncenter GET whose raw BaseBean reply exposes only the wrapper status.
     */
    @GET("http://study.example/learncenter/mobile")
    Observable<BaseBean> shareGivePaper(@QueryMap Map<String, String> urlParams);

    /**
     * Authenticated GET whose data is LiveLoginBean.
     */
    @GET("teach/priv/live/login")
    Observable<BaseBean<LiveLoginBean>> getLiveLogin(@Header("Authorization") String token, @QueryMap Map<String, String> urlParams);

    /**
     * Authenticated GET returning a ReLearnBean payload.
     */
    @GET("teach/priv/relearn/classlist")
    Observable<BaseBean<ReLearnBean>> relearnList(@Header("Authorization") String token, @QueryMap Map<String, String> urlParams);

    /**
     * Posts only url-encoded form fields from the map to the relearn apply path; there is no
     * multipart part. Annotation order does not matter to Retrofit.
     */
    @POST("teach/priv/relearn/apply")
    @FormUrlEncoded
    Observable<BaseBean> uploadPic(@Header("Authorization") String token, @FieldMap Map<String, String> urlParams);

    /**
     * Form-encoded POST that saves a note for a class, with the class id in the path; the result
     * is an untyped BaseBean.
     */
    @FormUrlEncoded
    @POST("teach/member/classresource/free/note/insert/{classID}")
    Observable<BaseBean> getFreeSubmitNote(@Header("Authorization") String token, @Path("classID") String classID, @FieldMap Map<String, String> urlParams);

    /**
     * Free-resource lookup for one class; the token header is sent, though the path has no priv
     * segment. This, getFreePaper and getFreeHandOut all return PracticeBean lists.
     */
    @GET("teach/member/classresource/free/examPoint/{classID}")
    Observable<BaseBean<List<PracticeBean>>> getFreeExamPoint(@Header("Authorization") String token, @Path("classID") String classID, @QueryMap Map<String, String> urlParams);

    /**
     * Same shape as getFreeExamPoint under the paper segment.
     */
    @GET("teach/member/classresource/free/paper/{classID}")
    Observable<BaseBean<List<PracticeBean>>> getFreePaper(@Header("Authorization") String token, @Path("classID") String classID, @QueryMap Map<String, String> urlParams);

    /**
     * Same shape under the handout segment.
     */
    @GET("teach/member/classresource/free/handout/{classID}")
    Observable<BaseBean<List<PracticeBean>>> getFreeHandOut(@Header("Authorization") String token, @Path("classID") String classID, @QueryMap Map<String, String> urlParams);

    /**
     * Reads notes for a class as CheckNoteBean items, the same type checkNote uses for course
     * notes.
     */
    @GET("teach/member/classresource/free/note/{classID}")
    Observable<BaseBean<List<CheckNoteBean>>> getFreeNoteDetail(@Header("Authorization") String token, @Path("classID") String classID, @QueryMap Map<String, String> urlParams);

    /**
     * Free unit list for one class, wrapped in BaseBean.
     */
    @GET("teach/member/class/{classID}/freeunitlist")
    Observable<BaseBean<FreeUnitListBean>> getFreeUnitList(@Header("Authorization") String token, @Path("classID") String classID, @QueryMap Map<String, String> urlParams);

    /**
     * Play info for one unit of a class; both ids go into the path.
     */
    @GET("teach/member/class/{classID}/freeunit/{courseUnitID}")
    Observable<BaseBean<FreeUnitPlayInfo>> getFreeUnitPlayInfo(@Header("Authorization") String token, @Path("classID") String classID, @Path("courseUnitID") String courseUnitID, @QueryMap Map<String, String> urlParams);

    /**
     * learncenter GET returning a raw String payload.
     */
    @GET("http://study.example/learncenter/mobile")
    Observable<BaseBean<String>> getMyPaperData(@QueryMap Map<String, String> urlParams);

    /**
     * learncenter GET parsed as a list of NewPointCoachClassBean.
     */
    @GET("http://study.example/learncenter/mobile")
    Observable<BaseBean<List<NewPointCoachClassBean>>> getNewPointCoachClassData(@QueryMap Map<String, String> urlParams);

    /**
     * learncenter GET parsed as a list of PaperBean, the same item type getMyPapers and
     * getExerciseClassDonePaperList use.
     */
    @GET("http://study.example/learncenter/mobile")
    Observable<BaseBean<List<PaperBean>>> getPointCoachPastPaperData(@QueryMap Map<String, String> urlParams);

    /**
     * Server time from learncenter, parsed directly as CurrentTimeBean without a wrapper.
     */
    @GET("http://study.example/learncenter/mobile")
    Observable<CurrentTimeBean> getServerCurrentTime(@QueryMap Map<String, String> urlParams);

    /**
     * Authenticated GET whose data is CourseVideoBean; videoList and freeListenVideoList use the
     * same payload.
     */
    @GET("teach/priv/microcourse/pointCoursePlay")
    Observable<BaseBean<CourseVideoBean>> pointPlay(@Header("Authorization") String token,
                                                    @QueryMap Map<String, String> map);

    /**
     * POST with no body; all parameters from the map go into the query string, and the data part
     * returns as a String.
     */
    @POST("teach/priv/member/password/modify")
    Observable<BaseBean<String>> pwdModify(@Header("Authorization") String token,
                                           @QueryMap Map<String, String> map);


    /**
     * Progress upload for one play; batchUploadMicroVideoSchedule sends several at once.
     */
    @POST("teach/priv/microcourse/schedule/upload")
    Observable<BaseBean> pointPlayUpSchedule(@Header("Authorization") String token,
                                                    @QueryMap Map<String, String> map);

    /**
     * learncenter GET with an untyped BaseBean result; the map carries everything sent.
     */
    @GET("http://study.example/learncenter/mobile")
    Observable<BaseBean> upExceptionLog(@QueryMap Map<String, String> urlParams);

    /**
     * learncenter GET with an untyped BaseBean result.
     */
    @GET("http://study.example/learncenter/mobile")
    Observable<BaseBean> examTypeSelect(@QueryMap Map<String, String> urlParams);


    /**
     * Absolute URL on a different host from every other call, so the base URL and the learncenter
     * address play no part; the data is AdBean.
     */
    @GET("http://app.example/books/zzfw_mobile.zaction")
    Observable<BaseBean<AdBean>> getAd(@QueryMap Map<String, String> urlParams);

    /**
     * Despite the submit name this is a GET; its parameters go in the query string, and the reply
     * is parsed as ShopBuyBean like getShopUserInfo.
     */
    @GET("http://study.example/learncenter/mobile")
    Observable<ShopBuyBean> submitOrder(@QueryMap Map<String, String> urlParams);

    /**
     * Splits its input: urlParams go in the query string and map goes in the form-encoded body.
     * Both maps must be non-null or Retrofit rejects the call.
     */
    @FormUrlEncoded
    @POST("teach/sociallogin/regist")
    Observable<SocialRegisterBean> socialRegister(@Header("Authorization") String token,
                                                  @QueryMap Map<String, String> urlParams,
                                                  @FieldMap Map<String, String> map);

    /**
     * Same query-plus-form split as socialRegister but without a token header.
     */
    @FormUrlEncoded
    @POST("teach/sociallogin/login")
    Observable<SocialLoginBean> getSocialLoginData(@QueryMap Map<String, String> urlParams,
                                                   @FieldMap Map<String, String> map);

    /**
     * Same split of query and form maps as the other sociallogin calls; the data part is
     * MsgCodeBean, the same type getMsgCode returns.
     */
    @FormUrlEncoded
    @POST("teach/sociallogin/sendsms")
    Observable<BaseBean<MsgCodeBean>> getSocialMsgCode(@Header("Authorization") String token,
                                                       @QueryMap Map<String, String> urlParams,
                                                       @FieldMap Map<String, String> map);

    /**
     * Same inputs as socialRegister and the same SocialRegisterBean result, posted to the verify
     * path.
     */
    @FormUrlEncoded
    @POST("teach/sociallogin/verify")
    Observable<SocialRegisterBean> socialRegisteVertify(@Header("Authorization") String token,
                                                        @QueryMap Map<String, String> urlParams,
                                                        @FieldMap Map<String, String> map);

    /**
     * learncenter GET whose data is WeChatBean, the same payload weChatData returns.
     */
    @GET("http://study.example/learncenter/mobile")
    Observable<BaseBean<WeChatBean>> payCallBack(@QueryMap Map<String, String> urlParams);

    /**
     * POST with no body to a memberMobile path; the result shares MsgCodeBean with
     * getSocialMsgCode.
     */
    @POST("teach/memberMobile/sendVerifyCode/enforce")
    Observable<BaseBean<MsgCodeBean>> getMsgCode(@Header("Authorization") String token, @QueryMap Map<String, String> urlParams);

    /**
     * POST with only query parameters, parsed directly as BindPhoneBean.
     */
    @POST("teach/memberMobile/bindMobile/enforce")
    Observable<BindPhoneBean> bindTel(@Header("Authorization") String token, @QueryMap Map<String, String> urlParams);

    /**
     * POST to learncenter with parameters in the query string, parsed directly as
     * AnswerResultBean.
     */
    @POST("http://study.example/learncenter/mobile")
    Observable<AnswerResultBean> getAnswerResultList(@QueryMap Map<String, String> urlParams);

    /**
     * learncenter twin of getEverydayClassQuestionDetail, parsing the same
     * PointClassQuestionDetailBean.
     */
    @GET("http://study.example/learncenter/mobile")
    Observable<PointClassQuestionDetailBean> getPointClassQuestionDetail(@QueryMap Map<String, String> urlParams);

    /**
     * Authenticated GET for one exam type returning CourseBean, the shape myCourse and
     * recommendCourse also use.
     */
    @GET("teach/priv/member/{examtype}/course/exampointedition")
    Observable<CourseBean> examPoints(@Header("Authorization") String token, @Path("examtype") String examtype, @QueryMap Map<String, String> urlParams);

    /**
     * POST to learncenter returning the data as a raw String.
     */
    @POST("http://study.example/learncenter/mobile")
    Observable<BaseBean<String>> getMyWrongPaperData(@QueryMap Map<String, String> urlParams);

    /**
     * learncenter twin of getEverydayClassReviewData, parsing the same PointCoachClassBean.
     */
    @GET("http://study.example/learncenter/mobile")
    Observable<PointCoachClassBean> getPointClassReviewData(@QueryMap Map<String, String> urlParams);

    @GET("http://study.example/learncenter/mobile")
    Observable<BaseBean> verifyPaperUseDate(@QueryMap Map<String, String> urlParams);

    /**
     * 获取直播数据
     */
    @GET("teach/member/{examtype}/course/livelist")
    Observable<BaseBean<List<FreeUnitListBean>>> liveClassUnit(@Header("Authorization") String token, @Path("examtype") String examtype, @QueryMap Map<String, String> urlParams);

    /**
     * 直播预告
     */
    @GET
    Observable<LiveForecastBean> liveForecast(@Url String url, @Query("v") String v);


    //免费课程
    /**
     * 免费课程
     */
    @GET("teach/member/{examtype}/freeunit")
    Observable<CourseBean> getHomeFreeUnitList(@Header("Authorization") String token, @Path("examtype") String examtype, @QueryMap Map<String, String> urlParams);

    /**
     * 免费课程下课程目录
     */
    @GET("teach/member/course/{courseid}/directory")
    Observable<BaseBean<FreeListenCatalogBean>> freeListenCatalog(@Path("courseid") String courseid, @QueryMap Map<String, String> urlParams);

    /**
     * 免费课程详情
     */
    @GET("teach/member/{examtype}/coursespeaker/{id}")
    Observable<FreeListenDetailBean> freeListenDetail(@Header("Authorization") String token, @Path("examtype") String examtype, @Path("id") String id, @QueryMap Map<String, String> urlParams);

    /**
     * 免费课程视频课程
     */
    @GET("teach/member/course/{courseId}/directory/{directoryId}/courseunit/{courseunitid}")
    Observable<BaseBean<CourseVideoBean>> freeListenVideoList(@Header("Authorization") String token, @Path("courseId") String courseId, @Path("directoryId") String directoryId, @Path("courseunitid") String courseunitid, @QueryMap Map<String, String> urlParams);

    //优惠券
    /**
     * 优惠券领取
     */
    @POST("teach/priv/member/discountcopon/{batchid}/receive")
    Observable<BaseBean> couponRecieve(@Header("Authorization") String token, @Path("batchid") String batchid, @QueryMap Map<String, String> urlParams);

    /**
     * 优惠券查询
     */
    @GET("teach/priv/shop/couponlist/{id}")
    Observable<BaseBean<List<CouponBean>>> getCouponList(@Header("Authorization") String token, @Path("id") String id, @QueryMap Map<String, String> urlParams);

    /**
     * Checks one coupon batch before couponRecieve posts to the same batch; only the wrapper
     * status is typed.
     */
    @GET("teach/priv/member/discountcopon/{batchid}/checkcanreceive")
    Observable<BaseBean> couponCheck(@Header("Authorization") String token, @Path("batchid") String batchid, @QueryMap Map<String, String> urlParams);

    /**
     * Handout list for a course, parsed as PracticeBean items like the free handout call.
     */
    @GET("teach/priv/member/courseResource/handout/{courseID}")
    Observable<BaseBean<List<PracticeBean>>> jYList(@Header("Authorization") String token, @Path("courseID") String courseID, @QueryMap Map<String, String> urlParams);

    /**
     * Same address and WeChatBean payload as payCallBack; the map chooses the server operation.
     */
    @GET("http://study.example/learncenter/mobile")
    Observable<BaseBean<WeChatBean>> weChatData(@QueryMap Map<String, String> urlParams);

    //图书激活
    @GET("teach/priv/member/ysym/activate/log")
    Observable<BookActivationBeanHistory> getBookActivationHistory(@Header("Authorization") String token, @QueryMap Map<String, String> urlParams);


    /**
     * Form-encoded POST whose path ends in a slash, which is sent as written; the data part is
     * left as an Object.
     */
    @FormUrlEncoded
    @POST("teach/priv/member/ysym/activate/")
    Observable<BaseBean<Object>> getBookActivation(@Header("Authorization") String token, @FieldMap Map<String, String> urlParams);

    /**
     * Authenticated directory for one course, parsed as CourseVideoCatalogBean; freeListenCatalog
     * reads the unauthenticated path with a different bean.
     */
    @GET("teach/priv/member/course/{courseid}/directory")
    Observable<BaseBean<CourseVideoCatalogBean>> setCourseVideoCatalog(@Header("Authorization") String token, @Path("courseid") String courseid, @QueryMap Map<String, String> urlParams);

    /**
     * Authenticated GET parsed directly as LearnRateBean.
     */
    @GET("teach/priv/member/courseschedule")
    Observable<LearnRateBean> learnRate(@Header("Authorization") String token, @QueryMap Map<String, String> urlParams);

    /**
     * POST with no body; the course id goes in the path and the reply data is LearnRateDetailBean.
     */
    @POST("teach/priv/member/courseschedule/{courseID}/endtime")
    Observable<BaseBean<LearnRateDetailBean>> setEndTime(@Header("Authorization") String token, @Path("courseID") String courseID, @QueryMap Map<String, String> urlParams);

    //获取省市区
    @GET("teach/member/district/administrativedivision")
    Observable<ProtocolDistrictBean> protocolDistrict(@QueryMap Map<String, String> urlParams);

    //获取条款文件列表
    @GET("teach/priv/member/memberprotocol")
    Observable<ProtocolListBean> protocolList(@Header("Authorization") String token, @QueryMap Map<String, String> urlParams);

    //获取条款文件详情
    @GET("teach/priv/member/memberprotocol/{protocolID}")
    Observable<ProtocolDetailBean> protocolDetail(@Header("Authorization") String token, @Path("protocolID") String protocolID, @QueryMap Map<String, String> urlParams);

    //签署条款文件
    @POST("teach/priv/member/memberprotocol/{protocolID}")
    Observable<BaseBean> signProtocol(@Header("Authorization") String token, @Path("protocolID") String protocolID, @QueryMap Map<String, String> urlParams);

/**
 *
 * 二维码扫码登录
 */
    @FormUrlEncoded
    @POST("teach/member/qrcodelogin/scan")
    Observable<BaseBean<QrBean>> qrScan(@Header("Authorization") String token, @QueryMap Map<String, String> urlParams, @FieldMap Map<String, String> body);

    /**
     * Same token-plus-query inputs and QrBean result as qrCancel, but with no form body, unlike
     * qrScan.
     */
    @POST("teach/member/qrcodelogin/authorize")
    Observable<BaseBean<QrBean>> qrAuthorize(@Header("Authorization") String token, @QueryMap Map<String, String> urlParams);

    /**
     * Same inputs and result type as qrAuthorize on the cancel path.
     */
    @POST("teach/member/qrcodelogin/cancel")
    Observable<BaseBean<QrBean>> qrCancel(@Header("Authorization") String token, @QueryMap Map<String, String> urlParams);

    /**
     * 获取模拟练习章节
     */
    @GET("teach/priv/member/{examtype}/course/mypractice")
    Observable<BaseBean<PracticeHomePageBean>> practiceDetail(@Header("Authorization") String token,
                                                              @Path("examtype") String examtype,
                                                              @QueryMap Map<String, String> urlParams);

    /**
     * 上传极光推送注册ID
     */
    @POST("teach/priv/member/jpush/{JPushRegistID}")
    Observable<BaseBean<Object>> jPushRegistID(@Header("Authorization") String token, @Path("JPushRegistID") String JPushRegistID,
                                               @QueryMap Map<String, String> urlParams);

    /**
     * Paper list for a course, as PracticeBean items like pointList and jYList.
     */
    @GET("teach/priv/member/courseResource/paper/{courseID}")
    Observable<BaseBean<List<PracticeBean>>> practicePaperList(@Header("Authorization") String token, @Path("courseID") String courseID, @QueryMap Map<String, String> urlParams);

    /**
     * Authenticated GET parsed directly as NewActivityListBean.
     */
    @GET("teach/priv/member/activity/list")
    Observable<NewActivityListBean> getNewActivityList(@Header("Authorization") String token, @QueryMap Map<String, String> urlParams);

    /**
     * Parent path of the activity calls below; the list is parsed as ClassListBean despite the
     * activity path.
     */
    @GET("teach/priv/member/activity")
    Observable<ClassListBean> classList(@Header("Authorization") String token, @QueryMap Map<String, String> urlParams);

    /**
     * Detail of one activity, with its id in the path, parsed as ClassDetailBean.
     */
    @GET("teach/priv/member/activity/{activityID}/detail")
    Observable<ClassDetailBean> classDetail(@Header("Authorization") String token, @Path("activityID") String activityID, @QueryMap Map<String, String> urlParams);

    /**
     * Report detail by report id, parsed directly as ActivityReportDetailBean.
     */
    @GET("teach/priv/member/activity/report/{reportID}/detail")
    Observable<ActivityReportDetailBean> getActivityReportDetail(@Header("Authorization") String token, @Path("reportID") String reportID, @QueryMap Map<String, String> urlParams);

    /**
     * Classify list wrapped in BaseBean as ActivityClassifyBean items.
     */
    @GET("teach/priv/member/activity/classify")
    Observable<BaseBean<List<ActivityClassifyBean>>> getActivityClassify(@Header("Authorization") String token, @QueryMap Map<String, String> urlParams);

    /**
     * Ranking list wrapped in BaseBean as ActivityReportRankingBean items.
     */
    @GET("teach/priv/member/activity/report/ranking")
    Observable<BaseBean<List<ActivityReportRankingBean>>> getActivityReportRanking(@Header("Authorization") String token, @QueryMap Map<String, String> urlParams);

    /**
     * Attachment detail needs both the activity id and the attachment id; its data reuses
     * ExaminationGuideBean.
     */
    @GET("teach/priv/member/activity/{activityID}/attachment/{attachmentID}/detail")
    Observable<BaseBean<ExaminationGuideBean>> getAttachmentDetail(@Header("Authorization") String token, @Path("activityID") String activityID, @Path("attachmentID") String attachmentID, @QueryMap Map<String, String> urlParams);

    /**
     * Plan detail by plan id, parsed directly as ActivityPlanDetailBean.
     */
    @GET("teach/priv/member/activity/plan/{planID}/detail")
    Observable<ActivityPlanDetailBean> getActivityPlanDetail(@Header("Authorization") String token, @Path("planID") String planID, @QueryMap Map<String, String> urlParams);
    /**
     * Exam point detail within an activity; its data reuses DirectorysBean, like setPointDetail
     * and getReportPointDetail.
     */
    @GET("teach/priv/member/activity/{activityID}/exampoint/{examPointID}/detail")
    Observable<BaseBean<DirectorysBean>> getActivityPointDetail(@Header("Authorization") String token, @Path("activityID") String activityID,
                                                                @Path("examPointID") String examPointID, @QueryMap Map<String, String> urlParams);

    /**
     * Authenticated POST check for one paper, returning PaperUsedResultBean inside BaseBean,
     * whereas verifyPaperIsUsed parses the same bean unwrapped.
     */
    @POST("teach/priv/member/paper/{paperID}/validate")
    Observable<BaseBean<PaperUsedResultBean>> verifyPaperCanUse(@Header("Authorization") String token,
                                                                @Path("paperID") String pid,
                                                                @QueryMap Map<String, String> urlParams);

    /**
     * Balance comes back as a String in the data part, so numeric use needs parsing by the caller.
     */
    @GET("teach/priv/member/account/balance")
    Observable<BaseBean<String>> getBalance(@Header("Authorization") String token, @QueryMap Map<String, String> urlParams);

    //优惠券
    /**
     * 优惠券明细
     */
    @GET("teach/priv/member/discountcopon/{batchid}/detail")
    Observable<BaseBean<CouponDetailsBean>> getCouponDetails(@Header("Authorization") String token, @Path("batchid") String id,
                                                             @QueryMap Map<String, String> urlParams);

    /**
     * Download list for a course, as DirectorysBean items.
     */
    @GET("teach/priv/member/course/{courseid}/directory/appdownloadlist")
    Observable<BaseBean<List<DirectorysBean>>> appDownloadList(@Header("Authorization") String token, @Path("courseid") String id,
                                                               @QueryMap Map<String, String> maps);

    /**
     * Batch progress upload for an exam type; uploadVideoSchedule is the single-item form on a
     * sibling path.
     */
    @POST("teach/priv/member/{examtype}/course/batchuploadvideoschedule")
    Observable<BaseBean> batchUploadVideoSchedule(@Header("Authorization") String token, @Path("examtype") String id,
                                                  @QueryMap Map<String, String> maps);


    /**
     * Batch form of pointPlayUpSchedule; all data travels in the query string.
     */
    @POST("teach/priv/microcourse/schedule/batchUpload")
    Observable<BaseBean> batchUploadMicroVideoSchedule(@Header("Authorization") String token, @QueryMap Map<String, String> maps);

    //错题集中
    /**
     * 错题集答案上传
     */
    @FormUrlEncoded
    @POST
    Observable<BaseBean<String>> batchUploadAnswer(@Url String url,
                                                   @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("http://study.example/microexam/mobile")
    Observable<BaseBean<String>> batchUploadAnswer(@FieldMap Map<String, String> map);

    /**
     * Authenticated list of PaperBean items.
     */
    @GET("teach/priv/member/papers")
    Observable<BaseBean<List<PaperBean>>> getMyPapers(@Header("Authorization") String token, @QueryMap Map<String, String> maps);

    /**
     * Token-based counterpart of freeListenVideoList: same three path ids and CourseVideoBean
     * payload under the priv prefix.
     */
    @GET("teach/priv/member/course/{courseId}/directory/{directoryId}/courseunit/{courseunitid}")
    Observable<BaseBean<CourseVideoBean>> videoList(@Header("Authorization") String token, @Path("courseId") String courseId, @Path("directoryId") String directoryId, @Path("courseunitid") String courseunitid, @QueryMap Map<String, String> urlParams);

    /**
     * POST with three ids in the path and only query parameters; the result is an untyped
     * BaseBean.
     */
    @POST("teach/priv/member/{courseid}/unit/{unitid}/video/{id}")
    Observable<BaseBean> videoNewCancle(@Header("Authorization") String token, @Path("courseid") String courseid, @Path("unitid") String unitid, @Path("id") String id, @QueryMap Map<String, String> urlParams);

    /**
     * Single-item progress upload for an exam type; all parameters go in the query string.
     */
    @POST("teach/priv/member/{examtype}/course/uploadvideoschedule")
    Observable<BaseBean> uploadVideoSchedule(@Header("Authorization") String token, @Path("examtype") String examType, @QueryMap Map<String, String> urlParams);

    /**
     * Mixes a query map with a form body, like the sociallogin calls; the new token data is parsed
     * into the nested UserTokenBean.SsoToken.
     */
    @POST("teach/priv/member/refresh/accesstoken")
    @FormUrlEncoded
    Observable<BaseBean<UserTokenBean.SsoToken>> refreshAccesstoken(@Header("Authorization") String token,
                                                                    @QueryMap Map<String, String> map,
                                                                    @FieldMap Map<String, String> map1);

    /**
     * GET refresh call whose data is RefreshToken, separate from the form-based
     * refreshAccesstoken.
     */
    @GET("teach/priv/member/refresh/app")
    Observable<BaseBean<RefreshToken>> refreshToken(@Header("Authorization") String token,
                                                    @QueryMap Map<String, String> map);

    /**
     * Authenticated notice list, parsed directly as NoticeListBean.
     */
    @GET("teach/priv/message/notice")
    Observable<NoticeListBean> messageNoticeList(@Header("Authorization") String token, @QueryMap Map<String, String> urlParams);

    /**
     * Single notice by id, parsed as NoticeDetailBean.
     */
    @GET("teach/priv/message/notice/{id}")
    Observable<NoticeDetailBean> messageNoticeDetail(@Header("Authorization") String token, @Path("id") String id, @QueryMap Map<String, String> urlParams);

    /**
     * Unread count fetched from the notice path's count segment and parsed as UnReadMessageBean.
     */
    @GET("teach/priv/message/notice/count")
    Observable<UnReadMessageBean> getHomeUnReadMessageCount(@Header("Authorization") String token, @QueryMap Map<String, String> urlParams);



    //答疑

    @POST("teach/priv/member/memberquestion")
    Observable<BaseBean> commitIssues(@Header("Authorization") String token, @QueryMap Map<String, String> urlParams);

    /**
     * GET on the same path that commitIssues posts to; parsed as RelatedIssuesBean.
     */
    @GET("teach/priv/member/memberquestion")
    Observable<RelatedIssuesBean> doubtsList(@Header("Authorization") String token, @QueryMap Map<String, String> urlParams);

    /**
     * Questions for one course; the path has no priv segment but the token header is still sent.
     */
    @GET("teach/member/memberquestion/coursetype/{courseID}")
    Observable<RelatedIssuesBean> courseDoubtsList(@Header("Authorization") String token, @Path("courseID") String courseID, @QueryMap Map<String, String> urlParams);

    /**
     * Narrows courseDoubtsList to one unit by adding the unit id to the path; same
     * RelatedIssuesBean result.
     */
    @GET("teach/member/memberquestion/coursetype/{courseID}/courseunit/{courseUnitID}")
    Observable<RelatedIssuesBean> courseUnitDoubtsList(@Header("Authorization") String token, @Path("courseID") String courseID,
                                                       @Path("courseUnitID") String courseUnitID,
                                                       @QueryMap Map<String, String> urlParams);


    /**
     * Related questions for one question id, in the same RelatedIssuesBean shape as the lists
     * above.
     */
    @GET("teach/priv/member/memberquestion/{id}/related")
    Observable<RelatedIssuesBean> relatedIssues(@Header("Authorization") String token, @Path("id") String id, @QueryMap Map<String, String> urlParams);

    /**
     * The only question call without a token header; the detail data is RelatedIssuesListBean.
     */
    @GET("teach/member/memberquestion/{id}")
    Observable<BaseBean<RelatedIssuesListBean>> doubtsDetail(@Path("id") String id, @QueryMap Map<String, String> urlParams);

    /**
     * Class resources by id, parsed directly as CoursewareBean, the type examCourse and
     * setUnBuyPracticeData also return.
     */
    @GET("teach/member/class/{id}")
    Observable<CoursewareBean> courseWareList(@Header("Authorization") String token, @Path("id") String id, @QueryMap Map<String, String> urlParams);


    /**
     * Notes for a course as CheckNoteBean items; saveNote below writes to the insert path beside
     * it.
     */
    @GET("teach/priv/member/courseResource/note/{courseID}")
    Observable<BaseBean<List<CheckNoteBean>>> checkNote(@Header("Authorization") String token, @Path("courseID") String courseID, @QueryMap Map<String, String> urlParams);

    /**
     * Paged or grouped note list parsed as CourseNotesListBean rather than a bare list.
     */
    @GET("teach/priv/member/courseResource/noteList/{courseID}")
    Observable<CourseNotesListBean> courseNoteList(@Header("Authorization") String token, @Path("courseID") String courseID, @QueryMap Map<String, String> urlParams);

    /**
     * Form-encoded POST: note content goes in the body from the field map and the course id in the
     * path.
     */
    @FormUrlEncoded
    @POST("teach/priv/member/courseResource/note/insert/{courseID}")
    Observable<BaseBean> saveNote(@Header("Authorization") String token, @Path("courseID") String courseID, @FieldMap Map<String, String> urlParams);

    /**
     * 章节练习-考点
     */
    @GET("teach/priv/member/courseResource/examPoint/{courseID}")
    Observable<BaseBean<List<PracticeBean>>> pointList(@Header("Authorization") String token, @Path("courseID") String courseID, @QueryMap Map<String, String> urlParams);

    /**
     * 考试报告-每日
     */
    @GET("teach/priv/member/examreport/everyday/{courseID}")
    Observable<BaseBean<EverydayReportBean>> getEverydayReport(@Header("Authorization") String token, @Path("courseID") String courseID, @QueryMap Map<String, String> urlParams);

    /**
     * 考试报告-阶段
     */
    @GET("teach/priv/member/examreport/stage/{courseID}")
    Observable<BaseBean<StageBean>> getStage(@Header("Authorization") String token, @Path("courseID") String courseID, @QueryMap Map<String, String> urlParams);

    /**
     * List companion of getStage for the same course id, as StageListBean items.
     */
    @GET("teach/priv/member/examreport/stagelist/{courseID}")
    Observable<BaseBean<List<StageListBean>>> getStageList(@Header("Authorization") String token, @Path("courseID") String courseID, @QueryMap Map<String, String> urlParams);


    /**
     * Most recent learning record for the signed-in user, parsed directly as LearnRecordsBean.
     */
    @GET("teach/priv/member/mycourse/last")
    Observable<LearnRecordsBean> lastLearnRecords(@Header("Authorization") String token, @QueryMap Map<String, String> map);


}
