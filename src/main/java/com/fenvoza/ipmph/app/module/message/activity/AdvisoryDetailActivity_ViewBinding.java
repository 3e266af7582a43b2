/*
 * Binds the activity's view fields by resource id and clears them again. The constructor looks up
 * each id in the given root view and stores the view, failing if a required view is absent or has
 * the wrong type. unbind nulls every field and may succeed only once.
 */
package com.fenvoza.ipmph.app.module.message.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvoza.ipmph.app.R;
import com.fenvoza.ipmph.app.widget.TitleBar;

public class AdvisoryDetailActivity_ViewBinding implements Unbinder {
    private AdvisoryDetailActivity target;

    public AdvisoryDetailActivity_ViewBinding(AdvisoryDetailActivity target) {
        // Without an explicit root view, lookups search the activity window's decor view, so the
        // layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public AdvisoryDetailActivity_ViewBinding(AdvisoryDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field description when the id is missing
        // from the layout or the view is not of the given class.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.tvAdvisoryDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_advisory_detail_title, "field 'tvAdvisoryDetailTitle'", TextView.class);
        target.tvAdvisoryDetailPublishDate = Utils.findRequiredViewAsType(source, R.id.tv_advisory_detail_publishDate, "field 'tvAdvisoryDetailPublishDate'", TextView.class);
        target.wbAdvisoryDetailContent = Utils.findRequiredViewAsType(source, R.id.wb_advisory_detail_content, "field 'wbAdvisoryDetailContent'", WebView.class);
        // This field is declared as a plain View, so only presence is checked and no cast is made.
        target.advisoryDetailLine = Utils.findRequiredView(source, R.id.advisory_detail_line, "field 'advisoryDetailLine'");
        target.imgPlay = Utils.findRequiredViewAsType(source, R.id.imgPlay, "field 'imgPlay'", ImageView.class);
        target.llPlay = Utils.findRequiredViewAsType(source, R.id.llPlay, "field 'llPlay'", LinearLayout.class);
        target.mediaTime = Utils.findRequiredViewAsType(source, R.id.mediaTime, "field 'mediaTime'", TextView.class);
        target.mediaSeekbar = Utils.findRequiredViewAsType(source, R.id.mediaSeekbar, "field 'mediaSeekbar'", SeekBar.class);
        target.rlPlay = Utils.findRequiredViewAsType(source, R.id.rlPlay, "field 'rlPlay'", RelativeLayout.class);
        target.mediaTotalTime = Utils.findRequiredViewAsType(source, R.id.mediaTotalTime, "field 'mediaTotalTime'", TextView.class);
    }

    @Override
    public void unbind() {
        AdvisoryDetailActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is dropped before the fields are cleared, so the binding no longer holds
        // the activity.
        this.target = null;

        target.titleBar = null;
        target.tvAdvisoryDetailTitle = null;
        target.tvAdvisoryDetailPublishDate = null;
        target.wbAdvisoryDetailContent = null;
        target.advisoryDetailLine = null;
        target.imgPlay = null;
        target.llPlay = null;
        target.mediaTime = null;
        target.mediaSeekbar = null;
        target.rlPlay = null;
        target.mediaTotalTime = null;
    }
}
