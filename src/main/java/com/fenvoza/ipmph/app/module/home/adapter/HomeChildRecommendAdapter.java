/*
 * Shows course rows in a RecyclerView and sends each tap to the matching screen or server request.
 * The constructor captures the user name and an image size of a quarter of the screen width.
 * setmList replaces the rows, onBindViewHolder sets the price, free-trial, buy and learn views
 * from each row's string flags, and RecommendHodler wires the clicks. On a tap, the adapter turns
 * the position into a list index using its type flag and stores it in the shared currentPosition.
 * It then starts an Activity directly, asks the server for a point-coach status, or counts
 * questions before opening practice.
 */
package com.fenvoza.ipmph.app.module.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.fenvoza.common.dialogs.DialogUtils;
import com.fenvoza.common.dialogs.OnDialogClickListener;
import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.common.utils.TextViewUtil;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.base.IpmphApp;
import com.fenvoza.ipmph.app.bean.CourseBean;
import com.fenvoza.ipmph.app.bean.PointClassStatusBean;
import com.fenvoza.ipmph.app.event.MessageEvent;
import com.fenvoza.ipmph.app.module.course.activity.CourseCatalogActivity;
import com.fenvoza.ipmph.app.module.course.activity.CourseUnBuyActivity;
import com.fenvoza.ipmph.app.module.course.activity.CoursewareActivity;
import com.fenvoza.ipmph.app.module.course.activity.EverydayActivity;
import com.fenvoza.ipmph.app.module.examination.activity.ExaminationGuideActivity;
import com.fenvoza.ipmph.app.module.examination.activity.ExaminationSyllabusActivity;
import com.fenvoza.ipmph.app.module.freelisten.ui.FdbFreeListenActivity;
import com.fenvoza.ipmph.app.module.freelisten.ui.FreeListenActivity;
import com.fenvoza.ipmph.app.module.home.fragment.utils.ImageSettingUtils;
import com.fenvoza.ipmph.app.module.point.ui.PointCoachClassActivity;
import com.fenvoza.ipmph.app.module.point.ui.PointCoachClassReviewActivity;
import com.fenvoza.ipmph.app.module.practice.activity.PracticeUnbuyActivity;
import com.fenvoza.ipmph.app.module.protocol.activity.ProtocolListActivity;
import com.fenvoza.ipmph.app.module.question.ui.MyPaperActivity;
import com.fenvoza.ipmph.app.module.question.ui.MyWrongQuestionActivity;
import com.fenvoza.ipmph.app.module.question.ui.PracticeCourseTabActivity;
import com.fenvoza.ipmph.app.module.shop.activity.OrderDetailActivity;
import com.fenvoza.ipmph.app.module.teachseries.ui.TeachEduBookListActivity;
import com.fenvoza.ipmph.app.utils.OttoBus;

import java.util.ArrayList;
import java.util.List;

public class HomeChildRecommendAdapter extends RecyclerView.Adapter<HomeChildRecommendAdapter.RecommendHodler> {
    private List<CourseBean.DataBean> mList;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Only the value "1" shifts positions: with type "1", adapter position 3 maps to mList index
     * 2, and position 0 maps to -1, which onClick ignores.
     */
    private String type;//如果是推荐需要减一，列表不需要
    /**
     * Written by every holder's onClick and read right after in the same call, so it only holds
     * the index of the latest tap.
     */
    private int currentPosition;

    public HomeChildRecommendAdapter(Context context, List<CourseBean.DataBean> list, String type) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        mList = list;
        this.type = type;
        // Read once here and reused by getExamPointStatus for every request, so a later change of
        // user is not seen by this adapter instance.
        userName = IpmphApp.getInstance().getUser_2().getUserName();
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // Must be set before any holder exists, because the holder constructor reads it to size
        // the image. On a 1080-pixel-wide display this gives a 270×270 image.
        itemWidth = wm.getDefaultDisplay().getWidth() / 4;
    }

    /**
     * The adapter owns its list: it clears it and copies the new rows in, so later changes to the
     * passed list are not seen. When mList is still null, or is the passed list itself, an empty
     * list is created first. Passing null throws from addAll.
     */
    public void setmList(List<CourseBean.DataBean> mList) {
        if (this.mList == null || this.mList == mList) {
            this.mList = new ArrayList<>();
        }
        this.mList.clear();
        this.mList.addAll(mList);
        notifyDataSetChanged();
    }

    @Override
    public RecommendHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView adds the row itself. The parent is still
        // passed so the layout's root params apply.
        View view = inflater.inflate(R.layout.adapter_home_child_recommend_course, parent, false);
        RecommendHodler recommendHodler = new RecommendHodler(view);
        return recommendHodler;
    }

    private String userName;
    private int itemWidth;

    @Override
    public void onBindViewHolder(RecommendHodler hodler, int position) {
        String logofile = mList.get(position).getLogoFile();
        String name = mList.get(position).getName();
        String price = mList.get(position).getPrice();
        String fixedPrice = mList.get(position).getFixedPrice();
        String isFree = mList.get(position).getFreeTrial();
        // This local is the row's own type and shadows the adapter's type field inside this
        // method.
        String type = mList.get(position).getType();
        String recommendType = mList.get(position).getRecommendType();
        String isSynchronize = mList.get(position).getIsSynchronize();
        String hasPriv = mList.get(position).getHasPriv()+"";
        String appClassFreeTrial = mList.get(position).getAppClassFreeTrial();
        String goodsType=mList.get(position).getGoodsType();
        // Glide falls back to this id when the logo fails to load. Rows with recommendType "0" get
        // an image chosen from their type, and all others get the class icon.
        int defaultId = 0;
        //判断是否是推荐列表，推荐列表走floor
        if ("0".equals(recommendType)) {
            //floor列表按照类型去图
            defaultId = ImageSettingUtils.defaultImageSetting(type);
        } else {
            //my列表去课程图
            defaultId = R.mipmap.default_class_icon;
        }

        Glide.with(mContext).load(logofile).
                asBitmap().error(defaultId).into(hodler.ivLvHomeChildRecommendCourse);
        // The sell price is shown for every row. Only the original price below is conditional.
        TextViewUtil.setBigAndSmallTextShow(price, "¥ ", hodler.tvLvHomeChildRecommendCourseSellPrice, mContext);
        if (StringUtil.isNotNull(fixedPrice)) {
            // The struck-through original price shows only when it is higher than the sell price.
            // For example, price "29.9" and fixedPrice "49" shows "¥ 49" crossed out, while equal
            // or lower values hide it. A value that is not numeric makes parseFloat throw.
            if (Float.parseFloat(price) < Float.parseFloat(fixedPrice)) {
                hodler.tvLvHomeChildRecommendCoursePrice.setVisibility(View.VISIBLE);
                TextViewUtil.setGrayBigAndSmallTextShow(fixedPrice, "¥ ", hodler.tvLvHomeChildRecommendCoursePrice, mContext);
                hodler.tvLvHomeChildRecommendCoursePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            } else {
                // Both hidden branches set GONE explicitly, because a recycled holder may still
                // show the view from an earlier row.
                hodler.tvLvHomeChildRecommendCoursePrice.setVisibility(View.GONE);
            }
        } else {
            hodler.tvLvHomeChildRecommendCoursePrice.setVisibility(View.GONE);
        }
        if (StringUtil.isNotEmpty(mList.get(position).getRecommendType()) && "1".equals(mList.get(position).getRecommendType())) {
            if (StringUtil.isNotEmpty(mList.get(position).getRecommendTypeName())) {
                mList.get(position).getRecommendTypeName();
            }
        } else {
            if (StringUtil.isNotEmpty(mList.get(position).getTypeName())) {
                mList.get(position).getTypeName();
            }
        }
        hodler.tvLvHomeChildRecommendCourseTitle.setText((name));
        // hasPriv is built with +"", so only the exact string "1" counts as owned. An owned row
        // shows only the learn button.
        if ("1".equals(hasPriv)) {
            hodler.recCourseLearn.setVisibility(View.VISIBLE);
            hodler.tvLvHomeChildRecommendCourseBuy.setVisibility(View.GONE);
            hodler.tvLvHomeChildRecommendCourseFree.setVisibility(View.GONE);
        } else {
            hodler.recCourseLearn.setVisibility(View.GONE);
            hodler.tvLvHomeChildRecommendCourseBuy.setVisibility(View.VISIBLE);
            // Any isFree value other than "0", including null, shows the free-trial button.
            if ("0".equals(isFree)) {
                hodler.tvLvHomeChildRecommendCourseFree.setVisibility(View.GONE);
            } else {
                hodler.tvLvHomeChildRecommendCourseFree.setVisibility(View.VISIBLE);
            }
            // A gray buy button matches the click handler: only isSynchronize "1" opens the order
            // screen, so a gray button does nothing when tapped.
            if (StringUtil.isNotNull(isSynchronize) && "0".equals(isSynchronize)) {
                hodler.tvLvHomeChildRecommendCourseBuy.setBackgroundResource(R.drawable.shape_bg_gray);
            } else {
                hodler.tvLvHomeChildRecommendCourseBuy.setBackgroundResource(R.drawable.shape_bg_red);
            }

            // For goodsType "FDB" with appClassFreeTrial "1", the free-trial button is forced
            // visible even when isFree is "0".
            if (goodsType.equals("FDB")&&StringUtil.isNotNull(appClassFreeTrial)&&appClassFreeTrial.equals("1")){
                hodler.tvLvHomeChildRecommendCourseFree.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data arrives.
        return mList == null ? 0 : mList.size();
    }

    /**
     * The class is non-static so it can read the adapter's mList, mContext, userName, itemWidth
     * and type directly.
     */
    public class RecommendHodler extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_lv_home_child_recommend_course)
        ImageView ivLvHomeChildRecommendCourse;
        @BindView(R.id.tv_lv_home_child_recommend_course_title)
        TextView tvLvHomeChildRecommendCourseTitle;
        @BindView(R.id.tv_lv_home_child_recommend_course_sellprice)
        TextView tvLvHomeChildRecommendCourseSellPrice;
        @BindView(R.id.tv_lv_home_child_recommend_course_price)
        TextView tvLvHomeChildRecommendCoursePrice;
        @BindView(R.id.tv_lv_home_child_recommend_course_buy)
        TextView tvLvHomeChildRecommendCourseBuy;
        @BindView(R.id.tv_lv_home_child_recommend_course_free)
        TextView tvLvHomeChildRecommendCourseFree;
        @BindView(R.id.rel_lv_home_child_recommend_course)
        RelativeLayout relLvHomeChildRecommendCourse;
        @BindView(R.id.tv_lv_home_child_recommend_course_learn)
        TextView recCourseLearn;
        /**
         * state, feature and person are overwritten by each status response handled by this
         * holder. They are not cleared between rows.
         */
        String state;
        String feature,person;

        public RecommendHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Replaces the image's layout params with a square of itemWidth, so any size set in
            // the XML layout is dropped.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(itemWidth, itemWidth);
            ivLvHomeChildRecommendCourse.setLayoutParams(params);
            tvLvHomeChildRecommendCourseFree.setOnClickListener(this);
            tvLvHomeChildRecommendCourseBuy.setOnClickListener(this);
            relLvHomeChildRecommendCourse.setOnClickListener(this);
            recCourseLearn.setOnClickListener(this);
            // All five views share this one listener. The switch in onClick separates them by id,
            // and an id that matches no case does nothing.
            itemView.setOnClickListener(this);
        }

        /**
         * The position is read at tap time rather than at bind time, so it follows later inserts
         * and removals in the adapter.
         */
        @Override
        public void onClick(View v) {

            //如果是推荐需要减一，列表不需要
            if ("1".equals(type)) {
                currentPosition = getAdapterPosition() - 1;
            } else {
                currentPosition = getAdapterPosition();
            }

            // Covers both the shifted header position and RecyclerView.NO_POSITION, which is -1
            // while a row is being removed or laid out.
            if (currentPosition < 0) {
                return;
            }

            switch (v.getId()) {
                case R.id.tv_lv_home_child_recommend_course_free:
                    String classId="";
                    String courseId = mList.get(currentPosition).getID() + "";
                    classId = mList.get(currentPosition).getClassID()+"";
                    String courseType = mList.get(currentPosition).getType()+"";
                    String courseName = mList.get(currentPosition).getName()+"";
                    String hasPriv=mList.get(currentPosition).getHasPriv()+"";
                    String goodsType=mList.get(currentPosition).getGoodsType()+"";

                    // Course types "5" and "8" cannot open a free-listen screen directly. The
                    // server's point-class status decides the destination, with the "PointCoach"
                    // flag passed along.
                    if ("5".equals(mList.get(currentPosition).getType())||"8".equals(mList.get(currentPosition).getType())) {
                        //调用每日一练接口,通过返回的状态值来判断跳转界面
                        getExamPointStatus(courseId,classId,courseType,courseName,hasPriv,mList.get(currentPosition).getIsSynchronize()+"",goodsType,"PointCoach");
                    } else {
                        CourseBean.DataBean dataBean = mList.get(currentPosition);
                        // FDB goods open their own free-listen screen with the row ID sent as
                        // "classId". All other rows send ID as "courseId" and the class ID as
                        // "classId".
                        if (goodsType.equals("FDB")){
                            mContext.startActivity(new Intent(mContext,FdbFreeListenActivity.class)
                                    .putExtra("classId",dataBean.getID()+""));

                        }else {
                            mContext.startActivity(new Intent(mContext, FreeListenActivity.class)
                                    .putExtra("courseId", dataBean.getID() + "")
                                    .putExtra("direId", "")
                                    .putExtra("courseUnitId", "")
                                    .putExtra("unitID", "")
                                    .putExtra("classId", dataBean.getClassID())
                                    .putExtra("activityId", "")
                                    .putExtra("PointCoach", ""));
                        }
                    }
                    break;
                case R.id.tv_lv_home_child_recommend_course_learn:
                    goNextAty(currentPosition);
                    break;
                case R.id.tv_lv_home_child_recommend_course_buy:
                    // The buy tap acts only when isSynchronize is exactly "1". Null or any other
                    // value leaves the tap without effect.
                    String isSynchronize = mList.get(currentPosition).getIsSynchronize();
                    if (StringUtil.isNotNull(isSynchronize) && "1".equals(isSynchronize)) {
                        mContext.startActivity(new Intent(mContext, OrderDetailActivity.class)
                                .putExtra("id", "" + mList.get(currentPosition).getID())
                                .putExtra("goodsType", "" + mList.get(currentPosition).getGoodsType()));

                    }
                    break;
                case R.id.rel_lv_home_child_recommend_course:
                    goNextAty(currentPosition);
                    break;
            }
        }

        /**
         * Asks the server how many questions exist. The practice tab opens only when the count is
         * positive, and otherwise a toast says no random practice exists. Error and fail callbacks
         * show nothing.
         */
        public void getQusCount(String studyNo, String subjectID) {
            RequestUtils.init(mContext).getQuestionNum(studyNo, subjectID, new BaseObserver<BaseBean<JsonObject>>(mContext) {
                @Override
                protected void onHandleSuccess(BaseBean<JsonObject> jsonObjectBaseBean) {
                    int count = 0;
                    // Null data or a missing "Counts" key leaves count at 0, which leads to the
                    // toast branch.
                    if (jsonObjectBaseBean.getData() != null && jsonObjectBaseBean.getData().has("Counts")) {
                        count = jsonObjectBaseBean.getData().get("Counts").getAsInt();
                    }

                    if (count > 0) {
                        Intent intent = new Intent(mContext, PracticeCourseTabActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        ToastUtil.show(mContext,"该考试类型下暂无随机练习");
                    }

                }

                @Override
                protected void onHandleError(String msg) {

                }

                @Override
                protected void onHandleFail(String code, String msg) {

                }
            });
        }

        /**
         * Asks the server for the user's point-class status and opens one of three screens from
         * it. Every argument is forwarded as an Intent extra, so callers pass strings already
         * formatted for the target screen. A null data object opens nothing.
         */
        public void getExamPointStatus(final String courseID, final String classID, final String courseType, final String title, final String hasPriv, final String isSynchronize, final String goodsType,final String pointCoachFlag) {
            RequestUtils.init(mContext).getPointClassStatusData(userName, courseID, classID, courseType, new BaseObserver<BaseBean<PointClassStatusBean.DataBean>>(mContext) {

                @Override
                protected void onHandleSuccess(BaseBean<PointClassStatusBean.DataBean> jsonObjectBaseBean) {
                    if (jsonObjectBaseBean.getData() != null) {
                        state = String.valueOf(jsonObjectBaseBean.getData().getState());
                        //调取接口后的业务逻辑
                        if ("1".equals(state)) {
                            // With state "1", course type "5" goes to the review screen. Any other
                            // type, such as "8", goes to EverydayActivity, which also receives
                            // roundTimes from the response.
                            if ("5".equals(courseType)) {
                                Intent intent = new Intent(mContext, PointCoachClassReviewActivity.class);
                                intent.putExtra("courseID", courseID);
                                intent.putExtra("classID", classID);
                                intent.putExtra("courseType", courseType);
                                intent.putExtra("title", title);
                                intent.putExtra("hasPriv", hasPriv);
                                intent.putExtra("isSynchronize", isSynchronize);
                                intent.putExtra("goodsType", goodsType);
                                intent.putExtra("PointCoach",pointCoachFlag);
                                mContext.startActivity(intent);
                            } else {
                                Intent intent = new Intent(mContext, EverydayActivity.class);
                                intent.putExtra("courseID", courseID);
                                intent.putExtra("classID", classID);
                                intent.putExtra("title", title);
                                intent.putExtra("hasPriv", hasPriv);
                                intent.putExtra("isSynchronize", isSynchronize);
                                intent.putExtra("goodsType", goodsType);
                                intent.putExtra("PointCoach",pointCoachFlag);
                                intent.putExtra("roundTimes", jsonObjectBaseBean.getData().getRoundTimes());
                                mContext.startActivity(intent);
                            }
                        } else {
                            // Any state other than "1" opens the class screen, which receives the
                            // status itself plus the feature and person text from the same
                            // response.
                            feature = jsonObjectBaseBean.getData().getFeature();
                            person = jsonObjectBaseBean.getData().getPerson();
                            Intent intent = new Intent(mContext, PointCoachClassActivity.class);
                            intent.putExtra("feature", feature);
                            intent.putExtra("person", person);
                            intent.putExtra("courseID", courseID);
                            intent.putExtra("classID", classID);
                            intent.putExtra("state", state);
                            intent.putExtra("title", title);
                            intent.putExtra("hasPriv", hasPriv);
                            intent.putExtra("courseType", courseType);
                            intent.putExtra("isSynchronize", isSynchronize);
                            intent.putExtra("goodsType", goodsType);
                            intent.putExtra("PointCoach",pointCoachFlag);
                            mContext.startActivity(intent);
                        }
                    }
                }

                @Override
                protected void onHandleFail(String code, String msg) {
                    ToastUtil.show(mContext, msg);
                }

                @Override
                protected void onHandleError(String msg) {
                    ToastUtil.show(mContext, msg);
                }
            });
        }

        /**
         * Chooses the screen for a row tap from recommendType, then hasPriv, then course type. A
         * recommendType other than "0" or "1" does nothing. The parameter shadows the field of the
         * same name.
         */
        private void goNextAty(int currentPosition) {
            if (currentPosition < 0) {
                return;
            }
            CourseBean.DataBean dataBean = mList.get(currentPosition);
            String isFloor = dataBean.getRecommendType();
            String courseType = dataBean.getType();
            String has_priv = dataBean.getHasPriv();
            if ("1".equals(isFloor)) {
                String hasPriv = mList.get(currentPosition).getHasPriv();
                if ("1".equals(hasPriv)) {
                    String isSigned = mList.get(currentPosition).getIsSigned();
                    // Only the exact value "N" asks for signing first. A null or any other value
                    // counts as signed and posts event 107.
                    if (StringUtil.isNotNull(isSigned)&&"N".equals(isSigned)) {
                        final String toSignHint=mList.get(currentPosition).getToSignHint();
                        // The dialog reports its buttons by id. Only 10011 opens the protocol
                        // list, and the other button just closes the dialog.
                        DialogUtils.showTwoButtonDialog(mContext, toSignHint,"去签署", "取消", new OnDialogClickListener() {
                            @Override
                            public void onDialogClick(int which) {
                                // 10011: the "go sign" button
                                if (which== 10011){
                                    mContext.startActivity(new Intent(mContext, ProtocolListActivity.class));
                                }
                            }
                        },1);
                    }else{
                        // Posts event 107 on the app's OttoBus and does not start an Activity
                        // here.
                        OttoBus.getInstance().myPost(new MessageEvent(107,""));
                    }
                } else {
                    // An unowned row of this kind opens the courseware screen marked as coming
                    // from "recommend".
                    mContext.startActivity(new Intent(mContext, CoursewareActivity.class)
                            .putExtra("classId", "" + dataBean.getID())
                            .putExtra("isFrom", "recommend")
                            .putExtra("courseWareTitle", "" + dataBean.getName())
                            .putExtra("goodsType", "" + dataBean.getGoodsType()));
                }

            } else if ("0".equals(isFloor)) {
                if ("1".equals(has_priv)) {
                    // Owned course types "0", "3" and "4" open the course catalog. The remaining
                    // types are dispatched one by one below, and a type that matches none of them
                    // does nothing.
                    if (!"0".equals(courseType) && !"3".equals(courseType) && !"4".equals(courseType)) {
                        if ("1".equals(courseType)) {//我的试卷
                            Intent intent = new Intent(mContext, MyPaperActivity.class);
                            mContext.startActivity(intent);
                        } else if ("2".equals(courseType)) {//随机练习：必须有购买随机的权限
                            // This uses the current user name from the app, not the adapter's
                            // cached userName, and passes an empty subject id.
                            getQusCount(IpmphApp.getInstance().getUser_2().getUserName(), "");
                        } else if ("5".equals(courseType) || "8".equals(courseType)) {//每日一练
                            //调用每日一练接口,通过返回的状态值来判断跳转界面
                            String title = mList.get(currentPosition).getName();
                            // Unlike the free-trial tap, this sends an empty point-coach flag, so
                            // the target screen can tell the two entry points apart.
                            getExamPointStatus(mList.get(currentPosition).getID(), mList.get(currentPosition).getClassID(), courseType, title, has_priv, mList.get(currentPosition).getIsSynchronize() + "", mList.get(currentPosition).getGoodsType() + "","");
                        } else if ("6".equals(courseType)) {
                            Intent intent = new Intent(mContext, ExaminationSyllabusActivity.class);
                            mContext.startActivity(intent);
                        } else if ("7".equals(courseType)) {
                            Intent intent = new Intent(mContext, ExaminationGuideActivity.class);
                            mContext.startActivity(intent);
                        } else if ("TeachExam".equals(courseType)) {
                            Intent intent = new Intent(mContext, TeachEduBookListActivity.class);
                            intent.putExtra("catalogName", mList.get(currentPosition).getName());
                            intent.putExtra("catalogId", mList.get(currentPosition).getID());
                            mContext.startActivity(intent);
                        }else if ("ErrorQuestion".equals(courseType)) {
                            mContext.startActivity(new Intent(mContext, MyWrongQuestionActivity.class));
                        }
                    } else {
                        mContext.startActivity(new Intent(mContext, CourseCatalogActivity.class).putExtra("courseType", courseType).putExtra("courseId", mList.get(currentPosition).getID()).putExtra("courseName", mList.get(currentPosition).getName()).putExtra("classId", mList.get(currentPosition).getClassID()));
                    }
                } else {
                    // Unowned types "1" and "2" open the practice purchase screen, while "6" and
                    // "7" open the same guide screens as owned rows.
                    if ("1".equals(courseType) || "2".equals(courseType)) {
                        mContext.startActivity(new Intent(mContext, PracticeUnbuyActivity.class)
                                .putExtra("courseId", "" + dataBean.getID())
                                .putExtra("courseType", "" + courseType)
                                .putExtra("title", "" + dataBean.getName())
                                .putExtra("goodsType", "" + dataBean.getGoodsType()));
                    } else if ("6".equals(courseType)) {
                        mContext.startActivity(new Intent(mContext, ExaminationSyllabusActivity.class));
                    } else if ("7".equals(courseType)) {
                        mContext.startActivity(new Intent(mContext, ExaminationGuideActivity.class));
                    } else {
                        // Types "5" and "8" get the "PointCoach" flag. Every other remaining type
                        // opens CourseUnBuyActivity with an empty flag.
                        String pointCoachFlag = "";
                        if ("5".equals(courseType)) {
                            pointCoachFlag = "PointCoach";
                        }
                        if ("8".equals(courseType)) {
                            pointCoachFlag = "PointCoach";
                        }
                        String classID = mList.get(currentPosition).getClassID();
                        String isSynchronize = mList.get(currentPosition).getIsSynchronize();
                        String hasPriv = mList.get(currentPosition).getHasPriv();
                        mContext.startActivity(new Intent(mContext, CourseUnBuyActivity.class).putExtra("courseId", "" + dataBean.getID()).putExtra("courseName", "" + dataBean.getName()).putExtra("courseType", "" + courseType).putExtra("pointCoachFlag", pointCoachFlag).putExtra("isSynchronize", isSynchronize).putExtra("hasPriv", hasPriv).putExtra("classId", classID).putExtra("isFrom","recommend").putExtra("goodsType", "" + dataBean.getGoodsType()));
                    }
                }
            }
        }
    }
}
