/*
 * Finds eight view fields of the guide screen under a root view, which defaults to the window's
 * decor view. It routes clicks on the catalog-open icon and the close icon to the activity's
 * onClick. Both clickable views are kept in fields so unbind can detach their listeners. unbind
 * nulls the stored target first, so a second call throws.
 */
package com.fenvoza.ipmph.app.module.examination.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.widget.TitleBar;

public class ExaminationGuideActivity_ViewBinding implements Unbinder {
  private ExaminationGuideActivity target;

  /**
   * Catalog-open icon, kept so its click listener can be removed in unbind.
   */
  private View view7f0903c7;

  /**
   * Catalog-close icon, kept for the same reason.
   */
  private View view7f0902da;

  public ExaminationGuideActivity_ViewBinding(ExaminationGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is final because the anonymous click listeners below capture it.
   */
  public ExaminationGuideActivity_ViewBinding(final ExaminationGuideActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.moduleAcExaminationGuideContent = Utils.findRequiredViewAsType(source, R.id.module_ac_examination_guide_content, "field 'moduleAcExaminationGuideContent'", WebView.class);
    // Found as a plain View first, so the same object serves as the typed field and as the
    // listener's host.
    view = Utils.findRequiredView(source, R.id.module_ac_examination_guide_show_catalog_iv, "field 'moduleAcExaminationGuideShowCatalogIv' and method 'onClick'");
    target.moduleAcExaminationGuideShowCatalogIv = Utils.castView(view, R.id.module_ac_examination_guide_show_catalog_iv, "field 'moduleAcExaminationGuideShowCatalogIv'", ImageView.class);
    view7f0903c7 = view;
    // Butter Knife's debouncing listener drops repeat clicks that arrive before the first one is
    // handled, then forwards the view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.moduleAcExaminatioanGuideListCatalogTv = Utils.findRequiredViewAsType(source, R.id.module_ac_examinatioan_guide_list_catalog_tv, "field 'moduleAcExaminatioanGuideListCatalogTv'", TextView.class);
    // A plain View field, so no cast is needed.
    target.moduleAcExaminatioanGuideListCatalogLine = Utils.findRequiredView(source, R.id.module_ac_examinatioan_guide_list_catalog_line, "field 'moduleAcExaminatioanGuideListCatalogLine'");
    target.moduleAcExaminatioanGuideCatalogRv = Utils.findRequiredViewAsType(source, R.id.module_ac_examinatioan_guide_catalog_rv, "field 'moduleAcExaminatioanGuideCatalogRv'", RecyclerView.class);
    target.moduleAcExaminationGuideDrawlayout = Utils.findRequiredViewAsType(source, R.id.module_ac_examination_guide_drawlayout, "field 'moduleAcExaminationGuideDrawlayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_guide_list_catalog_close, "field 'ivGuideListCatalogClose' and method 'onClick'");
    target.ivGuideListCatalogClose = Utils.castView(view, R.id.iv_guide_list_catalog_close, "field 'ivGuideListCatalogClose'", ImageView.class);
    view7f0902da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExaminationGuideActivity target = this.target;
    // A second unbind finds the target already nulled and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.moduleAcExaminationGuideContent = null;
    target.moduleAcExaminationGuideShowCatalogIv = null;
    target.moduleAcExaminatioanGuideListCatalogTv = null;
    target.moduleAcExaminatioanGuideListCatalogLine = null;
    target.moduleAcExaminatioanGuideCatalogRv = null;
    target.moduleAcExaminationGuideDrawlayout = null;
    target.ivGuideListCatalogClose = null;

    // The listeners are removed so the views no longer hold the anonymous classes that reference
    // the activity.
    view7f0903c7.setOnClickListener(null);
    view7f0903c7 = null;
    view7f0902da.setOnClickListener(null);
    view7f0902da = null;
  }
}
