/*
 * Binds the date and title TextViews and the content RelativeLayout of one practice-list row to
 * PracticeHomePageAdapter.ItemHolder by resource id, and nulls them on unbind. Each lookup fails
 * at bind time if the view is missing or has another type.
 */
package com.fenvoza.ipmph.app.module.course.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;

public class PracticeHomePageAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are gone.
   */
  private PracticeHomePageAdapter.ItemHolder target;

  @UiThread
  public PracticeHomePageAdapter$ItemHolder_ViewBinding(PracticeHomePageAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.itemPracticeHomePageDate = Utils.findRequiredViewAsType(source, R.id.item_practice_home_page_date, "field 'itemPracticeHomePageDate'", TextView.class);
    target.itemPracticeHomePageTitle = Utils.findRequiredViewAsType(source, R.id.item_practice_home_page_title, "field 'itemPracticeHomePageTitle'", TextView.class);
    target.itemPracticeHomePageContent = Utils.findRequiredViewAsType(source, R.id.item_practice_home_page_content, "field 'itemPracticeHomePageContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeHomePageAdapter.ItemHolder target = this.target;
    // Calling unbind twice throws rather than repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemPracticeHomePageDate = null;
    target.itemPracticeHomePageTitle = null;
    target.itemPracticeHomePageContent = null;
  }
}
