/*
 * Loads a paper's question list for the view and picks the source from type. With no type, or with
 * "pointCoachClass" or "everydayClass", it reads the locally cached questions, asks the server for
 * its copy, and copies each matching question's answer and explanation, plus the user's stored
 * answer, onto the cached questions. It then saves them back and passes the list and its size to
 * the view. Any other type fetches one page of server answer results and reports the right or
 * wrong count as the total. Every callback checks that the view is still attached; failures go to
 * dataFailed and errors to dataError.
 */
package com.fenvoza.ipmph.app.module.question.presenter;

import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.presenter.BaseMVPPresenter;
import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.bean.AnswerResultBean;
import com.fenvoza.ipmph.app.bean.PaperBean;
import com.fenvoza.ipmph.app.bean.PointClassQuestionDetailBean;
import com.fenvoza.ipmph.app.bean.QuestionBean;
import com.fenvoza.ipmph.app.bean.UserAnswerBean;
import com.fenvoza.ipmph.app.module.question.data.PaperLocalDataSource;
import com.fenvoza.ipmph.app.module.question.utils.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaperExplorerPresenter extends BaseMVPPresenter<PaperExplorerContract.IPaperView>

    implements PaperExplorerContract.IPaperPresenter {

	@Override
	public void getQuestionList(String token, String userName, String paperID, String paperName, String examType,
	                            String type, int page) {
		// A type that StringUtil.isNull treats as absent selects the plain paper path, which uses
		// the downloadAnswer endpoint.
		if (StringUtil.isNull(type)) {
			// The cached list is read before the request and captured by the callback. It is this
			// list that gets merged, saved and shown, so the view keeps the local order and set of
			// questions, not the server's.
			final List<QuestionBean> questionList = PaperLocalDataSource.getPaperQuestions(paperID, userName);
			RequestUtils.init(context)
			            .downloadAnswer(token, userName, paperID, null, new BaseObserver<PaperBean>(context) {

				            @Override

				            protected void onHandleSuccess(PaperBean t) {
					            // size() is called on the decrypted list straight away, so this
					            // path relies on Utils.decryptQuestions returning a non-null list.
					            List<QuestionBean> netList = Utils.decryptQuestions(t.getData());

					            // When the server sends no questions, nothing is merged or saved,
					            // but the cached list is still handed to the view below.
					            if (netList.size() != 0) {

						            // Server questions are indexed by id so that each cached
						            // question finds its counterpart with one lookup; on a
						            // duplicate id the last one wins.
						            Map<String, QuestionBean> netQuestionMap = new HashMap<>();

						            for (QuestionBean question : netList) {
							            netQuestionMap.put(question.getId(), question);

						            }

						            // The stored answers are read only after a successful reply,
						            // so the merge uses the answers current at that moment.
						            List<UserAnswerBean> userAnswerList =
								            PaperLocalDataSource.getAnswers(paperID, userName);

						            Map<String, UserAnswerBean> userAnswerMap = new HashMap<>();

						            for (UserAnswerBean answer : userAnswerList) {
							            userAnswerMap.put(answer.getQuestionId(), answer);
						            }

						            // Only cached questions are updated; server questions with no
						            // local match are ignored. Example: cached A, B, C; the server
						            // has A and C; answers are stored for B. A and C get the
						            // answer and explanation, and B gets its user answer.
						            for (QuestionBean question : questionList) {
							            QuestionBean netQuestion = netQuestionMap.get(question.getId());

							            if (netQuestion != null) {
								            question.setAnswer(netQuestion.getAnswer());
								            question.setExplaininfo(netQuestion.getExplaininfo());
							            }

							            UserAnswerBean userAnswer = userAnswerMap.get(question.getId());

							            if (userAnswer != null) {
								            question.setUseranswer(userAnswer.getUserAnswer());
							            }
						            }

						            // Persisting the merged list lets later local reads include
						            // the answers and explanations without another request.
						            PaperLocalDataSource.savePaperQuestions(paperID, userName, questionList);
					            }

					            // The view can detach while the request is in flight, so it is
					            // called only if still attached.
					            if (isViewAttached()) {
						            getView().afterGetQuestionList(questionList, questionList.size());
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
			// Point-class types use their own endpoint, whose questions sit under data.list; the
			// merge, save and report below follow the same steps as the plain path.
			if ("pointCoachClass".equals(type) || "everydayClass".equals(type)) {
				final List<QuestionBean> questionList = PaperLocalDataSource.getPaperQuestions(paperID, userName);
				RequestUtils.init(context)
				            .getPointClassQuestionDetail(userName, paperID, type,
						            new BaseObserver<PointClassQuestionDetailBean>(context) {

							            @Override

							            protected void onHandleSuccess(PointClassQuestionDetailBean t) {
								            // As in the plain path, the merge relies on a non-null
								            // list from Utils.decryptQuestions.
								            List<QuestionBean> netList = Utils.decryptQuestions(t.getData().getList());

								            if (netList.size() != 0) {

									            Map<String, QuestionBean> netQuestionMap = new HashMap<>();

									            for (QuestionBean question : netList) {
										            netQuestionMap.put(question.getId(), question);

									            }

									            List<UserAnswerBean> userAnswerList =
											            PaperLocalDataSource.getAnswers(paperID, userName);

									            Map<String, UserAnswerBean> userAnswerMap = new HashMap<>();

									            for (UserAnswerBean answer : userAnswerList) {
										            userAnswerMap.put(answer.getQuestionId(), answer);
									            }

									            for (QuestionBean question : questionList) {
										            QuestionBean netQuestion = netQuestionMap.get(question.getId());

										            if (netQuestion != null) {
											            question.setAnswer(netQuestion.getAnswer());
											            question.setExplaininfo(netQuestion.getExplaininfo());
										            }

										            UserAnswerBean userAnswer = userAnswerMap.get(question.getId());

										            if (userAnswer != null) {
											            question.setUseranswer(userAnswer.getUserAnswer());
										            }
									            }

									            // The save happens only when the server returned
									            // questions.
									            PaperLocalDataSource.savePaperQuestions(paperID, userName, questionList);
								            }

								            if (isViewAttached()) {
									            getView().afterGetQuestionList(questionList, questionList.size());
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
				// Any other type reads one page of answer results from the server and does not
				// read or write the local cache.
				RequestUtils.init(context)
				            .getAnswerResultList(userName, paperID, type, page, new BaseObserver<AnswerResultBean>(
						            context) {

					            @Override

					            protected void onHandleSuccess(AnswerResultBean t) {
						            List<QuestionBean> questionList = Utils.decryptQuestions(t.getData());

						            // Example: type "Y" with a right count of 12 and a wrong count
						            // of 5 gives a total of 12; any other type gives 5. The total
						            // therefore comes from the server counts, not from this page's
						            // list size.
						            int totalCount =
								            "Y".equals(type) ? t.getRightCount() : t.getWrongCount();

						            if (isViewAttached()) {
							            getView().afterGetQuestionList(questionList, totalCount);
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
	}
}
