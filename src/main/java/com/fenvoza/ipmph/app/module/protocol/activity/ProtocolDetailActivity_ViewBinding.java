/*
 * Binds the views of ProtocolDetailActivity by looking each one up under a root view with
 * ButterKnife's Utils and storing it in the activity's fields. The province, city and district
 * layouts also get debouncing click listeners that forward to the activity's onViewClicked. The
 * binding is made once by a constructor and undone once by unbind, which nulls every field and
 * removes those three listeners.
 */
package com.fenvoza.ipmph.app.module.protocol.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.widget.TitleBar;

public class ProtocolDetailActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the activity; it becomes null after unbind and marks the binding
   * as cleared.
   */
  private ProtocolDetailActivity target;

  /**
   * The binding keeps its own references to the three clickable layouts, so unbind can still
   * detach their listeners after the activity's fields are nulled.
   */
  private View rlProvinceView;
  private View rlCityView;
  private View rlDistrictView;

  /**
   * The decor view is the search root here, so the activity's content view must already be set, or
   * the required lookups below fail.
   */
  public ProtocolDetailActivity_ViewBinding(ProtocolDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the view is missing or has the wrong type, and the quoted
   * description names the field in that error.
   */
  public ProtocolDetailActivity_ViewBinding(final ProtocolDetailActivity target, View source) {
    this.target = target;

    View view;
    // The title bar is looked up by a numeric literal rather than an R.id constant, so that number
    // must equal the title bar's id in the layout.
    target.titleBar = Utils.findRequiredViewAsType(source, 2131297853, "field 'titleBar'", TitleBar.class);
    target.tvProtocolDetailARealname = Utils.findRequiredViewAsType(source, R.id.tv_protocol_detail_a_realname, "field 'tvProtocolDetailARealname'", TextView.class);
    target.etProtocolDetailAName = Utils.findRequiredViewAsType(source, R.id.et_protocol_detail_a_name, "field 'etProtocolDetailAName'", EditText.class);
    target.tvProtocolDetailSex = Utils.findRequiredViewAsType(source, R.id.tv_protocol_detail_sex, "field 'tvProtocolDetailSex'", TextView.class);
    target.radioMale = Utils.findRequiredViewAsType(source, R.id.radioMale, "field 'radioMale'", RadioButton.class);
    target.radioFemale = Utils.findRequiredViewAsType(source, R.id.radioFemale, "field 'radioFemale'", RadioButton.class);
    target.rgProtocolDetailSex = Utils.findRequiredViewAsType(source, R.id.rg_protocol_detail_sex, "field 'rgProtocolDetailSex'", RadioGroup.class);
    target.tvProtocolDetailIdcard = Utils.findRequiredViewAsType(source, R.id.tv_protocol_detail_idcard, "field 'tvProtocolDetailIdcard'", TextView.class);
    target.etProtocolDetailIdcard = Utils.findRequiredViewAsType(source, R.id.et_protocol_detail_idcard, "field 'etProtocolDetailIdcard'", EditText.class);
    target.tvProtocolDetailUsername = Utils.findRequiredViewAsType(source, R.id.tv_protocol_detail_username, "field 'tvProtocolDetailUsername'", TextView.class);
    target.tvProtocolDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_protocol_detail_address, "field 'tvProtocolDetailAddress'", TextView.class);
    target.tvProtocolDetailProvince = Utils.findRequiredViewAsType(source, R.id.tv_protocol_detail_province, "field 'tvProtocolDetailProvince'", TextView.class);
    target.ivProtocolDetailProvince = Utils.findRequiredViewAsType(source, R.id.iv_protocol_detail_province, "field 'ivProtocolDetailProvince'", ImageView.class);
    // The view is found once and used both for the field cast and for the listener, so its
    // description names the field and the method together.
    view = Utils.findRequiredView(source, R.id.rl_protocol_detail_province, "field 'rlProtocolDetailProvince' and method 'onViewClicked'");
    target.rlProtocolDetailProvince = Utils.castView(view, R.id.rl_protocol_detail_province, "field 'rlProtocolDetailProvince'", RelativeLayout.class);
    // Stored before the listener is attached, so unbind can detach it through this reference.
    rlProvinceView = view;
    // A DebouncingOnClickListener ignores further clicks until its reset is posted, so a rapid
    // double tap leads to one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three layouts call the same method, so only the passed view tells them apart.
        target.onViewClicked(clicked);
      }
    });
    target.tvProtocolDetailCity = Utils.findRequiredViewAsType(source, R.id.tv_protocol_detail_city, "field 'tvProtocolDetailCity'", TextView.class);
    target.ivProtocolDetailCity = Utils.findRequiredViewAsType(source, R.id.iv_protocol_detail_city, "field 'ivProtocolDetailCity'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_protocol_detail_city, "field 'rlProtocolDetailCity' and method 'onViewClicked'");
    target.rlProtocolDetailCity = Utils.castView(view, R.id.rl_protocol_detail_city, "field 'rlProtocolDetailCity'", RelativeLayout.class);
    rlCityView = view;
    // Same wiring as the province layout, with the city layout's own listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvProtocolDetailDistrict = Utils.findRequiredViewAsType(source, R.id.tv_protocol_detail_district, "field 'tvProtocolDetailDistrict'", TextView.class);
    target.ivProtocolDetailDistrict = Utils.findRequiredViewAsType(source, R.id.iv_protocol_detail_district, "field 'ivProtocolDetailDistrict'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_protocol_detail_district, "field 'rlProtocolDetailDistrict' and method 'onViewClicked'");
    target.rlProtocolDetailDistrict = Utils.castView(view, R.id.rl_protocol_detail_district, "field 'rlProtocolDetailDistrict'", RelativeLayout.class);
    rlDistrictView = view;
    // Same wiring again for the district layout.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvProtocolDetailStreetAddr = Utils.findRequiredViewAsType(source, R.id.tv_protocol_detail_streetAddr, "field 'tvProtocolDetailStreetAddr'", TextView.class);
    target.etProtocolDetailStreetAddr = Utils.findRequiredViewAsType(source, R.id.et_protocol_detail_streetAddr, "field 'etProtocolDetailStreetAddr'", EditText.class);
    target.tvProtocolDetailPhonenubmer = Utils.findRequiredViewAsType(source, R.id.tv_protocol_detail_phonenubmer, "field 'tvProtocolDetailPhonenubmer'", TextView.class);
    target.etProtocolDetailPhonenubmer = Utils.findRequiredViewAsType(source, R.id.et_protocol_detail_phonenubmer, "field 'etProtocolDetailPhonenubmer'", EditText.class);
    // Looked up as a WebView, so the layout must use a WebView, or a subclass of it, under this
    // id.
    target.wbProtocolDetailContent = Utils.findRequiredViewAsType(source, R.id.wb_protocol_detail_content, "field 'wbProtocolDetailContent'", WebView.class);
    target.tvProtocolDetailAName = Utils.findRequiredViewAsType(source, R.id.tv_protocol_detail_a_name, "field 'tvProtocolDetailAName'", TextView.class);
    target.tvProtocolDetailAAddtime = Utils.findRequiredViewAsType(source, R.id.tv_protocol_detail_a_addtime, "field 'tvProtocolDetailAAddtime'", TextView.class);
    target.tvProtocolDetailBRealname = Utils.findRequiredViewAsType(source, R.id.tv_protocol_detail_b_realname, "field 'tvProtocolDetailBRealname'", TextView.class);
    target.tvProtocolDetailBAddtime = Utils.findRequiredViewAsType(source, R.id.tv_protocol_detail_b_addtime, "field 'tvProtocolDetailBAddtime'", TextView.class);
    target.etProtocolDetailUsername = Utils.findRequiredViewAsType(source, R.id.et_protocol_detail_username, "field 'etProtocolDetailUsername'", EditText.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled first, so a second call fails at the
    // null check below.
    ProtocolDetailActivity target = this.target;
    // Calling unbind twice is an error, not a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field frees the activity's references to the view tree once the views are no
    // longer used.
    target.titleBar = null;
    target.tvProtocolDetailARealname = null;
    target.etProtocolDetailAName = null;
    target.tvProtocolDetailSex = null;
    target.radioMale = null;
    target.radioFemale = null;
    target.rgProtocolDetailSex = null;
    target.tvProtocolDetailIdcard = null;
    target.etProtocolDetailIdcard = null;
    target.tvProtocolDetailUsername = null;
    target.tvProtocolDetailAddress = null;
    target.tvProtocolDetailProvince = null;
    target.ivProtocolDetailProvince = null;
    target.rlProtocolDetailProvince = null;
    target.tvProtocolDetailCity = null;
    target.ivProtocolDetailCity = null;
    target.rlProtocolDetailCity = null;
    target.tvProtocolDetailDistrict = null;
    target.ivProtocolDetailDistrict = null;
    target.rlProtocolDetailDistrict = null;
    target.tvProtocolDetailStreetAddr = null;
    target.etProtocolDetailStreetAddr = null;
    target.tvProtocolDetailPhonenubmer = null;
    target.etProtocolDetailPhonenubmer = null;
    target.wbProtocolDetailContent = null;
    target.tvProtocolDetailAName = null;
    target.tvProtocolDetailAAddtime = null;
    target.tvProtocolDetailBRealname = null;
    target.tvProtocolDetailBAddtime = null;
    target.etProtocolDetailUsername = null;

    // The anonymous listeners hold the activity, so removing them cuts the views' references back
    // to it.
    rlProvinceView.setOnClickListener(null);
    rlProvinceView = null;
    rlCityView.setOnClickListener(null);
    rlCityView = null;
    rlDistrictView.setOnClickListener(null);
    rlDistrictView = null;
  }
}
