/*
 * Shows the first-level course list. Each entry with a non-zero class ID shows its class name and
 * fills a nested list through a new CourseChildAdapter. An entry whose class ID is 0 shows its own
 * course name and hides the nested list. Tapping a row follows the same rules as the child rows:
 * it offers signing for unsigned entries, asks for the point-class status for types 5 and 8, or
 * opens the catalog when the entry has no nested courses. currentView passes the tapped row from
 * onClick to getNewPointCoachClass, which keeps that row disabled until a reply arrives.
 */
package com.fenvoza.ipmph.app.module.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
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

import java.util.List;

/**

 * 一级课程列表

 */
public class CourseFatherAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Each element is one row, and may be either a class with nested courses or a single course.
     */
    private List<CourseBean.DataBean> mList;
    private String userName;

    LayoutInflater inflater ;

    public CourseFatherAdapter(Context context, List<CourseBean.DataBean> list) {
        mContext = context;
        mList = list;


        inflater = LayoutInflater.from(mContext);

        // The user name is read once, at construction, and goes into every status request this
        // adapter sends.
        userName = IpmphApp.getInstance().getUser_2().getUserName();

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_course_father,parent,false);

        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ItemHolder itemHolder = (ItemHolder) holder;
        //当没有二级目录时出现，classID=0
        if (!"0".equals(mList.get(position).getClassID()+"")) {
            itemHolder.className.setText(""+mList.get(position).getClassName());

            // A new layout manager and child adapter are made on every bind, so a recycled row
            // never keeps the previous entry's nested list.
            itemHolder.coursrUnitRv.setLayoutManager(new LinearLayoutManager(mContext));
            CourseChildAdapter childAdapter = new CourseChildAdapter(mContext,mList.get(position));
            itemHolder.coursrUnitRv.setAdapter(childAdapter);
            // Set back to visible because a recycled holder may still be GONE from an entry bound
            // earlier with class ID 0.
            itemHolder.coursrUnitRv.setVisibility(View.VISIBLE);
        }else {

            itemHolder.className.setText(""+mList.get(position).getCourseName());
            // Entries with class ID 0 hide the nested list and show the course name in the title
            // instead.
            itemHolder.coursrUnitRv.setVisibility(View.GONE);
        }



    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mList!=null?mList.size():0;
    }

     /**
      * The holder itself is the row's click listener, so one onClick serves every row it is bound
      * to.
      */
     class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.className)
        TextView className;

        @BindView(R.id.coursrUnitRv)
        RecyclerView coursrUnitRv;
        ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only the whole row view gets this listener. Taps on nested child rows are handled by
            // CourseChildAdapter.
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // Stored before the position check, so getNewPointCoachClass later reads the row that
            // was just tapped.
            currentView = view;
            int position = getAdapterPosition();
            // getAdapterPosition returns -1 while the holder has no current position, and the tap
            // is then ignored instead of indexing the list.
            if (position<0){
                return;
            }
            String isSigned = mList.get(position).getIsSigned();
            // Only the exact value "N" shows the signing dialog. A null or other value goes on to
            // the course-type checks.
            if (StringUtil.isNotNull(isSigned)&&"N".equals(isSigned)){
                String toSignHint = mList.get(position).getToSignHint();
                ///去签署
                DialogUtils.showTwoButtonDialog(mContext, toSignHint, "去签署",
                        "取消", new OnDialogClickListener() {
                            @Override
                            public void onDialogClick(int type) {
                                // Only callback type 10011 opens the protocol list. Other types do
                                // nothing here.
                                if (type == 10011) {
                                    mContext.startActivity(new Intent(mContext, ProtocolListActivity.class));
                                }
                            }
                        },1);
            }else {

                //课程类型为5或8时先查询点课状态，其余进入课程目录
                if ("5".equals(mList.get(position).getCourseType())|| "8".equals(mList.get(position).getCourseType())){
                    // The "" prefix turns each value into text, so a null becomes "null" in the
                    // request and the extras.
                    String courseName = ""+mList.get(position).getCourseName();
                    String courseId = ""+mList.get(position).getCourseID();
                    String classId = ""+mList.get(position).getClassID();
                    String courseType= ""+mList.get(position).getCourseType();

                    // Disabled until the request answers; each callback below re-enables
                    // the view captured when the request starts.
                    view.setClickable(false);
                    getNewPointCoachClass(courseId,classId,courseType,courseName);
                }else{
                    // An entry with nested courses opens nothing on tap, because its courses are
                    // listed in the nested list.
                    if (mList.get(position).getCourse()==null || mList.get(position).getCourse().size()==0){
                        mContext.startActivity(new Intent(mContext, CourseCatalogActivity.class)
                                .putExtra("courseType", ""+mList.get(position).getCourseType())
                                .putExtra("courseId",""+mList.get(position).getCourseID())
                                .putExtra("courseName", ""+mList.get(position).getCourseName())
                                .putExtra("classId", ""+mList.get(position).getClassID()));
                    }
                }
            }
        }
    }

    /**
     * Shared between onClick, which writes it, and getNewPointCoachClass, which reads it once when
     * the request is sent.
     */
    View currentView;
    /**
     * 选点课
     */
    String state;
    /**
     * Set only when the reply's state is not "1".
     */
    String feature;
    String person;
    /**
     * Requests the point-class status for the given course and opens the review screen, the
     * everyday screen or the point-class screen from the reply. The tapped row must already be in
     * currentView.
     */
    public void getNewPointCoachClass(String courseId, String classId, String courseType, String courseName){
        // A final local copy keeps each callback tied to the row that started this request.
        final View clickedView = currentView;

        RequestUtils.init(mContext).getPointClassStatusData(userName, courseId, classId, courseType, new BaseObserver<BaseBean<PointClassStatusBean.DataBean>>(mContext) {
            @Override
            protected void onHandleSuccess(BaseBean<PointClassStatusBean.DataBean> dataBeanBaseBean) {
                // The row is enabled again before the data check, so an empty reply still leaves
                // it clickable.
                clickedView.setClickable(true);
                if (dataBeanBaseBean.getData()!=null){
                    // The state becomes text, so a state of 1 becomes "1" for the comparison
                    // below.
                    state = String.valueOf(dataBeanBaseBean.getData().getState());
                    //state 0-未点课，1-已点课
                    if ("1".equals(state)){

                        //如果是线上点课界面，那么进入界面，如果是跟课界面，那么进入跟课点课状态界面
                        if ("5".equals(courseType)){

                            // Type 5 with state "1" opens the review screen.
                            Intent intent = new Intent(mContext, PointCoachClassReviewActivity.class);
                            intent.putExtra("courseID",courseId);
                            intent.putExtra("classID",classId);
                            intent.putExtra("courseType",courseType);
                            intent.putExtra("title",courseName);
                            mContext.startActivity(intent);

                        }else {

                            // 已经点课
                            Intent intent = new Intent(mContext, EverydayActivity.class);
                            // Reached with state "1" and, from the row click, type 8. roundTimes
                            // goes along but courseType does not.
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

                        // Every state other than "1" opens the point-class screen, which receives
                        // the raw state text too.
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

            // Shows the server's message and makes the row clickable again.
            @Override
            protected void onHandleFail(String resultCode, String resultMsg) {
                ToastUtil.show(mContext, resultMsg);
                clickedView.setClickable(true);
            }

            // Shows the error message and makes the row clickable again, so every callback ends
            // with the row enabled.
            @Override
            protected void onHandleError(String msg) {
                ToastUtil.show(mContext, msg);
                clickedView.setClickable(true);
            }
        });

    }
}
