/*
 * Binds the round image and the name TextView of one speaker row to SpeakerAdapter.ItemHolder by
 * resource id, and nulls both on unbind. The lookup fails at bind time if either view is missing
 * or has another type.
 */
package com.fenvoza.ipmph.app.module.course.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.joooonho.SelectableRoundedImageView;
import com.fenvoza.ipmph.app.R;

public class SpeakerAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  private SpeakerAdapter.ItemHolder target;

  @UiThread
  public SpeakerAdapter$ItemHolder_ViewBinding(SpeakerAdapter.ItemHolder target, View source) {
    this.target = target;

    target.itemSpeakerIv = Utils.findRequiredViewAsType(source, R.id.item_speaker_iv, "field 'itemSpeakerIv'", SelectableRoundedImageView.class);
    target.itemSpeakerNameTv = Utils.findRequiredViewAsType(source, R.id.item_speaker_name_tv, "field 'itemSpeakerNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpeakerAdapter.ItemHolder target = this.target;
    // Unbinding twice throws instead of silently returning.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemSpeakerIv = null;
    target.itemSpeakerNameTv = null;
  }
}
