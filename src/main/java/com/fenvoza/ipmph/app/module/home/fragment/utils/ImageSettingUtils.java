/*
 * Maps a course or item type code to a default icon resource id. Both methods write the same
 * static imgId and return it. A code that matches no branch, including null, therefore returns
 * whatever the previous call of either method stored, or 0 before any code has matched.
 */
package com.fenvoza.ipmph.app.module.home.fragment.utils;

import com.fenvoza.ipmph.app.R;

public class ImageSettingUtils {

    static int imgId = 0;


    /**
     * Order-level codes: PACKAGE gives the paper icon, Course the course icon and FDB the class
     * icon, while TKProduct, ERRORQUESTIONPACKAGE and QUESTIONPACKAGE all share the practice icon.
     * Matching is exact and case-sensitive.
     */
    public static int defaultOrderImageSetting(String coursecode) {
        if ("PACKAGE".equals(coursecode)) {
            imgId = R.mipmap.default_paper_icon;
        } else if ("Course".equals(coursecode)) {
            imgId = R.mipmap.default_course_icon;
        } else if ("FDB".equals(coursecode)) {
            imgId = R.mipmap.default_class_icon;
        } else if ("TKProduct".equals(coursecode)) {
            imgId = R.mipmap.default_practice_icon;
        } else if ("ERRORQUESTIONPACKAGE".equals(coursecode)) {
            imgId = R.mipmap.default_practice_icon;
        } else if ("QUESTIONPACKAGE".equals(coursecode)) {
            imgId = R.mipmap.default_practice_icon;
        }
        return imgId;
    }

    /**
     * item判断icon
     */
    public static int defaultImageSetting(String coursecode) {

        // Item codes are numeric strings: "1" gives the paper icon and "2" the practice icon,
        // while "0" and "3" to "7" all give the course icon. For example, "5" returns
        // R.mipmap.default_course_icon.
        if ("0".equals(coursecode)) {
            imgId = R.mipmap.default_course_icon;
        } else if ("1".equals(coursecode)) {
            imgId = R.mipmap.default_paper_icon;
        } else if ("2".equals(coursecode)) {
            imgId = R.mipmap.default_practice_icon;
        } else if ("3".equals(coursecode)) {
            imgId = R.mipmap.default_course_icon;
        } else if ("4".equals(coursecode)) {
            imgId = R.mipmap.default_course_icon;
        } else if ("5".equals(coursecode)) {
            imgId = R.mipmap.default_course_icon;
        } else if ("6".equals(coursecode)) {
            imgId = R.mipmap.default_course_icon;
        } else if ("7".equals(coursecode)) {
            imgId = R.mipmap.default_course_icon;
        } else if ("TeachExam".equals(coursecode)) {
            imgId = R.mipmap.default_teach_icon;
        } else if ("ErrorQuestion".equals(coursecode)) {
            imgId = R.mipmap.default_error_icon;
        }
        return imgId;
    }
}
