/*
 * A RecyclerView adapter that turns a list of CourseBean.DataBean items into square course cards.
 * Each bind fills the title, the optional class-name label, a logo loaded by Glide with a
 * course-type fallback image, a "new" badge and an optional progress bar with a percentage label.
 * A click first checks whether the course is signed, then routes by course type to an activity.
 * Types "5" and "8" go through getNewPointCoachClass, which reads the clicked view from the shared
 * currentView field and asks the server which page to open. The card size comes from the screen
 * width computed once in the constructor.
 */
package com.fenvoza.ipmph.app.module.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenvoza.common.dialogs.DialogUtils;
import com.fenvoza.common.dialogs.OnDialogClickListener;
import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.base.IpmphApp;
import com.fenvoza.ipmph.app.bean.CourseBean;
import com.fenvoza.ipmph.app.bean.PointClassStatusBean;
import com.fenvoza.ipmph.app.module.course.activity.EverydayActivity;
import com.fenvoza.ipmph.app.module.course.activity.PracticeHomePageActivity;
import com.fenvoza.ipmph.app.module.course.activity.PurchaseCourseActivity;
import com.fenvoza.ipmph.app.module.examination.activity.ExaminationGuideActivity;
import com.fenvoza.ipmph.app.module.examination.activity.ExaminationSyllabusActivity;
import com.fenvoza.ipmph.app.module.home.fragment.utils.ImageSettingUtils;
import com.fenvoza.ipmph.app.module.point.ui.PointCoachClassActivity;
import com.fenvoza.ipmph.app.module.point.ui.PointCoachClassReviewActivity;
import com.fenvoza.ipmph.app.module.protocol.activity.ProtocolListActivity;
import com.fenvoza.ipmph.app.module.question.ui.MyPaperActivity;
import com.fenvoza.ipmph.app.module.question.ui.MyWrongQuestionActivity;
import com.fenvoza.ipmph.app.module.teachseries.ui.TeachEduBookListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页子fragment中的「我的课程」的适配器
 */

public class HomeChildMyCourseAdapter extends RecyclerView.Adapter<HomeChildMyCourseAdapter.CourseHodler> {

    private Context mContext;
    private LayoutInflater inflater;//布局Inflater
    private List<CourseBean.DataBean> mList;//数据源
    /**
     * Two fifths of the display width in pixels, for example 1080 → 432. Every holder uses it as
     * the card side, so it must be set before any holder is created.
     */
    private int w;
    private String userName;
    /**
     * Overwritten by each point-class status response and passed on to the next page. Only the
     * latest response's values are kept.
     */
    String feature, person;//特征码
    String state;//课程状态码
    /**
     * Set by the holder's onClick just before getNewPointCoachClass reads it.
     */
    View currentView;

    public HomeChildMyCourseAdapter(Context mContext, List<CourseBean.DataBean> mList) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        this.mList = mList;
        // Read once, so a later change of user is not seen by this adapter. getUser_2() must
        // return a user here, or the constructor throws a NullPointerException.
        userName = IpmphApp.getInstance().getUser_2().getUserName();
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);

        w = wm.getDefaultDisplay().getWidth();
        // The multiplication runs before the integer division to keep precision: 1079 gives 2158 /
        // 5 = 431, whereas dividing first would give 430.
        w = w * 2 / 5;
    }

    /**
     * 设置数据源
     *
     * @param list 数据源
     */
    public void setmList(List<CourseBean.DataBean> list) {
        // Clears and refills the list in place, so a caller still holding the list it passed to
        // the constructor will see it change; that same list passed back in is copied into a new
        // one first. A null list argument throws during addAll.
        if (mList == null || mList == list) {
            mList = new ArrayList<>();
        }
        mList.clear();
        mList.addAll(list);
        // This redraws every row, since the whole content may have changed.
        notifyDataSetChanged();
    }

    @Override
    public CourseHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself. Passing parent
        // still lets the layout's root params be resolved.
        View view = inflater.inflate(R.layout.adapter_home_child_my_course, parent, false);
        CourseHodler ch = new CourseHodler(view);
        return ch;
    }

    @Override
    public void onBindViewHolder(CourseHodler hodler, int position) {
        String courseTypeName = mList.get(position).getCourseTypeName();
        String courseName = mList.get(position).getCourseName();
        String courseLogo = mList.get(position).getLogoFile();
        int isNew = mList.get(position).getIsNew();
        String courseType = mList.get(position).getCourseType();

        // The label is hidden first because holders are recycled. Without this reset, an item with
        // no class name would show the previous item's text.
        hodler.ivLvHomeChildMyCourseResource.setVisibility(View.GONE);
        if (!StringUtil.isNull(mList.get(position).getClassName())) {
            hodler.ivLvHomeChildMyCourseResource.setVisibility(View.VISIBLE);
            hodler.ivLvHomeChildMyCourseResource.setText(mList.get(position).getClassName());
        }
        hodler.tvLvHomeChildMyCourseTitle.setText(courseName);
        // A default image picked by courseType. Glide shows it when loading courseLogo fails.
        int res = ImageSettingUtils.defaultImageSetting(courseType);
        Glide.with(mContext).load(courseLogo)
                .fitCenter()
                .error(res)
                .into(hodler.ivLvHomeChildMyCourse);
        // When isNew is 1, the badge is drawn to the right of the title and the title is forced
        // onto one line. The else branch removes a badge left over from a recycled holder.
        if (1 == isNew) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_msg_new);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            hodler.tvLvHomeChildMyCourseTitle.setCompoundDrawables(null, null, drawable, null);
            hodler.tvLvHomeChildMyCourseTitle.setCompoundDrawablePadding(5);
            hodler.tvLvHomeChildMyCourseTitle.setSingleLine();
        } else {
            hodler.tvLvHomeChildMyCourseTitle.setCompoundDrawables(null, null, null, null);
        }
        /**
         * 设置课程progress的显示逻辑
         */
        if (mList.get(position).getShowProgress() == 0) {
            hodler.tvLvHomeChildMyCourseProgress.setVisibility(View.GONE);
            hodler.llLvHomeChildMyCourse.setVisibility(View.GONE);
        } else {
            String total = mList.get(position).getTotalSchedule();
            if (StringUtil.isNull(total)) {
                total = "0";
            }
            hodler.llLvHomeChildMyCourse.setVisibility(View.VISIBLE);
            hodler.tvLvHomeChildMyCourseProgress.setVisibility(View.VISIBLE);
            // totalSchedule must be a whole-number string. For example, "45" sets the bar to 45
            // and the label to "45%", while a value like "45.5" throws a NumberFormatException.
            hodler.pbLvHomeChildMyCourse.setProgress(Integer.parseInt(total));
            setBigAndSmallTextShow(total, "%", hodler.tvLvHomeChildMyCourseProgress);
        }
    }

    /**
     * 设置字体显示大小不一的方法
     *
     * @param big   显示字体大的String
     * @param small 显示字体小的String
     * @param tv    设置字体的控件
     */
    private void setBigAndSmallTextShow(String big, String small, TextView tv) {
        // For "45" and "%", str is "45%". The big style covers indexes [0, 2) and the small style
        // covers [2, 3). With EXCLUSIVE_EXCLUSIVE, text inserted at either edge takes neither
        // style.
        String str = big + small;
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.tv_home_big_blue), 0, big.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.tv_home_small_gray), big.length(), str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return mList != null ? mList.size() : 0;
    }

    /**
     * 从服务器实时获取点题班状态，并跳转到对应页面
     * @param courseID courseid
     * @param classID classid `可为空`
     * @param courseType coursetype`可为空`
     * @param title 标题 */
    public void getNewPointCoachClass(final String courseID, final String classID, final String courseType, final String title) {
        // currentView is copied into a final local because another click could reassign the field
        // before the response arrives. This way the callbacks re-enable the view that started this
        // request.
        final View view = currentView;

        // The click that led here turned the view unclickable, so every callback path (success,
        // fail, error) must make the captured view clickable again, or the card stays dead. On success,
        // the view is not re-enabled elsewhere.
        RequestUtils.init(mContext).getPointClassStatusData(userName, courseID, classID, courseType, new BaseObserver<BaseBean<PointClassStatusBean.DataBean>>(mContext) {
            @Override
            protected void onHandleSuccess(BaseBean<PointClassStatusBean.DataBean> results) {
                view.setClickable(true);
                // When data is null, nothing opens beyond making the view clickable again.
                if (results.getData() != null) {
                    // When state is "1" and courseType is "5", the review page opens. When state
                    // is "1" with any other type, such as "8" from onClick, EverydayActivity opens
                    // with roundTimes. Any other state opens PointCoachClassActivity with feature,
                    // person and state.
                    state = String.valueOf(results.getData().getState());
                    if ("1".equals(state)) {
                        if ("5".equals(courseType)) {
                            //点题班新回顾页面
                            Intent intent = new Intent(mContext, PointCoachClassReviewActivity.class);
                            intent.putExtra("courseID", courseID);
                            intent.putExtra("classID", classID);
                            intent.putExtra("courseType", courseType);
                            intent.putExtra("title", title);
                            mContext.startActivity(intent);
                        } else {
                            //转到点题班界面 并传值
                            Intent intent = new Intent(mContext, EverydayActivity.class);
                            intent.putExtra("courseID", courseID);
                            intent.putExtra("classID", classID);
                            intent.putExtra("title", title);
                            intent.putExtra("roundTimes", results.getData().getRoundTimes());
                            mContext.startActivity(intent);
                        }

                    } else {
                        feature = results.getData().getFeature();
                        person = results.getData().getPerson();
                        //转到刷题班周计划界面 并传值
                        Intent intent = new Intent(mContext, PointCoachClassActivity.class);
                        intent.putExtra("feature", feature);
                        intent.putExtra("person", person);
                        intent.putExtra("courseID", courseID);
                        intent.putExtra("classID", classID);
                        intent.putExtra("courseType", courseType);
                        intent.putExtra("state", state);
                        intent.putExtra("title", title);
                        mContext.startActivity(intent);
                    }
                }
            }

            @Override
            protected void onHandleFail(String code, String msg) {
                ToastUtil.show(mContext, msg);
                view.setClickable(true);
            }

            @Override
            protected void onHandleError(String msg) {
                ToastUtil.show(mContext, msg);
                view.setClickable(true);
            }
        });
    }


    /**
     * An inner (non-static) class, because it reads the adapter's w, mList, mContext and
     * currentView. One instance sizes its card and handles clicks on the whole item view.
     */
    public class CourseHodler extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_lv_home_child_my_course)
        ImageView ivLvHomeChildMyCourse;
        @BindView(R.id.iv_lv_home_child_my_course_resource)
        TextView ivLvHomeChildMyCourseResource;
        @BindView(R.id.iv_lv_home_child_my_course_flag)
        TextView ivLvHomeChildMyCourseFlag;
        @BindView(R.id.tv_lv_home_child_my_course_title)
        TextView tvLvHomeChildMyCourseTitle;
        @BindView(R.id.tv_lv_home_child_my_course_update)
        TextView tvLvHomeChildMyCourseUpdate;
        @BindView(R.id.tv_lv_home_child_my_course_progress)
        TextView tvLvHomeChildMyCourseProgress;
        @BindView(R.id.rel_lv_home_child_my_course_mid)
        RelativeLayout relLvHomeChildMyCourseMid;
        @BindView(R.id.pb_lv_home_child_my_course)
        ProgressBar pbLvHomeChildMyCourse;
        @BindView(R.id.ll_lv_home_child_my_course)
        LinearLayout llLvHomeChildMyCourse;
        @BindView(R.id.lin_lv_home_child_my_course)
        RelativeLayout linLvHomeChildMyCourse;

        public CourseHodler(View itemView) {
            super(itemView);
            // Binding must come before the layout-param calls below, because the bound fields are
            // null until this line runs.
            ButterKnife.bind(this, itemView);
            // The container is a w × w square and the image is w wide and 3/5 of w tall. For
            // example, w = 432 gives ww = 1296 / 5 = 259.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(w, w);
            linLvHomeChildMyCourse.setLayoutParams(params);
            int ww = w * 3 / 5;
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(w, (ww));
            ivLvHomeChildMyCourse.setLayoutParams(params1);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(final View v) {
            // This assumes the holder has a valid adapter position. getAdapterPosition() returns
            // NO_POSITION (-1) while an item is pending removal, and mList.get(-1) would throw.
            currentView = v;
            String courseType = mList.get(getAdapterPosition()).getCourseType();
            String toSignHint = mList.get(getAdapterPosition()).getToSignHint();//未签名提示语
            // A course whose isSigned is "N" never routes to its course page. Instead a dialog
            // shows toSignHint, and only a callback value of 10011 opens ProtocolListActivity. Any
            // other value just closes the dialog.
            if ("N".equals(mList.get(getAdapterPosition()).getIsSigned())) {
                DialogUtils.showTwoButtonDialog(mContext, toSignHint, "去签署", "取消", new OnDialogClickListener() {
                    @Override
                    public void onDialogClick(int which) {
                        if (which == 10011) {
                            //去签署
                            mContext.startActivity(new Intent(mContext, ProtocolListActivity.class));
                        }
                    }
                }, 1);
            } else {
                // Each comparison puts the constant first, so a null or unlisted courseType
                // matches no branch and the click does nothing. Types "0", "3" and "4" share the
                // purchase page and its five extras.
                if ("0".equals(courseType) || "3".equals(courseType) || "4".equals(courseType)) {
                    //跳转至课程购买页面
                    Intent intent = new Intent(mContext, PurchaseCourseActivity.class);
                    intent.putExtra("courseId", mList.get(getAdapterPosition()).getCourseID());
                    intent.putExtra("classId", mList.get(getAdapterPosition()).getClassID());
                    intent.putExtra("courseName", mList.get(getAdapterPosition()).getCourseName());
                    intent.putExtra("courseType", courseType);
                    intent.putExtra("className", mList.get(getAdapterPosition()).getClassName());
                    mContext.startActivity(intent);
                } else if ("1".equals(courseType)) {
                    //跳入我的试卷
                    Intent intent = new Intent(mContext, MyPaperActivity.class);
                    mContext.startActivity(intent);
                } else if ("2".equals(courseType)) {
                    //跳入刷题班
                    Intent intent = new Intent(mContext, PracticeHomePageActivity.class);
                    intent.putExtra("practiceTitle", mList.get(getAdapterPosition()).getCourseName());
                    mContext.startActivity(intent);
                } else if ("5".equals(courseType) || "8".equals(courseType)) {
                    //跳入点题班
                    String title = mList.get(getAdapterPosition()).getCourseName();
                    String courseID = mList.get(getAdapterPosition()).getCourseID();
                    String classID = mList.get(getAdapterPosition()).getClassID();
                    // The card is disabled until the status request finishes, so taps in the
                    // meantime produce no further requests. getNewPointCoachClass re-enables it on
                    // success, failure or error.
                    v.setClickable(false);
                    //根据courseID和classID判断，是去周计划页面还是点题班页面
                    getNewPointCoachClass(courseID, classID, courseType, title);

                } else if ("6".equals(courseType)) {
                    //跳入考试大纲学习
                    Intent intent = new Intent(mContext, ExaminationSyllabusActivity.class);
                    mContext.startActivity(intent);
                } else if ("7".equals(courseType)) {
                    //跳入应试指导页面
                    Intent intent = new Intent(mContext, ExaminationGuideActivity.class);
                    mContext.startActivity(intent);
                } else if ("TeachExam".equals(courseType)) {
                    //网授班
                    Intent intent = new Intent(mContext, TeachEduBookListActivity.class);
                    // Unlike the purchase page, this page takes the course name and id under the
                    // catalogName and catalogId keys.
                    intent.putExtra("catalogName", mList.get(getAdapterPosition()).getCourseName());
                    intent.putExtra("catalogId", mList.get(getAdapterPosition()).getCourseID());
                    mContext.startActivity(intent);
                } else if ("ErrorQuestion".equals(courseType)) {
                    //错题本
                    mContext.startActivity(new Intent(mContext, MyWrongQuestionActivity.class));
                }
            }
        }
    }
}
