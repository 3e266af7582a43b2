/*
 * Lets the user tick units of wrong questions and returns the choice to the caller. The caller
 * passes the units as a CoursewareList and, optionally, an earlier boolean array. Slot 0 of that
 * array is the select-all row and slot i+1 belongs to unit row i. Every tap recomputes the header
 * total by summing the count field of each checked unit. OK returns the array and total with one
 * result code; Cancel returns an all-false array and zero with another.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.fenvoza.framework.data.CoursewareList;
import com.fenvoza.ipmph.app.R;

import java.util.ArrayList;

/**
 * 我的错题-AlertDialog-Activity
 * 
 */
public class MyErrQuestionUnitAlertDialogActivity extends Activity {

	ListView unitListView;
	com.fenvoza.ipmph.app.adapter.ErrQuestionUnitAdapter unitAdapter;
	private Button okButton;
	private Button cancelButton;
	TextView headerText;
	CoursewareList unit;

	/**
	 * Sum of the count fields of the checked units. Every tap keeps it current, and the OK button
	 * reads it.
	 */
	int count;

	/**
	 * One longer than the unit list: index 0 mirrors the select-all row and index i+1 the unit at
	 * row i. The create helpers replace it with a new array.
	 */
	boolean[] checkedStates;

	/**
	 * 父类方法
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 内容
		setContentView(R.layout.layout_my_errquestion_unit_alertdialog);
		initViews();
		setListeners();
		initData();
	}

	/**
	 * 初始化方法
	 */
	private void initViews() {
		count = 0;
		unitListView = (ListView) findViewById(R.id.lv_layout_my_errquestion);
		okButton = (Button) findViewById(R.id.btn_layout_my_errquestion_ok);
		cancelButton = (Button) findViewById(R.id.btn_layout_my_errquestion_cancel);
		headerText = (TextView) findViewById(R.id.tv_layout_my_errquestion_header);
	}

	/**
	 * 设置监听方法
	 */
	private void setListeners() {
		unitListView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				try {
					// Position 0 toggles everything: when it was checked all flags are cleared,
					// otherwise all are set. The helpers build a new array, so a new adapter is
					// made with it; the old adapter would still hold the old array.
					if (position == 0) {
						// 全选或全不选
						if (checkedStates[0]) {
							createUncheckedStates(unit);
						} else {
							createCheckedStates(unit);
						}
						unitAdapter = new com.fenvoza.ipmph.app.adapter.ErrQuestionUnitAdapter(
								MyErrQuestionUnitAlertDialogActivity.this,
								unit, checkedStates,
								R.layout.item_my_errquestion_unit_alertview);
						unitListView.setAdapter(unitAdapter);
					} else {
						// 单击更新复选框状态
						checkedStates[position] = !checkedStates[position];
						// A single toggle flips its flag in place. The row is redrawn by handing
						// its existing child view back to getView, and only when that row is on
						// screen.
						int idx = getChildIndex(unitListView, position);
						if (idx != -1) {
							unitAdapter.getView(position,
									unitListView.getChildAt(idx), unitListView);
						}
					}

					// 选中的数量
					count = sumCounts(unit);
					headerText.setText("实际数量:" + count);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		cancelButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Builds a fresh all-false array so the caller sees nothing selected. It also
				// overwrites this screen's own state.
				boolean[] array = createUncheckedStates(unit);
				Bundle bundle = new Bundle();
				bundle.putBooleanArray("unitStatus", array);
				Intent intent = MyErrQuestionUnitAlertDialogActivity.this
						.getIntent();
				intent.putExtra("count", 0);
				intent.putExtras(bundle);
				MyErrQuestionUnitAlertDialogActivity.this
						.setResult(MyErrQuestionActivity.STATUS_CANCEL_UNIT_SELECTED,
								intent);
				finish();
			}
		});

		okButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// A zero total means either nothing is selected or the selected units hold no
				// questions, so OK shows a toast and the dialog stays open.
				if (count == 0) {
					Toast.makeText(
							MyErrQuestionUnitAlertDialogActivity.this,
							"没有错题", Toast.LENGTH_SHORT).show();
				} else {

					Bundle bundle = new Bundle();
					bundle.putBooleanArray("unitStatus", checkedStates);
					Intent intent = MyErrQuestionUnitAlertDialogActivity.this
							.getIntent();
					intent.putExtra("count", count);
					intent.putExtras(bundle);
					MyErrQuestionUnitAlertDialogActivity.this
							.setResult(
									MyErrQuestionActivity.STATUS_LOAD_UNITDATAS,
									intent);
					finish();
				}
			}
		});

	}

	/**
	 * 初始化数据方法
	 */
	private void initData() {
		// The intent must carry extras here. A missing or empty array is replaced with an
		// all-false one sized from the units.
		checkedStates = this.getIntent().getExtras()
				.getBooleanArray("unitStatus");
		unit = (CoursewareList) this.getIntent()
				.getSerializableExtra("dtUnit");
		if (checkedStates == null || checkedStates.length == 0) {
			checkedStates = createUncheckedStates(unit);
		}

		count = sumCounts(unit);
		headerText.setText("实际数量:" + count);

		unitAdapter = new com.fenvoza.ipmph.app.adapter.ErrQuestionUnitAdapter(
				this, unit, checkedStates,
				R.layout.item_my_errquestion_unit_alertview);
		unitListView.setAdapter(unitAdapter);
	}

	/**
	 * 功能：列表位置转化为可见子视图索引，不可见时返回-1
	 * 
	 * @param listView
	 * @param index
	 * @return int
	 */
	final int getChildIndex(ListView listView, int index) {

		// Turns an adapter position into an index among the children now laid out. Example: with
		// first visible position 5 and no headers, position 7 gives child 2, while position 3
		// gives -2 and so returns -1.
		int trueIndex = index
				- (listView.getFirstVisiblePosition() - listView
						.getHeaderViewsCount());

		return trueIndex < 0 || trueIndex >= listView.getChildCount() ? -1
				: trueIndex;
	}

	/**
	 * 获取全部未选中的状态值
	 * 
	 * @return
	 */
	private boolean[] createUncheckedStates(CoursewareList unit) {
		// The extra slot holds the select-all row. The array is also stored in checkedStates, so
		// callers get back the very array this screen uses.
		checkedStates = new boolean[unit.getRowCount() + 1];
		for (int i = 0; i < unit.getRowCount() + 1; i++) {
			checkedStates[i] = false;
		}
		return checkedStates;
	}

	/**
	 * 功能：获取全部选中的状态值
	 * 
	 * @return boolean[]
	 */
	private boolean[] createCheckedStates(CoursewareList unit) {
		checkedStates = new boolean[unit.getRowCount() + 1];
		for (int i = 0; i < unit.getRowCount() + 1; i++) {
			checkedStates[i] = true;
		}
		return checkedStates;
	}

	/**
	 * 
	 *功能:转化String[]
	 *参数:@param lst
	 *参数:@return
	 *返回:String[]
	 */
	@SuppressWarnings("unused")
	private String[] toStringArray(ArrayList<String> lst) {
		String[] str = new String[lst.size()];
		for (int i = 0; i < lst.size(); i++) {
			str[i] = lst.get(i);
		}
		return str;
	}

	/**
	 *功能:字符串数组转化为指定字符连接
	 *参数:@param lst
	 *参数:@return
	 *返回:String
	 */
	@SuppressWarnings("unused")
	private static String joinWithComma(ArrayList<String> lst) {
		if (lst != null && lst.size() > 0) {
			StringBuffer sbf = new StringBuffer();
			for (int i = 0; i < lst.size(); i++) {
				sbf.append(lst.get(i)).append(",");
			}
			return sbf.toString().substring(0, sbf.length() - 1);
		}
		return "";
	}

	/**
	 * 以下功能:计算选择的总数
	 */
	final int sumCounts(CoursewareList unitData) {
		int sum = 0;
		try {
			for (int i = 0; i < unitData.getRowCount(); i++) {
				if (checkedStates[i + 1]) {

					String count = unitData.getDataRow(i).getString("count");
					sum += Integer.parseInt(count);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sum;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Pairs with onPause to report this screen's session to the Umeng analytics agent.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
