/*
 * Renders two strings in one TextView with different text appearances by joining them into a
 * SpannableString and covering each part with a TextAppearanceSpan built from a named style. Every
 * method follows the same steps and differs only in which two styles it uses and which text comes
 * first. The first part's span runs from 0 to its length and the second from there to the end.
 * SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at a boundary out of either span.
 */
package com.fenvoza.common.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.widget.TextView;
import android.widget.TextView.BufferType;

import com.fenvoza.ipmph.app.R;

/**
 * 给textview设置不同的大小字体
 */

public class TextViewUtil {
    /***
     *
     * textview 前部分显示红色小字体  后部分显示红色大字体
     *
     */
    public static void setBigAndSmallTextShow(String bigText, String smallText, TextView textView, Context context) {
        String bigRate = bigText;
        String smallRate = smallText;
        // The small part must come first here because the span offsets below assume it starts at
        // index 0.
        String temp = smallRate + bigRate;
        SpannableString spanString = new SpannableString(temp);
        // Example: smallText "¥" and bigText "99" give "¥99", with the small red style on 0–1 and
        // the big red style on 1–3.
        spanString.setSpan(new TextAppearanceSpan(context, R.style.tv_home_small_red), 0, smallRate.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new TextAppearanceSpan(context, R.style.tv_home_big_red), smallRate.length(), temp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // BufferType.SPANNABLE keeps the text as a Spannable in the view so the spans stay
        // attached.
        textView.setText(spanString, BufferType.SPANNABLE);
    }

    /***
     *
     * textview  小字体在前  大字体在后
     *
     */
    public static void setBigAndSmallTextBlack(String bigText, String smallText, TextView textView, Context context) {
        String bigRate = bigText;
        String smallRate = smallText;
        String temp = smallRate + bigRate;
        SpannableString spanString = new SpannableString(temp);
        // Same small-then-big layout as the red method, with the c63 styles.
        spanString.setSpan(new TextAppearanceSpan(context, R.style.tv_home_small_c63), 0, smallRate.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new TextAppearanceSpan(context, R.style.tv_home_big_c63), smallRate.length(), temp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spanString, BufferType.SPANNABLE);
    }

    /***
     *
     * textview  小字体在前  大字体在后
     *
     */
    public static void setGrayBigAndSmallTextShow(String bigText, String smallText, TextView textView, Context context) {
        String bigRate = bigText;
        String smallRate = smallText;
        String temp = smallRate + bigRate;
        SpannableString spanString = new SpannableString(temp);
        // Light-gray variant of the same small-then-big layout.
        spanString.setSpan(new TextAppearanceSpan(context, R.style.tv_home_small_light_gray), 0, smallRate.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new TextAppearanceSpan(context, R.style.tv_home_big_light_gray), smallRate.length(), temp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spanString, BufferType.SPANNABLE);
    }
    /**
     * textview 前部分显示白色小字体  后部分显示白色大字体
     */

    public static void setBigAndSmallWhiteTextShow(String bigText, String smallText, TextView textView, Context context) {
        String bigRate = bigText;
        String smallRate = smallText;
        String temp = smallRate + bigRate;
        SpannableString spanString = new SpannableString(temp);
        // White variant using the tv_goup styles, still with the small text first.
        spanString.setSpan(new TextAppearanceSpan(context, R.style.tv_goup_small_white), 0, smallRate.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new TextAppearanceSpan(context, R.style.tv_goup_big_white), smallRate.length(), temp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spanString, BufferType.SPANNABLE);
    }

    /**
     * textview 小部分显示白色大字体  剩余部分显示白色小字体
     * 大字体在小字体前
     */

    public static void setSmallAndBigWhiteTextShow(String bigText, String smallText, TextView textView, Context context) {
        String bigRate = bigText;
        String smallRate = smallText;
        // Order is reversed here: bigText comes first, so the big white span covers 0 to bigText's
        // length and the small span the rest.
        String temp = bigRate + smallRate;
        SpannableString spanString = new SpannableString(temp);
        spanString.setSpan(new TextAppearanceSpan(context, R.style.tv_goup_big_white), 0, bigRate.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new TextAppearanceSpan(context, R.style.tv_goup_small_white), bigRate.length(), temp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spanString, BufferType.SPANNABLE);
    }

    /***
     *
     * textview  大字体在前  小字体在后
     *
     */
    public static void setBigAndSmallBlack(String smallText, String bigText, TextView textView, Context context) {
        // Arguments are taken by position: the first argument, smallText, is placed first and gets
        // the big black style, and the second gets the small style.
        String bigRate = smallText;
        String smallRate = bigText;
        String temp = bigRate + smallRate;
        SpannableString spanString = new SpannableString(temp);
        spanString.setSpan(new TextAppearanceSpan(context, R.style.tv_home_big_black), 0, bigRate.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new TextAppearanceSpan(context, R.style.tv_home_small_black), bigRate.length(), temp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spanString, BufferType.SPANNABLE);
    }

    /***
     *
     * textview    绿色
     *
     */
    public static void setBigAndSmallGreen(String smallText, String bigText, TextView textView, Context context) {
        // Same positional use as setBigAndSmallBlack: the first argument gets the big green style
        // and the second the small green style.
        String bigRate = smallText;
        String smallRate = bigText;
        String temp = bigRate + smallRate;
        SpannableString spanString = new SpannableString(temp);
        spanString.setSpan(new TextAppearanceSpan(context, R.style.tv_home_big_green), 0, bigRate.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new TextAppearanceSpan(context, R.style.tv_home_small_green), bigRate.length(), temp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spanString, BufferType.SPANNABLE);
    }
}
