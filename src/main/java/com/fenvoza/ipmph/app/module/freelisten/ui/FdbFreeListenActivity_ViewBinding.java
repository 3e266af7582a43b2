/*
 * Butter Knife view binding for the free-listen activity: the constructor looks up every view of
 * the activity's layout by resource id, stores each in the matching activity field, and routes
 * clicks on eight of those views to the activity's single onClick(View). Lookups run in source
 * order, and a missing id or a view of the wrong class throws at that point, so the layout must
 * contain every id listed here. unbind() undoes the work by nulling the activity's fields and
 * detaching the listeners. A second unbind call throws.
 */
package com.fenvoza.ipmph.app.module.freelisten.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.widget.CourseVideoView;
import com.fenvoza.ipmph.app.widget.MoveImageView;

/**
 * Holds the bound activity plus the raw clickable views, which are needed later only to remove
 * their listeners.
 */
public class FdbFreeListenActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind(); unbind uses this to detect that bindings were already cleared.
     */
    private FdbFreeListenActivity target;
    /**
     * The eight View fields below keep the uncast clickable views so unbind() can set their
     * listeners back to null without recasting.
     */
    private View coursePlayContentJyRlView;//选集
    private View coursePlayContentPointRlView;// 知识点
    private View coursePlayContentPracticeRlView;//练习
    private View coursePlayContentNoteRlView;//笔记
    private View coursePlayNoteSaveTvView;//保存笔记
    private View moduleAcFreeListenShowCatalogIvView;//显示课程目录
    private View moduleAcFreeListenCloseView;//关闭侧滑页面
    private View anotherMainHeadLeftView;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set;
     * otherwise every required lookup fails and the first one throws.
     */
    public FdbFreeListenActivity_ViewBinding(FdbFreeListenActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    /**
     * Every lookup searches under source. If one throws partway, the fields assigned before it
     * stay set and no unbinder is returned for them.
     */
    public FdbFreeListenActivity_ViewBinding(FdbFreeListenActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType does the lookup and the cast in one step; the quoted description
        // only goes into the exception message when the id is missing or the class does not match.
        target.moduleAcFreeListenPlayVd = Utils.findRequiredViewAsType(source, R.id.module_ac_free_listen_play_vd, "field 'moduleAcFreeListenPlayVd'", CourseVideoView.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
        target.myFrameLayout = Utils.findRequiredViewAsType(source, R.id.my_frame_layout, "field 'myFrameLayout'", FrameLayout.class);
        target.moduleAcFreeListenRv = Utils.findRequiredViewAsType(source, R.id.module_ac_free_listen_rv, "field 'moduleAcFreeListenRv'", RecyclerView.class);
        target.coursePlayContentJyTitle = Utils.findRequiredViewAsType(source, R.id.course_play_content_jy_title, "field 'coursePlayContentJyTitle'", TextView.class);
        // Divider lines are bound as plain View, so any view class in the layout is accepted for
        // them.
        target.coursePlayContentJyLine = Utils.findRequiredView(source, R.id.course_play_content_jy_line, "field 'coursePlayContentJyLine'");
        // Clickable views are fetched as plain View first and then cast, so the uncast reference
        // can be kept for unbind(); the description names both the field and the click method for
        // error messages.
        View viewSource = Utils.findRequiredView(source, R.id.course_play_content_jy_rl, "field 'coursePlayContentJyRl' and method 'onClick'");
        target.coursePlayContentJyRl = Utils.castView(viewSource, R.id.course_play_content_jy_rl, "field 'coursePlayContentJyRl'", RelativeLayout.class);
        coursePlayContentJyRlView = viewSource;
        // Butter Knife's debouncing listener drops rapid repeat clicks before calling doClick, so
        // a quick double tap reaches the activity once.
        viewSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // All eight handlers call the same target.onClick, so the activity must tell the
                // views apart by the clicked view's id. The anonymous class captures target, which
                // keeps the activity reachable from this view until unbind() removes the listener.
                target.onClick(view);
            }
        });
        target.coursePlayContentPointTitle = Utils.findRequiredViewAsType(source, R.id.course_play_content_point_title, "field 'coursePlayContentPointTitle'", TextView.class);
        target.coursePlayContentPointLine = Utils.findRequiredView(source, R.id.course_play_content_point_line, "field 'coursePlayContentPointLine'");
        View viewSource1 = Utils.findRequiredView(source, R.id.course_play_content_point_rl, "field 'coursePlayContentPointRl' and method 'onClick'");
        target.coursePlayContentPointRl = Utils.castView(viewSource1, R.id.course_play_content_point_rl, "field 'coursePlayContentPointRl'", RelativeLayout.class);
        coursePlayContentPointRlView = viewSource1;
        viewSource1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.coursePlayContentPracticeTitle = Utils.findRequiredViewAsType(source, R.id.course_play_content_practice_title, "field 'coursePlayContentPracticeTitle'", TextView.class);
        target.coursePlayContentPracticeLine = Utils.findRequiredView(source, R.id.course_play_content_practice_line, "field 'coursePlayContentPracticeLine'");
        View viewSource2 = Utils.findRequiredView(source, R.id.course_play_content_practice_rl, "field 'coursePlayContentPracticeRl' and method 'onClick'");
        target.coursePlayContentPracticeRl = Utils.castView(viewSource2, R.id.course_play_content_practice_rl, "field 'coursePlayContentPracticeRl'", RelativeLayout.class);
        coursePlayContentPracticeRlView = viewSource2;
        viewSource2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.coursePlayContentNoteTitle = Utils.findRequiredViewAsType(source, R.id.course_play_content_note_title, "field 'coursePlayContentNoteTitle'", TextView.class);
        target.coursePlayContentNoteLine = Utils.findRequiredView(source, R.id.course_play_content_note_line, "field 'coursePlayContentNoteLine'");
        View viewSource3 = Utils.findRequiredView(source, R.id.course_play_content_note_rl, "field 'coursePlayContentNoteRl' and method 'onClick'");
        target.coursePlayContentNoteRl = Utils.castView(viewSource3, R.id.course_play_content_note_rl, "field 'coursePlayContentNoteRl'", RelativeLayout.class);
        coursePlayContentNoteRlView = viewSource3;
        viewSource3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // These lists are LRecyclerView, unlike the plain RecyclerView fields; declaring the
        // layout view with the other class makes the cast here throw.
        target.coursePlayJyRv = Utils.findRequiredViewAsType(source, R.id.course_play_jy_rv, "field 'coursePlayJyRv'", LRecyclerView.class);
        target.coursePlayJyLl = Utils.findRequiredViewAsType(source, R.id.course_play_jy_ll, "field 'coursePlayJyLl'", LinearLayout.class);
        target.coursePlayPointRv = Utils.findRequiredViewAsType(source, R.id.course_play_point_rv, "field 'coursePlayPointRv'", LRecyclerView.class);
        target.coursePlayPointLl = Utils.findRequiredViewAsType(source, R.id.course_play_point_ll, "field 'coursePlayPointLl'", LinearLayout.class);
        target.coursePlayPracticeRv = Utils.findRequiredViewAsType(source, R.id.course_play_practice_rv, "field 'coursePlayPracticeRv'", LRecyclerView.class);
        target.coursePlayPracticeLl = Utils.findRequiredViewAsType(source, R.id.course_play_practice_ll, "field 'coursePlayPracticeLl'", LinearLayout.class);
        // The note text box is bound without a listener. Only the save text view at the next
        // lookup forwards clicks.
        target.coursePlayNoteEt = Utils.findRequiredViewAsType(source, R.id.course_play_note_et, "field 'coursePlayNoteEt'", EditText.class);
        View viewSource4 = Utils.findRequiredView(source, R.id.course_play_note_save_tv, "field 'coursePlayNoteSaveTv' and method 'onClick'");
        target.coursePlayNoteSaveTv = Utils.castView(viewSource4, R.id.course_play_note_save_tv, "field 'coursePlayNoteSaveTv'", TextView.class);
        coursePlayNoteSaveTvView = viewSource4;
        viewSource4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.coursePlayNoteLl = Utils.findRequiredViewAsType(source, R.id.course_play_note_ll, "field 'coursePlayNoteLl'", LinearLayout.class);
        target.moduleAcFreeListenMiddleContentLl = Utils.findRequiredViewAsType(source, R.id.module_ac_free_listen_middle_content_ll, "field 'moduleAcFreeListenMiddleContentLl'", LinearLayout.class);
        // MoveImageView is the app's own widget class; the layout element for this id must be that
        // class or a subclass for the cast to pass.
        target.ivHomeMenu = Utils.findRequiredViewAsType(source, R.id.iv_home_menu, "field 'ivHomeMenu'", MoveImageView.class);
        // Catalog icon and the close button further down both forward to onClick; any drawer open
        // or close behaviour lives in the activity, not in this binding.
        View viewSource5 = Utils.findRequiredView(source, R.id.module_ac_free_listen_show_catalog_iv, "field 'moduleAcFreeListenShowCatalogIv' and method 'onClick'");
        target.moduleAcFreeListenShowCatalogIv = Utils.castView(viewSource5, R.id.module_ac_free_listen_show_catalog_iv, "field 'moduleAcFreeListenShowCatalogIv'", ImageView.class);
        moduleAcFreeListenShowCatalogIvView = viewSource5;
        viewSource5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.moduleAcFreeListenListCatalogTv = Utils.findRequiredViewAsType(source, R.id.module_ac_free_listen_list_catalog_tv, "field 'moduleAcFreeListenListCatalogTv'", TextView.class);
        target.moduleAcFreeListenListCatalogLine = Utils.findRequiredView(source, R.id.module_ac_free_listen_list_catalog_line, "field 'moduleAcFreeListenListCatalogLine'");
        target.moduleAcFreeListenListCatalogLl = Utils.findRequiredViewAsType(source, R.id.module_ac_free_listen_list_catalog_ll, "field 'moduleAcFreeListenListCatalogLl'", LinearLayout.class);
        target.moduleAcFreeListenListDoubtsLl = Utils.findRequiredViewAsType(source, R.id.module_ac_free_listen_list_doubts_ll, "field 'moduleAcFreeListenListDoubtsLl'", LinearLayout.class);
        View viewSource6 = Utils.findRequiredView(source, R.id.module_ac_free_listen_close, "field 'moduleAcFreeListenClose' and method 'onClick'");
        target.moduleAcFreeListenClose = Utils.castView(viewSource6, R.id.module_ac_free_listen_close, "field 'moduleAcFreeListenClose'", ImageView.class);
        moduleAcFreeListenCloseView = viewSource6;
        viewSource6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.moduleAcFreeListenCatalogRv = Utils.findRequiredViewAsType(source, R.id.module_ac_free_listen_catalog_rv, "field 'moduleAcFreeListenCatalogRv'", RecyclerView.class);
        // The drawer is only stored here; nothing in this class opens or closes it.
        target.moduleAcFreeListenDrawlayout = Utils.findRequiredViewAsType(source, R.id.module_ac_free_listen_drawlayout, "field 'moduleAcFreeListenDrawlayout'", DrawerLayout.class);
        target.moduleAcFreeListenCatalogUnbuyRv = Utils.findRequiredViewAsType(source, R.id.module_ac_free_listen_catalog_unbuy_rv, "field 'moduleAcFreeListenCatalogUnbuyRv'", RecyclerView.class);
        target.anotherMainHeadCenter = Utils.findRequiredViewAsType(source, R.id.another_main_head_center, "field 'anotherMainHeadCenter'", TextView.class);
        // The left header button is the last of the eight clickable views; its listener is removed
        // last in unbind().
        View viewSource7 = Utils.findRequiredView(source, R.id.another_main_head_left, "field 'anotherMainHeadLeft' and method 'onClick'");
        target.anotherMainHeadLeft = Utils.castView(viewSource7, R.id.another_main_head_left, "field 'anotherMainHeadLeft'", ImageButton.class);
        anotherMainHeadLeftView = viewSource7;
        viewSource7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.anotherMainHeadRight = Utils.findRequiredViewAsType(source, R.id.another_main_head_right, "field 'anotherMainHeadRight'", ImageButton.class);
        target.titleHeadLl = Utils.findRequiredViewAsType(source, R.id.title_head_ll, "field 'titleHeadLl'", LinearLayout.class);
        target.spaceLinear = Utils.findRequiredViewAsType(source, R.id.space_linear, "field 'spaceLinear'", LinearLayout.class);
        // The WebView is only looked up and stored; no settings or content are applied in this
        // class.
        target.moduleAcFreePointDetailWb = Utils.findRequiredViewAsType(source, R.id.module_ac_free_point_detail_wb, "field 'moduleAcFreePointDetailWb'", WebView.class);
        // Last lookup. Once it succeeds, every activity field named here is non-null and all eight
        // listeners are attached.
        target.titleHeader = Utils.findRequiredViewAsType(source, R.id.title_header, "field 'titleHeader'", RelativeLayout.class);
    }

    /**
     * Must be called at most once, after which the activity's bound fields are null.
     */
    @Override
    public void unbind() {
        FdbFreeListenActivity target = this.target;
        // A second call finds target already null and throws, because the first call cleared it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before any other step, so a failure later in this method still
        // leaves the binding marked as cleared.
        this.target = null;

        // Nulling every bound field drops the activity's references to the view tree; activity
        // code that reads these fields after unbind gets null.
        target.moduleAcFreeListenPlayVd = null;
        target.frameLayout = null;
        target.myFrameLayout = null;
        target.moduleAcFreeListenRv = null;
        target.coursePlayContentJyTitle = null;
        target.coursePlayContentJyLine = null;
        target.coursePlayContentJyRl = null;
        target.coursePlayContentPointTitle = null;
        target.coursePlayContentPointLine = null;
        target.coursePlayContentPointRl = null;
        target.coursePlayContentPracticeTitle = null;
        target.coursePlayContentPracticeLine = null;
        target.coursePlayContentPracticeRl = null;
        target.coursePlayContentNoteTitle = null;
        target.coursePlayContentNoteLine = null;
        target.coursePlayContentNoteRl = null;
        target.coursePlayJyRv = null;
        target.coursePlayJyLl = null;
        target.coursePlayPointRv = null;
        target.coursePlayPointLl = null;
        target.coursePlayPracticeRv = null;
        target.coursePlayPracticeLl = null;
        target.coursePlayNoteEt = null;
        target.coursePlayNoteSaveTv = null;
        target.coursePlayNoteLl = null;
        target.moduleAcFreeListenMiddleContentLl = null;
        target.ivHomeMenu = null;
        target.moduleAcFreeListenShowCatalogIv = null;
        target.moduleAcFreeListenListCatalogTv = null;
        target.moduleAcFreeListenListCatalogLine = null;
        target.moduleAcFreeListenListCatalogLl = null;
        target.moduleAcFreeListenListDoubtsLl = null;
        target.moduleAcFreeListenClose = null;
        target.moduleAcFreeListenCatalogRv = null;
        target.moduleAcFreeListenDrawlayout = null;
        target.moduleAcFreeListenCatalogUnbuyRv = null;
        target.anotherMainHeadCenter = null;
        target.anotherMainHeadLeft = null;
        target.anotherMainHeadRight = null;
        target.titleHeadLl = null;
        target.spaceLinear = null;
        target.moduleAcFreePointDetailWb = null;
        target.titleHeader = null;

        // Each listener is detached before its stored view is dropped. Each listener captures the
        // activity, so leaving it attached would keep the activity reachable through the view.
        // Each stored view is set by the constructor, so these calls are not null-checked.
        coursePlayContentJyRlView.setOnClickListener(null);
        coursePlayContentJyRlView = null;
        coursePlayContentPointRlView.setOnClickListener(null);
        coursePlayContentPointRlView = null;
        coursePlayContentPracticeRlView.setOnClickListener(null);
        coursePlayContentPracticeRlView = null;
        coursePlayContentNoteRlView.setOnClickListener(null);
        coursePlayContentNoteRlView = null;
        coursePlayNoteSaveTvView.setOnClickListener(null);
        coursePlayNoteSaveTvView = null;
        moduleAcFreeListenShowCatalogIvView.setOnClickListener(null);
        moduleAcFreeListenShowCatalogIvView = null;
        moduleAcFreeListenCloseView.setOnClickListener(null);
        moduleAcFreeListenCloseView = null;
        // The left header button's stored view is handled last, matching the order the constructor
        // attached the listeners.
        anotherMainHeadLeftView.setOnClickListener(null);
        anotherMainHeadLeftView = null;
    }
}
