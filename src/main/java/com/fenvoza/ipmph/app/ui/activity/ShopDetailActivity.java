/*
 * Shows one child item's detail page: a header with name, hours, intended audience and price above
 * a course list, filled from a single server request. initData sets the title, name and a
 * background colour from the Intent at once, then starts DetailThread, whose requestDetail sends
 * the whole response JSONObject to DetailHandler in a MSG_LOAD_OK message. childList and
 * detailList start empty and are shared with ShopDetailAdapter, so whatever later fills them
 * changes what the list shows. bindHeader reads only the first record of childList. As in
 * onCreate, views come before the handler and the handler before initData, because the load thread
 * posts to it.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvoza.common.collection.ParamMap;
import com.fenvoza.common.data.CoursewareList;
import com.fenvoza.common.data.Record;
import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.android.net.HttpUtil;
import com.fenvoza.ipmph.app.AppContext;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.utils.Config;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 精品单科的详情界面.
 * 1.设置标题 2.加载三级数据
 */
public class ShopDetailActivity extends Activity{
	// 加载成功
	private static final int MSG_LOAD_OK = 1;
	// 加载失败
	private static final int MSG_LOAD_FAILED = 2;
	
	private ImageView bgView;
	private TextView nameView;
	private TextView priceView;
	private TextView hoursView;
	private TextView introView;
	private Button leftButton;
	private Button centerButton;
	private ImageButton backButton;
	private TextView titleView;
	ListView listView;
	View maskView;
	// 选中的三级目录数据
	Record childRow;
	// 整个listview的adapter
	com.fenvoza.ipmph.app.adapter.ShopDetailAdapter adapter;
	// 应用程序的appContext
	private AppContext appContext;
	// 登录后获得用户名
	private String username;
	// 登录的方式
	private String loginType;
	private Record fatherRow;
	private Handler handler;
	private LayoutInflater inflater;
	// 顶部显示的数据
	CoursewareList childList;
	// 课程部分数据
	CoursewareList detailList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_shop_detail);
		appContext = (AppContext) AppContext.getAppContext();
		username = Config.getValue(this, "username");
		loginType = Config.getValue(this, "logintype");
		initViews();
		initHandler();
		initData();
		initListeners();
	}
	

	private void initViews() {
		listView = (ListView) findViewById(R.id.lv_layout_shop_detail);
		// The list stays hidden, with the mask shown, until the detail has loaded.
		listView.setVisibility(View.GONE);
		backButton = (ImageButton) findViewById(R.id.ib_layout_shop_detail_head_back);
		titleView = (TextView) findViewById(R.id.tv_layout_shop_detail_head_title);
		inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		// head view
		View headerView = inflater.inflate(R.layout.layout_shop_detail_header, null);
		nameView = (TextView) headerView.findViewById(R.id.tv_layout_shop_detail_header_title);
		hoursView = (TextView) headerView.findViewById(R.id.tv_layout_shop_detail_header_keshi);
		introView = (TextView) headerView.findViewById(R.id.tv_layout_shop_detail_header_jieshao);
		priceView = (TextView) headerView.findViewById(R.id.tv_layout_shop_detail_header_price);
		bgView = (ImageView) headerView.findViewById(R.id.iv_layout_shop_detail_header_bg);
		leftButton = (Button) headerView.findViewById(R.id.btn_layout_shop_detail_header_bottom_left);
		centerButton = (Button) headerView.findViewById(R.id.btn_layout_shop_detail_header_bottom_center);
		listView.addHeaderView(headerView);
		maskView=findViewById(R.id.rl_zhezhao);
		maskView.setVisibility(View.VISIBLE);
	}

	private void initHandler() {
		handler = new DetailHandler(this);
	}
	/**
	 * 设置顶部的数据.
	 */
	final void bindHeader(){
		// A null or empty childList clears all four header texts rather than leaving the values
		// set in initData.
		if(childList!=null&&childList.getRowCount()!=0){
			Record record=childList.getRecord(0);
			nameView.setText(record.getString("name"));
			try {
				// totallength is whole seconds, shown as hours to two decimals: 5400 gives
				// 5400/3600 = 1.50, shown as "1.50小时"; a missing or non-numeric value throws and
				// shows the fallback text.
				int cost=Integer.parseInt(record.getString("totallength"));
				hoursView.setText(new StringBuilder(String.valueOf(String.format("%.2f", cost*1.0/3600.0))).append("小时").toString());
			} catch (Exception e) {
				hoursView.setText("课时获取失败");
			}
			String crowd=record.getString("thecrowd");
			if(StringUtil.isEmpty(crowd)){
				// An empty or missing "thecrowd" falls back to a default audience description.
				crowd="适合基础薄弱，需要一次通过考试的学员。";
			}
			introView.setText(crowd);
			priceView.setText(new StringBuilder(String.valueOf(record.getString("sellprice"))).append("元").toString());
		}
		else {
			nameView.setText("");
			introView.setText("");
			priceView.setText("");
			hoursView.setText("");
		}
	}
	
	
	
	private void initListeners() {
		backButton.setOnClickListener(new ShopDetailBackClickListener(this));
		leftButton.setOnClickListener(new LeftClickListener(this));
		centerButton.setOnClickListener(new CenterClickListener(this));
	}

	private void initData() {
		// Both the "FatherDataRow" and "ChildDataRow" records are required; if either is missing,
		// initData throws during onCreate.
		fatherRow = (Record) getIntent().getSerializableExtra("FatherDataRow");
		String shopName = fatherRow.getString("name");
		childRow = (Record) getIntent().getSerializableExtra("ChildDataRow");
		String detailName=childRow.getString("name");
		titleView.setText(shopName);
		// Shows the child name at once; bindHeader later replaces it with the name from the server
		// record.
		nameView.setText(detailName);
		// The background cycles through three colours by position, defaulting to 0: 0 gives blue,
		// 1 orange, 2 green, and 7 gives 7 % 3 = 1, orange; a negative remainder falls to green.
		int position=getIntent().getIntExtra("Position", 0);
		if (position % 3 == 0) {
			bgView.setImageResource(R.drawable.return_blue);
		} else if (position % 3 == 1) {
			bgView.setImageResource(R.drawable.return_orange);
		} else {
			bgView.setImageResource(R.drawable.return_green);
		}
		childList = new CoursewareList();
		detailList = new CoursewareList();
		// The adapter holds both lists, so they must be filled in place, not replaced, for it to
		// see new data.
		adapter = new com.fenvoza.ipmph.app.adapter.ShopDetailAdapter(this, childList, detailList, R.layout.item_shop_detail);
		listView.setAdapter(adapter);
		startDetailLoad();
	}
	
	
	
	
	private void startDetailLoad() {
		// Needs its own thread because requestDetail makes a blocking HTTP post.
		final Thread mLoadThread =new DetailThread(this); 
		mLoadThread.start();
	}
	
	
	
	/**
	 * 精品单科目录加载.
	 * void
	 */
	final void requestDetail(){
		ParamMap<String, String> paramMap = new ParamMap<String, String>();
		paramMap.put("command", "GoodsFDBDetail");
		JSONObject jo=new JSONObject();
		try {
			// The detail is keyed by the child record's "id", sent as {"ID": ...}.
			jo.put("ID", childRow.getString("id"));
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		paramMap.put("json", jo.toString());
		String result = HttpUtil.post(ShopDetailActivity.this, "http://exam.example/learncenter/mobile.zaction", paramMap);
		Log.i("info", "class"+result);
		if(!StringUtil.isEmpty(result)){
			JSONObject json;
			try {
				json = new JSONObject(result);
				String statusString=json.getString("Status");
				// Only the exact Status "FAIL" is an error. Any other value passes the whole
				// parsed response on, leaving the handler to read its fields.
				if(statusString.equals("FAIL")){
					handler.sendEmptyMessage(MSG_LOAD_FAILED);
				}
				else{
					Message msg=new Message();
					msg.what=MSG_LOAD_OK;
					msg.obj=json;
					handler.sendMessage(msg);
				}
			} catch (JSONException e) {
				handler.sendEmptyMessage(MSG_LOAD_FAILED);
				e.printStackTrace();
			}
		}
		else{
			// A null or empty response is reported the same way as a server FAIL.
			handler.sendEmptyMessage(MSG_LOAD_FAILED);
		}
	}

}
