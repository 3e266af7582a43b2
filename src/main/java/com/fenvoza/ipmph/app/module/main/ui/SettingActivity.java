/*
 * Shows and edits the settings screen's stored preferences, reading them through Config and the
 * current user through IpmphApp, and writing each radio-group change straight back under its own
 * key. initViews fills the views, attaches listeners and registers this activity on the Otto bus,
 * and onDestroy unregisters it and drops pending handler messages, so those two must stay paired.
 * onResume asks the presenter for the unread count, which returns through showUnReadMessageCount
 * and is kept in message for the floating menu button. An error-log upload goes through
 * upException, whose callbacks post to mHandler, and menu picks arrive as MenuEvent posts that are
 * acted on only when their where value is 4.
 */
package com.fenvoza.ipmph.app.module.main.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.otto.Subscribe;
import com.fenvoza.common.base.BaseMVPActivity;
import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.http.BaseObserver;
import com.fenvoza.common.utils.FileUtil;
import com.fenvoza.common.utils.StorageUtil;
import com.fenvoza.common.utils.StringUtil;
import com.fenvoza.common.utils.ToastUtil;
import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.api.RequestUtils;
import com.fenvoza.ipmph.app.base.Constant;
import com.fenvoza.ipmph.app.base.IpmphApp;
import com.fenvoza.ipmph.app.bean.UnReadMessageBean;
import com.fenvoza.ipmph.app.event.MenuEvent;
import com.fenvoza.ipmph.app.module.course.activity.SelectCourseCenterActivity;
import com.fenvoza.ipmph.app.module.download.update.UpdateManager;
import com.fenvoza.ipmph.app.module.main.presenter.SettingContract;
import com.fenvoza.ipmph.app.module.main.presenter.SettingPresenter;
import com.fenvoza.ipmph.app.module.main.ui.activity.ActivateCardActivity;
import com.fenvoza.ipmph.app.module.main.ui.activity.DoubtsActivity;
import com.fenvoza.ipmph.app.module.main.ui.activity.ExamTypeListActivity;
import com.fenvoza.ipmph.app.module.message.activity.NoticeListActivity;
import com.fenvoza.ipmph.app.module.protocol.activity.ProtocolListActivity;
import com.fenvoza.ipmph.app.module.shop.activity.OrderListActivity;
import com.fenvoza.ipmph.app.ui.activity.FileExplorerActivity;
import com.fenvoza.ipmph.app.utils.ActivityUtils;
import com.fenvoza.ipmph.app.utils.Config;
import com.fenvoza.ipmph.app.utils.OthersUtils;
import com.fenvoza.ipmph.app.utils.OttoBus;
import com.fenvoza.ipmph.app.utils.UnReadMessage;
import com.fenvoza.ipmph.app.widget.MoveImageView;
import com.fenvoza.ipmph.app.widget.TitleBar;

/**
 * 设置界面
 */

public class SettingActivity extends BaseMVPActivity<SettingContract.ISettingPresenter> implements SettingContract.ISettingView,View.OnClickListener {
	@BindView(R.id.titleBar)
	TitleBar titleBar;
	@BindView(R.id.setting_savepath)
	TextView settingSavepath;
	@BindView(R.id.setting_setpath)
	Button settingSetpath;
	@BindView(R.id.setting_available)
	TextView settingAvailable;
	@BindView(R.id.setting_replace_yes)
	RadioButton settingReplaceYes;
	@BindView(R.id.setting_replace_no)
	RadioButton settingReplaceNo;
	@BindView(R.id.setting_replace_radiogroup)
	RadioGroup settingReplaceRadiogroup;
	@BindView(R.id.setting_import)
	RelativeLayout settingImport;
	@BindView(R.id.setting_available_download)
	TextView settingAvailableDownload;
	@BindView(R.id.setting_download_use2g_yes)
	RadioButton settingDownloadUse2gYes;
	@BindView(R.id.setting_download_use2g_no)
	RadioButton settingDownloadUse2gNo;
	@BindView(R.id.setting_download_use2g_radiogroup)
	RadioGroup settingDownloadUse2gRadiogroup;
	@BindView(R.id.setting_play_use2g_yes)
	RadioButton settingPlayUse2gYes;
	@BindView(R.id.setting_play_use2g_no)
	RadioButton settingPlayUse2gNo;
	@BindView(R.id.setting_play_use2g_radiogroup)
	RadioGroup settingPlayUse2gRadiogroup;

	@BindView(R.id.examType)
	TextView examType;
	@BindView(R.id.examType_val)
	TextView examTypeVal;
	@BindView(R.id.choose_examType)
	LinearLayout chooseExamType;

	@BindView(R.id.setting_version)
	TextView settingVersion;
	@BindView(R.id.setting_update)
	TextView settingUpdate;
	@BindView(R.id.serve_phone)
	TextView servePhone;
	@BindView(R.id.setting_uploadexception)
	LinearLayout settingUploadexception;
	@BindView(R.id.current_user)
	TextView currentUser;
	@BindView(R.id.setting_aboutus)
	LinearLayout settingAboutus;
	@BindView(R.id.iv_home_menu)
	MoveImageView ivHomeMenu;

	/**
	 * Request code given to startActivityForResult for the folder picker and matched again in
	 * onActivityResult.
	 */
	public static final int FILE_RESULT_CODE = 1;

    /**
     * Message what codes shared by the upException callbacks and mHandler; both names must stay
     * distinct values.
     */
    private final int UPLOAD_OK = 1000;
    private final int UPLOAD_FAILE = 1001;
    /**
     * Total unread count from the last showUnReadMessageCount reply; it stays 0 until the first
     * reply and is passed to the main menu.
     */
    private int message;
    /**
     * Read once in initView and reused for every unread-count request made in onResume.
     */
    String token;
    String examtype;


    @Override
    protected SettingContract.ISettingPresenter createPresenter() {
        return new SettingPresenter();
    }

	@Override
	protected int getLayoutId() {
		return R.layout.activity_setting;
	}


    @Override
    public void initView() {
        initViews();
        token = Config.getValue(this,"token");
        examtype = IpmphApp.getInstance().getUser_2().getExamType();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Exam type is read again on every resume, so a change made on another screen is used for
        // this request.
        examtype = IpmphApp.getInstance().getUser_2().getExamType();
        presenter.getUnReadMessageCount(token, examtype);
    }

    public void initViews() {
		// Screens that ActivityUtils does not judge over 6 inches are locked to portrait; larger
		// ones keep the default orientation handling.
		if (!ActivityUtils.isOver6Inch(this)) {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		titleBar.setLeftImage(R.mipmap.backarrow);
		currentUser.setText(IpmphApp.getInstance().getUser_2().getUserName());
		String tel = IpmphApp.getInstance().getUser_2().getCustomerServiceTel();
		// Fallback number shown when the user has none; callPhone keeps its own dial fallback
		// without hyphens.
		if (StringUtil.isEmpty(tel)) {
			tel = "400-555-0100";
		}
		servePhone.setText(tel);

		// The exam type row is hidden, so its onClick case cannot be reached unless this
		// visibility changes.
		chooseExamType.setVisibility(View.GONE);

		// The stored save path falls back to the zip folder under the app data path when it was
		// never set.
		String activiate_PATH = Config.getValue(this, "activiate_PATH");
		if (TextUtils.isEmpty(activiate_PATH)) {
			activiate_PATH = Constant.APP_DATA_PATH + "zip/";
		}
		settingSavepath.setText("保存路径" + activiate_PATH);

		// "1.0" is shown only when the package lookup below throws.
		String version = "1.0";
		try {
			PackageManager packageManager = this.getPackageManager();
			PackageInfo packageInfo;
			packageInfo = packageManager.getPackageInfo(this.getPackageName(), 0);
			version = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace(System.err);
		}
		settingVersion.setText("当前版本:" + "v" + version);
		examTypeVal.setText(Config.getValue(this, "examtypevalue"));
		// Divided twice by 1024 with integer division, so the shown megabytes are truncated; for
		// example 1610612736 becomes 1536.
		long availaleSize = StorageUtil.getAvailaleSize(this) / 1024 / 1024;
		settingAvailable.setText("当前可用空间" + availaleSize + "M");
		settingAvailableDownload.setText("当前可用空间" + availaleSize + "M");

		// The replace flag counts as yes when unset; any value other than "Y" selects no.
		String sd_card_flag = Config.getValue(this, "replace_flag");
		if (TextUtils.isEmpty(sd_card_flag) || "Y".equals(sd_card_flag)) {
			settingReplaceRadiogroup.check(R.id.setting_replace_yes);
		} else {
			settingReplaceRadiogroup.check(R.id.setting_replace_no);
		}

		// The two 2G flags default the other way: unset or "N" selects no, and any other value
		// selects yes.
		String download2g = Config.getValue(this, "download_use2g");
		if (TextUtils.isEmpty(download2g) || "N".equals(download2g)) {
			settingDownloadUse2gRadiogroup.check(R.id.setting_download_use2g_no);
		} else {
			settingDownloadUse2gRadiogroup.check(R.id.setting_download_use2g_yes);

		}
		String play2g = Config.getValue(this, "play_use2g");
		if (TextUtils.isEmpty(play2g) || "N".equals(play2g)) {
			settingPlayUse2gRadiogroup.check(R.id.setting_play_use2g_no);
		} else {
			settingPlayUse2gRadiogroup.check(R.id.setting_play_use2g_yes);

		}
		// Listeners are attached only after the groups are checked above, so those initial checks
		// do not write back to Config.
		setListener();
        // Must be matched by the unregister in onDestroy, or the bus keeps delivering MenuEvent to
        // a dead activity.
        OttoBus.getInstance().register(this);
	}

	private void setListener() {
		// Each group listener stores "Y" only when the checked id is its yes button and "N" for
		// anything else.
		settingReplaceRadiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int i) {
				String yes = null;
				if (i== R.id.setting_replace_yes) {
					yes = "Y";
				}else {
					yes = "N";
				}
				Config.setValue(SettingActivity.this,"replace_flag",yes);
			}
		});
		settingDownloadUse2gRadiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int i) {
				String yes = null;
				if (i==R.id.setting_download_use2g_yes) {
					yes = "Y";
				}else {
					yes = "N";
				}
				Config.setValue(SettingActivity.this,"download_use2g",yes);
			}
		});
		settingPlayUse2gRadiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int i) {
				String yes = null;
				if (i == R.id.setting_play_use2g_yes) {
					yes = "Y";
				}else {
					yes = "N";
				}
				Config.setValue(SettingActivity.this,"play_use2g",yes);
			}
		});
		settingAboutus.setOnClickListener(this);
		chooseExamType.setOnClickListener(this);
		settingUploadexception.setOnClickListener(this);
		settingSetpath.setOnClickListener(this);
		settingUpdate.setOnClickListener(this);
        ivHomeMenu.setOnClickListener(this);
        servePhone.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.setting_aboutus:
				// Shows a one-button dialog with fixed text; its button only dismisses it.
				final Dialog dialog = ActivityUtils.structDialog(this, R.layout.dialog_one_word_one_button, R.style.alertdialog_style_one);
				TextView textView = (TextView) dialog.findViewById(R.id.one_word_tips_text);
				textView.setText("医考学堂是人民卫生出版社旗下网站人卫智网对应的学习客户端，在人卫智网注册的用户可以随时随地看课件、答题");
				dialog.findViewById(R.id.one_word_tips_button).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						dialog.dismiss();
					}
				});
				break;

			case R.id.choose_examType:
				// The settings screen finishes after opening the exam type list.
				startActivity(new Intent(this, ExamTypeListActivity.class));
				this.finish();
				break;

			case R.id.setting_uploadexception:
                // The loading dialog goes up first; an empty or null log closes it at once and
                // shows the success toast without any request, otherwise mHandler closes it when
                // the upload ends.
                showLoadingDialog(true, "正在上传，请稍后...");
				String logStr = FileUtil.readText(Constant.APP_DATA_PATH + "errorlog/log.txt");
                String user = IpmphApp.getInstance().getUser_2().getUserName();
				if (TextUtils.isEmpty(logStr)) {
                    dismissLoadingDialog();
                    ToastUtil.show(this, "错误信息已成功传至服务器");
				} else {
                    upException(user, logStr);
				}
				break;

			case R.id.setting_setpath:
				// The chosen folder comes back through onActivityResult with FILE_RESULT_CODE.
				startActivityForResult(new Intent(this, FileExplorerActivity.class), FILE_RESULT_CODE);

				break;

			case R.id.iv_home_menu:
                // 4 marks this screen for the menu, and menuClickEvent ignores events whose where
                // is not 4; message carries the unread total.
                MainMenuActivity.showMainMenu(this, 4, message);
				break;
            case R.id.serve_phone:
                callPhone();
                break;
			case R.id.setting_update:
				// The update check runs only when a network connection is reported; otherwise a
				// toast is shown.
				if (OthersUtils.isNetWorkConnected(this)) {
					UpdateManager.getUpdateManager(this).checkAppUpdate(true);
				} else {
					ToastUtil.show(this, "网络不给力");
				}
				break;
		}

	}

    /**
     * Sends the user name and the whole log text; every outcome is turned into a message on
     * mHandler, with success as UPLOAD_OK and both fail and error as UPLOAD_FAILE carrying
     * errorMsg in obj.
     */
    private void upException(String user, String logStr) {

        RequestUtils.init(this).upExceptionLog(user, logStr, new BaseObserver<BaseBean>(this) {
            @Override
            protected void onHandleSuccess(BaseBean result) {
                Message msg = mHandler.obtainMessage();
                msg.what = UPLOAD_OK;
                mHandler.sendMessage(msg);
            }

            @Override
            protected void onHandleFail(String errorCode, String errorMsg) {
                Message msg = mHandler.obtainMessage();
                msg.what = UPLOAD_FAILE;
                msg.obj = errorMsg;
                mHandler.sendMessage(msg);
            }

            @Override
            protected void onHandleError(String errorMsg) {
                Message msg = mHandler.obtainMessage();
                msg.what = UPLOAD_FAILE;
                msg.obj = errorMsg;
                mHandler.sendMessage(msg);
            }
        });
    }

    @SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case UPLOAD_OK:
					dismissLoadingDialog();
					String errorDir = Constant.APP_DATA_PATH + "errorlog";
					String fileName = errorDir + "/log.txt";
					FileUtil.writeText(fileName, "");
					ToastUtil.show(SettingActivity.this, "上传成功");
					break;
				case UPLOAD_FAILE:
                    dismissLoadingDialog();
					String msgStr = (String) msg.obj;
					ToastUtil.show(SettingActivity.this, msgStr);
					break;
			}
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dropping pending messages stops a late upload result from touching a destroyed activity.
		if (mHandler != null) {
			mHandler.removeCallbacksAndMessages(null);
		}
        OttoBus.getInstance().unregister(this);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 可以根据多个请求代码来作相应的操作
		if (FILE_RESULT_CODE == requestCode && data != null) {
			Bundle bundle = data.getExtras();
    	  if (bundle!=null) {
				settingSavepath.setText("保存路径 " + bundle.getString("file"));
				Config.setValue(SettingActivity.this, "activiate_PATH", bundle.getString("file"));
    	  }
		}
	}

	/**
	 * Left empty, so presenter errors produce no visible effect here.
	 */
	@Override
	public void dataError(String error) {

	}

	@Override
	public void dataFailed(String msgId, String errorString) {

	}

    /**
     * Ignores events while finishing, null events and those meant for another screen; types 1 to 3
     * and 5 to 7 open a screen and then close this one, type 0 only closes it, and type 4 or any
     * other value does nothing.
     */
    @Subscribe
    public void menuClickEvent(MenuEvent menuEvent){
        if (isFinishing()) {
            return;
        }
        if (menuEvent == null) {
            return;
        }
        if (menuEvent.getWhere() != 4) {
            return;
        }
        switch (menuEvent.getType()) {
            case 0:
                this.finishThisActivity();
                break;
            case 1:
                startActivity(new Intent(this, SelectCourseCenterActivity.class));
                this.finishThisActivity();
                break;
            case 2:
                startActivity(new Intent(this, ProtocolListActivity.class));
                this.finishThisActivity();
                break;
            case 3:
                startActivity(new Intent(this, DoubtsActivity.class));
                this.finishThisActivity();
                break;
            case 5:
                startActivity(new Intent(this, ActivateCardActivity.class));
                this.finishThisActivity();
                break;
            case 6:
                startActivity(new Intent(this, OrderListActivity.class));
                this.finishThisActivity();
                break;
            case 7:
                startActivity(new Intent(this, NoticeListActivity.class));
                this.finishThisActivity();
                break;
            default:break;
        }

    }

    @Override
    public void showUnReadMessageCount(UnReadMessageBean bean) {
        message = bean.getTotal();
        UnReadMessage.setMessage(bean,ivHomeMenu);
    }

    /**
     * Underscores are removed before dialing, for example "400_123" becomes "400123"; ACTION_DIAL
     * opens the dialer with the number filled in rather than placing the call.
     */
    public void callPhone() {
        String tel = IpmphApp.getInstance().getUser_2().getCustomerServiceTel();
        if (tel != null) {
            tel = tel.replace("_","");
        }
        if (StringUtil.isEmpty(tel)) {
            tel = "4005550100";
        }
        Intent callPhone = new Intent(Intent.ACTION_DIAL);
        callPhone.setData(Uri.parse("tel:" + tel));
        startActivity(callPhone);
    }
}
