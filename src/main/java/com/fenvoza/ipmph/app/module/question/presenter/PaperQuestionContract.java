/*
 * Declares the contract between the paper-answering screen and its presenter. The presenter side
 * reads the stored paper and result records, builds the question and answer lists, saves progress
 * locally, clears it, submits to the server and fetches server time. The view side receives the
 * submit results, the paper begin time and the outcome of paper-use checks.
 */
package com.fenvoza.ipmph.app.module.question.presenter;

import com.fenvoza.common.iview.BaseMVPView;
import com.fenvoza.common.presenter.MVPPresenter;
import com.fenvoza.ipmph.app.bean.PaperAnswerResultBean;
import com.fenvoza.ipmph.app.bean.PaperBean;
import com.fenvoza.ipmph.app.bean.PaperResultBean;
import com.fenvoza.ipmph.app.bean.PaperUsedResultBean;
import com.fenvoza.ipmph.app.bean.PointClassSubmitResultBean;
import com.fenvoza.ipmph.app.bean.QuestionBean;
import com.fenvoza.ipmph.app.bean.UserAnswerBean;

import java.util.List;

public class PaperQuestionContract {

	public interface IPaperPresenter extends MVPPresenter<IPaperView> {

		/**
		 * 获取试卷信息
		 */

		PaperBean getPaper(String paperId, String userName);

		/**
		 * 获取答题信息
		 */

		PaperResultBean getPaperResult(String paperId, String userName);

		/**
		 * 提交答卷
		 *
		 * @param userName             用户名
		 * @param category             类别
		 * @param bigClassID           大班ID
		 * @param examType             考试类型
		 * @param ChapterID            章节ID
		 * @param ChapterName          章节名称
		 * @param paperResultBean      答卷信息
		 * @param userAnswerBeans      答卷内容
		 * @param token                登录标识
		 */

		void submitAnswer(String userName, String category, String bigClassID, String examType,
		                  String ChapterID, String ChapterName, String courseID, PaperResultBean paperResultBean,
		                  List<UserAnswerBean> userAnswerBeans, String token);

		/**
		 * 获取服务器时间
		 */

		void getServerTime();

		/**
		 * 清除答题记录
		 */

		void cleanUserAnswer(PaperResultBean resultBean);

		/**
		 * Returns the stored questions of the paper that paperBean identifies by id and user name.
		 */
		List<QuestionBean> initQuestionList(PaperBean paperBean);

		/**
		 * Returns one answer record per question, reusing the stored answers when their count
		 * matches the question list.
		 */
		List<UserAnswerBean> initUserAnswers(String paperId, String userName,
		                                     List<QuestionBean> questionList);

		/**
		 * 本地保存答题内容
		 */

		PaperResultBean localSubmitAnswer(String userName, String paperId, PaperResultBean resultBean,
		                                  List<UserAnswerBean> userAnswerBeans);

		/**
		 * 提交未完成答案
		 */

		void batchUploadAnswer(String userName, String token, String paperID, String answerID);


	}


	public interface IPaperView extends BaseMVPView {
		/**
		 * 提交答案结果
		 */

		void showPointClassSubmitResult(PointClassSubmitResultBean resultBean);

		/**
		 * Receives the begin time as a long: the server's time when it sends one, otherwise the
		 * device clock.
		 */
		void setPaperBeginTime(long beginTime);

		/**
		 * Receives the parsed result of a regular submission; point-class submissions go to
		 * showPointClassSubmitResult instead.
		 */
		void showSubmitResult(PaperAnswerResultBean t);

		/**
		 * Paper-use check outcome: either a failure message here or a result bean in
		 * afterVerifyPaperIsUsed.
		 */
		void onVerifyPaperIsUsedFailed(String msg);

		void afterVerifyPaperIsUsed(PaperUsedResultBean paperUsedResultBean);

	}
}
