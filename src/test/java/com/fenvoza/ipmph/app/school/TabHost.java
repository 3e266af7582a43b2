/*
 * Test activity that adds whichever fragment the static next field holds into the content frame
 * with commitNow, so the tab's views exist as soon as setup returns.
 */
package com.fenvoza.ipmph.app.school;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fenvoza.common.base.BaseActivity;
import com.fenvoza.ipmph.app.R;

/** Hosts one tab fragment the way NewMainActivity adds its tabs (into the content frame). */
public class TabHost extends BaseActivity {
    static Fragment next;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_privacy;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, next).commitNow();
    }
}
