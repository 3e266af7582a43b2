/*
 * Fetches the data for the main screen from the server and hands each result to the attached main
 * view. Every public method makes one request through RequestUtils.init(context) and passes an
 * anonymous BaseObserver; each of its success, fail and error callbacks checks isViewAttached()
 * before calling getView(), and does nothing when that returns false. Successes go to a show
 * method specific to the request, server failures go to dataFailed(code, message), and
 * single-string errors go to dataError(error). The presenter declares no fields of its own, so its
 * requests have no required order and each result is handled on its own.
 */
package com.fenvoza.ipmph.app.module.main.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.presenter.BaseMVPPresenter;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.bean.BannerBaen;
import com.fenvoza.ipmph.app.bean.ClassBean;
import com.fenvoza.ipmph.app.bean.CourseBean;
import com.fenvoza.ipmph.app.bean.ExamTypeBean;
import com.fenvoza.ipmph.app.bean.LearnRecordsBean;
import com.fenvoza.ipmph.app.bean.NewsInfoBean;
import com.fenvoza.ipmph.app.bean.PrivacyBean;
import com.fenvoza.ipmph.app.bean.UnReadMessageBean;
import com.fenvoza.ipmph.app.bean.UpdateExamTypeBean;

import java.util.List;

public class MainPresenter extends BaseMVPPresenter<MainContract.IMainView> implements MainContract.IMainPresenter {

    /**
     * Requests the exam types and passes the whole ExamTypeBean to showExamTypeList without
     * inspecting it.
     */
    @Override
    public void getExamTypeDatas() {

        RequestUtils.init(context).getExamType(new BaseObserver<ExamTypeBean>(context) {
            @Override
            protected void onHandleSuccess(ExamTypeBean bean) {
                // Every callback in this class runs the attachment check first; without it
                // getView() would be called even when no view is attached.
                if (isViewAttached()) {
                    getView().showExamTypeList(bean);
                }
            }

            // The code and message reach the view unchanged, so the view decides how a failure is
            // shown; every method below repeats this pattern.
            @Override
            protected void onHandleFail(String code, String message) {
                if (isViewAttached()) {
                    getView().dataFailed(code,message);
                }
            }

            // An error carries only one string and goes to dataError rather than dataFailed, which
            // keeps failures with a code apart from errors without one.
            @Override
            protected void onHandleError(String error) {
                if (isViewAttached()) {
                    getView().dataError(error);
                }
            }
        });
    }

    /**
     * Sends the chosen exam type id with the user id and passes the server's UpdateExamTypeBean to
     * showSelectResult; the presenter does not store the selection itself.
     */
    @Override
    public void selectExamType(String examTypeId,String userId) {
        RequestUtils.init(context).getExamTypeUpdate(examTypeId,userId,new BaseObserver<UpdateExamTypeBean>(context) {
            @Override
            protected void onHandleSuccess(UpdateExamTypeBean bean) {
                if (isViewAttached()) {
                    getView().showSelectResult(bean);
                }
            }

            @Override
            protected void onHandleFail(String code, String message) {
                if (isViewAttached()) {
                    getView().dataFailed(code,message);
                }
            }

            @Override
            protected void onHandleError(String error) {
                if (isViewAttached()) {
                    getView().dataError(error);
                }
            }
        });
    }

    /**
     * Loads the user's latest learning record. MySchoolPresenter makes the same getLastRecord
     * request, and in both presenters the LearnRecordsBean goes to a view method named
     * showLastRecords.
     */
    @Override
    public void getLastRecords(String userId) {
        RequestUtils.init(context).getLastRecord(userId,new BaseObserver<LearnRecordsBean>(context) {
            @Override
            protected void onHandleSuccess(LearnRecordsBean bean) {
                if (isViewAttached()) {
                    getView().showLastRecords(bean);
                }
            }

            @Override
            protected void onHandleFail(String code, String message) {
                if (isViewAttached()) {
                    getView().dataFailed(code,message);
                }
            }

            @Override
            protected void onHandleError(String error) {
                if (isViewAttached()) {
                    getView().dataError(error);
                }
            }
        });
    }

    /**
     * The status and paging values pass through as strings exactly as given, with no parsing or
     * range check. For example, pageIndex "1" and pageSize "10" reach getMyClassData unchanged.
     */
    @Override
    public void getMyClass(String userId, String status, String pageIndex, String pageSize) {
        RequestUtils.init(context).getMyClassData(userId, status,pageIndex,pageSize,new BaseObserver<ClassBean>(context) {
            @Override
            protected void onHandleSuccess(ClassBean bean) {
                if (isViewAttached()) {
                    getView().showMyClassList(bean);
                }
            }

            @Override
            protected void onHandleFail(String code, String message) {
                if (isViewAttached()) {
                    getView().dataFailed(code,message);
                }
            }

            @Override
            protected void onHandleError(String error) {
                if (isViewAttached()) {
                    getView().dataError(error);
                }
            }
        });
    }

    /**
     * Loads the user's own courses. The result is a CourseBean, the same type as the recommended
     * list, but it goes to showMyCourseList so the view keeps the two lists apart.
     */
    @Override
    public void getMyCourse(String userId) {
        RequestUtils.init(context).getMyCourseData(userId,new BaseObserver<CourseBean>(context) {
            @Override
            protected void onHandleSuccess(CourseBean bean) {
                if (isViewAttached()) {
                    getView().showMyCourseList(bean);
                }
            }

            @Override
            protected void onHandleFail(String code, String message) {
                if (isViewAttached()) {
                    getView().dataFailed(code,message);
                }
            }

            @Override
            protected void onHandleError(String error) {
                if (isViewAttached()) {
                    getView().dataError(error);
                }
            }
        });
    }

    /**
     * The seven strings go to getRecommendCourse in the same positional order. Because they are
     * all strings, swapping two of them changes the request without any compile error.
     */
    @Override
    public void getRecommendCourseDatas(String value1, String value2, String value3,String value4,String value5,String value6,String value7) {
        RequestUtils.init(context).getRecommendCourse(value1, value2, value3,value4,value5,value6,value7,new BaseObserver<CourseBean>(context) {
            @Override
            protected void onHandleSuccess(CourseBean bean) {
                if (isViewAttached()) {
                    getView().showRecommendCourseList(bean);
                }
            }

            @Override
            protected void onHandleFail(String code, String message) {
                if (isViewAttached()) {
                    getView().dataFailed(code,message);
                }
            }

            @Override
            protected void onHandleError(String error) {
                if (isViewAttached()) {
                    getView().dataError(error);
                }
            }
        });
    }

    /**
     * The home, exam, daily, sharing and point news loaders share one shape: a user id goes in and
     * a NewsInfoBean comes out. They differ only in the RequestUtils call they make and the show
     * method that gets the result.
     */
    @Override
    public void getHomeNewsList(String userId) {
        RequestUtils.init(context).getHomeNews(userId,new BaseObserver<NewsInfoBean>(context) {
            @Override
            protected void onHandleSuccess(NewsInfoBean bean) {
                if (isViewAttached()) {
                    getView().showHomeNews(bean);
                }
            }

            @Override
            protected void onHandleFail(String code, String message) {
                if (isViewAttached()) {
                    getView().dataFailed(code,message);
                }
            }

            @Override
            protected void onHandleError(String error) {
                if (isViewAttached()) {
                    getView().dataError(error);
                }
            }
        });
    }

    /**
     * Uses getExamNews and sends the NewsInfoBean to showExamNews.
     */
    @Override
    public void getExamNewsList(String userId) {
        RequestUtils.init(context).getExamNews(userId,new BaseObserver<NewsInfoBean>(context) {
            @Override
            protected void onHandleSuccess(NewsInfoBean bean) {
                if (isViewAttached()) {
                    getView().showExamNews(bean);
                }
            }

            @Override
            protected void onHandleFail(String code, String message) {
                if (isViewAttached()) {
                    getView().dataFailed(code,message);
                }
            }

            @Override
            protected void onHandleError(String error) {
                if (isViewAttached()) {
                    getView().dataError(error);
                }
            }
        });
    }

    /**
     * Uses getDailyNews and sends the NewsInfoBean to showDailyNews.
     */
    @Override
    public void getDailyNewsList(String userId) {
        RequestUtils.init(context).getDailyNews(userId,new BaseObserver<NewsInfoBean>(context) {
            @Override
            protected void onHandleSuccess(NewsInfoBean bean) {
                if (isViewAttached()) {
                    getView().showDailyNews(bean);
                }
            }

            @Override
            protected void onHandleFail(String code, String message) {
                if (isViewAttached()) {
                    getView().dataFailed(code,message);
                }
            }

            @Override
            protected void onHandleError(String error) {
                if (isViewAttached()) {
                    getView().dataError(error);
                }
            }
        });
    }

    /**
     * Calls getShareNews and delivers the result to showShareNews.
     */
    @Override
    public void getSharingNewsList(String userId) {
        RequestUtils.init(context).getShareNews(userId,new BaseObserver<NewsInfoBean>(context) {
            @Override
            protected void onHandleSuccess(NewsInfoBean bean) {
                if (isViewAttached()) {
                    getView().showShareNews(bean);
                }
            }

            @Override
            protected void onHandleFail(String code, String message) {
                if (isViewAttached()) {
                    getView().dataFailed(code,message);
                }
            }

            @Override
            protected void onHandleError(String error) {
                if (isViewAttached()) {
                    getView().dataError(error);
                }
            }
        });
    }

    /**
     * The banner response comes wrapped in BaseBean, so the view receives only bean.getData(), not
     * the wrapper that other requests pass whole.
     */
    @Override
    public void getBanner() {
        RequestUtils.init(context).getHomeBanner(new BaseObserver<BaseBean<BannerBaen>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<BannerBaen> bean) {
                if (isViewAttached()) {
                    getView().showBanner(bean.getData());
                }
            }

            @Override
            protected void onHandleFail(String code, String message) {
                if (isViewAttached()) {
                    getView().dataFailed(code,message);
                }
            }

            @Override
            protected void onHandleError(String error) {
                if (isViewAttached()) {
                    getView().dataError(error);
                }
            }
        });
    }

    /**
     * Sends the user's privacy sign request. The view receives only the response message string
     * from the BaseBean, never its data.
     */
    @Override
    public void getSignRes(String userId) {
        RequestUtils.init(context).signPrivacy(userId,new BaseObserver<BaseBean<String>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<String> bean) {
                if (isViewAttached()) {
                    getView().showSignRes(bean.getMessage());
                }
            }

            @Override
            protected void onHandleFail(String code, String message) {
                if (isViewAttached()) {
                    getView().dataFailed(code,message);
                }
            }

            @Override
            protected void onHandleError(String error) {
                if (isViewAttached()) {
                    getView().dataError(error);
                }
            }
        });
    }

    /**
     * Reads the privacy text. The server returns a list, and only its first entry is used.
     */
    @Override
    public void getPrivacy() {
        RequestUtils.init(context).getPrivacy(new BaseObserver<BaseBean<List<PrivacyBean>>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<List<PrivacyBean>> bean) {
                if (isViewAttached()) {
                    // A null list and an empty list both take the else branch. For example, data
                    // with three entries shows only entry 0, while data with zero entries calls
                    // showNoPrivacy("noPrivacy").
                    if (bean.getData() != null && bean.getData().size() != 0) {
                        getView().showPrivacyInfo(bean.getData().get(0));
                    } else {
                        getView().showNoPrivacy("noPrivacy");
                    }
                }
            }

            @Override
            protected void onHandleFail(String code, String message) {
                if (isViewAttached()) {
                    getView().dataFailed(code, message);
                }
            }

            @Override
            protected void onHandleError(String error) {
                if (isViewAttached()) {
                    getView().dataError(error);
                }
            }
        });
    }

    /**
     * Mirrors getPrivacy for the updated privacy text. Success goes to showPrivacyUpdateInfo, and
     * the empty case passes "updatePrivacy", so a shared showNoPrivacy can tell the two requests
     * apart.
     */
    @Override
    public void getUpdatePrivacy() {
        RequestUtils.init(context).getUpdatePrivacy(new BaseObserver<BaseBean<List<PrivacyBean>>>(context) {
            @Override
            protected void onHandleSuccess(BaseBean<List<PrivacyBean>> bean) {
                if (isViewAttached()) {
                    if (bean.getData() != null && bean.getData().size() != 0) {
                        getView().showPrivacyUpdateInfo(bean.getData().get(0));
                    } else {
                        getView().showNoPrivacy("updatePrivacy");
                    }
                }
            }

            @Override
            protected void onHandleFail(String code, String message) {
                if (isViewAttached()) {
                    getView().dataFailed(code, message);
                }
            }

            @Override
            protected void onHandleError(String error) {
                if (isViewAttached()) {
                    getView().dataError(error);
                }
            }
        });
    }

    /**
     * Unlike the other requests, this one sends a token along with the user id. The
     * UnReadMessageBean passes through unchanged to showUnReadMessageCount.
     */
    @Override
    public void getUnReadMessageCount(String userId,String token) {

        RequestUtils.init(context).getHomeUnReadMessageCount(userId,token, new BaseObserver<UnReadMessageBean>(context) {
            @Override
            protected void onHandleSuccess(UnReadMessageBean bean) {
                if (isViewAttached()) {
                    getView().showUnReadMessageCount(bean);
                }
            }

            @Override
            protected void onHandleFail(String code, String message) {
                if (isViewAttached()) {
                    getView().dataFailed(code, message);
                }
            }

            @Override
            protected void onHandleError(String error) {
                if (isViewAttached()) {
                    getView().dataError(error);
                }
            }
        });
    }

    /**
     * Follows the same user-id-to-NewsInfoBean pattern as the other news loaders and delivers the
     * result to showPointNews.
     */
    @Override
    public void getPointNews(String userId) {
        RequestUtils.init(context).getPointNews(userId, new BaseObserver<NewsInfoBean>(context) {
            @Override
            protected void onHandleSuccess(NewsInfoBean bean) {
                if (isViewAttached()) {
                    getView().showPointNews(bean);
                }
            }

            @Override
            protected void onHandleFail(String code, String message) {
                if (isViewAttached()) {
                    getView().dataFailed(code, message);
                }
            }

            @Override
            protected void onHandleError(String error) {
                if (isViewAttached()) {
                    getView().dataError(error);
                }
            }
        });
    }
}
