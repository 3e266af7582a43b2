/*
 * Connects NoteDetailActivity's title bar, editor and save button to their layout views and
 * forwards save clicks to onClick. unbind undoes this and may run only once.
 */
package com.fenvoza.ipmph.app.module.course.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.widget.TitleBar;

/**
 * Binds the views of NoteDetailActivity by id and attaches its click listeners; unbind() clears them.
 */
public class NoteDetailActivity_ViewBinding implements Unbinder {
    private NoteDetailActivity target;
    /**
     * Kept so unbind can remove the save listener after the target's own field has been cleared.
     */
    private View viewnoteDetailSaveTv;

    public NoteDetailActivity_ViewBinding(NoteDetailActivity target) {
        // Searches the window's decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public NoteDetailActivity_ViewBinding(final NoteDetailActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.noteDetailEt = Utils.findRequiredViewAsType(source, R.id.note_detail_et, "field 'noteDetailEt'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.note_detail_save_tv, "field 'noteDetailSaveTv' and method 'onClick'");
        target.noteDetailSaveTv = Utils.castView(view, R.id.note_detail_save_tv, "field 'noteDetailSaveTv'", TextView.class);
        viewnoteDetailSaveTv = view;
        // DebouncingOnClickListener drops taps that come too quickly after an earlier one, so a
        // fast double tap does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NoteDetailActivity target = this.target;
        // A second call throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.noteDetailEt = null;
        target.noteDetailSaveTv = null;
        viewnoteDetailSaveTv.setOnClickListener(null);
        viewnoteDetailSaveTv = null;
    }
}
