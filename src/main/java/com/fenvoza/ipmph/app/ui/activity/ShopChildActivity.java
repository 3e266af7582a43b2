/*
 * Shows the child entries under a parent catalogue record passed in the launching Intent and
 * fetches them from the server on a worker thread. onCreate builds the views, creates the handler,
 * then runs initData, which gives that handler to the adapter and starts CoachTypesThread.
 * requestCoachTypes never touches views; it reports only by sending MSG_LOAD_OK with the parsed
 * list, or MSG_LOAD_FAILED, to the handler. loadAdmissionsGuide and requestAdmissionsGuide repeat
 * the same thread-then-handler pattern for a request keyed by exam type, answering with
 * MSG_ADMISSIONS_OK and a URL string.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvoza.common.collection.ParamMap;
import com.fenvoza.common.data.CoursewareList;
import com.fenvoza.common.data.DataListParser;
import com.fenvoza.common.data.Record;
import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.android.net.HttpUtil;
import com.fenvoza.ipmph.app.AppContext;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.utils.Config;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商城子分类界面
 */
public class ShopChildActivity extends Activity {
	
	//返回/标题头部的各个控件及相应文字
	private ImageButton backButton;
	private TextView titleView;
	private ListView listView;
	//三级目录的adapter
	com.fenvoza.ipmph.app.adapter.ShopChildAdapter adapter;
	//二级目录的数据
	private Record fatherRow;
	//二级目录的名称
	private String shopName;
	//三级目录的数据
	CoursewareList childList;
	private String username;
	private String loginType;
	private AppContext appContext;
	//加载成功的handle
	private static final int MSG_LOAD_OK = 1;
	//加载失败的handle
	private static final int MSG_LOAD_FAILED = 2;
	//加载报名资讯的handle
	private static final int MSG_ADMISSIONS_OK = 1002;
	//遮罩
	View maskView;
	private static final int REQUEST_CODE_ADMISSIONS = 1001;
	/**
	 * Created by initHandler and needed before initData runs, because the adapter and both worker
	 * threads send their results through it.
	 */
	private Handler handler;
	
	/**
	 * 启动ShopChildActivity
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_shop_child);
		appContext=(AppContext) AppContext.getAppContext();
		username=Config.getValue(this, "username");
		loginType=Config.getValue(this, "logintype");
		// Order matters: views must exist before initData writes the title and sets the adapter,
		// and the handler must exist before initData hands it out and starts the load thread.
		initViews();
		initHandler();
		initData();
		initListeners();
	}
	
	
	/**
	 * 初始化界面中各个控件
	 * void
	 */
	private void initViews() {
		listView=(ListView) findViewById(R.id.lv_layout_shop_child);
		titleView=(TextView)findViewById(R.id.tv_layout_shop_child_head_title);
		backButton=(ImageButton)findViewById(R.id.ib_layout_shop_child_head_back);
		maskView=findViewById(R.id.rl_zhezhao);
		// The mask covers the screen from the start, so the empty list is hidden while the first
		// request is running.
		maskView.setVisibility(View.VISIBLE);
	}
	/**
	 * 初始化handler
	 * void
	 */
	private void initHandler(){
		handler=new ChildHandler(this);
	}
	/**
	 * 初始化返回按钮监听器
	 * void
	 */
	private void initListeners() {
		backButton.setOnClickListener(new ShopChildBackClickListener(this));
	}
	/**
	 * 初始化数据.
	 * 1.接受从二级目录传来的数据
	 * 2.为adapter设置数据
	 * 3.为adapter设置handler并开始加载
	 * void
	 */
	private void initData() {
		// Precondition: the Intent must carry a Record under "FatherDataRow"; without it, the next
		// line throws and onCreate fails.
		fatherRow=(Record)getIntent().getSerializableExtra("FatherDataRow");
		shopName=fatherRow.getString("name");
		titleView.setText(shopName);
		childList=new CoursewareList();
		// The adapter is built on this same empty CoursewareList object, so the list stays empty
		// until the load result arrives.
		adapter=new com.fenvoza.ipmph.app.adapter.ShopChildAdapter(this, childList, R.layout.item_shop_child);
		adapter.setData(fatherRow);
		listView.setAdapter(adapter);
		// Set before startCoachLoad, so the adapter already holds the handler when results come
		// back.
		adapter.setHandler(handler);
		startCoachLoad();
	}
	
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The requestCode is ignored; any child that finishes with result code 456 makes this
		// screen return 456 too and close, so the code passes up through the chain of screens.
		if(456==resultCode){
			setResult(456);
			finish();
		}
	}
	
	
	private void startCoachLoad() {
		// Needs its own thread because requestCoachTypes makes a blocking HTTP post.
		final Thread mLoadThread =new CoachTypesThread(this); 
		mLoadThread.start();
	}
	
	
	/**
	 * 加载辅导类型列表
	 * void
	 */
	final void requestCoachTypes(){
		// The server takes a "command" naming the action and a "json" parameter holding the
		// arguments as one JSON string, e.g. {"CatalogID":"12"}.
		ParamMap<String, String> paramMap = new ParamMap<String, String>();
		paramMap.put("command", "CoachType");
		JSONObject jo=new JSONObject();
		try {
			jo.put("CatalogID", fatherRow.getString("id"));
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		paramMap.put("json", jo.toString());
		// Blocks until the server answers; this must only run off the main thread.
		String result = HttpUtil.post(ShopChildActivity.this, "http://exam.example/learncenter/mobile.zaction", paramMap);
		Log.i("info", "class"+result);
		// A null or empty response counts as a failure, the same as a server FAIL.
		if(!StringUtil.isEmpty(result)){
			JSONObject json;
			try {
				json = new JSONObject(result);
				// Only the exact value "FAIL" is an error; any other Status is treated as success,
				// and a missing Status throws and is reported as MSG_LOAD_FAILED.
				String statusString=json.getString("Status");
				if(statusString.equals("FAIL")){
					handler.sendEmptyMessage(MSG_LOAD_FAILED);
				}
				else{
					// getString returns the text of the value, so "Data" works whether the server
					// sends a JSON array or a string that holds one.
					String data=json.getString("Data");
					JSONArray jsonArray=new JSONArray(data);
					CoursewareList courseList=DataListParser.parse(jsonArray);
					// An empty list is reported as a failure, so MSG_LOAD_OK always carries a
					// non-empty CoursewareList in obj.
					if(courseList!=null&&courseList.getRowCount()!=0){
						Message msg=new Message();
						msg.what=MSG_LOAD_OK;
						msg.obj=courseList;
						handler.sendMessage(msg);
					}
					else {
						handler.sendEmptyMessage(MSG_LOAD_FAILED);
					}
				}
			} catch (JSONException e) {
				handler.sendEmptyMessage(MSG_LOAD_FAILED);
				e.printStackTrace();
			}
		}
		else{
			handler.sendEmptyMessage(MSG_LOAD_FAILED);
		}
	}
	
	//-----------------------获取精品单科报名资讯begin----------------
	
	
	/**
	 * 启动一个线程，来异步获取数据
	 * void
	 */
	final void loadAdmissionsGuide(String examType){
		// Each call starts a new thread; nothing stops two requests from running at once.
		Thread thread=new AdmissionsGuideThread(this, examType);
		thread.start();
	}
	
	/**
	 * 请求报名资讯的地址
	 * void
	 */
	final void requestAdmissionsGuide(String examType){
		ParamMap<String, String> paramMap = new ParamMap<String, String>();
		paramMap.put("command", "AdmissionsGuide");
		JSONObject jo=new JSONObject();
		try {
			jo.put("ExamType", examType);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		paramMap.put("json", jo.toString());
		String result = HttpUtil.post(ShopChildActivity.this, "http://exam.example/learncenter/mobile.zaction", paramMap);
		Log.i("info", "class"+result);
		if(!StringUtil.isEmpty(result)){
			JSONObject json;
			try {
				json = new JSONObject(result);
				String statusString=json.getString("Status");
				// Failure reuses MSG_LOAD_FAILED, so the handler cannot tell this failure apart
				// from a failed catalogue load.
				if(statusString.equals("FAIL")){
					handler.sendEmptyMessage(MSG_LOAD_FAILED);
				}
				else{
					// On success, obj holds the "URL" string as the server sent it, with no check
					// for empty.
					String data=json.getString("URL");
					Message msg=new Message();
					msg.what=MSG_ADMISSIONS_OK;
					msg.obj=data;
					handler.sendMessage(msg);
				}
			} catch (JSONException e) {
				handler.sendEmptyMessage(MSG_LOAD_FAILED);
				e.printStackTrace();
			}
		}
		else{
			handler.sendEmptyMessage(MSG_LOAD_FAILED);
		}
	}
	
	
	//-----------------------获取精品单科报名资讯end----------------
	
}
