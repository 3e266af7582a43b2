/*
 * Shows a paged list of class services and opens the next screen for a tapped entry. Each request
 * goes through the presenter with the token, user name, page index and size as strings, class ID
 * and org flag, and the presenter answers through showClassList, dataFailed or dataError. Refresh
 * resets the page to 0 and load-more raises it; page 0 replaces the shared list while later pages
 * append. A "loginout" error goes through the handler to a re-login dialog, whose reply reloads
 * the credentials and repeats the request.
 */
package com.fenvoza.ipmph.app.module.main.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.squareup.otto.Subscribe;
import com.fenvoza.common.base.BaseMVPActivity;
import com.fenvoza.common.dialogs.DialogUtils;
import com.fenvoza.common.dialogs.OnDialogClickListener;
import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.base.IpmphApp;
import com.fenvoza.ipmph.app.bean.ClassListBean;
import com.fenvoza.ipmph.app.event.MessageEvent;
import com.fenvoza.ipmph.app.module.main.adapter.ClassListAdapter;
import com.fenvoza.ipmph.app.module.main.presenter.ClassListContract;
import com.fenvoza.ipmph.app.module.main.presenter.ClassListPresenter;
import com.fenvoza.ipmph.app.module.protocol.activity.ProtocolListActivity;
import com.fenvoza.ipmph.app.utils.Config;
import com.fenvoza.ipmph.app.utils.ReLoginUtils;
import com.fenvoza.ipmph.app.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 类服务列表
 */
public class ClassListActivity extends BaseMVPActivity<ClassListPresenter> implements ClassListContract.IClassListView,
		OnRefreshListener, OnLoadMoreListener {

	@BindView(R.id.titleBar)
	TitleBar titleBar;
	/**
	 * Read at start-up and read again after a re-login; sent with every list request.
	 */
	String token;
	String userName;
	@BindView(R.id.rv_class)
	LRecyclerView rvClass;
	//封装的recyclerView 和加载，刷新动画
	LRecyclerViewAdapter lRecyclerViewAdapter;
	ClassListAdapter classListAdapter;
	/**
	 * The same list instance is handed to ClassListAdapter and read by item clicks, so it is only
	 * changed in place with clear and addAll and never reassigned.
	 */
	private List<ClassListBean.DataBean> mList;
	//分页
	int pageIndex = 0;
	/**
	 * pageIndex counts from 0; both it and pageSize go out as decimal strings, so page 2 of size
	 * 10 is sent as "2" and "10".
	 */
	int pageSize = 10;
	String classID;
	String orgFlag;
	//重新登陆用
	private Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			// Code 102 carries the server message in obj and opens the re-login dialog, which is
			// given this handler and code 103 to answer with; 103 re-reads the token and user name
			// and repeats the request with the unchanged page index.
			switch (msg.what) {
				case 102:
					String msgStr = (String) msg.obj;
					ReLoginUtils.init(ClassListActivity.this).showReLoginDialog(msgStr, handler, 103);
					break;
				case 103:
					token = Config.getValue(ClassListActivity.this, "token");
					userName = IpmphApp.getInstance().getUser_2().getUserName();
					getClassListData();
					break;
			}
			return false;
		}
	});

	@Override
	public void initView() {

		titleBar.setTitleText(getResources().getString(R.string.class_service));
		userName = IpmphApp.getInstance().getUser_2().getUserName();
		classID = getIntent().getStringExtra("classID");
		orgFlag = getIntent().getStringExtra("orgFlag");
		// A missing org flag becomes an empty string, so the request and the detail intent carry a
		// string.
		if (StringUtil.isNull(orgFlag)) {
			orgFlag = "";
		}
		token = Config.getStringValue(this, "token");
		// initClassRv must run before setListener, which uses the adapter wrapper created there;
		// the token and user name are read first because initClassRv already fires the first
		// request.
		initClassRv();
		setListener();
	}

	public void initClassRv() {
		LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
		mLayoutManager.setAutoMeasureEnabled(true);
		rvClass.setLayoutManager(mLayoutManager);
		rvClass.setNestedScrollingEnabled(false);
		mList = new ArrayList<>();
		classListAdapter = new ClassListAdapter(this, mList);
		lRecyclerViewAdapter = new LRecyclerViewAdapter(classListAdapter);
		rvClass.setAdapter(lRecyclerViewAdapter);
		rvClass.setOnRefreshListener(this);
		rvClass.setOnLoadMoreListener(this);
		getClassListData();
	}

	private void setListener() {
		titleBar.setOnTitleClickListener(new TitleBar.OnTittleListener() {
			@Override
			public void onLeftClick() {
				finishThisActivity();
			}

			@Override
			public void onRightClick() {

			}
		});
		lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				if(position >= mList.size()){
					return;
				}
				ClassListBean.DataBean data = mList.get(position);
				if(data ==null){
					return ;
				}
				// Only an isSigned value of "N" shows the signing dialog with the server's hint,
				// and only dialog index 10011 goes on to the protocol list; any other value, null
				// included, opens the detail screen.
				if ("N".equals(mList.get(position).getIsSigned())) {
					DialogUtils.showTwoButtonDialog(ClassListActivity.this, mList.get(position).getToSignHint(), "去签署", "取消", new OnDialogClickListener() {
						@Override
						public void onDialogClick(int dialogIndex) {
							if (dialogIndex == 10011) {
								startActivity(new Intent(ClassListActivity.this,
										ProtocolListActivity.class));
							}
						}
					}, 1);
				} else {
					Intent intent = new Intent(ClassListActivity.this, ClassDetailActicity.class);
					// Concatenating with an empty string makes the extras strings; a null ID would
					// arrive as the text null.
					intent.putExtra("classID", ""+data.getClassID());
					intent.putExtra("activityID", ""+data.getActivityID());
					intent.putExtra("orgFlag", orgFlag);
					goToNextActivity(intent);
				}
			}
		});

	}

	@Override
	protected ClassListPresenter createPresenter() {
		return new ClassListPresenter();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.module_ac_class_list;
	}

	@Override
	public void showClassList(ClassListBean classListBean) {
		dismissLoadingDialog();
		//没有值
		if (pageIndex == 0 && (classListBean.getData() == null || classListBean.getData().isEmpty())) {
			ToastUtil.show(ClassListActivity.this, "暂无服务");
			rvClass.refreshComplete(pageSize * 2);
			lRecyclerViewAdapter.notifyDataSetChanged();
			return;
		} else if (classListBean.getData() == null || classListBean.getData().isEmpty()) {
			ToastUtil.show(ClassListActivity.this, "暂无更多数据");
			rvClass.refreshComplete(pageSize * 2);
			lRecyclerViewAdapter.notifyDataSetChanged();
			rvClass.setLoadMoreEnabled(false);
			return;
		}
		//有值，无进度，就是第一次的
		if (pageIndex == 0) {
			mList.clear();
		}
		mList.addAll(classListBean.getData());
		rvClass.refreshComplete(pageSize * 2);
		lRecyclerViewAdapter.notifyDataSetChanged();

	}

	@Override
	public void dataFailed(String errorCode, String message) {
		dismissLoadingDialog();
		rvClass.refreshComplete(pageSize * 2);
		lRecyclerViewAdapter.notifyDataSetChanged();
		// A message is sent in both cases; outside the "loginout" case its what stays 0, which the
		// handler's switch ignores.
		Message msg = handler.obtainMessage();
		msg.obj = message;
		if (TextUtils.equals("loginout", errorCode)) {
			msg.what = 102;
		} else {
			// Rolling back keeps the next load-more on the page that failed; page 0 never goes
			// below zero.
			if (pageIndex > 0) {
				pageIndex--;
			}
			ToastUtil.show(ClassListActivity.this, message);
		}
		handler.sendMessage(msg);
	}

	@Override
	public void dataError(String errorMsg) {
		dismissLoadingDialog();
		if (pageIndex > 0) {
			pageIndex--;
		}
		ToastUtil.show(ClassListActivity.this, errorMsg);
		rvClass.refreshComplete(pageSize * 2);
		lRecyclerViewAdapter.notifyDataSetChanged();
	}

	@Subscribe
	public void updateClassList(MessageEvent event) {
		if(isFinishing()){
			return ;
		}
		if (event == null) {
			return;
		}
		// Event types 3 and 6 reload from page 0, so the list is replaced rather than appended to.
		if (event.getType() == 3
				|| event.getType() == 6) {
			onRefresh();
		}
	}

	@Override
	public void onLoadMore() {
		// The page number goes up before the request; it is rolled back if the request fails.
		pageIndex++;
		getClassListData();
	}

	@Override
	public void onRefresh() {
		rvClass.setLoadMoreEnabled(true);
		pageIndex = 0;
		getClassListData();
	}

	private void getClassListData() {
		presenter.getClassList(token, userName, "" + pageIndex, "" + pageSize, classID,orgFlag);
	}
}
