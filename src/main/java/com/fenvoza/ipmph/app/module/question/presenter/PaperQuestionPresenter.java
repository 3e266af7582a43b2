/*
 * Drives the answering screen: simple reads pass through to PaperLocalDataSource, and submissions
 * go to the server and back into local storage. submitAnswer sends the answered questions as JSON
 * to one of two endpoints, chosen by category. It then writes the server's per-question answer
 * type and scores back, marks the paper finished and saves both. localSubmitAnswer saves progress
 * as suspended, and cleanUserAnswer resets the result and deletes stored answers. initUserAnswers
 * needs the list from initQuestionList, and the list it returns is what the submit methods save.
 */
package com.fenvoza.ipmph.app.module.question.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.presenter.BaseMVPPresenter;
import com.fenvoza.common.utils.DateUtil;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.bean.CurrentTimeBean;
import com.fenvoza.ipmph.app.bean.PaperAnswerResultBean;
import com.fenvoza.ipmph.app.bean.PaperBean;
import com.fenvoza.ipmph.app.bean.PaperResultBean;
import com.fenvoza.ipmph.app.bean.PointClassSubmitResultBean;
import com.fenvoza.ipmph.app.bean.PointClassSubmitResultDataBean;
import com.fenvoza.ipmph.app.bean.QuestionBean;
import com.fenvoza.ipmph.app.bean.UserAnswerBean;
import com.fenvoza.ipmph.app.module.question.data.PaperLocalDataSource;
import com.fenvoza.ipmph.app.module.question.utils.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class PaperQuestionPresenter extends BaseMVPPresenter<PaperQuestionContract.IPaperView>

    implements PaperQuestionContract.IPaperPresenter {

	@Override

	public PaperBean getPaper(String paperId, String userName) {
		return PaperLocalDataSource.getPaper(paperId, userName);
	}

	@Override

	public PaperResultBean getPaperResult(String paperId, String userName) {
		return PaperLocalDataSource.getPaperResult(paperId, userName);
	}

	@Override

	public void submitAnswer(final String userName, String category, final String bigClassID, final String examType,
	                         final String ChapterID, final String ChapterName, final String courseID,
	                         PaperResultBean paperResultBean, final List<UserAnswerBean> userAnswerBeans,
	                         final String token) {
		// The form parameters come straight from the result record; their values are not checked
		// here.
		Map<String, String> parameters = new HashMap<>();

		parameters.put("beginTime", paperResultBean.getBeginTime());

		parameters.put("endTime", paperResultBean.getEndTime());

		parameters.put("elapsedTime", paperResultBean.getElapseTime());

		parameters.put("paperID", paperResultBean.getPaperID());

		// 只提交服务器生成的纯数字answerID
		if (TextUtils.isDigitsOnly(paperResultBean.getAnswerID())) {
			// Example: an id like "10234" is sent, while a UUID from localSubmitAnswer contains
			// hyphens and letters and is left out.
			parameters.put("answerID", paperResultBean.getAnswerID());
		}

		// Only answered questions are sent. Answers that are null or empty are dropped, so the
		// server may see fewer entries than there are questions.
		List<UserAnswerBean> sendAnswerList = new ArrayList<>();

		for (UserAnswerBean userAnswerBean : userAnswerBeans) {
			if (!TextUtils.isEmpty(userAnswerBean.getUserAnswer())) {
				sendAnswerList.add(userAnswerBean);
			}
		}

		String zipAnswer = new Gson().toJson(sendAnswerList);

		// These two categories go to the point-class endpoint, which takes neither userName,
		// ChapterName, courseID nor token.
		if ("pointClass".equals(category) || "everydayClass".equals(category)) {
			RequestUtils.init(context)
			            .uploadPointClassAnswer(category, bigClassID, examType, ChapterID, parameters, zipAnswer,
					            new BaseObserver<PointClassSubmitResultBean>(context) {

						            @Override

						            protected void onHandleSuccess(PointClassSubmitResultBean t) {
							            PointClassSubmitResultDataBean data = t.getData();

							            Gson gson = new Gson();

							            Type type = new TypeToken<List<UserAnswerBean>>() {}.getType();

							            // answerdetail is a JSON string inside the response; it is
							            // parsed into answer beans only to read the server's
							            // answer type per question.
							            List<UserAnswerBean> list =
									            gson.fromJson(data.getAnswerdetail(), type);

							            Map<String, String> qIdMap = new HashMap<>();

							            if (list != null && list.size() > 0) {
								            for (UserAnswerBean ua : list) {
									            qIdMap.put(ua.getQuestionId(), ua.getAnswerType());
								            }
							            }

							            // The server's answer type is copied onto the caller's
							            // beans in place. Questions missing from the server detail
							            // keep their old type, and the full list, unanswered
							            // entries included, is then saved.
							            if (userAnswerBeans != null & userAnswerBeans.size() > 0) {
								            for (UserAnswerBean userAnswerBean : userAnswerBeans) {
									            if (qIdMap.containsKey(userAnswerBean.getQuestionId())) {
										            userAnswerBean.setAnswerType(qIdMap.get(userAnswerBean.getQuestionId()));
									            }
								            }
							            }

							            // 更新本地答题记录

							            PaperLocalDataSource.saveUserAnswers(userAnswerBeans);

							            // 更新本地交卷记录
							            paperResultBean.setStatus(Utils.PAPER_STATUS_FINISHED);

							            paperResultBean.setMark(data.getMark());

							            paperResultBean.setRightAnswerCount(data.getTrueAnswerCount());

							            paperResultBean.setWrongAnswerCount(data.getWrongAnswerCount());

							            // In this response accuracy arrives as a string and is
							            // parsed into the double the result record stores.
							            paperResultBean.setAccuracy(Double.parseDouble(data.getAccuracy()));

							            paperResultBean.setUndoneAnswer(data.getUndoneAnswer());
							            // The record is saved only after every field is set, so
							            // the stored copy holds the server's scores together with
							            // the finished status.
							            PaperLocalDataSource.savePaperResult(paperResultBean);

							            if (isViewAttached()) {
								            getView().showPointClassSubmitResult(t);
							            }
						            }

						            @Override

						            protected void onHandleFail(String code, String msg) {
							            if (isViewAttached()) {
								            getView().dataFailed(code, msg);
							            }
						            }

						            @Override

						            protected void onHandleError(String msg) {
							            if (isViewAttached()) {
								            getView().dataError(msg);
							            }
						            }
					            });

		} else {
			RequestUtils.init(context)
			            .uploadAnswer(userName, category, bigClassID, examType, ChapterID, ChapterName, courseID,
					            parameters, zipAnswer, paperResultBean.getPaperID(), token,
					            new BaseObserver<BaseBean<String>>(context) {

						            @Override

						            protected void onHandleSuccess(BaseBean<String> bean) {

							            // The payload is itself a JSON string and is parsed a
							            // second time into the result bean.
							            String data = bean.getData();

							            Gson gson = new Gson();

							            PaperAnswerResultBean result = gson.fromJson(data,
									            new TypeToken<PaperAnswerResultBean>() {}.getType());

							            // Gson yields null for a null or empty payload. That case
							            // is reported as an error and leaves the local records
							            // untouched.
							            if (result != null) {
								            List<UserAnswerBean> list = gson.fromJson(result.getAnswerdetail(),
										            new TypeToken<List<UserAnswerBean>>() {}.getType());

								            Map<String, String> qIdMap = new HashMap<>();

								            if (list != null && list.size() > 0) {
									            for (UserAnswerBean ua : list) {
										            qIdMap.put(ua.getQuestionId(), ua.getAnswerType());
									            }
								            }

								            if (userAnswerBeans != null && userAnswerBeans.size() > 0) {
									            for (UserAnswerBean userAnswerBean : userAnswerBeans) {
										            if (qIdMap.containsKey(userAnswerBean.getQuestionId())) {
											            userAnswerBean.setAnswerType(qIdMap.get(userAnswerBean.getQuestionId()));
										            }
									            }

								            }

								            // 保存答题记录
								            PaperLocalDataSource.saveUserAnswers(userAnswerBeans);

								            // 更新交卷本地记录
								            paperResultBean.setStatus(Utils.PAPER_STATUS_FINISHED);

								            paperResultBean.setMark(result.getMark());

								            paperResultBean.setRightAnswerCount(result.getTrueAnswerCount());

								            paperResultBean.setWrongAnswerCount(result.getWrongAnswerCount());

								            paperResultBean.setAccuracy(result.getAccuracy());

								            paperResultBean.setUndoneAnswer(result.getUndoneAnswer());

								            // Unlike the point-class path, this one also stores
								            // the total.
								            paperResultBean.setTotal(result.getTotal());

								            PaperLocalDataSource.savePaperResult(paperResultBean);

								            if (isViewAttached()) {
									            getView().showSubmitResult(result);
								            }

							            } else {
								            if (isViewAttached()) {
									            getView().dataError("交卷返回结果异常");
								            }
							            }

						            }

						            @Override

						            protected void onHandleFail(String code, String msg) {
							            if (isViewAttached()) {
								            getView().dataFailed(code, msg);
							            }
						            }

						            @Override

						            protected void onHandleError(String msg) {
							            if (isViewAttached()) {
								            getView().dataError(msg);
							            }
						            }
					            });
		}
	}

	@Override

	public void getServerTime() {
		RequestUtils.init(context)
		            .getServerCurrentTime(new BaseObserver<CurrentTimeBean>(context) {

			            @Override

			            protected void onHandleSuccess(CurrentTimeBean t) {
				            // When the view has detached, nothing is parsed or delivered.
				            if (isViewAttached()) {
					            String serverTime = t.getTime();

					            // The device clock is the fallback when the server sends an empty
					            // time.
					            long currentTime = System.currentTimeMillis();

					            if (!TextUtils.isEmpty(serverTime)) {
						            currentTime = Long.parseLong(serverTime);
					            }

					            getView().setPaperBeginTime(currentTime);
				            }
			            }

			            @Override

			            protected void onHandleFail(String code, String msg) {
				            if (isViewAttached()) {
					            getView().dataFailed(code, msg);
				            }
			            }

			            @Override

			            protected void onHandleError(String msg) {
				            if (isViewAttached()) {
					            getView().dataError(msg);
				            }
			            }
		            });
	}

	@Override

	public List<QuestionBean> initQuestionList(PaperBean paperBean) {
		return PaperLocalDataSource.getPaperQuestions(paperBean.getID(), paperBean.getUserName());
	}

	@Override

	public List<UserAnswerBean> initUserAnswers(String paperId, String userName,
	                                            List<QuestionBean> questionList) {
		List<UserAnswerBean> userAnswerBeans = PaperLocalDataSource.getAnswers(paperId, userName);

		// Stored answers are kept only when their count equals the question count; otherwise,
		// including when none are stored, they are discarded and rebuilt. Example: 20 questions
		// and 18 stored answers give 20 fresh blank answers, so partial progress is lost.
		if (userAnswerBeans.size() == 0 || userAnswerBeans.size() != questionList.size()) {
			userAnswerBeans.clear();

			for (QuestionBean questionBean : questionList) {
				// A blank answer has only the paper id, question id and user name set.
				UserAnswerBean userAnswerBean = new UserAnswerBean();

				userAnswerBean.setPaperId(paperId);

				userAnswerBean.setQuestionId(questionBean.getId());

				userAnswerBean.setUserName(userName);

				userAnswerBeans.add(userAnswerBean);
			}
		}

		return userAnswerBeans;
	}

	@Override

	public PaperResultBean localSubmitAnswer(String userName, String paperId,
	                                         PaperResultBean paperResultBean,
	                                         List<UserAnswerBean> userAnswerBeans) {
		paperResultBean.setEndTime(DateUtil.getCurrentDateTime());

		// Suspended marks the paper as started but not yet submitted.
		paperResultBean.setStatus(Utils.PAPER_STATUS_SUSPEND);

		// An answer id is generated only when none exists, so repeated local saves keep the same
		// id.
		if (paperResultBean.getAnswerID() == null) {

			UUID uuid = UUID.randomUUID();

			paperResultBean.setAnswerID(uuid.toString());
		}

		PaperLocalDataSource.savePaperResult(paperResultBean);

		// The result and the answers are saved as two separate writes: the result record first,
		// then the answer list.
		PaperLocalDataSource.saveUserAnswers(userAnswerBeans);

		return paperResultBean;
	}

	@Override

	public void cleanUserAnswer(PaperResultBean paperResultBean) {
		// Each progress field is reset and the status goes back to no-answer. Stored answers for
		// the same paper and user are then deleted, so initUserAnswers rebuilds blank ones next
		// time.
		paperResultBean.setBeginTime(null);

		paperResultBean.setEndTime(null);

		paperResultBean.setElapseTime(null);

		paperResultBean.setMark(0);

		paperResultBean.setStatus(Utils.PAPER_STATUS_NO_ANSWER);

		paperResultBean.setWrongAnswerCount(0);

		paperResultBean.setRightAnswerCount(0);

		paperResultBean.setUndoneAnswer(0);

		paperResultBean.setAnswerID("");

		paperResultBean.setAccuracy(0d);

		PaperLocalDataSource.savePaperResult(paperResultBean);

		PaperLocalDataSource.deleteUserAnswers(paperResultBean.getPaperID(),
				paperResultBean.getUserName());

	}

	@Override

	public void batchUploadAnswer(String userName, String token, String paperID, String answerID) {
		// All callbacks are empty, so the view is never told whether the upload succeeded.
		RequestUtils.init(context)
		            .batchUploadAnswer(userName, token, paperID, answerID,
				            new BaseObserver<BaseBean<String>>(context) {

					            @Override

					            protected void onHandleSuccess(BaseBean<String> t) {
					            }

					            @Override

					            protected void onHandleFail(String code, String msg) {
					            }

					            @Override

					            protected void onHandleError(String msg) {
					            }
				            });
	}

}
