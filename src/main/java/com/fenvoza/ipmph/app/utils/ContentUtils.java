/*
 * Holds the state of the one paper being answered in static fields. loadCourseware reads its
 * questions and resets the answers, the screens record answers in answerMap, and the exit dialog
 * saves that map under the loaded paper id. Because the state is static, loading a new paper
 * replaces the previous paper's id, count and answers. The other helpers classify question text by
 * the markup it contains and set the checked state and colour of the option boxes, where box i
 * stands for the letter 'A' + i.
 */
package com.fenvoza.ipmph.app.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.fenvoza.common.data.CoursewareList;
import com.fenvoza.common.data.SqlQuery;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.dao.UserAnswerDao;

import java.util.HashMap;

/**
 * The old paper screens' helpers: the paper being answered (its questions from the local database
 * and the answers given, question id to letters), what a question's text holds (HTML, audio,
 * video), and the five option boxes (A to E).
 */
public class ContentUtils {

    /**
     * Shared by every screen and cleared on each loadCourseware, so answers last only until the
     * next paper is loaded.
     */
    public static HashMap<String, String> answerMap = new HashMap<String, String>();

    private static int questionCount;
    private static String paperId;

    /** The paper's questions in their order (group parents left out); starts with no answers given. */
    public static CoursewareList loadCourseware(Context context, String paperId, String paperName) {
        // Joins the paper-question relation to the questions, keeps rows whose groupflag is N, and
        // orders them by the relation's orderflag.
        CoursewareList questions = new SqlQuery("select b.* from zepaperquestionrela a,zequestion b where a.paperid =? and a.questionid = b.id and groupflag=? order by a.orderflag",
                paperId, "N").executeList();
        // The id is kept for showExitDialog, which saves the answers under it.
        ContentUtils.paperId = paperId;
        questionCount = questions.getRowCount();
        answerMap.clear();
        return questions;
    }

    public static int getQuestionCount() {
        return questionCount;
    }

    /** Text with pictures or tables, shown in a WebView. */
    public static boolean isHtml(String text) {
        // Plain substring tests that are case-sensitive, so an upper-case tag such as <IMG is not
        // recognised.
        return text.contains("<img") || text.contains("<table");
    }

    public static boolean isAudio(String text) {
        // Text that embeds a .wmv file is caught by isVideo instead; an embed with none of these
        // extensions matches neither test.
        return text.contains("<embed") && (text.contains(".mp3") || text.contains(".wav"));
    }

    public static boolean isVideo(String text) {
        return text.contains("<embed") && text.contains(".wmv");
    }

    public static void clearChecks(CheckBox[] boxes) {
        // Also resets the text colour that markAnswers may have set.
        for (CheckBox box : boxes) {
            box.setChecked(false);
            box.setTextColor(Color.BLACK);
        }
    }

    /** Checks the boxes of the letters given. */
    public static void restoreOptionState(String answer, CheckBox[] boxes) {
        for (int i = 0; i < boxes.length; i++) {
            // 'A' + i is the letter's character code, so an answer of AC checks boxes 0 and 2 and
            // leaves the rest unchecked.
            boxes[i].setChecked(answer.indexOf('A' + i) >= 0);
        }
    }

    /** Shows the user's answer checked, the right options in green and wrong checked ones in red. */
    public static void markAnswers(Context context, String myAnswer, String rightAnswer, CheckBox... boxes) {
        for (int i = 0; i < boxes.length; i++) {
            String letter = String.valueOf((char) ('A' + i));
            // A null answer leaves every box unchecked.
            boolean checked = myAnswer != null && myAnswer.contains(letter);
            boxes[i].setChecked(checked);
            // Colour is set but never reset for boxes that are neither right nor checked, so
            // clearChecks must run before boxes are reused; with mine AB and right BC, A turns
            // red, B and C turn green, and D and E keep their colour.
            if (rightAnswer.contains(letter)) {
                boxes[i].setTextColor(Color.rgb(0x27, 0xAE, 0x60));
            } else if (checked) {
                boxes[i].setTextColor(Color.RED);
            }
        }
    }

    /** Leaving a paper: "保存并退出" keeps the answers given, "继续答题" goes on. */
    public static void exitPaper(final Activity activity) {
        // Saves the answers before leaving.
        showExitDialog(activity, "保存并退出", true);
    }

    /** Leaving a test: its answers are not kept. */
    public static void exitTest(final Activity activity) {
        // Leaves without saving.
        showExitDialog(activity, "退出", false);
    }

    private static void showExitDialog(final Activity activity, String quitText, final boolean save) {
        final Dialog dialog = AppUtil.showTwoButtonDialog(activity, R.layout.dialog_two_button_vertical,
                R.style.alertdialog_style_one, 0, null);
        Button quit = (Button) dialog.findViewById(R.id.question_save_quit);
        Button goOn = (Button) dialog.findViewById(R.id.question_save_goon);
        quit.setText(quitText);
        goOn.setText("继续答题");
        quit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (save) {
                    // Saves the shared answerMap under the paper id from the last loadCourseware
                    // and the username stored in Config.
                    UserAnswerDao.saveAnswers(paperId, Config.getValue(activity, "username"), answerMap);
                }
                // Dismisses the dialog before finishing the activity that owns it.
                dialog.dismiss();
                activity.finish();
            }
        });
        goOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
