/*
 * Shows an exam guide web page for the logged-in user's exam type, with a title bar whose left
 * button closes the screen.
 */
package com.fenvoza.ipmph.app.module.examination.activity;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import com.fenvoza.common.base.BaseActivity;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.base.IpmphApp;
import com.fenvoza.ipmph.app.widget.TitleBar;

public class ExamGuidActivity extends BaseActivity{
	@BindView(R.id.title_bar)
	TitleBar titleBar;
	@BindView(R.id.examGuidWb)
	WebView examGuidWb;
	String examType;
	
	
	@Override
	protected void initViews(Bundle savedInstanceState) {
		initData();
	}
	public void initData(){
		// The exam type must be read before the URL is built.
		examType = IpmphApp.getInstance().getUser_2().getExamType();
		// The exam type becomes a path segment; a null exam type would be concatenated as the text
		// "null".
		String url="http://exam.example/"+examType+"/bkzn/";
		examGuidWb.loadUrl(url);
		titleBar.setTitleText(getResources().getString(R.string.exam_guid));
		titleBar.setOnTitleClickListener(new TitleBar.OnTittleListener() {
			@Override
			public void onLeftClick() {
				finishThisActivity();
			}

			@Override
			public void onRightClick() {

			}
		});
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.act_exam_guid;
	}

}
