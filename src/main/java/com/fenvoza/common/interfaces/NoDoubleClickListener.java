package com.fenvoza.common.interfaces;

import android.view.View;

/**
 * 按钮的点击监听基类（提交、确认等只应点一次的按钮使用）；子类实现 onClick
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {
}
