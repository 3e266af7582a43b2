/*
 * Connects and disconnects the four view fields of ChapterListAdapter.ViewHodler. The constructor
 * finds each view by id in source and assigns it to target. unbind sets them back to null and
 * forgets target.
 */
package com.fenvoza.ipmph.app.module.question.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;

public class ChapterListAdapter$ViewHodler_ViewBinding implements Unbinder {
    private ChapterListAdapter.ViewHodler target;

    public ChapterListAdapter$ViewHodler_ViewBinding(ChapterListAdapter.ViewHodler target, View source) {
        this.target = target;

        // Throws if the id is missing from source or the view has another type; the quoted text
        // names the field in the error.
        target.tvLvChapterTitle = Utils.findRequiredViewAsType(source, R.id.tv_lv_chapter_title, "field 'tvLvChapterTitle'", TextView.class);
        target.tvLvChapterNum = Utils.findRequiredViewAsType(source, R.id.tv_lv_chapter_num, "field 'tvLvChapterNum'", TextView.class);
        target.tvLvChapterStart = Utils.findRequiredViewAsType(source, R.id.tv_lv_chapter_start, "field 'tvLvChapterStart'", TextView.class);
        target.relItem = Utils.findRequiredViewAsType(source, R.id.rel_lv_chapter, "field 'relItem'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ChapterListAdapter.ViewHodler target = this.target;
        // unbind may run only once; a repeat call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLvChapterTitle = null;
        target.tvLvChapterNum = null;
        target.tvLvChapterStart = null;
        target.relItem = null;
    }
}
