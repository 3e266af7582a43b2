/*
 * Shows one question of a paper at a time, lets the user tick options, and moves between questions
 * through footer buttons or horizontal swipes. onCreate binds the views, installs the handler and
 * listeners, then initData loads the question list, restores the saved position and renders it
 * with showQuestion. showQuestion resets every view, chooses checkbox or radio drawables by
 * question type, renders the stem and up to five options as text or in WebViews, and reapplies any
 * answer held in the shared ContentUtils.answerMap. saveAnswer writes the ticked letters back into
 * that map by question ID. Many members are package-private so the listener and handler objects
 * built with this activity can reach them.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.fenvoza.common.data.CoursewareList;
import com.fenvoza.common.data.Record;
import com.fenvoza.common.data.SqlQuery;
import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.ipmph.app.AppContext;
import com.fenvoza.ipmph.app.FilePaths;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.utils.Config;
import com.fenvoza.ipmph.app.dao.PaperDao;
import com.fenvoza.ipmph.app.dao.UserAnswerDao;
import com.fenvoza.ipmph.app.utils.AppUtil;
import com.fenvoza.ipmph.app.utils.ContentUtils;

public class QuestionActivity extends Activity {
	private AppContext appContext; // 全局Context
	private RelativeLayout footFiveLayout,
			footFourLayout;
	private RelativeLayout footOneLayout;

	private RelativeLayout footTwoLayout;

	private RelativeLayout footThreeLayout;
	RelativeLayout listLayout; // 问题列表层

	private TextView progressView; // 答题进度
	private TextView titleView; // 问题题目
	// 五个选项
	CheckBox optionCheckA, optionCheckB, optionCheckC, optionCheckD, optionCheckE;
	private TextView headerTitleView; // 顶部试卷标题
	/**
	 * Set by showQuestion and read by saveAnswer, which marks it with Status 1 when an answer is
	 * stored.
	 */
	Record currentQuestion; // 当前呈现的问题
	private CoursewareList questionList;
	/**
	 * Zero-based position in questionList; nextQuestion and previousQuestion keep it between 0 and
	 * the question count minus one, and it is displayed as index + 1.
	 */
	int currentIndex;
	TextView timeView;
	// 播放按钮
	Button playMediaButton;
	private WebView titleWebView;
	private WebView optionWebViewA;
	private WebView optionWebViewB;
	private WebView optionWebViewC;
	private WebView optionWebViewD;
	private WebView optionWebViewE;
	private ScrollView centerScroll;

	VideoView videoView;

	/**
	 * Released and nulled in resetViews and onDestroy; onResume and onPause start or pause it only
	 * when it is non-null.
	 */
	MediaPlayer mediaPlayer;
	/**
	 * Bare file name of the stem's audio, taken by showTitle from the src attribute with its
	 * folder stripped.
	 */
	String mediaFileName;
	private String videoFileName;
	String paperId;

	/**
	 * Read from PaperDao in initData; the value "8" makes initData call clearAnswers and makes the
	 * back key call exitTest instead of exitPaper.
	 */
	String paperType;

	private Handler handler;

	String userName;
	private GestureDetector gestureDetector;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// bindViews must run first, because bindListeners and initData dereference the view fields
		// it assigns.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_questions);
		bindViews();
		initHandler();
		bindListeners();
		initData();
	}

	private void initData() {
		boolean isTablet = AppUtil.isTablet(this);
		// Phones are locked to portrait; tablets keep free rotation.
		if (!isTablet) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		appContext = (AppContext) AppContext.getAppContext();
		userName = Config.getValue(this, "username");
		paperId = getIntent().getStringExtra("PaperID");
		questionList = ContentUtils.loadCourseware(this, paperId, getIntent().getStringExtra("PaperName"));
		// The saved position is restored before the first showQuestion call, so the paper reopens
		// where the user left it.
		currentIndex = UserAnswerDao.loadCurrentIndex(questionList, paperId, userName);
		// A stored answer for this paper and user is deleted on every open.
		if (StringUtil.isNotEmpty(UserAnswerDao.getAnswer(paperId, userName))) {
			UserAnswerDao.deleteAnswer(paperId, userName);
		}
		paperType = PaperDao.getPaperType(paperId);
		// paperType is dereferenced here without a null check, and again in onBackPressed.
		if (paperType.equals("8")) {
			UserAnswerDao.clearAnswers(paperId, userName);
		}
		showQuestion(currentIndex);
		headerTitleView.setText(getIntent().getStringExtra("PaperName"));
	}

	private void bindViews() {
		
		// Records this screen in the static AppContext.appKey; onResume sets it again so it is
		// current after returning from another activity.
		AppContext.appKey = "QuestionActivity";
		footOneLayout = (RelativeLayout) findViewById(R.id.rl_layout_question_foot_one);
		footTwoLayout = (RelativeLayout) findViewById(R.id.rl_layout_question_foot_two);
		footThreeLayout = (RelativeLayout) findViewById(R.id.rl_layout_question_foot_three);
		footFourLayout = (RelativeLayout) findViewById(R.id.rl_layout_question_foot_four);
		footFiveLayout = (RelativeLayout) findViewById(R.id.rl_layout_question_foot_five);

		titleView = (TextView) findViewById(R.id.question_title);
		optionCheckA = (CheckBox) findViewById(R.id.question_checkAns1);
		optionCheckB = (CheckBox) findViewById(R.id.question_checkAns2);
		optionCheckC = (CheckBox) findViewById(R.id.question_checkAns3);
		optionCheckD = (CheckBox) findViewById(R.id.question_checkAns4);
		optionCheckE = (CheckBox) findViewById(R.id.question_checkAns5);

		centerScroll = (ScrollView) findViewById(R.id.question_center);
		progressView = (TextView) findViewById(R.id.question_progress);
		headerTitleView = (TextView) findViewById(R.id.another_main_head_center);
		timeView = (TextView) findViewById(R.id.question_time);

		listLayout = (RelativeLayout) findViewById(R.id.question_list_show_or_hide);

		playMediaButton = (Button) findViewById(R.id.question_playmedia);

		// Tag 0 pairs with the idle "click to play" label, the same pair resetViews restores for
		// each new question.
		playMediaButton.setTag(0);

		titleWebView = (WebView) findViewById(R.id.question_title_webview);
		optionWebViewA = (WebView) findViewById(R.id.question_checkAns1_webview);
		optionWebViewB = (WebView) findViewById(R.id.question_checkAns2_webview);
		optionWebViewC = (WebView) findViewById(R.id.question_checkAns3_webview);
		optionWebViewD = (WebView) findViewById(R.id.question_checkAns4_webview);
		optionWebViewE = (WebView) findViewById(R.id.question_checkAns5_webview);

		// All six WebViews receive identical settings before any content is loaded into them.
		setupWebView(titleWebView);
		setupWebView(optionWebViewA);
		setupWebView(optionWebViewB);
		setupWebView(optionWebViewC);
		setupWebView(optionWebViewD);
		setupWebView(optionWebViewE);

		videoView = (VideoView) findViewById(R.id.question_title_videoview);

	}

	private void initHandler() {
		handler = new QuestionHandler(this);
		// Published in the static AppContext.mainHandler so code outside this activity can post
		// messages to this screen.
		AppContext.mainHandler = handler;
	}

	private void bindListeners() {
		// The detector is fed from dispatchTouchEvent, not onTouchEvent, so swipes are seen even
		// when they start over the scroll view or the checkboxes.
		gestureDetector = new GestureDetector(new GestureListener());
		optionCheckA.setOnClickListener(answerClickListener);
		optionCheckB.setOnClickListener(answerClickListener);
		optionCheckC.setOnClickListener(answerClickListener);
		optionCheckD.setOnClickListener(answerClickListener);
		optionCheckE.setOnClickListener(answerClickListener);
		View backButton = findViewById(R.id.another_main_head_left);
		View seekButton = findViewById(R.id.another_main_head_right);
		backButton.setOnClickListener(navigationClickListener);
		seekButton.setOnClickListener(navigationClickListener);
		listLayout.setOnClickListener(navigationClickListener);
		playMediaButton.setOnClickListener(new QuestionPlayMediaClickListener(this));
		footOneLayout.setOnClickListener(new QuestionFootOneClickListener(this));

		footTwoLayout.setOnClickListener(new QuestionFootTwoClickListener(this));
		footThreeLayout.setOnClickListener(new QuestionFootThreeClickListener(this));
		footFourLayout.setOnClickListener(new QuestionFootFourClickListener(this));

		footFiveLayout.setOnClickListener(new QuestionFootFiveClickListener(this));
		videoView.setOnPreparedListener(new QuestionVideoPreparedListener(this));
	}

	/**
	 * One listener instance is shared by all five option checkboxes.
	 */
	View.OnClickListener answerClickListener = new QuestionOptionClickListener(this);

	/**
	 * showListMode and showQuestionMode toggle the same four views in opposite directions and must
	 * stay mirror images.
	 */
	final void showListMode() {
		listLayout.setVisibility(View.VISIBLE);
		findViewById(R.id.question_footer).setVisibility(View.GONE);
		findViewById(R.id.question_progress_and_time).setVisibility(View.GONE);
		findViewById(R.id.question_center).setVisibility(View.GONE);
	}

	final void showQuestionMode() {
		listLayout.setVisibility(View.GONE);
		findViewById(R.id.question_footer).setVisibility(View.VISIBLE);
		findViewById(R.id.question_progress_and_time).setVisibility(View.VISIBLE);
		findViewById(R.id.question_center).setVisibility(View.VISIBLE);
	}

	private int showedQuestion;

	private void showQuestion(int index) {
		// Scrolls back to the top so a long previous question does not leave the new one half
		// scrolled.
		AppUtil.scrollToTop(centerScroll);
		currentQuestion = questionList.getRecord(index);
		// resetViews must come before the type-specific branches, which only hide or reveal what
		// they need and count on its defaults.
		resetViews();
		// Types X and CaseAnalysis get the checkbox drawable and all others the radio drawable;
		// only the look changes, and all five widgets stay CheckBox.
		if ("X".equals(currentQuestion.getString("type")) || "CaseAnalysis".equals(currentQuestion.getString("type"))) {
			optionCheckA.setButtonDrawable(R.drawable.checkbox_selecter);
			optionCheckB.setButtonDrawable(R.drawable.checkbox_selecter);
			optionCheckC.setButtonDrawable(R.drawable.checkbox_selecter);
			optionCheckD.setButtonDrawable(R.drawable.checkbox_selecter);
			optionCheckE.setButtonDrawable(R.drawable.checkbox_selecter);
		} else {
			optionCheckA.setButtonDrawable(R.drawable.radiobutton_selecter);
			optionCheckB.setButtonDrawable(R.drawable.radiobutton_selecter);
			optionCheckC.setButtonDrawable(R.drawable.radiobutton_selecter);
			optionCheckD.setButtonDrawable(R.drawable.radiobutton_selecter);
			optionCheckE.setButtonDrawable(R.drawable.radiobutton_selecter);
		}
		// For grouped types, a child question (parentid other than "0") shows its parent's title
		// from ZEQuestion above its own; for example, parent "Case" at index 2 gives
		// "Case\n3.Child title". showTitle may then overwrite titleView for audio or video stems.
		if ("A3".equals(currentQuestion.getString("type")) || "A4".equals(currentQuestion.getString("type")) || "A3A4".equals(currentQuestion.getString("type")) || "CaseAnalysis".equals(currentQuestion.getString("type"))) {
			if (!"0".equals(currentQuestion.getString("parentid"))) {
				String Title = new SqlQuery("select title from ZEQuestion where id=?", currentQuestion.getString("parentid")).queryString();
				titleView.setText(Title + "\n" + (index + 1) + "." + currentQuestion.getString("Title"));
				showTitle(Title, index);
			} else {
				titleView.setText((index + 1) + "." + currentQuestion.getString("Title"));
				showTitle(currentQuestion.getString("Title"), index);
			}
		} else {
			titleView.setText((index + 1) + "." + currentQuestion.getString("Title"));
			showTitle(currentQuestion.getString("Title"), index);
		}
		String optionsTemp = "";
		// A single element means the question's own options hold no separator, so the options of
		// the parent row are used instead. For example, three separated parts fill A to C and hide
		// D and E.
		String[] options = currentQuestion.getString("Options").split("_FENVOZA_");
		if (options.length == 1) {
			optionsTemp = new SqlQuery("select options from ZEQuestion where id = ?", currentQuestion.getString("parentid")).queryString();
			// Null or empty parent options become "", which splits to one element, so all five
			// options are hidden.
			if (StringUtil.isEmpty(optionsTemp)) {
				optionsTemp = "";
			}
			String show[] = optionsTemp.split("_FENVOZA_");
			if (show.length == 1) {
				optionCheckA.setVisibility(View.GONE);
				optionCheckB.setVisibility(View.GONE);
				optionCheckC.setVisibility(View.GONE);
				optionCheckD.setVisibility(View.GONE);
				optionCheckE.setVisibility(View.GONE);
			} else if (show.length == 2) {
				showOption(optionCheckA, show[0], 0);
				showOption(optionCheckB, show[1], 1);
				optionCheckC.setVisibility(View.GONE);
				optionCheckD.setVisibility(View.GONE);
				optionCheckE.setVisibility(View.GONE);
			} else if (show.length == 3) {
				showOption(optionCheckA, show[0], 0);
				showOption(optionCheckB, show[1], 1);
				showOption(optionCheckC, show[2], 2);
				optionCheckD.setVisibility(View.GONE);
				optionCheckE.setVisibility(View.GONE);
			} else if (show.length == 4) {
				showOption(optionCheckA, show[0], 0);
				showOption(optionCheckB, show[1], 1);
				showOption(optionCheckC, show[2], 2);
				showOption(optionCheckD, show[3], 3);
				optionCheckE.setVisibility(View.GONE);
			} else if (show.length == 5) {
				showOption(optionCheckA, show[0], 0);
				showOption(optionCheckB, show[1], 1);
				showOption(optionCheckC, show[2], 2);
				showOption(optionCheckD, show[3], 3);
				showOption(optionCheckE, show[4], 4);
			}
		} else if (options.length == 2) {
			showOption(optionCheckA, options[0], 0);
			showOption(optionCheckB, options[1], 1);
			optionCheckC.setVisibility(View.GONE);
			optionCheckD.setVisibility(View.GONE);
			optionCheckE.setVisibility(View.GONE);
		} else if (options.length == 3) {
			showOption(optionCheckA, options[0], 0);
			showOption(optionCheckB, options[1], 1);
			showOption(optionCheckC, options[2], 2);
			optionCheckD.setVisibility(View.GONE);
			optionCheckE.setVisibility(View.GONE);
		} else if (options.length == 4) {
			showOption(optionCheckA, options[0], 0);
			showOption(optionCheckB, options[1], 1);
			showOption(optionCheckC, options[2], 2);
			showOption(optionCheckD, options[3], 3);
			optionCheckE.setVisibility(View.GONE);
		} else if (options.length == 5) {
			showOption(optionCheckA, options[0], 0);
			showOption(optionCheckB, options[1], 1);
			showOption(optionCheckC, options[2], 2);
			showOption(optionCheckD, options[3], 3);
			showOption(optionCheckE, options[4], 4);
		}

		// The total comes from ContentUtils.getQuestionCount, not from questionList; at index 2 of
		// 20 it shows 3/20.
		progressView.setText("进度：" + (index + 1) + "/" + ContentUtils.getQuestionCount());

		// Restores a saved answer by question ID; with no entry, the boxes stay as clearChecks
		// left them.
		if (ContentUtils.answerMap.get(currentQuestion.getString("ID")) != null) {
			ContentUtils.restoreOptionState(ContentUtils.answerMap.get(currentQuestion.getString("ID")),
					new CheckBox[] { optionCheckA, optionCheckB, optionCheckC, optionCheckD, optionCheckE });
		}
	}

	// 处理题目
	private void showTitle(String title, int index) {
		// The audio, video and HTML checks are independent ifs, so a title matching several gets
		// each treatment, and the HTML branch runs last and hides titleView.
		if (ContentUtils.isAudio(title)) {
			titleView.setVisibility(View.VISIBLE);
			playMediaButton.setVisibility(View.VISIBLE);
			// Only the text before the "<embed" tag is shown as the plain stem.
			String questionTitle = title.substring(0, title.indexOf("<embed"));
			titleView.setText((index + 1) + "." + questionTitle);
			String _mediaFileName = "";
			if (title.contains(".mp3")) {
				// Takes the text from just after src=' through the extension; for example,
				// src='media/q1.mp3' yields media/q1.mp3, and the next step strips the folder to
				// leave q1.mp3.
				_mediaFileName = title.substring(title.indexOf("src='") + 5, title.indexOf(".mp3") + 4);
			} else if (title.contains(".wav")) {
				_mediaFileName = title.substring(title.indexOf("src='") + 5, title.indexOf(".wav") + 4);
			}
			mediaFileName = _mediaFileName.substring(_mediaFileName.lastIndexOf("/") + 1, _mediaFileName.length());
		}
		if (ContentUtils.isVideo(title)) {
			titleView.setVisibility(View.VISIBLE);
			videoView.setVisibility(View.VISIBLE);
			String questionTitle = title.substring(0, title.indexOf("<embed"));
			titleView.setText((index + 1) + "." + questionTitle);
			if (title.indexOf(".wmv") != 0) {
				// Keeps the path up to, but not including, .wmv, strips the folder and appends
				// .mp4, so v/clip.wmv becomes clip.mp4, loaded from the paperId_1 folder under the
				// download directory.
				String _videoFileName = title.substring(title.indexOf("src='") + 5, title.indexOf(".wmv"));
				videoFileName = _videoFileName.substring(_videoFileName.lastIndexOf("/") + 1, _videoFileName.length()) + ".mp4";
			}

			videoView.setVideoPath("file://" + FilePaths.downloadDir + paperId + "_1/" + videoFileName);
			Log.i("info", "file://" + FilePaths.downloadDir + paperId + "_1/" + videoFileName);
			videoView.setMediaController(new MediaController(this));
			videoView.requestFocus();
			// Playback starts at once; onPause and onStop pause it and onResume restarts it while
			// the view is visible.
			videoView.start();
		}
		if (ContentUtils.isHtml(title)) {
			titleView.setVisibility(View.GONE);
			titleWebView.setVisibility(View.VISIBLE);
			String questionTitle = title.replace("../Upload/image", "file://" + FilePaths.downloadDir + "/" + paperId + "_1");

			titleWebView.clearCache(true);
			titleWebView.loadDataWithBaseURL("", (index + 1) + "." + questionTitle, "text/html", "UTF-8", "");
		}
	}

	private void showOption(CheckBox option, String optionTemp, int i) {
		// HTML options go into the WebView matching position i (0 for A through 4 for E) and leave
		// the checkbox text untouched; plain options become the checkbox label through
		// Html.fromHtml, so simple inline tags still render.
		if (ContentUtils.isHtml(optionTemp)) {
			if (i == 0) {
				optionWebViewA.setVisibility(View.VISIBLE);
				optionWebViewA.clearCache(true);
				optionWebViewA.loadDataWithBaseURL("", (currentIndex + 1) + "." + optionTemp, "text/html", "UTF-8", "");
			} else if (i == 1) {
				optionWebViewB.setVisibility(View.VISIBLE);
				optionWebViewB.clearCache(true);
				optionWebViewB.loadDataWithBaseURL("", (currentIndex + 1) + "." + optionTemp, "text/html", "UTF-8", "");
			} else if (i == 2) {
				optionWebViewC.setVisibility(View.VISIBLE);
				optionWebViewC.clearCache(true);
				optionWebViewC.loadDataWithBaseURL("", (currentIndex + 1) + "." + optionTemp, "text/html", "UTF-8", "");
			} else if (i == 3) {
				optionWebViewD.setVisibility(View.VISIBLE);
				optionWebViewD.clearCache(true);
				optionWebViewD.loadDataWithBaseURL("", (currentIndex + 1) + "." + optionTemp, "text/html", "UTF-8", "");
			} else if (i == 4) {
				optionWebViewE.setVisibility(View.VISIBLE);
				optionWebViewE.clearCache(true);
				optionWebViewE.loadDataWithBaseURL("", (currentIndex + 1) + "." + optionTemp, "text/html", "UTF-8", "");
			}
		} else {
			option.setText(Html.fromHtml(optionTemp));
		}
	}

	final void nextQuestion() {
		// With 20 questions, index 19 is the last and only shows a toast. Checks are cleared
		// before moving, so ticks never carry over; showQuestion then reapplies any saved answer.
		if (currentIndex < ContentUtils.getQuestionCount() - 1) {
			ContentUtils.clearChecks(new CheckBox[] { optionCheckA, optionCheckB, optionCheckC, optionCheckD, optionCheckE });
			listLayout.setVisibility(View.GONE);
			showQuestion(++currentIndex);
		} else {
			Toast.makeText(this, "已经是最后一道题！", Toast.LENGTH_SHORT).show();
		}
	}

	final void previousQuestion() {
		// Mirrors nextQuestion at the lower bound of index 0.
		if (currentIndex > 0) {
			ContentUtils.clearChecks(new CheckBox[] { optionCheckA, optionCheckB, optionCheckC, optionCheckD, optionCheckE });
			showQuestion(--currentIndex);
		} else {
			Toast.makeText(this, "已经是第一道题！", Toast.LENGTH_SHORT).show();
		}
	}

	final void saveAnswer() {
		// Letters are appended in A to E order whatever the click order, so B and D ticked give
		// "BD". With none ticked, "" is stored, which is still a non-null entry, so showQuestion
		// will restore an empty selection.
		currentQuestion.put("Status", Integer.valueOf(1));
		StringBuilder answerBuilder = new StringBuilder("");
		if (optionCheckA.isChecked()) {
			answerBuilder.append("A");
		}
		if (optionCheckB.isChecked()) {
			answerBuilder.append("B");
		}
		if (optionCheckC.isChecked()) {
			answerBuilder.append("C");
		}
		if (optionCheckD.isChecked()) {
			answerBuilder.append("D");
		}
		if (optionCheckE.isChecked()) {
			answerBuilder.append("E");
		}
		ContentUtils.answerMap.put(currentQuestion.getString("ID"), answerBuilder.append("") + "");
	}

	/**
	 * 重设所有元素
	 * 
	 */
	private void resetViews() {
		// Returns every view to the state showQuestion expects: text title only, no video, the
		// play button hidden with tag 0, audio released, all five checkboxes visible and all
		// option WebViews hidden.
		titleView.setVisibility(View.VISIBLE);
		titleWebView.setVisibility(View.GONE);
		videoView.setVisibility(View.GONE);
		playMediaButton.setTag(0);
		playMediaButton.setText("点击播放");
		playMediaButton.setVisibility(View.GONE);
		// Releasing here stops the previous question's audio before the next one is shown.
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		optionCheckA.setVisibility(View.VISIBLE);
		optionCheckB.setVisibility(View.VISIBLE);
		optionCheckC.setVisibility(View.VISIBLE);
		optionCheckD.setVisibility(View.VISIBLE);
		optionCheckE.setVisibility(View.VISIBLE);
		optionWebViewA.setVisibility(View.GONE);
		optionWebViewB.setVisibility(View.GONE);
		optionWebViewC.setVisibility(View.GONE);
		optionWebViewD.setVisibility(View.GONE);
		optionWebViewE.setVisibility(View.GONE);
	}

	/**
	 * 设置WebView属性
	 * 
	 * @param view
	 */
	private void setupWebView(WebView view) {
		WebSettings settings = view.getSettings();
		// JavaScript is enabled for the question HTML, and single-column layout fits the content
		// to the screen width.
		settings.setJavaScriptEnabled(true);
		settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		settings.setDefaultTextEncodingName("utf-8");
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
	}

	View.OnClickListener navigationClickListener = new QuestionNavigationClickListener(this);

	// 滑动屏幕
	class GestureListener extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onDoubleTap(MotionEvent e) {
			return super.onDoubleTap(e);
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			return super.onScroll(e1, e2, distanceX, distanceY);
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			// A horizontal fling of more than 150 pixels: right to left advances and left to right
			// goes back. For example, from x=400 to x=200 the difference is 200, which calls
			// nextQuestion. Vertical movement is ignored.
			if (e1.getX() - e2.getX() > 150) {
				nextQuestion();
			} else if (e2.getX() - e1.getX() > 150) {
				previousQuestion();
			}
			return super.onFling(e1, e2, velocityX, velocityY);
		}

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Every event goes to the detector before normal dispatch, and the detector's result does
		// not stop child views from receiving it.
		gestureDetector.onTouchEvent(ev);
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void onBackPressed() {
		// Neither branch calls super, so the back key never finishes this activity directly;
		// exitTest or exitPaper decides what happens.
		if (paperType.equals("8")) {
			ContentUtils.exitTest(this);
		} else {
			ContentUtils.exitPaper(this);
		}
	}

	@Override
	protected void onResume() {
		AppContext.appKey = "QuestionActivity";
		AppUtil.attachActivity(appContext, this);
		super.onResume();
		// Audio resumes only if a player exists, and video only when the current question shows
		// it.
		if (mediaPlayer != null) {
			mediaPlayer.start();
		}
		if (videoView.getVisibility() == View.VISIBLE) {
			videoView.start();
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		try {
			if (mediaPlayer != null) {
				mediaPlayer.pause();
			}
			if (videoView.getVisibility() == View.VISIBLE) {
				videoView.pause();
			}
		} catch (Exception e) {

		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Pauses the video again on stop, for the case where the view is still visible.
		if (videoView.getVisibility() == View.VISIBLE) {
			videoView.pause();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

}
