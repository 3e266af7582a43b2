/*
 * Shows the questions of one paper one at a time in read-only form and marks them against the
 * user's stored simulated answers. initViews loads the paper's questions by the "PaperID" extra
 * and this user's answers into answerMap, then shows question 0. bindListeners then wires swipes,
 * header buttons and footers. Swipes and buttons both go through nextQuestion or previousQuestion,
 * which move currentIndex and call showQuestion. showQuestion resets every view, renders stem,
 * explanation, answer and options, and then marks the option boxes. currentIndex, currentQuestion,
 * answerMap, videoFileName and mediaPlayer are shared by these paths.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebSettings.RenderPriority;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.fenvoza.common.data.CoursewareList;
import com.fenvoza.common.data.SqlQuery;
import com.fenvoza.common.data.Record;
import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.android.widget.QuestionNoDoneLayout;
import com.fenvoza.ipmph.app.AppContext;
import com.fenvoza.ipmph.app.FilePaths;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.utils.Config;
import com.fenvoza.ipmph.app.utils.AppUtil;
import com.fenvoza.ipmph.app.utils.ContentUtils;

import java.util.HashMap;

/**
 * 试卷浏览Activity
 * 
 */
public class PaperExplorerActivity extends Activity {

	// 手势控制类
	private GestureDetector				gestureDetector;

	/**
	 * Each time a question is shown, its tag is reset to 0, its label restored and it is hidden;
	 * showStem makes it visible only for audio stems.
	 */
	Button				playButton;
	/**
	 * Nothing here creates the player. It is released and nulled before each new question and on
	 * destroy, paused on pause and stop, and restarted in onResume while non-null.
	 */
	MediaPlayer				mediaPlayer;

	/**
	 * Set by showStem to the last path segment of the audio src, keeping ".mp3", e.g. "/up/a.mp3"
	 * gives "a.mp3".
	 */
	String				audioFileName;
	/**
	 * Read from the "PaperID" extra; local media folders are named paperId + "_1".
	 */
	String				paperId;
	/**
	 * 模拟答案
	 */
	private HashMap<String, String>		answerMap;
	/**
	 * Built with this activity and also published as AppContext.mainHandler in initViews.
	 */
	Handler				mediaHandler;
	/**
	 * 每道题的选项(选项A,选项B,选项C,...)
	 */
	CheckBox			optionBox1, optionBox2, optionBox3, optionBox4, optionBox5;
	private TextView	headTitleView;								// 头部标题

	/**
	 * Choice WebView n pairs with optionBox n and is shown only when that option's text is HTML.
	 */
	private WebView		questionWebView, choiceWebView1, choiceWebView2, choiceWebView3, choiceWebView4,
							choiceWebView5, explainWebView;		// 显示HTML内容的标签
	private RelativeLayout footerOneLayout, footerTwoLayout;		// 底部布局

	/**
	 * Rows of zequestion for this paper with groupflag 'N', in orderflag order; currentIndex
	 * indexes into it.
	 */
	private CoursewareList	questionList;								// 该试卷的题目列表
	/**
	 * Rows of (questionid, answer) for this user and paper, copied into answerMap by loadAnswers.
	 */
	private CoursewareList	answerList;//查询该用户下的模拟答案
	/**
	 * Kept within 0 to rowCount - 1 by nextQuestion and previousQuestion; showOption also uses it
	 * to number HTML options.
	 */
	int					currentIndex	= 0;						// 按浏览进度保存当前试题的索引值
	/**
	 * Assigned only by showQuestion, and only when the question list has rows.
	 */
	private Record		currentQuestion;							// 当前显示的题目
	/**
	 * Its visibility decides whether Back closes the panel or the activity.
	 */
	private RelativeLayout listPanel;

	/**
	 * 题目
	 */
	private TextView	titleView;
	/**
	 * 显示解析
	 */
	private TextView	explainView;
	/**
	 * 显示答案
	 */
	private TextView	answerView;

	private ImageButton	previousButton, nextButton;					// 上一题下一题按钮
	/**
	 * Scrolled to the top at the start of every showQuestion.
	 */
	private ScrollView	centerScroll;								// 中间滚动部分
	/**
	 * Written by showStem, showExplanation and showAnswer in that order within showQuestion, so
	 * the last video-bearing part decides which file plays.
	 */
	private String				videoFileName;								// 视频文件名
	VideoView			videoView;									// 媒体文件播放组件
	/**
	 * Read from Config key "username"; selects whose simulated answers are loaded.
	 */
	private String username; //当前正在使用系统的用户名称
	private AppContext	appContext;									// 全局变量

	/**
	 * The layout must be set before initViews looks up views, and initViews must finish before
	 * bindListeners attaches listeners to them.
	 */
	@Override
	public void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		this.setContentView( R.layout.layout_question_explorer );

		initViews();
		bindListeners();
	}

	private void initViews() {
		// Portrait is locked only when AppUtil reports that rotation is not enabled.
		if(!Boolean.valueOf(AppUtil.isRotationEnabled(PaperExplorerActivity.this))){
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		this.paperId = this.getIntent().getStringExtra( "PaperID" );
		appContext = (AppContext) AppContext.getAppContext();
		username = Config.getValue(this,"username");

		titleView = (TextView) this.findViewById( R.id.question_details_title );
		optionBox1 = (CheckBox) this.findViewById( R.id.question_details_checkAns1 );
		optionBox2 = (CheckBox) this.findViewById( R.id.question_details_checkAns2 );
		optionBox3 = (CheckBox) this.findViewById( R.id.question_details_checkAns3 );
		optionBox4 = (CheckBox) this.findViewById( R.id.question_details_checkAns4 );
		optionBox5 = (CheckBox) this.findViewById( R.id.question_details_checkAns5 );
		optionBox1.setEnabled( false );
		optionBox2.setEnabled( false );
		optionBox3.setEnabled( false );
		optionBox4.setEnabled( false );
		optionBox5.setEnabled( false );
		answerView = (TextView) this.findViewById( R.id.question_details_current_ans );
		explainView = (TextView) this.findViewById( R.id.question_details_ans_explorer );
		headTitleView = (TextView) this.findViewById( R.id.another_main_head_center );
		listPanel = (RelativeLayout) this.findViewById( R.id.question_details_list_show_or_hide );

		footerOneLayout = (RelativeLayout) this.findViewById( R.id.rl_layout_question_foot_one );
		footerTwoLayout = (RelativeLayout) this.findViewById( R.id.rl_layout_question_foot_two );
		previousButton = (ImageButton) this.findViewById( R.id.another_main_head_left );
		nextButton = (ImageButton) this.findViewById( R.id.another_main_head_right );
		// Created before loadAnswers fills it; showQuestion(0) later reads it through
		// checkAnswers.
		this.answerMap = new HashMap<String, String>();
		// Joins the paper-question relation to the question table, so a question is listed once
		// per relation row and ordered by the relation's orderflag.
		this.questionList = new SqlQuery( "select b.* from zepaperquestionrela a,zequestion b where a.paperid =? and a.questionid = b.id and groupflag=? order by a.orderflag",
				this.getIntent().getStringExtra( "PaperID" ), "N" ).executeList();
		this.answerList = new SqlQuery("select questionid,answer from ZEAnswerDetail where username=? and paperid=?",this.username, this.getIntent().getStringExtra( "PaperID" )).executeList();
		// Answers are loaded before showQuestion(0) so the first question is marked.
		this.loadAnswers(answerList, answerMap);

		mediaHandler = new MediaHandler( this );
		AppContext.mainHandler = mediaHandler;

		playButton = (Button) this.findViewById( R.id.question_details_playmedia );
		playButton.setTag( 0 );
		centerScroll = (ScrollView) this.findViewById( R.id.question_details_center );

		questionWebView = (WebView) this.findViewById( R.id.question_details_webview );
		videoView = (VideoView) this.findViewById( R.id.question_details_videoview );

		choiceWebView1 = (WebView) this.findViewById( R.id.question_details_checkAns1_webview );
		choiceWebView2 = (WebView) this.findViewById( R.id.question_details_checkAns2_webview );
		choiceWebView3 = (WebView) this.findViewById( R.id.question_details_checkAns3_webview );
		choiceWebView4 = (WebView) this.findViewById( R.id.question_details_checkAns4_webview );
		choiceWebView5 = (WebView) this.findViewById( R.id.question_details_checkAns5_webview );
		explainWebView = (WebView) this.findViewById( R.id.question_details_ans_explorer_webview );

		// These settings allow JavaScript, use UTF-8 text and a single-column layout for the stem
		// and choice WebViews.
		configureWebView( questionWebView );
		configureWebView( choiceWebView1 );
		configureWebView( choiceWebView2 );
		configureWebView( choiceWebView3 );
		configureWebView( choiceWebView4 );
		configureWebView( choiceWebView5 );
		// The first question is rendered here, before bindListeners runs.
		showQuestion( 0 );
		String title = this.getIntent().getStringExtra( "PaperName" );
		headTitleView.setText( title );
	}

	private void bindListeners() {
		// Fed every touch from dispatchTouchEvent.
		gestureDetector = new GestureDetector( new SwipeListener() );
		playButton.setOnClickListener( new PlayClickListener( this ) );
		videoView.setOnPreparedListener( new VideoPreparedListener( this ) );
		previousButton.setOnClickListener( new PreviousClickListener( this ) );// 前一题
		nextButton.setOnClickListener( new NextClickListener( this ) );// 后一题
		footerOneLayout.setOnClickListener( new FooterOneClickListener( this ) );
		footerTwoLayout.setOnClickListener( new FooterTwoClickListener( this ) );
	}

	/**
	 * Swaps the center and footer areas for the list panel; hideListPanel restores them, and
	 * handleBack calls it while the panel is open.
	 */
	final void showListPanel() {
		listPanel.setVisibility( View.VISIBLE );
		this.findViewById( R.id.question_details_footer ).setVisibility( View.GONE );
		this.findViewById( R.id.question_details_center ).setVisibility( View.GONE );
	}

	final void hideListPanel() {
		listPanel.setVisibility( View.GONE );
		this.findViewById( R.id.question_details_footer ).setVisibility( View.VISIBLE );
		this.findViewById( R.id.question_details_center ).setVisibility( View.VISIBLE );
	}

	/**
	 * 显示指定位置的试题（包括题目、选项、答案等内容）
	 * 
	 * @param pos
	 *            试题在列表中的索引
	 */
	private void showQuestion( int pos ) {
		// Runs before the empty check, so the scroll resets even when the paper has no questions.
		AppUtil.scrollToTop( centerScroll );
		// With no questions the whole body is skipped and the views keep their layout defaults.
		if (questionList != null && questionList.getRowCount() != 0) {

		this.currentQuestion = this.questionList.getRecord( pos );
		titleView.setVisibility( View.VISIBLE );
		// Defaults assume a plain-text stem; showStem switches to the WebView for HTML.
		questionWebView.setVisibility( View.GONE );

		videoView.setVisibility( View.GONE );

		// 播放多媒体按钮，默认隐藏
		playButton.setTag( 0 );
		playButton.setText( "点击播放" );
		playButton.setVisibility( View.GONE );

		// Releasing here stops audio left over from the previous question before the new one is
		// drawn.
		if ( mediaPlayer != null ) {
			mediaPlayer.release();
			mediaPlayer = null;
		}

		// 选项框和选项内容
		optionBox1.setVisibility( View.VISIBLE );
		optionBox2.setVisibility( View.VISIBLE );
		optionBox3.setVisibility( View.VISIBLE );
		optionBox4.setVisibility( View.VISIBLE );
		optionBox5.setVisibility( View.VISIBLE );

		// All choice WebViews start hidden; showOption reveals only the ones whose option is HTML.
		choiceWebView1.setVisibility( View.GONE );
		choiceWebView2.setVisibility( View.GONE );
		choiceWebView3.setVisibility( View.GONE );
		choiceWebView4.setVisibility( View.GONE );
		choiceWebView5.setVisibility( View.GONE );

		explainWebView.setVisibility( View.GONE );

		// A sub-question of a composite type whose parentid is not "0" shows the parent's title
		// first. For pos 2 the title reads "parentTitle\n3.childTitle". showStem then inspects the
		// parent's title, not the child's, for HTML and media.
		if ( ( "A3".equals( this.currentQuestion.getString( "type" ) ) || "A4".equals( this.currentQuestion.getString( "type" ) ) ||
				"A3A4".equals( this.currentQuestion.getString( "type" ) ) || "CaseAnalysis".equals( this.currentQuestion.getString( "type" ) ) ) &&
						!"0".equals( this.currentQuestion.getString( "parentid" ) ) ) {
			String parentTitle = new SqlQuery( "select title from ZEQuestion where id=?", this.currentQuestion.getString( "parentid" ) ).queryString();
			titleView.setText( parentTitle + "\n" + (pos + 1) + "." + this.currentQuestion.getString( "Title" ) );
			this.showStem( parentTitle, pos );
		} else {
			titleView.setText( (pos + 1) + "." + this.currentQuestion.getString( "Title" ) );
			this.showStem( this.currentQuestion.getString( "Title" ), pos );
		}

		// 问题类型,X代表多选。多选则用复选框，否则用单选按钮
		if ( "X".equals( this.currentQuestion.getString( "type" ) ) || ("CaseAnalysis".equals( this.currentQuestion.getString( "type" ) )) ) {
			// Boxes stay disabled, so the drawable is only visual: a checkbox look for X and
			// CaseAnalysis, a radio look otherwise.
			optionBox1.setButtonDrawable( R.drawable.checkbox_selecter );
			optionBox2.setButtonDrawable( R.drawable.checkbox_selecter );
			optionBox3.setButtonDrawable( R.drawable.checkbox_selecter );
			optionBox4.setButtonDrawable( R.drawable.checkbox_selecter );
			optionBox5.setButtonDrawable( R.drawable.checkbox_selecter );
		} else {
			optionBox1.setButtonDrawable( R.drawable.radiobutton_selecter );
			optionBox2.setButtonDrawable( R.drawable.radiobutton_selecter );
			optionBox3.setButtonDrawable( R.drawable.radiobutton_selecter );
			optionBox4.setButtonDrawable( R.drawable.radiobutton_selecter );
			optionBox5.setButtonDrawable( R.drawable.radiobutton_selecter );
		}

		// 试题解析
		String explain = this.currentQuestion.getString( "ExplainInfo" );
		// Both null and empty fall back to the placeholder text.
		if ( explain == null || "".equals( explain ) ) {
			explainView.setText( "[答案解析]略" );
		} else {
			this.showExplanation( explain );
		}

		// 正确答案
		String answer = this.currentQuestion.getString( "Answer" );
		if ( answer == null || "".equals( answer ) ) {
			answerView.setText( "[正确答案]略" );
		} else {
			this.showAnswer( answer );
		}

		// 选项
		String[] options = this.currentQuestion.getString( "Options" ).split( "_FENVOZA_" );
		// A single element means Options held no "_FENVOZA_" separator. This includes an empty
		// string, so the options are taken from the parent question instead.
		if ( options.length == 1 ) {// 从父题获取选项
			// parentid is used as stored, including "0" for a question with no parent.
			String optionsStr = new SqlQuery( "select options from ZEQuestion where id = ?", this.currentQuestion.getString( "parentid" ) ).queryString();
			// Null or empty becomes "" so split is safe; "".split gives one element, which hides
			// every box below.
			if ( StringUtil.isEmpty( optionsStr ) ) {
				optionsStr = "";
			}
			options = optionsStr.split( "_FENVOZA_" );
			if ( options.length == 1 ) {
				// With still only one element, all boxes are hidden and no marking runs.
				optionBox1.setVisibility( View.GONE );
				optionBox2.setVisibility( View.GONE );
				optionBox3.setVisibility( View.GONE );
				optionBox4.setVisibility( View.GONE );
				optionBox5.setVisibility( View.GONE );
			}
			else if ( options.length == 2 ) {
				// With n parts, where n is 2 to 5, the first n boxes get the parts in order, the
				// rest are hidden, and the boxes are then marked; e.g. three parts fill boxes 1 to
				// 3 and hide 4 and 5.
				this.showOption( optionBox1, options[0], 0 );
				this.showOption( optionBox2, options[1], 1 );
				optionBox3.setVisibility( View.GONE );
				optionBox4.setVisibility( View.GONE );
				optionBox5.setVisibility( View.GONE );
				this.checkAnswers();
			} else if ( options.length == 3 ) {
				this.showOption( optionBox1, options[0], 0 );
				this.showOption( optionBox2, options[1], 1 );
				this.showOption(optionBox3, options[2], 2);
				optionBox4.setVisibility( View.GONE );
				optionBox5.setVisibility( View.GONE );
				this.checkAnswers();
			} else if ( options.length == 4 ) {
				this.showOption( optionBox1, options[0], 0 );
				this.showOption( optionBox2, options[1], 1 );
				this.showOption( optionBox3, options[2], 2 );
				this.showOption( optionBox4, options[3], 3 );
				optionBox5.setVisibility( View.GONE );
				this.checkAnswers();
			}
			else if ( options.length == 5 ) {
				this.showOption( optionBox1, options[0], 0 );
				this.showOption( optionBox2, options[1], 1 );
				this.showOption( optionBox3, options[2], 2 );
				this.showOption( optionBox4, options[3], 3 );
				this.showOption( optionBox5, options[4], 4 );
				this.checkAnswers();
			}
		} else {
			// Same filling as the parent branch, using the question's own options.
			if ( options.length == 2 ) {
				this.showOption( optionBox1, options[0], 0 );
				this.showOption( optionBox2, options[1], 1 );
				optionBox3.setVisibility( View.GONE );
				optionBox4.setVisibility( View.GONE );
				optionBox5.setVisibility( View.GONE );
				this.checkAnswers();
			} else if ( options.length == 3 ) {
				this.showOption( optionBox1, options[0], 0 );
				this.showOption( optionBox2, options[1], 1 );
				this.showOption( optionBox3, options[2], 2 );
				optionBox4.setVisibility( View.GONE );
				optionBox5.setVisibility( View.GONE );
				this.checkAnswers();
			} else if ( options.length == 4 ) {
				this.showOption( optionBox1, options[0], 0 );
				this.showOption( optionBox2, options[1], 1 );
				this.showOption( optionBox3, options[2], 2 );
				this.showOption( optionBox4, options[3], 3 );
				optionBox5.setVisibility( View.GONE );
				this.checkAnswers();
			} else if ( options.length == 5 ) {
				this.showOption( optionBox1, options[0], 0 );
				this.showOption( optionBox2, options[1], 1 );
				this.showOption( optionBox3, options[2], 2 );
				this.showOption( optionBox4, options[3], 3 );
				this.showOption( optionBox5, options[4], 4 );
				this.checkAnswers();
			}
		}
	}
	}

	/**
	 * The HTML, audio and video checks are independent ifs, so one stem can trigger more than one
	 * of them.
	 */
	private void showStem( String stem, int pos ) {
		if ( ContentUtils.isHtml( stem ) ) {
			titleView.setVisibility( View.GONE );
			questionWebView.setVisibility( View.VISIBLE );
			String html = stem.replace( "../Upload/image", "file://" + FilePaths.storageDir + "/" + this.paperId + "_1" );
			questionWebView.clearCache( true );
			// The question number is prepended to the HTML, as the plain title does.
			questionWebView.loadDataWithBaseURL( "", (pos + 1) + "." + html, "text/html", "UTF-8",
					"" );
		}
		// 当题干里含有音频文件时
		if ( ContentUtils.isAudio( stem ) ) {
			titleView.setVisibility( View.VISIBLE );
			playButton.setVisibility( View.VISIBLE );
			// The stem must contain "<embed"; the text before it is shown as the title.
			String text = stem.substring( 0, stem.indexOf( "<embed" ) );
			titleView.setText( (pos + 1) + "." + text );
			// The +5 skips "src='" and the +4 keeps ".mp3", e.g. "src='/up/a.mp3'" gives
			// "/up/a.mp3".
			String audioPath = stem.substring( stem.indexOf( "src='" ) + 5, stem.indexOf( ".mp3" ) + 4 );
			audioFileName = audioPath.substring( audioPath.lastIndexOf( "/" ) + 1, audioPath.length() );
		}

		// 当题干里含有视频文件时
		if ( ContentUtils.isVideo( stem ) ) {
			titleView.setVisibility( View.VISIBLE );
			videoView.setVisibility( View.VISIBLE );
			String text = stem.substring( 0, stem.indexOf( "<embed" ) );
			titleView.setText( (pos + 1) + "." + text );
			// The path stops before ".wmv", and the next line appends ".mp4", so "/up/v.wmv"
			// becomes "v.mp4".
			String videoPath = stem.substring( stem.indexOf( "src='" ) + 5, stem.indexOf( ".wmv" ) );
			videoFileName = videoPath.substring( videoPath.lastIndexOf( "/" ) + 1, videoPath.length() ) + ".mp4";

			// 加载本地资源
			videoView.setVideoPath( "file://" + FilePaths.storageDir + paperId + "_1/" + videoFileName );

			// 获取焦点
			videoView.setMediaController( new MediaController( this ) );
			// Video starts as soon as the stem is shown.
			videoView.requestFocus();
			videoView.start();
		}
	}
	
	//如果是模拟考试且模拟答案 判断模拟答案是否正确
	private void checkAnswers(){
		// Looks up the user's stored answer by the record's "ID"; with no stored answer the lookup
		// yields null. That value, the correct "Answer" and all five boxes go to
		// ContentUtils.markAnswers.
		ContentUtils.markAnswers(this, this.answerMap.get(this.currentQuestion.getString( "ID" )), this.currentQuestion.getString( "Answer" ), optionBox1,optionBox2,optionBox3,optionBox4,optionBox5);
	}

	/**
	 * Reads rows from the answerList field, which is also the object initViews passes in. A
	 * duplicate questionid keeps the later row, and a row whose read throws is skipped.
	 */
	private void loadAnswers(CoursewareList answerList,HashMap<String, String> answerMap){
		for (int i = 0; i < this.answerList.getRowCount(); i++) {
			try{
			answerMap.put(this.answerList.getString(i, "questionid"),this.answerList.getString(i, "answer"));
			}catch(Exception e){}
		}
	}
	
	/**
	 * With an empty list the bound is -1, so the toast shows. Checks are cleared before the index
	 * moves so marks from the old question don't carry over.
	 */
	final void nextQuestion() {
		if ( currentIndex < this.questionList.getRowCount() - 1 ) {
			CheckBox[] cks = new CheckBox[]{
					optionBox1, optionBox2, optionBox3, optionBox4, optionBox5
			};
			ContentUtils.clearChecks(cks);
			this.showQuestion( ++currentIndex );

		} else {
			// Duration 0 is Toast.LENGTH_SHORT.
			Toast.makeText( this, "已经是最后一道题！", 0 ).show();
		}
	}

	/**
	 * Mirrors nextQuestion: index 0 shows the toast instead of moving.
	 */
	final void previousQuestion() {
		if ( currentIndex > 0 ) {
			CheckBox[] cks = new CheckBox[]{
					optionBox1, optionBox2, optionBox3, optionBox4, optionBox5
			};
			ContentUtils.clearChecks(cks);
			this.showQuestion( --currentIndex );
		} else {
			Toast.makeText( this, "已经是第一道题！", 0 ).show();
		}
	}

	/**
	 * HTML options go into the WebView matching option (0 to 4), prefixed with the question
	 * number, and leave the box text unchanged. Plain text is set directly on the box.
	 */
	private void showOption( CheckBox box, String boxText, int option ) {
		if ( ContentUtils.isHtml( boxText ) ) {
			if ( 0 == option ) {
				choiceWebView1.setVisibility( View.VISIBLE );
				choiceWebView1.clearCache( true );
				choiceWebView1.loadDataWithBaseURL( "", (currentIndex + 1) + "." + boxText,
						"text/html", "UTF-8", "" );
			} else if ( 1 == option ) {
				choiceWebView2.setVisibility( View.VISIBLE );
				choiceWebView2.clearCache( true );
				choiceWebView2.loadDataWithBaseURL( "", (currentIndex + 1) + "." + boxText,
						"text/html", "UTF-8", "" );
			} else if ( 2 == option ) {
				choiceWebView3.setVisibility( View.VISIBLE );
				choiceWebView3.clearCache( true );
				choiceWebView3.loadDataWithBaseURL( "", (currentIndex + 1) + "." + boxText,
						"text/html", "UTF-8", "" );
			} else if ( 3 == option ) {
				choiceWebView4.setVisibility( View.VISIBLE );
				choiceWebView4.clearCache( true );
				choiceWebView4.loadDataWithBaseURL( "", (currentIndex + 1) + "." + boxText,
						"text/html", "UTF-8", "" );
			} else if ( 4 == option ) {
				choiceWebView5.setVisibility( View.VISIBLE );
				choiceWebView5.clearCache( true );
				choiceWebView5.loadDataWithBaseURL( "", (currentIndex + 1) + "." + boxText,
						"text/html", "UTF-8", "" );
			}
		} else {
			box.setText( boxText );
		}
	}

	/**
	 * HTML goes to the WebView. Otherwise a video explanation starts playback and shows the text
	 * with embed tags removed, and other text is shown as is.
	 */
	private void showExplanation( String explain ) {
		if ( ContentUtils.isHtml( explain ) ) {
			explainWebView.setVisibility( View.VISIBLE );
			explainWebView.clearCache( true );
			explainWebView.loadDataWithBaseURL( "", "[答案解析]" + explain, "text/html", "UTF-8", "" );
		} else {
			if ( ContentUtils.isVideo( explain ) ) {
				videoView.setVisibility( View.VISIBLE );
				if ( explain.indexOf( ".wmv" ) != 0 ) {
					String videoPath = explain.substring( explain.indexOf( "src='" ) + 5, explain.indexOf( ".wmv" ) );
					videoFileName = videoPath.substring( videoPath.lastIndexOf( "/" ) + 1, videoPath.length() ) + ".mp4";
				}

				// 加载本地资源
				videoView.setVideoPath( "file://" + FilePaths.storageDir + paperId + "_1/" + videoFileName );

				// 获取焦点
				videoView.setMediaController( new MediaController( this ) );
				videoView.requestFocus();
				videoView.start();

				// The non-greedy pattern removes each "<embed ... />" separately, leaving text
				// between tags.
				explain = explain.replaceAll( "<embed(.*?)/>", "" );
				explainView.setText( "[答案解析]" + explain );
			} else {
				explainView.setText( "[答案解析]" + explain );

			}
		}

	}

	/**
	 * A video answer starts playback but the answer text is still shown whole, tag included.
	 */
	private void showAnswer( String answer ) {
		if ( ContentUtils.isVideo( answer ) ) {
			videoView.setVisibility( View.VISIBLE );
			String videoPath = answer.substring( answer.indexOf( "src='" ) + 5, answer.indexOf( ".wmv" ) );
			videoFileName = videoPath.substring( videoPath.lastIndexOf( "/" ) + 1, videoPath.length() ) + ".mp4";

			// 加载本地资源
			videoView.setVideoPath( "file://" + FilePaths.storageDir + paperId + "_1/" + videoFileName );

			// 获取焦点
			videoView.setMediaController( new MediaController( this ) );
			videoView.requestFocus();
			videoView.start();
			answerView.setText( "[正确答案]" + answer );
		} else {
			answerView.setText( "[正确答案]" + answer );
		}
	}

	/**
	 * 处理屏幕点击事件
	 */
	@Override
	public boolean onTouchEvent( MotionEvent event ) {

		return super.onTouchEvent( event );
	}

	/*
	 * 处理屏幕滑动事件
	 */
	@Override
	public boolean dispatchTouchEvent( MotionEvent event ) {
		// The detector sees every event before normal dispatch, so a swipe over a WebView or the
		// scroll view still changes question, while children still receive the event.
		gestureDetector.onTouchEvent( event );
		return super.dispatchTouchEvent( event );
	}

	// 按下Back键
	@Override
	public void onBackPressed() {
		handleBack();
	}

	/**
	 * Back first closes an open list panel; only with the panel hidden does it finish the activity
	 * with the custom transition.
	 */
	final void handleBack() {
		if ( listPanel.getVisibility() == View.VISIBLE ) {
			this.hideListPanel();
		} else {
			this.finish();
			this.overridePendingTransition( R.anim.activity_in2, R.anim.activity_out2 );
		}
	}

	/**
	 * 答题卡是否已填充
	 */
	boolean			answerSheetFilled;

	/**
	 * 填充答题卡的方法
	 */
	public void fillAnswerSheet( Activity explorerActivity ) {
		// Rebuilds the sheet from scratch: style 0 for no stored answer, 2 when the stored answer
		// equals the correct one exactly, 3 otherwise. The comparison is plain string equality, so
		// "AB" against "AB" gives 2 and "BA" gives 3.
		QuestionNoDoneLayout sheetLayout = (QuestionNoDoneLayout) explorerActivity.findViewById( R.id.question_list_scrollview_detail_layout );
		int count = questionList.getRowCount();
		sheetLayout.removeAllViews();
		for (int i = 0; i < count; i++) {
			Record r = questionList.getRecord(i);
			String questionId = r.getString( "ID" );
			String rightAnswer = r.getString( "Answer" );
			String myAnswer = this.answerMap.get( questionId );
			if ( StringUtil.isEmpty( myAnswer ) || myAnswer == null ) {
				sheetLayout.addStyledButton( "" + (i + 1), 0, count );
			} else if (myAnswer.equals(rightAnswer)) {
				sheetLayout.addStyledButton( "" + (i + 1), 2, count );
			} else {
				sheetLayout.addStyledButton( "" + (i + 1), 3, count );
			}
		}
		// Set only after every question has a button.
		this.answerSheetFilled = true;
	}

	/**
	 * 配置webview的属性
	 * 
	 */
	private void configureWebView( WebView webView ) {

		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled( true );

		settings.setRenderPriority( RenderPriority.HIGH );// 设置渲染优先级
		settings.setDefaultTextEncodingName( "utf-8" );

		settings.setLayoutAlgorithm( LayoutAlgorithm.SINGLE_COLUMN );// 适应内容大小
																	// SINGLE_COLUMN
																	// 单列显示
	}

	/**
	 * Only horizontal distance over 150 px counts and velocity is ignored; start x 400 and end x
	 * 200 differ by 200, so the swipe moves to the next question.
	 */
	class SwipeListener extends SimpleOnGestureListener {

		@Override
		public boolean onDoubleTap( MotionEvent arg0 ) {

			return super.onDoubleTap( arg0 );
		}

		@Override
		public boolean onFling( final MotionEvent start, final MotionEvent end, float velocityX,
		                        float velocityY ) {
			// 切换到下一道题
			if ( start.getX() - end.getX() > 150 ) { // 向左滑动
				nextQuestion();
			}
			// 切换到上一道题
			else if ( end.getX() - start.getX() > 150 ) { // 向右滑动
				previousQuestion();
			}
			// The super result is returned, so consuming the fling here does not stop other
			// handling.
			return super.onFling( start, end, velocityX, velocityY );
		}

		@Override
		public boolean onScroll( MotionEvent arg0, MotionEvent arg1, float arg2, float arg3 ) {

			return super.onScroll( arg0, arg1, arg2, arg3 );
		}

	}

	@Override
	protected void onResume() {
		// AppUtil is told of the resume before super.onResume runs.
		AppUtil.onActivityResume(appContext,PaperExplorerActivity.this);
		super.onResume();
		if ( mediaPlayer != null ) {
			mediaPlayer.start();
		}
		// Only a visible VideoView is restarted, since a question without video leaves it hidden.
		if ( videoView.getVisibility() == View.VISIBLE ) {
			videoView.start();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if ( mediaPlayer != null ) {
			mediaPlayer.pause();
		}
		// Pausing mirrors onResume: the player if present, the video only while visible.
		if ( videoView.getVisibility() == View.VISIBLE ) {
			videoView.pause();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// The player is only paused on stop and released on destroy, so onResume can start it again.
		if ( mediaPlayer != null ) {
			mediaPlayer.pause();
		}
		if ( videoView.getVisibility() == View.VISIBLE ) {
			videoView.pause();
		}
	}

	@Override
	protected void onDestroy() {
		// The player is released here even though onStop only paused it.
		super.onDestroy();
		if ( mediaPlayer != null ) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

}
