/*
 * Lists the points under an ID in pages of 20 and opens whichever one is tapped. Page 0 is loaded
 * on start, by swipe refresh and on every later resume, and load-more asks for the next page. The
 * shared page counter decides whether a response replaces the list or appends to it. Items of type
 * "1" are papers: they are opened from the local store according to their saved status, or
 * downloaded, saved and then opened. Other items open a detail screen, and the play button opens
 * the microcourse player. The scan flag chooses which point type is requested.
 */
package com.fenvoza.ipmph.app.module.teachseries.ui;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.fenvoza.common.base.BaseMVPActivity;
import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.base.IpmphApp;
import com.fenvoza.ipmph.app.bean.PaperBean;
import com.fenvoza.ipmph.app.bean.PaperResultBean;
import com.fenvoza.ipmph.app.bean.PointData;
import com.fenvoza.ipmph.app.bean.QuestionBean;
import com.fenvoza.ipmph.app.module.question.data.PaperLocalDataSource;
import com.fenvoza.ipmph.app.module.question.ui.PaperQuestionsActivity;
import com.fenvoza.ipmph.app.module.question.ui.PaperResultActivity;
import com.fenvoza.ipmph.app.module.question.utils.Utils;
import com.fenvoza.ipmph.app.module.teachseries.adapter.TeachEduPointAdapter;
import com.fenvoza.ipmph.app.module.teachseries.presenter.TeachPointContract;
import com.fenvoza.ipmph.app.module.teachseries.presenter.TeachPointPresenter;

import java.util.ArrayList;
import java.util.List;

public class TeachEduPointActivity extends BaseMVPActivity<TeachPointContract.ITeachPointPresenter> implements TeachPointContract.ITeachPointView, OnLoadMoreListener, OnRefreshListener, TeachEduPointAdapter.PointDetailClickListener, TeachEduPointAdapter.PointPlayClickListener {
    @BindView(R.id.another_main_head_right)
    ImageButton anotherMainHeadRight;
    @BindView(R.id.another_main_head_center)
    TextView anotherMainHeadCenter;
    @BindView(R.id.another_main_head_left)
    ImageButton anotherMainHeadLeft;
    @BindView(R.id.rv_teach_point)
    LRecyclerView rvTeachPoint;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;


    String userName;
    String id;
    /**
     * Both values are sent to the presenter as strings. Page 0 shows the loading dialog and
     * replaces the list, while higher pages append to it.
     */
    String pageSize = "20";
    public int page;

    List<PointData.ListBean> mList;

    TeachEduPointAdapter teachEduPointAdapter;
    LRecyclerViewAdapter lRecyclerViewAdapter;

    String downloadIvIsShow;
    /**
     * These hold the paper last tapped in pointDetailClickListener and are read again once the
     * download answers.
     */
    String paperID;
    String paperName;
    String pointName;
    String courseId;
    String pointType;
    String flag;//scan(扫码)
    /**
     * The list index of the paper being downloaded, so that showPracticePaper can mark that item
     * as present.
     */
    int tmpPos = 0;
    /**
     * Skips the first onResume, because initView has already requested page 0.
     */
    private boolean isFirstLoad = true;
    /**
     * True while a load-more request is pending, so that an error can restore page.
     */
    private boolean isLoadingMore = false;
    @Override
    protected int getLayoutId() {
        return R.layout.module_ac_teach_edu_point;
    }

    @OnClick({R.id.another_main_head_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.another_main_head_left:
                finishThisActivity();
                break;
        }
    }
    @Override
    public void initView() {
        anotherMainHeadCenter.setSelected(true);
        anotherMainHeadCenter.setSingleLine(true);
        anotherMainHeadCenter.setHorizontallyScrolling(true);
        anotherMainHeadCenter.setMarqueeRepeatLimit(-1);
        anotherMainHeadRight.setVisibility(View.INVISIBLE);
        userName = IpmphApp.getInstance().getUser_2().getUserName();
        id = getIntent().getStringExtra("ID");
        pointName = getIntent().getStringExtra("pointName");
        courseId = getIntent().getStringExtra("courseId");
        flag = getIntent().getStringExtra("flag");
        // An intent flag of "scan" requests point type "KD". A missing or any other flag requests
        // "JKRH".
        if ("scan".equals(flag)) {
            pointType = "KD";
        } else {
            pointType = "JKRH";
        }
        initPointRv();
        initData();
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.main_blue), Color.GREEN, Color.RED);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is turned back on here because dataFailed turns it off. Page 0 is
                // requested without the loading dialog, and the spinner stops in whichever
                // callback answers.
                rvTeachPoint.setLoadMoreEnabled(true);
                page = 0;
                presenter.getTeachPoint(id, userName, pointType, pageSize, "" + page);
            }
        });
    }

    public void initPointRv() {
        mList = new ArrayList<>();
        rvTeachPoint.setLayoutManager(new LinearLayoutManager(this));
        rvTeachPoint.setRefreshProgressStyle(22);  //设置可见的样式
        ((SimpleItemAnimator) rvTeachPoint.getItemAnimator()).setSupportsChangeAnimations(false);//防止闪烁
        teachEduPointAdapter = new TeachEduPointAdapter(mList, id, this);
        teachEduPointAdapter.setPointDetailClick(this);
        teachEduPointAdapter.setPointPlayClick(this);
        // Pulling down is left to swipeRefreshLayout, while this view still drives load-more.
        rvTeachPoint.setPullRefreshEnabled(false);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(teachEduPointAdapter);
        rvTeachPoint.setAdapter(lRecyclerViewAdapter);
        rvTeachPoint.setOnLoadMoreListener(this);
        rvTeachPoint.setOnRefreshListener(this);
    }

    private void initData() {

        // The loading dialog is shown only for the first page, so load-more relies on the list
        // footer instead.
        if (page == 0) {
            showLoadingDialog(true, "");
        }
        presenter.getTeachPoint(id, userName, pointType, pageSize, "" + page);
    }

    @Override
    public void showTeachPoint(BaseBean<PointData> baseBean) {
        isLoadingMore = false;
        swipeRefreshLayout.setRefreshing(false);
        dismissLoadingDialog();
        // An empty first page shows the server's message and leaves the list as it was.
        if (page == 0 && (baseBean.getData().getList() == null || baseBean.getData().getList().size() == 0)) {
            ToastUtil.show(this, baseBean.getMessage() + "");
            rvTeachPoint.refreshComplete(20);
            lRecyclerViewAdapter.notifyDataSetChanged();
            return;
        }
        // An empty later page keeps the list and does not step page back, so the next load-more
        // asks for the page after it.
        if (baseBean.getData().getList() == null || baseBean.getData().getList().size() == 0) {
            ToastUtil.show(this, "暂无更多数据");
            rvTeachPoint.refreshComplete(20);
            lRecyclerViewAdapter.notifyDataSetChanged();
            return;
        }
        // For example, after two load-mores page is 2, and that page's items are appended after
        // the first 40.
        if (page == 0) {
            mList.clear();
        }
        anotherMainHeadCenter.setText(baseBean.getData().getParentName() + "");
        // The title and this flag are updated from every non-empty response.
        downloadIvIsShow = baseBean.getData().getMicrocourseExist();
        mList.addAll(baseBean.getData().getList());
        rvTeachPoint.refreshComplete(20);
        lRecyclerViewAdapter.notifyDataSetChanged();
    }



    public void getNewDownloadPaper(String paperId, String purpostType, String claseID) {
        // Only the user, paper id, purpose type and class id are filled in. Every other argument
        // is an empty string.
        presenter.getNewDownLoadPaperData(userName, paperId, "", "", "", "", purpostType, claseID, "", "");
    }

    @Override
    public void showPracticePaper(PaperBean paper, boolean addResult) {
        dismissLoadingDialog();
        if (addResult) {
            PaperResultBean paperResultBean = new PaperResultBean();
            paperResultBean.setPaperID(paperID);
            paperResultBean.setUserName(userName);
            paperResultBean.setStatus(Utils.PAPER_STATUS_NO_ANSWER);
            paperResultBean.setDownload(true);
            paperResultBean.setAnswerID("0");
            PaperLocalDataSource.savePaperResult(paperResultBean);
            List<PaperBean> list = new ArrayList<>();
            paper.setUserName(userName);
            paper.setPaperType(Utils.PAPER_TYPE_TEACHSERIES_CLASS);
            list.add(paper);
            PaperLocalDataSource.savePapers(list, true);
            List<QuestionBean> listQuestions = Utils.decryptQuestions(paper.getData());
            if (listQuestions.size() != 0) {
                PaperLocalDataSource.savePaperQuestions(paper.getID(), userName, listQuestions);
            }
            //下载后修改试卷状态
            mList.get(tmpPos).setExist(true);
            goQuestionAty();
        } else {
            ToastUtil.show(this, "下载失败");
        }
    }

    private void goQuestionAty() {
        Intent intent = new Intent(this, PaperQuestionsActivity.class);
        intent.putExtra("PaperID", paperID);
        intent.putExtra("PaperName", paperName);
        intent.putExtra("flag", "0");
        intent.putExtra("ClassID", "");
        intent.putExtra("CourseID", "0");
        goToNextActivity(intent);
    }

    private void goQuestionResultAty() {
        Intent intent = new Intent(this, PaperResultActivity.class);
        intent.putExtra("PaperID", paperID);
        intent.putExtra("PaperName", paperName);
        intent.putExtra("flag", "0");
        goToNextActivity(intent);
    }

    @Override
    public void dataFailed(String code, String message) {
        isLoadingMore = false;
        swipeRefreshLayout.setRefreshing(false);
        dismissLoadingDialog();
        ToastUtil.show(this, message);
        rvTeachPoint.setLoadMoreEnabled(false);
        rvTeachPoint.refreshComplete(20);//每次加载20条数据
        lRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void dataError(String message) {
        // For example, if load-more raised page to 3 and the request errors, page drops back to 2
        // so the next load-more asks for 3 again.
        if (isLoadingMore && page > 0) {
            page--;
        }
        isLoadingMore = false;
        swipeRefreshLayout.setRefreshing(false);
        dismissLoadingDialog();
        ToastUtil.show(this, message);
        rvTeachPoint.refreshComplete(20);//每次加载20条数据
        lRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request; dataError rolls it back if the request errors.
        isLoadingMore = true;
        page++;
        initData();
    }

    @Override
    public void onRefresh() {
        // Page 0 makes initData show the loading dialog and, on success, replace the list.
        page = 0;
        initData();
    }

    @Override
    protected TeachPointContract.ITeachPointPresenter createPresenter() {
        return new TeachPointPresenter();
    }
    @Override
    protected void onDestroy() {
        // The adapter's destroy runs before the base class tears down the activity.
        teachEduPointAdapter.destroy();
        super.onDestroy();
    }

    @Override
    public void pointDetailClickListener(int position) {
        if("1".equals(mList.get(position-1).getType())){
            tmpPos = position-1;
            paperID = mList.get(position-1).getId();
            paperName = mList.get(position-1).getName();
            Log.e("okhttp","paperID"+paperID);
            PaperResultBean paperResultBean = PaperLocalDataSource.getPaperResult(paperID, userName);
            if (paperResultBean != null) {
                String paperStatus = paperResultBean.getStatus();
                if (Utils.PAPER_STATUS_NO_ANSWER.equals(paperStatus)
                        || Utils.PAPER_STATUS_SUSPEND.equals(paperStatus) || Utils.PAPER_STATUS_NOT_COMMIT.equals(paperStatus)) {
                    goQuestionAty();
                } else if (Utils.PAPER_STATUS_FINISHED.equals(paperStatus)) {
                    goQuestionResultAty();
                }
            } else {
                getNewDownloadPaper(paperID, "2", "");
            }

        }else {
            Intent intent = new Intent(this, TeachEduPointDetailActivity.class);
            intent.putExtra("pointId", mList.get(position-1).getId());
            intent.putExtra("title", mList.get(position-1).getName());
            startActivity(intent);
        }
    }

    @Override
    public void pointPlayClickListener(int position) {
        // Opens the player for the tapped point with edu flag "1", an empty class id and course id
        // "0". Its microcourse id comes from the list item.
        Intent intent = new Intent(this, MicrocoursePlayActivity.class);
        intent.putExtra("pointId", mList.get(position-1).getId());
        intent.putExtra("title", mList.get(position-1).getName());
        intent.putExtra("isEdu", "1");
        intent.putExtra("classId", "");
        intent.putExtra("courseId", "0");
        intent.putExtra("microcourseId",mList.get(position-1).getMicrocourseid());
        startActivity(intent);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Every resume after the first reloads page 0, so changes made on the screens opened from
        // here show up on return.
        if (isFirstLoad) {
            isFirstLoad = false;
        } else {
            page = 0;
            presenter.getTeachPoint(id, userName, pointType, pageSize, "" + page);
        }

    }

}
