/*
 * Lets the user type an activation card number, look up the course or class it unlocks, and then
 * activate it. Search calls presenter.getActivateCardInfo, whose answer arrives in
 * showActivateCardInfo; it fills the preview and enables the commit button. Commit calls
 * presenter.getCardActivateRes, whose answer arrives in showCardAcviateRes; on success it posts an
 * Otto MessageEvent, and a type-8 event comes back to goNextPage on this same activity. goNextPage
 * then either asks RequestUtils for a point coach class state and opens one of two screens, or
 * posts type 107 and finishes. A "loginout" failure goes through the handler to a re-login dialog,
 * which reports back with CODE_TO_LOGIN so the token is re-read.
 */
package com.fenvoza.ipmph.app.module.main.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.squareup.otto.Subscribe;
import com.fenvoza.common.base.BaseMVPActivity;
import com.fenvoza.common.dialogs.DialogUtils;
import com.fenvoza.common.dialogs.OnDialogClickListener;
import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.base.IpmphApp;
import com.fenvoza.ipmph.app.bean.ActivateCardBean;
import com.fenvoza.ipmph.app.bean.PointClassStatusBean;
import com.fenvoza.ipmph.app.event.MessageEvent;
import com.fenvoza.ipmph.app.module.main.presenter.ActivationCodeContract;
import com.fenvoza.ipmph.app.module.main.presenter.ActivationCodePresenter;
import com.fenvoza.ipmph.app.module.point.ui.PointCoachClassActivity;
import com.fenvoza.ipmph.app.module.point.ui.PointCoachClassReviewActivity;
import com.fenvoza.ipmph.app.utils.Config;
import com.fenvoza.ipmph.app.utils.OttoBus;
import com.fenvoza.ipmph.app.utils.ReLoginUtils;
import com.fenvoza.ipmph.app.widget.TitleBar;

import java.util.List;

/**
 * @description: 激活码激活课程、班级页面
 */
public class ActivateCodeActivity extends BaseMVPActivity<ActivationCodePresenter> implements ActivationCodeContract.IActivationCodeView {
    @BindView(R.id.titlebar)
    TitleBar titleBar;

    @BindView(R.id.et_course_activate_card_number)
    EditText etCourseActivateCardNumber;   //激活码
    @BindView(R.id.iv_course_activate_search)
    ImageView ivCourseActivateSearch;     //搜索按钮
    @BindView(R.id.ll_course_activate_card_number)
    LinearLayout llCourseActivateCardNumber;   //带有edittext输入框的父布局
    @BindView(R.id.iv_course_activate_cover)
    ImageView ivCourseActivateCover;     //课程图片
    @BindView(R.id.tv_course_activate_title)
    TextView tvCourseActivateTitle;      //班级课程标题
    @BindView(R.id.tv_course_activate_price)
    TextView tvCourseActivatePrice;      //班级课程价格
    @BindView(R.id.tv_course_activate_status)
    TextView tvCourseActivateStatus;     //班级课程的激活状态
    @BindView(R.id.tv_course_activate_flag)
    TextView tvCourseActivateFlag;       //课程标签
    @BindView(R.id.rl_course_activate_content)
    RelativeLayout rlCourseActivateContent;   //搜索激活码后显示 课程内容的容器
    @BindView(R.id.module_ac_activate_card_commit)
    TextView moduleAcActivateCardCommit;    //激活按钮
    @BindView(R.id.rl_course_activate)
    RelativeLayout rlCourseActivate;      //课程激活的父布局

    /**
     * Set by showCardAcviateRes. goNextPage later reads its course fields, so it must hold an
     * activation result before a type-8 event arrives while type is "0".
     */
    BaseBean<ActivateCardBean> tmpCardBean;  //用于保存激活码的bean
    /**
     * Read in initData and read again after re-login, then passed to both presenter requests.
     */
    String token;
    String userName;  //用户名
    /**
     * Refilled from the trimmed input on every search or commit tap.
     */
    String cardNo;
    /**
     * Compared with the logged-in user's exam type to decide whether to offer switching; it is
     * sent with event type 7 together with examTypeName.
     */
    String examType;
    String examTypeName;

    String activateStatus; //当前课程的激活状态   0表示已过了可激活时间
    /**
     * Written by the search response and overwritten by the activation response; goNextPage
     * branches on whichever came last.
     */
    String type; //0表示课程    1表示班级

    /**
     * Message codes for the handler below. CODE_TO_LOGIN is handed to ReLoginUtils so its dialog
     * can report back through this same handler.
     */
    private final int CODE_OUT_LOGIN = 102;
    private final int CODE_TO_LOGIN = 103;

    /**
     * Created on the thread that constructs the activity, normally the main thread, so its
     * callback can touch views and the token. Returning false leaves the default handleMessage to
     * run, and that does nothing.
     */
    private Handler handler = new Handler(msg -> {
        switch (msg.what) {
            case CODE_OUT_LOGIN:
                String content = (String) msg.obj;
                //判断是否跳转登录
                ReLoginUtils.init(ActivateCodeActivity.this).showReLoginDialog(content, ActivateCodeActivity.this.handler, CODE_TO_LOGIN);
                break;
            case CODE_TO_LOGIN:
                // After re-login the stored token is fetched again, so the next request uses the
                // new one.
                token = Config.getValue(this, "token");
                break;
        }
        return false;
    });


    @Override
    protected int getLayoutId() {
        return R.layout.ac_activate_code;
    }

    @Override
    protected ActivationCodePresenter createPresenter() {
        return new ActivationCodePresenter();
    }

    @Override
    public void initView() {
        initTitleBar();
        initData();
    }

    public void initTitleBar() {
        String title = getResources().getString(R.string.activation_code);
        titleBar.setTitleText(title);
        titleBar.setOnTitleClickListener(new TitleBar.OnTittleListener() {
            @Override
            public void onLeftClick() {
                finishThisActivity();
            }

            @Override
            public void onRightClick() {
            }
        });

        // Registration happens here rather than in onCreate. goNextPage gets events only after
        // this call, until onDestroy unregisters.
        OttoBus.getInstance().register(this);
    }

    public void initData() {
        token = Config.getValue(this, "token");
        // Kept for getNewPointCoachClass, which sends it with the class status request.
        userName = IpmphApp.getInstance().getUser_2().getUserName();
        rlCourseActivateContent.setVisibility(View.GONE);
        // Commit stays disabled and grey until a search returns a card that can still be
        // activated.
        moduleAcActivateCardCommit.setClickable(false);
        moduleAcActivateCardCommit.setBackgroundColor(getResources().getColor(R.color.c_3ce));
    }


    @Override
    public void showCardAcviateRes(BaseBean<ActivateCardBean> cardBean) {
        tmpCardBean = cardBean;
        examType = cardBean.getData().getExamType();
        examTypeName = cardBean.getData().getExamTypeName();
        type = tmpCardBean.getData().getResourceType();
        ToastUtil.show(this, cardBean.getMessage());
        // Success needs both status "1" and this exact message text; any other response only shows
        // its message as a toast.
        if ("1".equals(cardBean.getStatus()) &&
                "激活成功".equals(cardBean.getMessage())) {
            tvCourseActivateStatus.setText("已激活");
            // When the card's exam type differs from the user's, a dialog asks about switching. A
            // choice value of 10011 posts type 7 with the new exam type and name; any other choice
            // posts type 8. Matching exam types post type 8 at once, which goNextPage handles.
            if (!examType.equals(IpmphApp.getInstance().getUser_2().getExamType())) {
                DialogUtils.showTwoButtonDialog(this, "是否切换考试类型？", "确定", "取消"
                        , new OnDialogClickListener() {
                            @Override
                            public void onDialogClick(int which) {
                                if (which == 10011) {
                                    OttoBus.getInstance().myPost(new MessageEvent(7, examType, examTypeName));
                                } else {
                                    OttoBus.getInstance().myPost(new MessageEvent(8, ""));
                                }
                            }
                        }, 1);
            } else {
                OttoBus.getInstance().myPost(new MessageEvent(8, ""));
            }
        }
    }

    @Override
    public void showActivateCardInfo(BaseBean<List<ActivateCardBean>> cardBeanList) {
        // Only the first list entry is used; an empty or null data list leaves the views as they are.
        if (cardBeanList.getData() == null || cardBeanList.getData().isEmpty()) return;
        // Only "0" blocks activation; any other value, null included, takes the enabled branch.
        activateStatus = cardBeanList.getData().get(0).getActivateStaus();
        if ("0".equals(activateStatus)) {    //表示已过了可激活时间
            moduleAcActivateCardCommit.setClickable(false);      //激活按钮置灰
            moduleAcActivateCardCommit.setBackgroundColor(getResources().getColor(R.color.c_3ce));
            // In the blocked case the content container is left as it was, so an earlier preview
            // stays visible but its commit button is disabled.
            ToastUtil.show(this, cardBeanList.getData().get(0).getActivateType());
        } else {       // 可以激活
            moduleAcActivateCardCommit.setClickable(true);    //激活按钮可点击
            moduleAcActivateCardCommit.setBackgroundColor(getResources().getColor(R.color.tab_selected));
            rlCourseActivateContent.setVisibility(View.VISIBLE);
            // Taken from the search result here; a later activation response overwrites it.
            type = cardBeanList.getData().get(0).getResourceType();
            tvCourseActivateFlag.setText(cardBeanList.getData().get(0).getCourseType());   //设置标签内容
            tvCourseActivateTitle.setText(cardBeanList.getData().get(0).getResourceName());   //课程名称
            tvCourseActivateStatus.setText(cardBeanList.getData().get(0).getActivateType());
            // For example, a price of "99" becomes "¥ 99", with the two-character "¥ " in the
            // small style and "99" in the big one.
            setBigAndSmallTextShow(cardBeanList.getData().get(0).getSellPrice(), "¥ ", tvCourseActivatePrice);

            int defaultIvId = R.mipmap.default_course_icon;
            // A resource type of "1" overrides the label from getCourseType with "班级" and switches
            // to the class placeholder icon.
            if ("1".equals(type)) {
                tvCourseActivateFlag.setText("班级");      //班级标签
                defaultIvId = R.mipmap.default_class_icon;
            }
            // Loaded as a bitmap; the default icon shows while loading and stays if the load
            // fails.
            Glide.with(this).load(cardBeanList.getData().get(0).getLogoFile()).asBitmap().
                    placeholder(defaultIvId).
                    error(defaultIvId).into(ivCourseActivateCover);
        }
    }

    @Override
    public void dataFailed(String status, String msg) {
        Message message = handler.obtainMessage();
        // A "loginout" status sends CODE_OUT_LOGIN with the server message, which the re-login
        // dialog displays. Any other status only shows a toast; its message is still sent, but the
        // handler's switch matches neither code.
        if (TextUtils.equals("loginout", status)) {
            message.what = CODE_OUT_LOGIN;
        } else {
            ToastUtil.show(this, msg);
        }
        message.obj = msg;
        handler.sendMessage(message);
    }

    @Override
    public void dataError(String errorMsg) {
        ToastUtil.show(this, errorMsg);
    }

    /**
     * @description: 设置带有标签的textview内容
     */
    private void setBigAndSmallTextShow(String priceStr, String tag, TextView textView) {
        // Spans cover [0, tag.length()) with the small style and the rest with the big style;
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at the edges from taking either style.
        String priceTotal = tag + priceStr;
        SpannableString span = new SpannableString(priceTotal);
        TextAppearanceSpan textSpanSmall = new TextAppearanceSpan(this, R.style.tv_home_small_red);
        span.setSpan(textSpanSmall, 0, tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextAppearanceSpan textSpanBig = new TextAppearanceSpan(this, R.style.tv_home_big_red);
        span.setSpan(textSpanBig, tag.length(), priceTotal.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span, TextView.BufferType.SPANNABLE);
    }

    //课程激活码 搜索按钮
    @OnClick({R.id.iv_course_activate_search, R.id.module_ac_activate_card_commit})
    public void onClick(View v) {
        // Both buttons read the trimmed input again rather than reuse an earlier value. When
        // StringUtil.isNull reports it, a toast asks for a number and no request is made.
        switch (v.getId()) {
            case R.id.iv_course_activate_search:  //搜索按钮被点击
                // Only search hides the keyboard, so the result preview is not covered.
                hideSoftKeyboard();
                cardNo = etCourseActivateCardNumber.getText().toString().trim();
                if (StringUtil.isNull(cardNo)) {
                    ToastUtil.show(this, "请输入激活卡号");
                } else {
                    presenter.getActivateCardInfo(token, cardNo);
                }
                break;
            case R.id.module_ac_activate_card_commit:  //激活按钮
                cardNo = etCourseActivateCardNumber.getText().toString().trim();
                if (StringUtil.isNull(cardNo)) {
                    ToastUtil.show(this, "请输入激活卡号");
                } else {
                    presenter.getCardActivateRes(token, cardNo);
                }
                break;
        }
    }

    /**
     * 隐藏键盘
     */
    public void hideSoftKeyboard() {
        // peekDecorView returns null before the decor exists, and the token is null when the view
        // is not attached; in either case there is nothing to hide.
        View view = this.getWindow().peekDecorView();
        if (view != null) {
            IBinder binder = view.getWindowToken();
            if (binder != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(binder, 0);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initTitleBar, so no events are delivered to a destroyed
        // activity.
        OttoBus.getInstance().unregister(this);
    }

    @Subscribe
    public void goNextPage(MessageEvent messageEvent){
        // Events that arrive while finishing, and null events, are ignored; of the rest, only type
        // 8 is acted on.
        if (isFinishing()) {
            return;
        }
        if (messageEvent == null) {
            return;
        }
        if (messageEvent.getType() == 8){
            // Only a course ("0") whose course type is "5" needs the class status check; every
            // other course, and every class, posts type 107 and finishes.
            if ("0".equals(type)) {   //0表示课程    1表示班级
                if ("5".equals(tmpCardBean.getData().getCourseType())){    //5表示点播面授辅导
                    getNewPointCoachClass(tmpCardBean.getData().getCourseID(),tmpCardBean.getData().getClassID(),tmpCardBean.getData().getCourseType(),tmpCardBean.getData().getCourseName());
                }else {
                    OttoBus.getInstance().myPost(new MessageEvent(107,""));
                    finish();
                }
            } else {
                OttoBus.getInstance().myPost(new MessageEvent(107,""));
                finish();
            }
        }
    }

    public void getNewPointCoachClass(String courseId,String classId,String courseType,String courseName) {
        // The observer is passed this activity; its callbacks run when the status request
        // completes.
        RequestUtils.init(this).getPointClassStatusData(userName, courseId, classId, courseType, new BaseObserver<BaseBean<PointClassStatusBean.DataBean>>(this) {
            @Override
            protected void onHandleSuccess(BaseBean<PointClassStatusBean.DataBean> baseBean) {
                if (baseBean.getData()!=null) {
                    // The state is compared as a string: "1" opens the review screen with ids,
                    // course type and title. Any other state opens the class screen and also
                    // passes feature, person and the state. Null data does nothing and leaves this
                    // activity open.
                    String status = String.valueOf(baseBean.getData().getState());  //1 是复习状态
                    if ("1".equals(status)) {
                        Intent intent = new Intent(ActivateCodeActivity.this, PointCoachClassReviewActivity.class);
                        intent.putExtra("courseID",courseId);
                        intent.putExtra("classID",classId);
                        intent.putExtra("courseType",courseType);
                        intent.putExtra("title",courseName);
                        startActivity(intent);
                        // The activation screen closes only after the next screen has been
                        // started.
                        finishThisActivity();
                    } else {
                        String feature = baseBean.getData().getFeature();
                        String person = baseBean.getData().getPerson();
                        Intent intent = new Intent(ActivateCodeActivity.this, PointCoachClassActivity.class);
                        intent.putExtra("feature",feature);
                        intent.putExtra("person",person);
                        intent.putExtra("courseID",courseId);
                        intent.putExtra("classID",classId);
                        intent.putExtra("courseType",courseType);
                        intent.putExtra("state",status);
                        intent.putExtra("title",courseName);
                        startActivity(intent);
                        finishThisActivity();
                    }
                }
            }

            @Override
            protected void onHandleFail(String errorCode, String errorMsg) {
                // Failures and errors only show a toast, so the user stays on this screen.
                ToastUtil.show(ActivateCodeActivity.this, errorMsg);
            }

            @Override
            protected void onHandleError(String errorMsg) {
                ToastUtil.show(ActivateCodeActivity.this, errorMsg);
            }
        });
    }
}
