/*
 * Binds a book to the card number passed in the Intent, using two linked spinners: an exam type,
 * then a book of that type. initData shows the mask and starts BindPageThread; requestBindPage
 * fetches records whose "value" field holds a JSON array of books and reports the outcome to
 * BindHandler with the MSG_ constants. setupSpinners builds both spinners from bookRecords, and
 * showBooksForExamType replaces the book list when another exam type is picked. A bind goes
 * through the confirmation dialog, then startBind runs requestBind on BindThread, sending the user
 * name, card number and selectedBookId. Worker threads only write fields and send messages; views
 * change on the handler's side.
 */
package com.fenvoza.ipmph.app.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenvoza.common.collection.ParamMap;
import com.fenvoza.common.data.CoursewareList;
import com.fenvoza.common.data.DataListParser;
import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.android.net.HttpUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.utils.Config;
import com.fenvoza.ipmph.app.adapter.ExamTypeListAdapter;
import com.fenvoza.ipmph.app.module.question.adapter.NothingSelectedSpinnerAdapter;
import com.fenvoza.ipmph.app.utils.AppUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 增值服务中绑定书籍的界面
 */
public class ZKUserBindBooksActivity extends Activity{
	//从服务端获取绑定书籍界面成功
	private static final int MSG_BOOK_PAGE_OK = 1;
	//信息提示
	private static final int MSG_SHOW_MESSAGE=2;
	//网络请求失败
	private static final int MSG_NETWORK_ERROR=3;
	//绑定成功
	private static final int MSG_BIND_OK=4;
	//绑定失败
	private static final int MSG_BIND_FAILED=5;
	
	private Button okButton;
	private Button cancelButton;
	private ImageButton backButton;
	private Spinner examTypeSpinner;
	private Spinner bookSpinner;
	
	//当前登录用户名
	private String username;
	//用户绑定的卡号
	private String cardNo;

	private Handler handler;
	private com.fenvoza.ipmph.app.adapter.ExamTypeListAdapter examTypeAdapter;
	//加载服务端的书籍名称
	private com.fenvoza.ipmph.app.adapter.SpinnerDataAdapter bookAdapter;
	/**
	 * Sent as BookID by requestBind. While it is null, JSONObject.put drops the key, so the
	 * request goes out without a BookID.
	 */
	String selectedBookId;
	View maskView;
	//考试分类的名称
	String selectedExamType;
	//服务端获取图书列表的数据
	CoursewareList bookRecords;
	//根据考试分类获取图书列表的数据
	CoursewareList booksOfType;
	
	/**
	 * 方法：启动ZKUserBindBooksActivity，并初始化View、Handle、Data、Listener等
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_zk_user_bind_books);
		initViews();
		initListeners();
		// The listeners are set before the handler exists; user input can only arrive after
		// onCreate returns, by which time the handler is created.
		initHandler();
		initData();
	}
	/**
	 * 方法：初始化ZKUserBindBooksActivity界面中的控件
	 */
	private void initViews(){
		backButton=(ImageButton) findViewById(R.id.ib_layout_zk_user_bind_books_head_back);
		okButton=(Button) findViewById(R.id.btn_layout_zk_user_bind_books_ok);
		cancelButton=(Button) findViewById(R.id.btn_layout_zk_user_bind_books_cancel);
		maskView=findViewById(R.id.rl_zhezhao);
		examTypeSpinner=(Spinner) findViewById(R.id.spinner_layout_zk_user_bind_books_examtype);
		bookSpinner=(Spinner) findViewById(R.id.spinner_layout_zk_user_bind_books_booksname);
	}
	/**
	 * 方法：为ZKUserBindBooksActivity界面中功能性控件设置Listener
	 */
	private void initListeners(){
		backButton.setOnClickListener(new BindBooksBackClickListener(this));
		cancelButton.setOnClickListener(new CancelClickListener(this));
		okButton.setOnClickListener(new OkClickListener(this));
		examTypeSpinner.setOnItemSelectedListener(new ExamTypeSelectedListener(this));
		bookSpinner.setOnItemSelectedListener(new BookSelectedListener(this));
	}
	
	/**
	 * 显示绑定前的确认对话框
	 * void
	 */
	final void showNoPurchaseDialog(){
		Dialog noPurchaseDialog = AppUtil.createDialog(this,
				R.layout.dialog_one_word_two_button,
				R.style.alertdialog_style_one, 0, null);
		// Cannot be dismissed with Back, so the user must choose "确认绑定" or "返回修改".
		noPurchaseDialog.setCancelable(false);
		TextView textView = (TextView) noPurchaseDialog
				.findViewById(R.id.one_word_two_button_text);
		textView.setText(getText(R.string.message_no_purchase_anything));
		Button btRight = (Button) noPurchaseDialog
				.findViewById(R.id.one_word_two_button_btright);
		btRight.setText("返回修改");
		btRight.setOnClickListener(new ReturnModifyClickListener(this,noPurchaseDialog));
		textView.setText(Html.fromHtml("绑定的图书名称须与此张赠卡对应的图书名称一致，否则会影响增值服务的使用！"));
		Button btLeft = (Button) noPurchaseDialog
				.findViewById(R.id.one_word_two_button_btleft);
		btLeft.setText("确认绑定");
		btLeft.setOnClickListener(new ConfirmBindClickListener(this,noPurchaseDialog));
	}
	
	/**
	 * 绑定成功
	 * void
	 */
	final void showBindSuccessDialog(){
		Dialog noPurchaseDialog = AppUtil.createDialog(this,
				R.layout.dialog_one_word_one_button,
				R.style.alertdialog_style_one, 0, null);
		TextView textView = (TextView) noPurchaseDialog
				.findViewById(R.id.one_word_tips_text);
		Button button = (Button) noPurchaseDialog
				.findViewById(R.id.one_word_tips_button);
		// Html.fromHtml renders the red success line and the line break inside the message.
		textView.setText(Html.fromHtml("<font color='red'>成功绑定图书!</font><br>已为您开通图书答疑及订正服务,考点信息推送服务。如您购买了同一考试类型的多种图书,则考点信息服务不重复获取。"));
		button.setOnClickListener(new SuccessClickListener(this));
	}
	
	/**
	 * 初始化handler
	 * void
	 */
	private void initHandler(){
		handler = new BindHandler(this);
	}
	/**
	 * 设置2个下拉框的数据
	 * void
	 */
	final void setupSpinners(){
		// The exam-type adapter reads bookRecords directly, and the NothingSelectedSpinnerAdapter
		// wrapper adds a hint row in front of it.
		examTypeAdapter=new ExamTypeListAdapter(this, bookRecords, R.layout.item_myspinner2);
		examTypeSpinner.setPrompt("请选择：");
		NothingSelectedSpinnerAdapter hintSpinnerAdapter=new NothingSelectedSpinnerAdapter(examTypeAdapter, R.layout.item_noselect_spinner, this);
		hintSpinnerAdapter.setHint("  请选择考试类型：");
		examTypeSpinner.setAdapter(hintSpinnerAdapter);
		// The book spinner starts with the books of the first exam type; with no records, it gets
		// no adapter at all.
		if(bookRecords!=null&&bookRecords.getRowCount()>0){
			try {
				// Any parse failure here is swallowed, leaving the book spinner without an
				// adapter.
				String value=bookRecords.getString(0, "value");
				booksOfType=DataListParser.parse(new JSONArray(value));
				bookAdapter=new com.fenvoza.ipmph.app.adapter.SpinnerDataAdapter(this, booksOfType, R.layout.item_myspinner2);
				bookSpinner.setPrompt("请选择：");
				NothingSelectedSpinnerAdapter hintSpinnerAdapter2=new NothingSelectedSpinnerAdapter(bookAdapter, R.layout.item_noselect_spinner, this);
				hintSpinnerAdapter2.setHint("  请选择图书：");
				bookSpinner.setAdapter(hintSpinnerAdapter2);
			} catch (Exception e){
				
			}
		}
	}
	/**
	 * 根据选中的考试类型刷新图书下拉框
	 * @param index 考试类型的位置
	 * void
	 */
	final void showBooksForExamType(int index){
		try {
			// index is a position in bookRecords; an out-of-range index, bad JSON or a null
			// bookAdapter is caught silently, and the previous book list stays shown.
			String value=bookRecords.getString(index, "value");
			booksOfType=DataListParser.parse(new JSONArray(value));
			bookAdapter.setData(booksOfType);
			// After the data is replaced, the book spinner is moved to position 1.
			bookSpinner.setSelection(1);
		} catch (Exception e) {
			
		}
	}
	
	/**
	 * 方法：初始化数据
	 */
	private void initData(){
		username=Config.getValue(this, "username");
		// The card number comes from the "CardNo" extra and is sent with both the page and the
		// bind requests.
		cardNo=getIntent().getStringExtra("CardNo");
		maskView.setVisibility(View.VISIBLE);
		// An empty placeholder, so the spinners have a list to read before the server data
		// arrives.
		bookRecords=new CoursewareList();
		startBindPageLoad();
	}
	
	
	
	/**
	 * 获取绑定页面
	 * void
	 */
	private void startBindPageLoad(){
		// Needs its own thread because requestBindPage makes a blocking HTTP post.
		final Thread mLoadThread =new BindPageThread(this); 
		mLoadThread.start();
	}
	/**
	 * 请求BindPage
	 * void
	 */
	final void requestBindPage(){
		ParamMap<String, String> paramMap = new ParamMap<String, String>();
		paramMap.put("command", "BindBookPage");
		JSONObject jo=new JSONObject();
		try {
			jo.put("UserName", username);
			jo.put("CardNo", cardNo);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		paramMap.put("json", jo.toString());
		String result = HttpUtil.post(this, "http://exam.example/learncenter/mobile.zaction", paramMap);
		Log.i("info", "class"+result);
		if(!StringUtil.isEmpty(result)){
			JSONObject json;
			try {
				json = new JSONObject(result);
				String statusString=json.getString("Status");
				// On a FAIL, the server's "Message" text goes to the handler in obj. An empty
				// record list also sends MSG_SHOW_MESSAGE, but with obj left null.
				if(statusString.equals("FAIL")){
					String message=json.getString("Message");
					Message msg=new Message();
					msg.what=MSG_SHOW_MESSAGE;
					msg.obj=message;
					handler.sendMessage(msg);
				}
				else{
					String data=json.getString("Data");
					JSONArray jsonArray=new JSONArray(data);
					bookRecords=DataListParser.parse(jsonArray);
					if(bookRecords!=null&&bookRecords.getRowCount()!=0){
						handler.sendEmptyMessage(MSG_BOOK_PAGE_OK);
					}
					else {
						handler.sendEmptyMessage(MSG_SHOW_MESSAGE);
					}
				}
			} catch (JSONException e) {
				// A response that is not valid JSON, or lacks a required field, is reported as a
				// network error, the same as an empty response.
				handler.sendEmptyMessage(MSG_NETWORK_ERROR);
				e.printStackTrace();
			}
		}
		else{
			handler.sendEmptyMessage(MSG_NETWORK_ERROR);
		}
	}
	
	final void startBind(){
		// Each call starts a new thread; nothing here stops a second bind while one is running.
		new BindThread(this).start();
	}
	
	/**
	 * 访问服务端提交卡号信息
	 * void
	 */
	final void requestBind(){
		ParamMap<String, String> paramMap = new ParamMap<String, String>();
		paramMap.put("command", "BindBook");
		JSONObject jo=new JSONObject();
		try {
			jo.put("UserName", username);
			jo.put("CardNo", cardNo);
			jo.put("BookID", selectedBookId);
			// The platform is always sent as "android".
			jo.put("Platform", "android");
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		paramMap.put("json", jo.toString());
		Log.i("info", jo.toString());
		String result = HttpUtil.post(this, "http://exam.example/learncenter/mobile.zaction", paramMap);
		Log.i("info", "class"+result);
		if(!StringUtil.isEmpty(result)){
			JSONObject json;
			try {
				json = new JSONObject(result);
				String statusString=json.getString("Status");
				// Both outcomes pass the server's "Message" text in obj. A response with no
				// "Message" throws and is reported as MSG_NETWORK_ERROR, even when Status is not
				// FAIL.
				if(statusString.equals("FAIL")){
					String message=json.getString("Message");
					Message msg=new Message();
					msg.what=MSG_BIND_FAILED;
					msg.obj=message;
					handler.sendMessage(msg);
				}
				else{
					String message=json.getString("Message");
					Message msg=new Message();
					msg.what=MSG_BIND_OK;
					msg.obj=message;
					handler.sendMessage(msg);
				}
			} catch (JSONException e) {
				handler.sendEmptyMessage(MSG_NETWORK_ERROR);
				e.printStackTrace();
			}
		}
		else{
			handler.sendEmptyMessage(MSG_NETWORK_ERROR);
		}
	}
}
