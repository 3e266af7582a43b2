/*
 * Shows the answer options of one question as a list. Each row is a check box drawn in radio or
 * check style, and options that hold media add a web view for their text. setDataList copies the
 * options and sets the mode flags. onBindViewHolder then works in one of two ways: in result mode
 * it marks each chosen row right or wrong against the answer letters; otherwise it installs a tap
 * handler that changes the selection and tells the listener. Selection is stored on the option
 * entities themselves, so each tap redraws every row. timeOut stops any further selection changes.
 */
package com.fenvoza.ipmph.app.module.question.adapter;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvoza.common.interfaces.OnItemClickListener;
import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.module.question.entity.QuestionOptionEntity;

import java.util.ArrayList;
import java.util.List;

public class QuestionViewAdapter extends RecyclerView.Adapter<QuestionViewAdapter.ViewHolder> {
    /**
     * The adapter's own copy of the options, created on the first setDataList and reused
     * afterwards, so the caller's list object is not kept.
     */
    private List<QuestionOptionEntity> optionList;
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    /**
     * Also decides whether a tap clears all other options; when it is false, a tap toggles only
     * the tapped option.
     */
    private boolean isSingleSelect;
    private boolean isMulSelect;
    /**
     * True switches the rows from answering mode, where they take taps, to marking mode, where
     * they show icons.
     */
    private boolean isShowResult;
    private LayoutInflater inflater;
    /**
     * Once timeOut sets this, it stays true, and row taps are ignored from then on.
     */
    private boolean isTimeOut = false;

    public QuestionViewAdapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Empties the internal list and refills it from optionList, which must not be null because
     * addAll reads from it. It then stores the three flags and redraws every row.
     */
    public void setDataList(List<QuestionOptionEntity> optionList, boolean isSingleSelect, boolean isMulSelect, boolean isShowResult) {
        if (this.optionList == null) {
            this.optionList = new ArrayList<>();
        }
        this.optionList.clear();
        this.optionList.addAll(optionList);

        this.isShowResult = isShowResult;
        this.isSingleSelect = isSingleSelect;
        this.isMulSelect = isMulSelect;
        notifyDataSetChanged();
    }

    /**
     * The change takes effect on the next bind, which notifyDataSetChanged triggers for every row.
     */
    public void setShowResult(boolean showResult) {
        isShowResult = showResult;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_question_option, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        QuestionOptionEntity optionEntity = optionList.get(position);
        final String title = optionEntity.getTitle();
        String answer = optionEntity.getAnswer();
        String userAnswer = optionEntity.getUserAnswer();
        //设置checkbox样式为单选或者多选
        int resId = isSingleSelect ? R.drawable.radiobutton_selecter : R.drawable.checkbox_selecter;
        holder.questionOptionChecked.setButtonDrawable(resId);
        // The checked state comes only from the entity, so a recycled holder always shows the
        // entity's current selection.
        final boolean select = optionEntity.isSelect();
        holder.questionOptionChecked.setChecked(select);

        String content = null;
        // For a media option, the row letter follows the position (0 gives "A.", up to 4 for
        // "E."). The letter goes on the check box, and the web view shows the title with every
        // "X." prefix removed. For example, position 1 with title "B.<p>x</p>" loads "<p>x</p>".
        if (optionEntity.isContainsMedia()) {
            if (position == 0)
                content = "A.";
            else if (position == 1)
                content = "B.";
            else if (position == 2)
                content = "C.";
            else if (position == 3)
                content = "D.";
            else if (position == 4)
                content = "E.";

            // All app cookies are removed before each media bind, and then the web view's cache is
            // cleared, so each load starts without stored cookies or cached resources.
            clearWebViewCache();
            holder.webViewQuestionOption.setVisibility(View.VISIBLE);
            setWebViewSetting(holder.webViewQuestionOption);
            holder.webViewQuestionOption.clearCache(true);
            holder.questionOptionChecked.setText(content);
            // The markup is loaded as inline HTML with an empty base URL and history URL, decoded
            // as UTF-8.
            holder.webViewQuestionOption.loadDataWithBaseURL("", title.replace(content, ""), "text/html", "UTF-8", "");
        } else {
            holder.webViewQuestionOption.setVisibility(View.GONE);
            //为常规的标题
            holder.questionOptionChecked.setText(Html.fromHtml(title));
        }


        if (isShowResult) {    //是否显示答案页面
            if (select) {    //用户选中
                holder.ivResult.setVisibility(View.VISIBLE);
                if (isSingleSelect) {    //单选题
                    Log.e("onBindViewHolder: ", "00000");
                    // For example, with answer "B", a selected row at position 1 gets the right
                    // icon, and a selected row at position 0 gets the wrong icon.
                    if (getRight(answer, position)) {    //正确答案-----》绿色
                        holder.ivResult.setImageResource(R.mipmap.right_icon);
                    } else {    //错误答案-----》红色
                        holder.ivResult.setImageResource(R.mipmap.wrong_icon);
                    }
                } else {    //多选题
                    Log.e("onBindViewHolder: ", "1113");

                    // For multiple choice, the whole answer string is compared with userAnswer as
                    // plain text, so letter order counts. If they differ, every selected row gets
                    // the wrong icon. For example, with answer "AC" and userAnswer "A", the
                    // selected A row is marked wrong.
                    if (!answer.equals(userAnswer)) {    //用户选择错误答案-----》选用户答案不一致，都为红色
                        Log.e("onBindViewHolder3=: ", "" + userAnswer);
                        holder.ivResult.setImageResource(R.mipmap.wrong_icon);
                    } else {    //用户选择正确答案
                        if (getRight(answer, position)) {    //当前选项在正确答案中-----》绿色
                            Log.e("onBindViewanswer=: ", "" + answer);
                            holder.ivResult.setImageResource(R.mipmap.right_icon);
                        } else {
                            holder.ivResult.setImageResource(R.mipmap.wrong_icon);
                        }
                    }
                }
            } else {    //当前选项没有被用户选中，没有什么对错状态的显示
                holder.ivResult.setVisibility(View.GONE);
            }
        } else {    //还没有答案页面时
            // In answering mode the tap lands on the row container, not on the check box. The
            // handler reads the entity from optionList again at tap time.
            holder.relLvQuestionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {    //答题过程中选择答案的事件
                    if (!isTimeOut) {
                        QuestionOptionEntity optionEntity = optionList.get(position);
                        boolean select = optionEntity.isSelect();
                        // Single choice first clears every option and then selects the tapped one,
                        // so tapping an already selected option keeps it selected. Multiple choice
                        // flips only the tapped option.
                        if (isSingleSelect) {
                            for (QuestionOptionEntity optionEntity1 : optionList) {
                                optionEntity1.setSelect(false);
                            }
                            optionEntity.setSelect(true);
                        } else {
                            optionEntity.setSelect(!select);
                        }
                        // The whole list is redrawn because a single-choice tap can unselect any
                        // other row.
                        notifyDataSetChanged();
                        // The listener receives the tapped position only after the selection state
                        // has already changed.
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClickListener(position);
                        }
                    }
                }
            });
            // Hides any result icon that a recycled holder was still showing from result mode.
            holder.ivResult.setVisibility(View.GONE);
        }

    }


    /**
     * Runs on each media bind. It lays the content out in one column and hides both scroll bars.
     */
    private void setWebViewSetting(WebView webViewQuestion) {
        WebSettings settings = webViewQuestion.getSettings();
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // 增加编码格式
        settings.setDefaultTextEncodingName("utf-8");
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webViewQuestion.setHorizontalScrollBarEnabled(false);//水平不显示
        webViewQuestion.setVerticalScrollBarEnabled(false); //垂直不显示

    }

    @Override
    public int getItemCount() {
        return optionList == null ? 0 : optionList.size();
    }

    /**
     * The constructor fills these fields through ButterKnife.bind, which uses the binding class
     * for this holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cb_question_option)
        CheckBox questionOptionChecked;
        @BindView(R.id.iv_question_result)
        ImageView ivResult;
        @BindView(R.id.wb_question_option)
        WebView webViewQuestionOption;
        @BindView(R.id.rel_question_view)
        RelativeLayout relLvQuestionView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }

    /**
     * Creates the sync manager for this context first, then removes every cookie stored for the
     * app's web views.
     */
    public void clearWebViewCache() {
        //清除cookie
        CookieSyncManager.createInstance(mContext);
        CookieManager.getInstance().removeAllCookie();

    }

    /**
     * Treats each character of answer as an option letter, with 'A' (code 65) as index 0, and
     * returns true when any letter maps to position. For example, in answer "BD", 'B'-65 is 1 and
     * 'D'-65 is 3, so positions 1 and 3 count as right. An answer that StringUtil.isEmpty reports
     * as empty gives false.
     */
    private boolean getRight(String answer, int position) {
        if (!StringUtil.isEmpty(answer)) {
            for (int i = 0; i < answer.length(); i++) {
                int index = answer.charAt(i) - 65;
                if (index == position) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * After this call, row taps do nothing, but setShowResult and setDataList still redraw the
     * rows.
     */
    public void timeOut() {
        isTimeOut = true;
    }
}
