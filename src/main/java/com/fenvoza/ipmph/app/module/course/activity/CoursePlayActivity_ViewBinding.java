/*
 * Connects CoursePlayActivity to its layout through ButterKnife. The constructor looks up every
 * view by id, casts it to its field's type and assigns it. Thirteen of these views also get a
 * click listener that forwards the clicked view to target.onClick, and each of them is kept in its
 * own field here. unbind() nulls every activity field, then detaches the thirteen listeners
 * through the kept views and drops them. Binding throws, naming the field, if an id is missing or
 * its view has another type, so the layout and these lookups must change together.
 */
package com.fenvoza.ipmph.app.module.course.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.widget.CourseVideoView;
import com.fenvoza.ipmph.app.widget.MoveImageView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

/**
 * Binds the views of CoursePlayActivity by id and attaches its click listeners; unbind() clears them.
 */
public class CoursePlayActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; it is null after unbind(), which is how a second call is detected.
     */
    private CoursePlayActivity target;
    /**
     * There is one field per clickable view, held so unbind() can remove each listener after the
     * activity's fields are cleared.
     */
    private View viewanotherMainHeadLeft;
    private View viewivHomeMenu;
    private View viewcoursePlayContentPointRl;
    private View viewcoursePlayContentPracticeRl;
    private View viewcoursePlayContentNoteRl;
    private View viewcoursePlayNoteSaveTv;
    private View viewacCoursePlayListCatalogLl;
    private View viewacCoursePlayListDoubtsLl;
    private View viewacCoursePlayListNotesLl;
    private View viewacCoursePlayShowCatalogIv;
    private View viewacCoursePlayClose;
    private View viewacCoursePlayListDownloadLl;
    private View viewcoursePlayContentJyRl;

    public CoursePlayActivity_ViewBinding(CoursePlayActivity target) {
        // Looks in the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public CoursePlayActivity_ViewBinding(final CoursePlayActivity target, View source) {
        this.target = target;

        // The video view is cast to CourseVideoView, so a layout that declares another class under
        // this id fails at binding.
        target.moduleAcCoursePlayVd = Utils.findRequiredViewAsType(source, R.id.module_ac_course_play_vd, "field 'moduleAcCoursePlayVd'", CourseVideoView.class);
        // Clickable views are found first and cast second, because one lookup feeds both the field
        // and the listener; the message names the field and the method.
        View view = Utils.findRequiredView(source, R.id.another_main_head_left, "field 'anotherMainHeadLeft' and method 'onClick'");
        target.anotherMainHeadLeft = Utils.castView(view, R.id.another_main_head_left, "field 'anotherMainHeadLeft'", ImageButton.class);
        viewanotherMainHeadLeft = view;
        // Debouncing drops quick repeat clicks, so one tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener passes its own view, so onClick is the single entry point for all
                // thirteen.
                target.onClick(p0);
            }
        });
        // The header's centre and right views are bound here without a listener.
        target.anotherMainHeadCenter = Utils.findRequiredViewAsType(source, R.id.another_main_head_center, "field 'anotherMainHeadCenter'", TextView.class);
        target.anotherMainHeadRight = Utils.findRequiredViewAsType(source, R.id.another_main_head_right, "field 'anotherMainHeadRight'", ImageButton.class);
        // The header container and the main RecyclerView are bound without listeners.
        target.titleHeadLl = Utils.findRequiredViewAsType(source, R.id.title_head_ll, "field 'titleHeadLl'", LinearLayout.class);
        target.moduleAcCoursePlayRv = Utils.findRequiredViewAsType(source, R.id.module_ac_course_play_rv, "field 'moduleAcCoursePlayRv'", RecyclerView.class);
        // The field is named MoveImageView, like its type, and is bound to iv_home_menu; the
        // message string, the field and unbind() all use that name.
        View view1 = Utils.findRequiredView(source, R.id.iv_home_menu, "field 'MoveImageView' and method 'onClick'");
        target.MoveImageView = Utils.castView(view1, R.id.iv_home_menu, "field 'MoveImageView'", MoveImageView.class);
        viewivHomeMenu = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Four content sections share one shape: a clickable header, a line, a title, a content
        // view and a container. This is the point section; practice, note and jy follow it.
        View view2 = Utils.findRequiredView(source, R.id.course_play_content_point_rl, "field 'coursePlayContentPointRl' and method 'onClick'");
        target.coursePlayContentPointRl = Utils.castView(view2, R.id.course_play_content_point_rl, "field 'coursePlayContentPointRl'", RelativeLayout.class);
        viewcoursePlayContentPointRl = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Found without a type, so the field is a plain View.
        target.coursePlayContentPointLine = Utils.findRequiredView(source, R.id.course_play_content_point_line, "field 'coursePlayContentPointLine'");
        target.coursePlayContentPointTitle = Utils.findRequiredViewAsType(source, R.id.course_play_content_point_title, "field 'coursePlayContentPointTitle'", TextView.class);
        // Section lists are LRecyclerView, while the catalog list uses RecyclerView; the class
        // passed here must match the layout.
        target.coursePlayPointRv = Utils.findRequiredViewAsType(source, R.id.course_play_point_rv, "field 'coursePlayPointRv'", LRecyclerView.class);
        target.coursePlayPointLl = Utils.findRequiredViewAsType(source, R.id.course_play_point_ll, "field 'coursePlayPointLl'", LinearLayout.class);
        target.coursePlayMiddleContentLl = Utils.findRequiredViewAsType(source, R.id.course_play_middle_content_ll, "field 'coursePlayMiddleContentLl'", LinearLayout.class);
        // Cast to the AndroidX DrawerLayout, which is the class the layout must use.
        target.moduleAcCourseDrawlayout = Utils.findRequiredViewAsType(source, R.id.module_ac_course_drawlayout, "field 'moduleAcCourseDrawlayout'", DrawerLayout.class);
        // The practice section, with the same five views as the point section.
        View view3 = Utils.findRequiredView(source, R.id.course_play_content_practice_rl, "field 'coursePlayContentPracticeRl' and method 'onClick'");
        target.coursePlayContentPracticeRl = Utils.castView(view3, R.id.course_play_content_practice_rl, "field 'coursePlayContentPracticeRl'", RelativeLayout.class);
        viewcoursePlayContentPracticeRl = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The practice section's line, title, list and container.
        target.coursePlayContentPracticeLine = Utils.findRequiredView(source, R.id.course_play_content_practice_line, "field 'coursePlayContentPracticeLine'");
        target.coursePlayContentPracticeTitle = Utils.findRequiredViewAsType(source, R.id.course_play_content_practice_title, "field 'coursePlayContentPracticeTitle'", TextView.class);
        target.coursePlayPracticeRv = Utils.findRequiredViewAsType(source, R.id.course_play_practice_rv, "field 'coursePlayPracticeRv'", LRecyclerView.class);
        target.coursePlayPracticeLl = Utils.findRequiredViewAsType(source, R.id.course_play_practice_ll, "field 'coursePlayPracticeLl'", LinearLayout.class);
        // The note section: its content is an EditText rather than a list, and it has its own save
        // button.
        View view4 = Utils.findRequiredView(source, R.id.course_play_content_note_rl, "field 'coursePlayContentNoteRl' and method 'onClick'");
        target.coursePlayContentNoteRl = Utils.castView(view4, R.id.course_play_content_note_rl, "field 'coursePlayContentNoteRl'", RelativeLayout.class);
        viewcoursePlayContentNoteRl = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The note section's line and title, then the EditText that holds the typed note.
        target.coursePlayContentNoteLine = Utils.findRequiredView(source, R.id.course_play_content_note_line, "field 'coursePlayContentNoteLine'");
        target.coursePlayContentNoteTitle = Utils.findRequiredViewAsType(source, R.id.course_play_content_note_title, "field 'coursePlayContentNoteTitle'", TextView.class);
        target.coursePlayNoteEt = Utils.findRequiredViewAsType(source, R.id.course_play_note_et, "field 'coursePlayNoteEt'", EditText.class);
        // The save button is the only clickable view in a section besides its header.
        View view5 = Utils.findRequiredView(source, R.id.course_play_note_save_tv, "field 'coursePlayNoteSaveTv' and method 'onClick'");
        target.coursePlayNoteSaveTv = Utils.castView(view5, R.id.course_play_note_save_tv, "field 'coursePlayNoteSaveTv'", TextView.class);
        viewcoursePlayNoteSaveTv = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.coursePlayNoteLl = Utils.findRequiredViewAsType(source, R.id.course_play_note_ll, "field 'coursePlayNoteLl'", LinearLayout.class);
        // Plain containers, bound without listeners.
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
        target.spaceLinear = Utils.findRequiredViewAsType(source, R.id.space_linear, "field 'spaceLinear'", LinearLayout.class);
        // The progress bar and percent text use the same ids as CourseCatalogActivity's binding,
        // so both layouts must define them.
        target.relLvCoursePurchasePb = Utils.findRequiredViewAsType(source, R.id.rel_lv_course_purchase_pb, "field 'relLvCoursePurchasePb'", ProgressBar.class);
        target.relLvCoursePurchasePercent = Utils.findRequiredViewAsType(source, R.id.rel_lv_course_purchase_percent, "field 'relLvCoursePurchasePercent'", TextView.class);
        // The list tabs share one shape: a text, a line and a clickable container. Catalog comes
        // first, then doubts, notes and download.
        target.acCoursePlayListCatalogTv = Utils.findRequiredViewAsType(source, R.id.ac_course_play_list_catalog_tv, "field 'acCoursePlayListCatalogTv'", TextView.class);
        target.acCoursePlayListCatalogLine = Utils.findRequiredView(source, R.id.ac_course_play_list_catalog_line, "field 'acCoursePlayListCatalogLine'");
        View view6 = Utils.findRequiredView(source, R.id.ac_course_play_list_catalog_ll, "field 'acCoursePlayListCatalogLl' and method 'onClick'");
        target.acCoursePlayListCatalogLl = Utils.castView(view6, R.id.ac_course_play_list_catalog_ll, "field 'acCoursePlayListCatalogLl'", LinearLayout.class);
        viewacCoursePlayListCatalogLl = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The doubts tab; its list is bound later as acCoursePlayDoubtsRv.
        target.acCoursePlayListDoubtsTv = Utils.findRequiredViewAsType(source, R.id.ac_course_play_list_doubts_tv, "field 'acCoursePlayListDoubtsTv'", TextView.class);
        target.acCoursePlayListDoubtsLine = Utils.findRequiredView(source, R.id.ac_course_play_list_doubts_line, "field 'acCoursePlayListDoubtsLine'");
        View view7 = Utils.findRequiredView(source, R.id.ac_course_play_list_doubts_ll, "field 'acCoursePlayListDoubtsLl' and method 'onClick'");
        target.acCoursePlayListDoubtsLl = Utils.castView(view7, R.id.ac_course_play_list_doubts_ll, "field 'acCoursePlayListDoubtsLl'", LinearLayout.class);
        viewacCoursePlayListDoubtsLl = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The notes tab; its list is acCoursePlayNotesRv.
        target.acCoursePlayListNotesTv = Utils.findRequiredViewAsType(source, R.id.ac_course_play_list_notes_tv, "field 'acCoursePlayListNotesTv'", TextView.class);
        target.acCoursePlayListNotesLine = Utils.findRequiredView(source, R.id.ac_course_play_list_notes_line, "field 'acCoursePlayListNotesLine'");
        View view8 = Utils.findRequiredView(source, R.id.ac_course_play_list_notes_ll, "field 'acCoursePlayListNotesLl' and method 'onClick'");
        target.acCoursePlayListNotesLl = Utils.castView(view8, R.id.ac_course_play_list_notes_ll, "field 'acCoursePlayListNotesLl'", LinearLayout.class);
        viewacCoursePlayListNotesLl = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // A clickable image outside the tab pattern; like the close image below, it only forwards
        // its click.
        View view9 = Utils.findRequiredView(source, R.id.ac_course_play_show_catalog_iv, "field 'acCoursePlayShowCatalogIv' and method 'onClick'");
        target.acCoursePlayShowCatalogIv = Utils.castView(view9, R.id.ac_course_play_show_catalog_iv, "field 'acCoursePlayShowCatalogIv'", ImageView.class);
        viewacCoursePlayShowCatalogIv = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The catalog list is a plain RecyclerView, unlike the section lists.
        target.acCoursePlayCatalogRv = Utils.findRequiredViewAsType(source, R.id.ac_course_play_catalog_rv, "field 'acCoursePlayCatalogRv'", RecyclerView.class);
        // The close image, another clickable view outside the tab pattern.
        View view10 = Utils.findRequiredView(source, R.id.ac_course_play_close, "field 'acCoursePlayClose' and method 'onClick'");
        target.acCoursePlayClose = Utils.castView(view10, R.id.ac_course_play_close, "field 'acCoursePlayClose'", ImageView.class);
        viewacCoursePlayClose = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The catalog container and the remaining tab lists; doubts and notes are LRecyclerView,
        // and download is RecyclerView.
        target.acCoursePlayCatalogLl = Utils.findRequiredViewAsType(source, R.id.ac_course_play_catalog_ll, "field 'acCoursePlayCatalogLl'", LinearLayout.class);
        target.acCoursePlayDoubtsRv = Utils.findRequiredViewAsType(source, R.id.ac_course_play_doubts_rv, "field 'acCoursePlayDoubtsRv'", LRecyclerView.class);
        target.acCoursePlayNotesRv = Utils.findRequiredViewAsType(source, R.id.ac_course_play_notes_rv, "field 'acCoursePlayNotesRv'", LRecyclerView.class);
        target.acCoursePlayDownloadRv = Utils.findRequiredViewAsType(source, R.id.ac_course_play_download_rv, "field 'acCoursePlayDownloadRv'", RecyclerView.class);
        // The download tab is bound after its list; the order of lookups is free, since each one
        // is independent.
        target.acCoursePlayListDownloadTv = Utils.findRequiredViewAsType(source, R.id.ac_course_play_list_download_tv, "field 'acCoursePlayListDownloadTv'", TextView.class);
        target.acCoursePlayListDownloadLine = Utils.findRequiredView(source, R.id.ac_course_play_list_download_line, "field 'acCoursePlayListDownloadLine'");
        View view11 = Utils.findRequiredView(source, R.id.ac_course_play_list_download_ll, "field 'acCoursePlayListDownloadLl' and method 'onClick'");
        target.acCoursePlayListDownloadLl = Utils.castView(view11, R.id.ac_course_play_list_download_ll, "field 'acCoursePlayListDownloadLl'", LinearLayout.class);
        viewacCoursePlayListDownloadLl = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The catalog title row, bound with no listener.
        target.acCoursePlayCatalogTitleRl = Utils.findRequiredViewAsType(source, R.id.ac_course_play_catalog_title_rl, "field 'acCoursePlayCatalogTitleRl'", RelativeLayout.class);
        // The jy section, last of the four, with the same five views as the point section.
        View view12 = Utils.findRequiredView(source, R.id.course_play_content_jy_rl, "field 'coursePlayContentJyRl' and method 'onClick'");
        target.coursePlayContentJyRl = Utils.castView(view12, R.id.course_play_content_jy_rl, "field 'coursePlayContentJyRl'", RelativeLayout.class);
        viewcoursePlayContentJyRl = view12;
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The jy section's line, title, list and container, in the order the point section binds
        // them.
        target.coursePlayContentJyLine = Utils.findRequiredView(source, R.id.course_play_content_jy_line, "field 'coursePlayContentJyLine'");
        target.coursePlayContentJyTitle = Utils.findRequiredViewAsType(source, R.id.course_play_content_jy_title, "field 'coursePlayContentJyTitle'", TextView.class);
        target.coursePlayJyRv = Utils.findRequiredViewAsType(source, R.id.course_play_jy_rv, "field 'coursePlayJyRv'", LRecyclerView.class);
        target.coursePlayJyLl = Utils.findRequiredViewAsType(source, R.id.course_play_jy_ll, "field 'coursePlayJyLl'", LinearLayout.class);
        // The last two containers, bound without listeners.
        target.myFrameLayout = Utils.findRequiredViewAsType(source, R.id.my_frame_layout, "field 'myFrameLayout'", FrameLayout.class);
        target.acCoursePlayListPlaceholderLl = Utils.findRequiredViewAsType(source, R.id.ac_course_play_list_placeholder_ll, "field 'acCoursePlayListPlaceholderLl'", LinearLayout.class);
    }

    /**
     * Undoes the constructor: fields first, then listeners.
     */
    @Override
    public void unbind() {
        CoursePlayActivity target = this.target;
        // Throws on a second call, since the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the guard above catches any later call.
        this.target = null;

        // Every field assigned in the constructor is set back to null in the same order, so the
        // activity holds no views after unbinding.
        target.moduleAcCoursePlayVd = null;
        target.anotherMainHeadLeft = null;
        target.anotherMainHeadCenter = null;
        target.anotherMainHeadRight = null;
        target.titleHeadLl = null;
        target.moduleAcCoursePlayRv = null;
        target.MoveImageView = null;
        target.coursePlayContentPointRl = null;
        target.coursePlayContentPointLine = null;
        target.coursePlayContentPointTitle = null;
        target.coursePlayPointRv = null;
        target.coursePlayPointLl = null;
        target.coursePlayMiddleContentLl = null;
        target.moduleAcCourseDrawlayout = null;
        target.coursePlayContentPracticeRl = null;
        target.coursePlayContentPracticeLine = null;
        target.coursePlayContentPracticeTitle = null;
        target.coursePlayPracticeRv = null;
        target.coursePlayPracticeLl = null;
        target.coursePlayContentNoteRl = null;
        target.coursePlayContentNoteLine = null;
        target.coursePlayContentNoteTitle = null;
        target.coursePlayNoteEt = null;
        target.coursePlayNoteSaveTv = null;
        target.coursePlayNoteLl = null;
        target.frameLayout = null;
        target.spaceLinear = null;
        target.relLvCoursePurchasePb = null;
        target.relLvCoursePurchasePercent = null;
        target.acCoursePlayListCatalogTv = null;
        target.acCoursePlayListCatalogLine = null;
        target.acCoursePlayListCatalogLl = null;
        target.acCoursePlayListDoubtsTv = null;
        target.acCoursePlayListDoubtsLine = null;
        target.acCoursePlayListDoubtsLl = null;
        target.acCoursePlayListNotesTv = null;
        target.acCoursePlayListNotesLine = null;
        target.acCoursePlayListNotesLl = null;
        target.acCoursePlayShowCatalogIv = null;
        target.acCoursePlayCatalogRv = null;
        target.acCoursePlayClose = null;
        target.acCoursePlayCatalogLl = null;
        target.acCoursePlayDoubtsRv = null;
        target.acCoursePlayNotesRv = null;
        target.acCoursePlayDownloadRv = null;
        target.acCoursePlayListDownloadTv = null;
        target.acCoursePlayListDownloadLine = null;
        target.acCoursePlayListDownloadLl = null;
        target.acCoursePlayCatalogTitleRl = null;
        target.coursePlayContentJyRl = null;
        target.coursePlayContentJyLine = null;
        target.coursePlayContentJyTitle = null;
        target.coursePlayJyRv = null;
        target.coursePlayJyLl = null;
        target.myFrameLayout = null;
        // The placeholder container is the last field; listener cleanup follows.
        target.acCoursePlayListPlaceholderLl = null;
        // Listeners are removed through the views kept here, since the activity's fields are
        // already null.
        viewanotherMainHeadLeft.setOnClickListener(null);
        viewanotherMainHeadLeft = null;
        // The same detach-then-drop pair follows for each clickable view, in the order the views
        // were bound.
        viewivHomeMenu.setOnClickListener(null);
        viewivHomeMenu = null;
        viewcoursePlayContentPointRl.setOnClickListener(null);
        viewcoursePlayContentPointRl = null;
        viewcoursePlayContentPracticeRl.setOnClickListener(null);
        viewcoursePlayContentPracticeRl = null;
        viewcoursePlayContentNoteRl.setOnClickListener(null);
        viewcoursePlayContentNoteRl = null;
        viewcoursePlayNoteSaveTv.setOnClickListener(null);
        viewcoursePlayNoteSaveTv = null;
        // The tab containers: catalog, doubts and notes.
        viewacCoursePlayListCatalogLl.setOnClickListener(null);
        viewacCoursePlayListCatalogLl = null;
        viewacCoursePlayListDoubtsLl.setOnClickListener(null);
        viewacCoursePlayListDoubtsLl = null;
        viewacCoursePlayListNotesLl.setOnClickListener(null);
        viewacCoursePlayListNotesLl = null;
        // The two clickable images outside the tab pattern.
        viewacCoursePlayShowCatalogIv.setOnClickListener(null);
        viewacCoursePlayShowCatalogIv = null;
        viewacCoursePlayClose.setOnClickListener(null);
        viewacCoursePlayClose = null;
        // The download tab, bound after the images and detached in the same order.
        viewacCoursePlayListDownloadLl.setOnClickListener(null);
        viewacCoursePlayListDownloadLl = null;
        // The jy section header, bound last and released last.
        viewcoursePlayContentJyRl.setOnClickListener(null);
        viewcoursePlayContentJyRl = null;
    }
}
