/*
 * Binds the eight view fields of the coupon item holder to views in its layout and nulls them on
 * unbind. The holder's constructor triggers this through ButterKnife.bind and then uses
 * itemCoursewareCouponReceive, so that view must exist in the layout. A second unbind throws
 * IllegalStateException.
 */
package com.fenvoza.ipmph.app.module.course.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;

public class CoursewareCouponAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Unbind nulls it before clearing the fields, so
   * repeated calls fail fast.
   */
  private CoursewareCouponAdapter.ItemHolder target;

  public CoursewareCouponAdapter$ItemHolder_ViewBinding(CoursewareCouponAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id under source and checks its class. The quoted text names
    // the field in the error when the view is absent or of another type.
    target.itemCoursewareCouponPriceTv = Utils.findRequiredViewAsType(source, R.id.item_courseware_coupon_price_tv, "field 'itemCoursewareCouponPriceTv'", TextView.class);
    target.itemCoursewareCouponTypeTv = Utils.findRequiredViewAsType(source, R.id.item_courseware_coupon_type_tv, "field 'itemCoursewareCouponTypeTv'", TextView.class);
    target.itemCoursewareCouponLl = Utils.findRequiredViewAsType(source, R.id.item_courseware_coupon_ll, "field 'itemCoursewareCouponLl'", LinearLayout.class);
    target.itemCoursewareCouponTitle = Utils.findRequiredViewAsType(source, R.id.item_courseware_coupon_title, "field 'itemCoursewareCouponTitle'", TextView.class);
    target.itemCoursewareCouponUseTypeTv = Utils.findRequiredViewAsType(source, R.id.item_courseware_coupon_use_type_tv, "field 'itemCoursewareCouponUseTypeTv'", TextView.class);
    target.itemCoursewareCouponMiddle = Utils.findRequiredViewAsType(source, R.id.item_courseware_coupon_middle, "field 'itemCoursewareCouponMiddle'", RelativeLayout.class);
    target.itemCoursewareCouponAvailabledateTv = Utils.findRequiredViewAsType(source, R.id.item_courseware_coupon_availabledate_tv, "field 'itemCoursewareCouponAvailabledateTv'", TextView.class);
    target.itemCoursewareCouponReceive = Utils.findRequiredViewAsType(source, R.id.item_courseware_coupon_receive, "field 'itemCoursewareCouponReceive'", TextView.class);
  }

  @Override
  public void unbind() {
    CoursewareCouponAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCoursewareCouponPriceTv = null;
    target.itemCoursewareCouponTypeTv = null;
    target.itemCoursewareCouponLl = null;
    target.itemCoursewareCouponTitle = null;
    target.itemCoursewareCouponUseTypeTv = null;
    target.itemCoursewareCouponMiddle = null;
    target.itemCoursewareCouponAvailabledateTv = null;
    target.itemCoursewareCouponReceive = null;
  }
}
