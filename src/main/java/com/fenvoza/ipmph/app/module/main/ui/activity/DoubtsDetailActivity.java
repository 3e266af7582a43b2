/*
 * Shows one question in two steps. First, the related link's visibility is set from the
 * isExistRelated extra. Then the detail request fills every field and sets the link's visibility
 * again from the server's own flag. Empty values hide whole rows through show, so a missing asker,
 * course or unit takes up no space. The doubtsId read in initViews is also what the related link
 * passes on.
 */
package com.fenvoza.ipmph.app.module.main.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvoza.common.base.BaseActivity;
import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.bean.RelatedIssuesListBean;
import com.fenvoza.ipmph.app.module.course.activity.RelatedIssuesActivity;
import com.fenvoza.ipmph.app.widget.TitleBar;

/**
 * Detail of one question (extras doubtsId, isExistRelated): its subject, asker, course and unit,
 * content and reply status; the related link opens the related questions.
 */
public class DoubtsDetailActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.module_ac_doubts_detail_name_tv)
    TextView moduleAcDoubtsDetailNameTv;
    @BindView(R.id.module_ac_doubts_detail_adduser)
    TextView moduleAcDoubtsDetailAdduser;
    @BindView(R.id.module_ac_doubts_detail_course_name)
    TextView moduleAcDoubtsDetailCourseName;
    @BindView(R.id.module_ac_doubts_detail_unit_name)
    TextView moduleAcDoubtsDetailUnitName;
    @BindView(R.id.module_ac_doubts_detail_content)
    TextView moduleAcDoubtsDetailContent;
    @BindView(R.id.module_ac_doubts_user)
    TextView moduleAcDoubtsUser;
    @BindView(R.id.module_ac_doubts_detail_content_tv)
    TextView moduleAcDoubtsDetailContentTv;
    @BindView(R.id.ll_doubts_detail_course_name)
    LinearLayout ll_doubts_detail_course_name;
    @BindView(R.id.ll_ac_doubts_detail_adduser)
    LinearLayout llAduser;
    @BindView(R.id.llCourseName)
    LinearLayout llCourseName;
    @BindView(R.id.module_ac_doubts_detail_related_tv)
    TextView moduleAcDoubtsDetailRelatedTv;

    /**
     * Read once from the intent and reused for both the detail request and the related-questions
     * screen.
     */
    String doubtsId;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_doubts_detail;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        titleBar.setTitleText(getResources().getString(R.string.doubts_detail));
        titleBar.setOnTitleClickListener(new TitleBar.OnTittleListener() {
            @Override
            public void onLeftClick() {
                finishThisActivity();
            }

            @Override
            public void onRightClick() {
            }
        });
        doubtsId = getIntent().getStringExtra("doubtsId");
        // Only the exact string 0 hides the link. A missing extra or any other value keeps it
        // visible until the reply decides.
        moduleAcDoubtsDetailRelatedTv.setVisibility("0".equals(getIntent().getStringExtra("isExistRelated")) ? View.GONE : View.VISIBLE);
        showLoadingDialog(true, "");
        RequestUtils.init(this).getDoubtsDetail(doubtsId, new BaseObserver<BaseBean<RelatedIssuesListBean>>(this) {
            @Override
            protected void onHandleSuccess(BaseBean<RelatedIssuesListBean> bean) {
                dismissLoadingDialog();
                // A reply with no data leaves the layout as it was inflated, apart from the link
                // visibility set above.
                if (bean.getData() != null) {
                    showDetail(bean.getData());
                }
            }

            @Override
            protected void onHandleFail(String code, String msg) {
                dismissLoadingDialog();
                ToastUtil.show(DoubtsDetailActivity.this, msg);
            }

            @Override
            protected void onHandleError(String msg) {
                dismissLoadingDialog();
                ToastUtil.show(DoubtsDetailActivity.this, msg);
            }
        });
    }

    private void showDetail(RelatedIssuesListBean detail) {
        // Subject, content and status fall back to an empty string rather than hiding their rows.
        moduleAcDoubtsDetailNameTv.setText(StringUtil.isEmpty(detail.getSubjectName()) ? "" : detail.getSubjectName());
        show(llAduser, moduleAcDoubtsDetailAdduser, detail.getUserName());
        show(llCourseName, moduleAcDoubtsDetailCourseName, detail.getCourseName());
        // The unit name goes into the row with id ll_doubts_detail_course_name, while llCourseName
        // holds the course name.
        show(ll_doubts_detail_course_name, moduleAcDoubtsDetailUnitName, detail.getUnitName());
        // Content is parsed as HTML, so its markup is rendered rather than shown as text.
        moduleAcDoubtsDetailContent.setText(Html.fromHtml(StringUtil.isEmpty(detail.getIContent()) ? "" : detail.getIContent()));
        moduleAcDoubtsUser.setText(StringUtil.isEmpty(detail.getRStatus()) ? "" : detail.getRStatus());
        // The reason row appears only when the status equals 已退回 exactly. Any other status,
        // including an empty one, hides it.
        if ("已退回".equals(detail.getRStatus())) {
            moduleAcDoubtsDetailContentTv.setVisibility(View.VISIBLE);
            moduleAcDoubtsDetailContentTv.setText("退回原因：" + detail.getRejectReason());
        } else {
            moduleAcDoubtsDetailContentTv.setVisibility(View.GONE);
        }
        // The server's flag overrides the one taken from the intent.
        moduleAcDoubtsDetailRelatedTv.setVisibility("0".equals(detail.getIsExistRelated()) ? View.GONE : View.VISIBLE);
    }

    /**
     * When StringUtil.isEmpty accepts the value, the whole row is hidden and its text is left as
     * it was. Otherwise the row is shown with the value.
     */
    private static void show(LinearLayout row, TextView text, String value) {
        if (StringUtil.isEmpty(value)) {
            row.setVisibility(View.GONE);
        } else {
            row.setVisibility(View.VISIBLE);
            text.setText(value);
        }
    }

    @OnClick(R.id.module_ac_doubts_detail_related_tv)
    public void onClick(View view) {
        // The related screen receives this question's id under the key quesId.
        startActivity(new Intent(this, RelatedIssuesActivity.class).putExtra("quesId", doubtsId));
    }
}
