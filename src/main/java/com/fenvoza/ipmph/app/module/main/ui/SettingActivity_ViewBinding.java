/*
 * Fills the SettingActivity fields marked with @BindView from a view tree, and clears them again
 * in unbind. The one-argument constructor searches the whole window through the decor view. Each
 * lookup requires the id to exist with the given view class, so a layout change that removes or
 * retypes a view makes binding fail at once. unbind may run only once per binding.
 */
package com.fenvoza.ipmph.app.module.main.ui;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.widget.MoveImageView;
import com.fenvoza.ipmph.app.widget.TitleBar;

public class SettingActivity_ViewBinding implements Unbinder {
	/**
	 * Holds the activity until unbind; null marks the bindings as already cleared.
	 */
	private SettingActivity target;

	@UiThread
	public SettingActivity_ViewBinding(SettingActivity target) {
		// Uses the decor view as the source, so ids are looked up anywhere in the activity window.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public SettingActivity_ViewBinding(SettingActivity target, View source) {
		this.target = target;

		// Each lookup needs a view with this id and class; the quoted field text only feeds the
		// error message when it fails.
		target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
		target.settingSavepath = Utils.findRequiredViewAsType(source, R.id.setting_savepath, "field 'settingSavepath'", TextView.class);
		target.settingSetpath = Utils.findRequiredViewAsType(source, R.id.setting_setpath, "field 'settingSetpath'", Button.class);
		target.settingAvailable = Utils.findRequiredViewAsType(source, R.id.setting_available, "field 'settingAvailable'", TextView.class);
		target.settingReplaceYes = Utils.findRequiredViewAsType(source, R.id.setting_replace_yes, "field 'settingReplaceYes'", RadioButton.class);
		target.settingReplaceNo = Utils.findRequiredViewAsType(source, R.id.setting_replace_no, "field 'settingReplaceNo'", RadioButton.class);
		target.settingReplaceRadiogroup = Utils.findRequiredViewAsType(source, R.id.setting_replace_radiogroup, "field 'settingReplaceRadiogroup'", RadioGroup.class);
		target.settingImport = Utils.findRequiredViewAsType(source, R.id.setting_import, "field 'settingImport'", RelativeLayout.class);
		target.settingAvailableDownload = Utils.findRequiredViewAsType(source, R.id.setting_available_download, "field 'settingAvailableDownload'", TextView.class);
		target.settingDownloadUse2gYes = Utils.findRequiredViewAsType(source, R.id.setting_download_use2g_yes, "field 'settingDownloadUse2gYes'", RadioButton.class);
		target.settingDownloadUse2gNo = Utils.findRequiredViewAsType(source, R.id.setting_download_use2g_no, "field 'settingDownloadUse2gNo'", RadioButton.class);
		target.settingDownloadUse2gRadiogroup = Utils.findRequiredViewAsType(source, R.id.setting_download_use2g_radiogroup, "field 'settingDownloadUse2gRadiogroup'", RadioGroup.class);
		target.settingPlayUse2gYes = Utils.findRequiredViewAsType(source, R.id.setting_play_use2g_yes, "field 'settingPlayUse2gYes'", RadioButton.class);
		target.settingPlayUse2gNo = Utils.findRequiredViewAsType(source, R.id.setting_play_use2g_no, "field 'settingPlayUse2gNo'", RadioButton.class);
		target.settingPlayUse2gRadiogroup = Utils.findRequiredViewAsType(source, R.id.setting_play_use2g_radiogroup, "field 'settingPlayUse2gRadiogroup'", RadioGroup.class);
		target.examType = Utils.findRequiredViewAsType(source, R.id.examType, "field 'examType'", TextView.class);
		target.examTypeVal = Utils.findRequiredViewAsType(source, R.id.examType_val, "field 'examTypeVal'", TextView.class);
		target.chooseExamType = Utils.findRequiredViewAsType(source, R.id.choose_examType, "field 'chooseExamType'", LinearLayout.class);
		target.settingVersion = Utils.findRequiredViewAsType(source, R.id.setting_version, "field 'settingVersion'", TextView.class);
		target.settingUpdate = Utils.findRequiredViewAsType(source, R.id.setting_update, "field 'settingUpdate'", TextView.class);
		target.servePhone = Utils.findRequiredViewAsType(source, R.id.serve_phone, "field 'servePhone'", TextView.class);
		target.settingUploadexception = Utils.findRequiredViewAsType(source, R.id.setting_uploadexception, "field 'settingUploadexception'", LinearLayout.class);
		target.currentUser = Utils.findRequiredViewAsType(source, R.id.current_user, "field 'currentUser'", TextView.class);
		target.settingAboutus = Utils.findRequiredViewAsType(source, R.id.setting_aboutus, "field 'settingAboutus'", LinearLayout.class);
		target.ivHomeMenu = Utils.findRequiredViewAsType(source, R.id.iv_home_menu, "field 'ivHomeMenu'", MoveImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		SettingActivity target = this.target;
		// A second unbind throws instead of silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// The reference is cleared first, so any later unbind call hits the check above.
		this.target = null;

		// Nulling every bound field stops the activity from keeping its views after unbind.
		target.titleBar = null;
		target.settingSavepath = null;
		target.settingSetpath = null;
		target.settingAvailable = null;
		target.settingReplaceYes = null;
		target.settingReplaceNo = null;
		target.settingReplaceRadiogroup = null;
		target.settingImport = null;
		target.settingAvailableDownload = null;
		target.settingDownloadUse2gYes = null;
		target.settingDownloadUse2gNo = null;
		target.settingDownloadUse2gRadiogroup = null;
		target.settingPlayUse2gYes = null;
		target.settingPlayUse2gNo = null;
		target.settingPlayUse2gRadiogroup = null;
		target.examType = null;
		target.examTypeVal = null;
		target.chooseExamType = null;
		target.settingVersion = null;
		target.settingUpdate = null;
		target.servePhone = null;
		target.settingUploadexception = null;
		target.currentUser = null;
		target.settingAboutus = null;
		target.ivHomeMenu = null;
	}
}
