package com.fenvoza.ipmph.app.module.coupon.presenter;

import com.fenvoza.common.iview.BaseMVPView;
import com.fenvoza.common.presenter.MVPPresenter;
import com.fenvoza.ipmph.app.bean.GoUpClassBean;

/**
 * Contract for the go-up-class screen: listing courses under an education level and checking
 * whether one course can go up.
 */
public interface GoUpClassContract {

    /**
     * 视图
     */
    interface IGoUpClassView extends BaseMVPView {
        //获取学历下课程列表
        void showClassList(GoUpClassBean result);

        //获取课程是否可升
        void showIsCheckRes(String status, String msg);
    }

    /**
     * 中介
     */
    interface IGoUpClassPresenter extends MVPPresenter<IGoUpClassView> {
        /**
         * 获取学历下课程列表
         *
         * @param token       用户标识，区分各个用户
         * @param PhoneId     手机唯一标识
         * @param EducationId 学历id
         * @param PageIndex   当前页码
         * @param PageSize    每页显示数据数量
         */
        void getClassList(String token, String PhoneId, String EducationId, String PageIndex, String PageSize);

        /**
         * 获取课程是否可升
         *
         * @param token     用户标识，区分各个用户
         * @param PhoneId   手机唯一标识
         * @param ClassLgId 课程ID
         */
        void getIsCheckRes(String token, String PhoneId, String ClassLgId);

    }
}
