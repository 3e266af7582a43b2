/*
 * Lists the courses inside one class entry. Each row shows a course name, and tapping a row takes
 * one of three paths. For an unsigned course it offers protocol signing. For course type 5 or 8 it
 * asks the server for the point-class status and opens a screen chosen from the answer. Otherwise
 * it opens the course catalog when the course has no nested courses. The click handler stores the
 * tapped row in currentView, and getNewPointCoachClass reads that field. It keeps the row
 * unclickable until one of the request callbacks runs.
 */
package com.fenvoza.ipmph.app.module.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.fenvoza.ipmph.app.module.course.activity.CourseCatalogActivity;
import com.fenvoza.ipmph.app.module.course.activity.EverydayActivity;
import com.fenvoza.ipmph.app.module.point.ui.PointCoachClassActivity;
import com.fenvoza.ipmph.app.module.point.ui.PointCoachClassReviewActivity;
import com.fenvoza.ipmph.app.module.protocol.activity.ProtocolListActivity;

/**

 * 二级课程列表的adapter

 */
public class CourseChildAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * The class entry whose getCourse() list supplies both the row count and every row's data.
     */
    private CourseBean.DataBean mCourse;
    /**
     * The user name is read once, here, and every status request made by this adapter sends it.
     */
    private String userName;

    LayoutInflater inflater;

    public CourseChildAdapter(Context context, CourseBean.DataBean course) {
        mContext = context;
        mCourse = course;

        inflater = LayoutInflater.from(mContext);
        // The user is read when the adapter is built, so a user change afterwards is not seen by
        // this instance.
        userName = IpmphApp.getInstance().getUser_2().getUserName();

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_course_child,parent,false);

        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ItemHolder)holder).classUnitName.setText(""+mCourse.getCourse().get(position).getCourseName());
    }

    @Override
    public int getItemCount() {
        // A null course list counts as zero rows, so onBindViewHolder is never asked for a
        // position in that case.
        return mCourse.getCourse()!=null?mCourse.getCourse().size():0;
    }

    /**
     * Holds one row's title view and installs the click handling that decides where the tapped
     * course leads.
     */
    class ItemHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.classUnitName)
        TextView classUnitName;
        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Kept so the asynchronous status request can make this same row clickable
                    // again; the request takes its own copy when it is sent.
                    currentView=view;

                    String isSigned = mCourse.getCourse().get(getAdapterPosition()).getIsSigned();
                    // Only the exact value "N" counts as unsigned. A null, empty or any other
                    // value falls through to the course-type checks.
                    if (StringUtil.isNotNull(isSigned)&&"N".equals(isSigned)){
                        String toSignHint = mCourse.getCourse().get(getAdapterPosition()).getToSignHint();
                        ///去签署
                        DialogUtils.showTwoButtonDialog(mContext, toSignHint, "去签署",
                                "取消", new OnDialogClickListener() {
                                    @Override
                                    public void onDialogClick(int type) {
                                        // Only callback type 10011 opens the protocol list. Any
                                        // other type does nothing here.
                                        if (type == 10011) {
                                            mContext.startActivity(new Intent(mContext, ProtocolListActivity.class));
                                        }
                                    }
                                },1);
                    }else {

                        //课程类型为5或8时先查询点课状态，其余进入课程目录
                        if ("5".equals(mCourse.getCourse().get(getAdapterPosition()).getCourseType())|| "8".equals(mCourse.getCourse().get(getAdapterPosition()).getCourseType())){
                            // The "" prefix makes every value text, so a null ID or name travels
                            // on as "null".
                            String courseName = ""+mCourse.getCourse().get(getAdapterPosition()).getCourseName();
                            String courseId = ""+mCourse.getCourse().get(getAdapterPosition()).getCourseID();
                            String classId = ""+mCourse.getCourse().get(getAdapterPosition()).getClassID();

                            String courseType= ""+mCourse.getCourse().get(getAdapterPosition()).getCourseType();

                            // Disabling the row stops repeated taps from sending more status
                            // requests before the first one answers.
                            view.setClickable(false);
                            getNewPointCoachClass(courseId,classId,courseType,courseName);
                        }else{
                            // Courses that have their own nested course list open nothing on tap.
                            if (mCourse.getCourse().get(getAdapterPosition()).getCourse()==null
                                    || mCourse.getCourse().get(getAdapterPosition()).getCourse().size()==0){
                                mContext.startActivity(new Intent(mContext, CourseCatalogActivity.class)
                                        .putExtra("courseType", ""+mCourse.getCourse().get(getAdapterPosition()).getCourseType())
                                        .putExtra("courseId",""+mCourse.getCourse().get(getAdapterPosition()).getCourseID())
                                        .putExtra("courseName", ""+mCourse.getCourse().get(getAdapterPosition()).getCourseName())
                                        .putExtra("classId", ""+mCourse.getCourse().get(getAdapterPosition()).getClassID()));
                            }
                        }

                    }
                }
            });
        }



    }


    /**
     * The last tapped row, written by the click handler just before getNewPointCoachClass reads
     * it.
     */
    View currentView;
    /**
     * 选点课
     */
    String state;
    /**
     * Filled only when the status answer is not "1", and then passed to PointCoachClassActivity.
     */
    String feature;
    String person;
    /**
     * Sends the user name and the course keys to the status request and opens a screen from the
     * reply. It expects currentView to hold the tapped row when it is called.
     */
    public void getNewPointCoachClass(String courseId, String classId, String courseType, String courseName){
        // The row is copied into a final local so each callback re-enables the row that started
        // this request, even if currentView changes meanwhile.
        final View clickedView = currentView;

        RequestUtils.init(mContext).getPointClassStatusData(userName, courseId, classId, courseType, new BaseObserver<BaseBean<PointClassStatusBean.DataBean>>(mContext) {
            @Override
            protected void onHandleSuccess(BaseBean<PointClassStatusBean.DataBean> dataBeanBaseBean) {
                // Re-enabled first, so the row is usable again even when the reply carries no
                // data.
                clickedView.setClickable(true);
                // Null data ends the handling here: no screen opens.
                if (dataBeanBaseBean.getData()!=null){
                    // Whatever type getState returns is turned into text, so a state of 1 becomes
                    // "1" and matches below.
                    state = String.valueOf(dataBeanBaseBean.getData().getState());
                    //state 0-未点课，1-已点课
                    if ("1".equals(state)){
                        //如果是线上点课界面，那么进入界面，如果是跟课界面，那么进入跟课点课状态界面
                        if ("5".equals(courseType)){

                            // Type 5 with state "1" opens the review screen, which also receives
                            // courseType.
                            Intent intent = new Intent(mContext, PointCoachClassReviewActivity.class);
                            intent.putExtra("courseID",courseId);
                            intent.putExtra("classID",classId);
                            intent.putExtra("courseType",courseType);
                            intent.putExtra("title",courseName);
                            mContext.startActivity(intent);

                        }else {

                            // 已经点课
                            Intent intent = new Intent(mContext, EverydayActivity.class);
                            // From the row click only types 5 and 8 arrive, so this branch serves
                            // type 8 with state "1". It passes roundTimes but no courseType.
                            intent.putExtra("courseID",courseId);
                            intent.putExtra("classID",classId);
                            intent.putExtra("title",courseName);
                            intent.putExtra("roundTimes", dataBeanBaseBean.getData().getRoundTimes());
                            mContext.startActivity(intent);
                        }

                    }else {
                        //直播时间、地点、跟课老师特点、跟课老师风格
                        feature =dataBeanBaseBean.getData().getFeature();
                        person =dataBeanBaseBean.getData().getPerson();

                        // Any state other than "1", such as "0", opens the point-class screen with
                        // the feature, person and state from the reply.
                        Intent intent = new Intent(mContext, PointCoachClassActivity.class);
                        intent.putExtra("feature", feature);
                        intent.putExtra("person", person);
                        intent.putExtra("courseID",courseId);
                        intent.putExtra("classID",classId);
                        intent.putExtra("courseType",courseType);
                        intent.putExtra("state",state);
                        intent.putExtra("title",courseName);
                        mContext.startActivity(intent);
                    }
                }
            }

            // A failed reply shows the server message and makes the row clickable again.
            @Override
            protected void onHandleFail(String resultCode, String resultMsg) {
                ToastUtil.show(mContext, resultMsg);
                clickedView.setClickable(true);
            }

            // An error shows its message and makes the row clickable again, so every callback path
            // ends with the row enabled.
            @Override
            protected void onHandleError(String msg) {
                ToastUtil.show(mContext, msg);
                clickedView.setClickable(true);
            }
        });

    }

}
