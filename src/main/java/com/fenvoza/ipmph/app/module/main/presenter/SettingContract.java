/*
 * Declares the settings screen pair: the presenter fetches the unread count for a token and exam
 * type, and the view receives the whole UnReadMessageBean to draw the badge.
 */
package com.fenvoza.ipmph.app.module.main.presenter;

import com.fenvoza.common.iview.BaseMVPView;
import com.fenvoza.common.presenter.MVPPresenter;
import com.fenvoza.ipmph.app.bean.UnReadMessageBean;

/**
 * 设置界面：显示未读消息数（悬浮菜单按钮上的角标）
 */
public interface SettingContract {

    interface ISettingView extends BaseMVPView {

        /**
         * 显示未读消息数
         */
        void showUnReadMessageCount(UnReadMessageBean bean);
    }

    interface ISettingPresenter extends MVPPresenter<ISettingView> {

        /**
         * 获取未读消息数
         *
         * @param token    token
         * @param examType 考试类型
         */
        void getUnReadMessageCount(String token, String examType);
    }
}
