/*
 * Renders one exam question inside a RelativeLayout: the title goes into a TextView, or into a
 * WebView when it holds media; choices go into a RecyclerView; an edit box appears for "Answer"
 * questions; and a panel shows the answer and explanation. setQuestionData must run first. It
 * stores the QuestionBean and rebuilds optionList, and getUserAnswer later turns the selection
 * flags in that list back into letters. Option clicks and text edits reach the listener stored by
 * setOnClickListener, while the confirm button reports through NoPosOnItemClickListener.
 * isRandomQuestion should be set before setQuestionData, because it changes when the answer panel
 * is revealed, both while loading and after each option click.
 */
package com.fenvoza.ipmph.app.module.question.view;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvoza.common.interfaces.NoPosOnItemClickListener;
import com.fenvoza.common.interfaces.OnItemClickListener;
import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.base.IpmphApp;
import com.fenvoza.ipmph.app.bean.QuestionBean;
import com.fenvoza.ipmph.app.module.question.adapter.QuestionViewAdapter;
import com.fenvoza.ipmph.app.module.question.entity.QuestionOptionEntity;
import com.fenvoza.ipmph.app.widget.ScrollEditText;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.text.StringEscapeUtils;

public class QuestionView extends RelativeLayout {
    @BindView(R.id.tv_question_title)
    TextView tvQuestionTitle;
    @BindView(R.id.wb_question_title)
    WebView wbQuestionTitle;
    @BindView(R.id.question_current_ans)
    TextView tvCurrentAns;
    @BindView(R.id.question_details_ans_webview_v2)
    WebView ansWebview;
    @BindView(R.id.answerExplain)
    TextView tvExplain;
    @BindView(R.id.question_details_ans_explorer_webview_v2)
    WebView explorerWebview;
    @BindView(R.id.question_ans_explorer_layout)
    LinearLayout linAnsExplorer;
    @BindView(R.id.et_answer)
    ScrollEditText etNnswer;
    @BindView(R.id.question_ans_confirm)
    TextView quesAnsConfirm;
    @BindView(R.id.lv_question)
    RecyclerView lvQuestion;
    private Context mContext;
    /**
     * Set in setQuestionData: false for types "X" and "CaseAnalysis" and true for every other
     * type. It is also reset to false before the null-bean check.
     */
    private boolean isSingleSelect;//是否单选
    /**
     * Reused across questions. It is cleared, not replaced, in setQuestionData, so a position in
     * it is the option's letter index (0 is A).
     */
    private List<QuestionOptionEntity> optionList = new ArrayList<>();
    private QuestionViewAdapter adapter;
    /**
     * Null until setQuestionData receives a bean. showAnswer and getUserAnswer check for null, but
     * checkAnswerEx reads it directly, so it must be set first.
     */
    private QuestionBean dataBean;
    private OnClickListener clickListener;  //点击事件监听器
    /**
     * True only for type "X". "CaseAnalysis" is neither single-select nor multi-select.
     */
    private boolean isMulQus;//是否是多选题
    /**
     * When true, an option click reveals the answer at once, the confirm button is shown only for
     * type "X", and showAnswer hides the panel when a multi-select answer is not fully correct.
     */
    private boolean isRandomQuestion = false;//是否是随机抽取
    /**
     * Called only by the confirm button, with no position.
     */
    NoPosOnItemClickListener noPosOnItemClickListener;

    /**
     * Each constructor stores the context before initView, because initView needs mContext to
     * inflate the layout and build the adapter.
     */
    public QuestionView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public QuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public QuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    /**
     * 设置点击事件监听器
     *
     * @param l
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        // The listener is stored without calling super, so it is not attached to this layout's own
        // taps. It is fired by option clicks and by every edit in the answer box, with this view
        // as the argument.
        this.clickListener = l;
    }

    // 从res\layout\view_question.xml里面填充控件并设置监听和适配器
    private void initView() {
        View root = LayoutInflater.from(mContext).inflate(R.layout.view_question, this);
        // Inflating with this as the parent returns this view, so this call binds the fields of
        // this view to its own children. No bound field may be used before this line.
        ButterKnife.bind(root, this);
        // 1. 创建LinearLayoutManager对象
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // 2. 查询是否启用自动测量
        layoutManager.isAutoMeasureEnabled();
        // 3. 设置RecyclerView布局管理器
        lvQuestion.setLayoutManager(layoutManager);
        // 4. 设置适配器
        adapter = new QuestionViewAdapter(mContext);
        lvQuestion.setAdapter(adapter);
        // The random-mode reveal sits inside the listener null check, so a click on a view with no
        // listener registered does not reveal the answer.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClickListener(int position) {
                // 调用注册的点击监听器的onClick方法
                if (clickListener != null) {
                    clickListener.onClick(QuestionView.this);
                    //随机抽题时选择后显示结果
                    if (isRandomQuestion) {
                        showAnswer();
                    }
                }
            }
        });

        quesAnsConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (noPosOnItemClickListener != null) {
                    noPosOnItemClickListener.onClickListener();
                }
            }
        });

        etNnswer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // afterTextChanged also fires for the setText call in setQuestionData, so the
                // listener hears loaded answers as well as typed ones.
                if (clickListener != null) {
                    clickListener.onClick(QuestionView.this);
                }
            }
        });


    }

    /**
     * 当它与窗口分离时调用。
     */
    @Override
    protected void onDetachedFromWindow() {
        // The title WebView is destroyed before the superclass detach runs, and a destroyed
        // WebView must not be used again.
        if (wbQuestionTitle != null) {
            wbQuestionTitle.destroy();
        }
        super.onDetachedFromWindow();
    }


    /**
     * index is zero-based and shown as index+1. showAnswer reveals the panel after loading. If
     * changNotKey is given and its first value is anything but "check", the adapter's result
     * display is turned off; with no value it is left unchanged.
     */
    public void setQuestionData(String type, QuestionBean dataBean, int index, boolean showAnswer, String... changNotKey) {
        this.dataBean = dataBean;
        // These resets run before the null check, so a null bean still hides the panel and clears
        // the single-select flag.
        linAnsExplorer.setVisibility(GONE);
        isSingleSelect = false;
        clearWebViewCache();//清除webView的Cookie
        if (adapter != null && changNotKey != null && changNotKey.length != 0) {
            if (!"check".equals(changNotKey[0])) {
                adapter.setShowResult(false);
            }
        }
        if (dataBean == null) {
            return;
        }
        String dealType = dataBean.getType();
        // Worked cases: "X" gives single=false and multi=true; "CaseAnalysis" gives both false;
        // any other type, such as "A1", gives single=true and multi=false.
        isSingleSelect = !(TextUtils.equals("X", dealType) || TextUtils.equals("CaseAnalysis", dealType));
        isMulQus = TextUtils.equals("X", dealType);
        String right = StringEscapeUtils.unescapeHtml4(dataBean.getTitle());
        String PID = dataBean.getParentid();
        String typeName = "【" + dataBean.getTypeName() + "题型】";
        if ("Answer".equals(dealType)) {
            etNnswer.setVisibility(VISIBLE);
            etNnswer.setText(this.dataBean.getUseranswer());
            // When the answer is being shown, the edit box loses focus so it cannot be edited.
            if (showAnswer) {
                etNnswer.setFocusable(false);
                etNnswer.setFocusableInTouchMode(false);
            } else {
                etNnswer.setFocusable(false);
                etNnswer.setFocusableInTouchMode(false);
                etNnswer.setFocusable(true);
                etNnswer.setFocusableInTouchMode(true);
            }


        } else {
            etNnswer.setVisibility(GONE);
        }
        String rightTitle;
        // Shared-stem types put the parent title in front of the numbered question; type "C" does
        // so only when parentid is not "0". For example, index 2, type name "A3", ptitle "Case"
        // and title "Q" give "Case<br/><br/>3.【A3题型】Q". A ptitle that is the text "null" counts as
        // absent.
        if (TextUtils.equals("B", dealType) || TextUtils.equals("B1", dealType) || TextUtils.equals("B2", dealType)
                || TextUtils.equals("A3", dealType) || TextUtils.equals("A4", dealType) || TextUtils.equals("A3A4", dealType)
                || TextUtils.equals("CaseAnalysis", dealType) || (TextUtils.equals("C", dealType) && !TextUtils.equals("0", PID))) {
            String ptitle = StringEscapeUtils.unescapeHtml4(dataBean.getpTitle());
            if (!TextUtils.isEmpty(ptitle) && !TextUtils.equals("null", ptitle)) {
                rightTitle = ptitle + "<br/><br/>" + (index + 1) + "." + typeName + right;
            } else {
                rightTitle = (index + 1) + "." + typeName + right;
            }
        } else {
            rightTitle = (index + 1) + "." + typeName + right;
        }
        tvQuestionTitle.setVisibility(VISIBLE);
        wbQuestionTitle.setVisibility(GONE);

        // The check is a case-insensitive substring match, so any title containing "img", "audio"
        // or "video", even as plain words, goes to the WebView.
        if (containsMedia(rightTitle)) {
            String mediaPath = dealMediaPath(rightTitle);
            tvQuestionTitle.setVisibility(GONE);
            wbQuestionTitle.setVisibility(VISIBLE);
            wbQuestionTitle.clearCache(true);
            setWebViewSetting(wbQuestionTitle);
            wbQuestionTitle.loadDataWithBaseURL("", mediaPath, "text/html", "UTF-8", "");
        } else {
            // The hidden WebView is loaded with an empty page so media from an earlier question
            // does not stay in it.
            wbQuestionTitle.loadDataWithBaseURL("", "", "text/html", "UTF-8", "");
            tvQuestionTitle.setText(Html.fromHtml(rightTitle));
        }

        String options = dataBean.getOptions();
        if (TextUtils.isEmpty(options)) {
            lvQuestion.setVisibility(GONE);
        } else {
            lvQuestion.setVisibility(VISIBLE);
            // Only &lt; and &gt; are converted before the split; unescapeHtml4 later decodes each
            // piece in full.
            String result = replaceStr(options);
            // Options arrive as one string joined by "_FENVOZA_". Empty pieces are skipped below, so
            // "A_FENVOZA__FENVOZA_B" yields two entities.
            String[] optionArray = result.split("_FENVOZA_");
            if (optionList == null) optionList = new ArrayList<>();
            else optionList.clear();
            for (int i = 0; i < optionArray.length; i++) {
                String rawOption = optionArray[i];
                if (!TextUtils.isEmpty(rawOption)) {
                    QuestionOptionEntity entity = new QuestionOptionEntity();
                    String option = StringEscapeUtils.unescapeHtml4(rawOption);
                    // Any piece containing "img" is wrapped in HTML that caps image width at 95%
                    // and is flagged as media.
                    if (option.indexOf("img") != -1) {
                        entity.setTitle("<html>" + option + "<style>img{max-width:95%;height:auto}</style><html>");
                        entity.setContainsMedia(true);
                    } else {
                        entity.setTitle(option);
                    }
                    // Every entity receives the whole answer string and the whole user-answer
                    // string.
                    entity.setAnswer(dataBean.getAnswer());
                    //根据用户答案标记已选选项
                    String userAnswer = dataBean.getUseranswer();
                    entity.setUserAnswer(userAnswer);
                    if (!TextUtils.isEmpty(userAnswer)) {
                        for (int j = 0; j < userAnswer.length(); j++) {
                            // Maps each user-answer letter to an option index ('A'→0, 'C'→2). The
                            // index is the option's position in optionList, so empty pieces do not
                            // shift an option's letter.
                            if (optionList.size() == (userAnswer.charAt(j) - 'A')) {
                                entity.setSelect(true);
                                break;
                            }
                        }
                    }
                    optionList.add(entity);
                }
            }
            adapter.setDataList(optionList, isSingleSelect, isMulQus, showAnswer);
        }
        if (showAnswer) {
            showAnswer();
        }
        // When the user has already answered, the panel is shown again right away for non-multi
        // questions, but for multi-select only when isAnswer() is true.
        if (isRandomQuestion) {
            if (isMulQus) {
                quesAnsConfirm.setVisibility(VISIBLE);
            } else {
                quesAnsConfirm.setVisibility(GONE);
            }
            if (!StringUtil.isEmpty(this.dataBean.getUseranswer())) {
                if (!isMulQus || (isMulQus && this.dataBean.isAnswer())) {
                    showAnswer();
                }

            }
        }
    }

    /**
     * Multi-select questions use checkAnswerEx, which leaves the adapter's result flag alone.
     * Other questions push the list to the adapter again with the show flag false, then call
     * showAnswer.
     */
    public void showAnswerAndExplain(boolean... random) {
        if (isMulQus) {
            checkAnswerEx();
        } else {
            adapter.setDataList(optionList, isSingleSelect, isMulQus, false);
            showAnswer();
        }
    }

    public void confirmAnswer(boolean... random) {

        showAnswer();

    }

    public void hideAnswerAndExplain() {
        // Only the panel is hidden; the adapter's result state stays as it was.
        linAnsExplorer.setVisibility(GONE);
    }

    /**
     * 清除WebView的Cookie
     */
    public void clearWebViewCache() {
        // CookieManager is process-wide, so this removes every WebView cookie in the app, not only
        // this view's.
        CookieSyncManager.createInstance(mContext);
        CookieManager.getInstance().removeAllCookie();
    }

    /**
     * str must not be null. Only these two entities are handled here; any others are left for
     * later decoding.
     */
    public String replaceStr(String str) {
        // Both "&lt;" and "&gt;" are replaced. For "&lt;b&gt;" the result is "<b>".
        if (str.contains("&lt;")) {
            str = str.replace("&lt;", "<");
        }
        if (str.contains("&gt;")) {
            str = str.replace("&gt;", ">");
        }
        return str;
    }


    /**
     * 多选时点击显示答案解析
     */
    public void checkAnswerEx() {
        String answer = dataBean.getAnswer();
        // An empty answer is shown as "答案：无".
        if (TextUtils.isEmpty(answer)) {
            answer = "无";
        }
        if (answer.contains("<img")) {
            ansWebview.setVisibility(VISIBLE);
            tvCurrentAns.setVisibility(GONE);
            String html = "<html>" + answer + "<style>img{max-width:95%;height:auto}</style><html>";
            ansWebview.clearCache(true);
            ansWebview.loadDataWithBaseURL("", "答案：" + html, "text/html", "UTF-8", "");
        } else {
            ansWebview.setVisibility(GONE);
            tvCurrentAns.setVisibility(VISIBLE);
            tvCurrentAns.setText(Html.fromHtml("答案：" + answer));
        }
        String explaininfo = dataBean.getExplaininfo();
        if (!TextUtils.isEmpty(explaininfo)) {
            explaininfo = replaceStr(explaininfo);
        }
        if (TextUtils.isEmpty(explaininfo)) {
            explorerWebview.setVisibility(GONE);
            tvExplain.setVisibility(GONE);
        } else if (explaininfo.contains("<img")) {
            explorerWebview.setVisibility(VISIBLE);
            tvExplain.setVisibility(GONE);
            explorerWebview.clearCache(true);
            explorerWebview.loadDataWithBaseURL("", "解析：" + explaininfo, "text/html", "UTF-8", "");
        } else {
            explorerWebview.setVisibility(GONE);
            tvExplain.setVisibility(VISIBLE);
            tvExplain.setText(Html.fromHtml("解析：" + explaininfo));
        }
        linAnsExplorer.setVisibility(VISIBLE);
    }

    /**
     * 显示答案解析
     */
    public void showAnswer() {
        if (dataBean == null) {
            return;
        }
        if (adapter != null) {
            adapter.setShowResult(true);
        }
        String answer = dataBean.getAnswer();
        if (TextUtils.isEmpty(answer)) {
            answer = "无";
        }
        ansWebview.setVisibility(GONE);
        tvCurrentAns.setVisibility(VISIBLE);
        tvCurrentAns.setText("答案：" + answer);
        String explaininfo = dataBean.getExplaininfo();
        if (!TextUtils.isEmpty(explaininfo)) {
            explaininfo = replaceStr(explaininfo);
        }
        if (TextUtils.isEmpty(explaininfo)) {
            explorerWebview.setVisibility(GONE);
            tvExplain.setVisibility(GONE);
        } else if (explaininfo.contains("<img")) {
            explorerWebview.setVisibility(VISIBLE);
            tvExplain.setVisibility(GONE);
            explorerWebview.clearCache(true);
            explorerWebview.loadDataWithBaseURL("", "解析：" + explaininfo, "text/html", "UTF-8", "");
        } else {
            explorerWebview.setVisibility(GONE);
            tvExplain.setVisibility(VISIBLE);
            tvExplain.setText(Html.fromHtml("解析：" + explaininfo));
        }
        linAnsExplorer.setVisibility(VISIBLE);

        // This runs after the panel has been made visible, so in random mode it can hide the panel
        // again when a multi-select answer is not fully correct.
        if (isRandomQuestion) {
            //多选未全答对
            if (isMulQus && !dataBean.isAnswer()) {
                adapter.setShowResult(false);
                linAnsExplorer.setVisibility(GONE);
            } else {
                adapter.setShowResult(true);
            }
        }
    }

    /**
     * 获取用户答案
     *
     * @return
     */
    public String getUserAnswer() {
        // For "Answer" questions this returns the edit box text. Otherwise it returns the letters
        // of the selected options in list order: if options 0 and 2 are selected, the result is
        // "AC". It returns null when there are no options and "" when none is selected.
        if (dataBean == null) {
            return null;
        }
        String type = dataBean.getType();
        if ("Answer".equals(type)) {
            return etNnswer.getText().toString();
        }
        if (optionList == null || optionList.isEmpty()) {
            return null;
        }
        StringBuilder userAnswerBuilder = new StringBuilder();
        for (int i = 0; i < optionList.size(); i++) {
            QuestionOptionEntity entity = optionList.get(i);
            if (entity.isSelect()) {
                // Options past the 26th map to null, which StringBuilder appends as the text
                // "null".
                userAnswerBuilder.append(getCharForNumber(i));
            }
        }
        return userAnswerBuilder.toString();
    }

    /**
     * content must not be null. It is lower-cased first, so "IMG" and "Video" match too.
     */
    public boolean containsMedia(String content) {
        String str = content.toLowerCase();
        return str.indexOf("img") != -1 || str.indexOf("audio") != -1 || str.indexOf("video") != -1;
    }

    public String dealMediaPath(String str) {
        Log.i("QuestionView", str);
        IpmphApp.getInstance().getUser_2().getUserName();
        Log.i("QuestionView", str);
        // Wraps the content in a page with blue 15px text and images capped at 95% width.
        return "<html><body style='color:#2685c7; font-size:15px;' >" + str + "<style>img{max-width:95%;height:auto}</style></body></html>";
    }

    /**
     * 把纯Int值转换为A-Z对应的值
     *
     * @param num
     * @return
     */
    private String getCharForNumber(int num) {
        // Worked values: 0 gives "A", 2 gives "C", 25 gives "Z", and 26 or -1 gives null.
        if (num > -1 && num < 26) {
            return String.valueOf((char) (num + 65));
        } else {
            return null;
        }
    }

    /**
     * 设置WebView的setting。
     */
    private void setWebViewSetting(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        // Only the title WebView gets these settings; the answer and explanation WebViews keep
        // their defaults.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
    }

    public void isRandomQuestion(boolean isRandomQuestion) {
        // setQuestionData reads this flag while loading, so set it first.
        this.isRandomQuestion = isRandomQuestion;
    }

    //考试超时分析答案
    public void timeOut() {
        // Relies on the adapter, which initView always creates.
        adapter.timeOut();
    }


    public void setNoPosOnItemClickListener(NoPosOnItemClickListener noPosOnItemClickListener) {
        this.noPosOnItemClickListener = noPosOnItemClickListener;
    }
}
