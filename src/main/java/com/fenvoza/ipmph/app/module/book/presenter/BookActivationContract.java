/*
 * Pairs presenter and view interfaces for book activation: the presenter submits a book and card
 * number for a user or requests that user's activation history, and the view receives each result.
 */
package com.fenvoza.ipmph.app.module.book.presenter;

import com.fenvoza.common.http.BaseBean;
import com.fenvoza.common.iview.BaseMVPView;
import com.fenvoza.common.presenter.MVPPresenter;
import com.fenvoza.ipmph.app.bean.BookActivationBeanHistory;

public interface BookActivationContract {
    interface IBookActivationPresenter extends MVPPresenter<BookActivationContract.IBookActivationView> {
        void getBookActivation(String BookNo, String CardNo, String UserName);
        /**
         * The page index and page size are passed as Strings rather than numbers.
         */
        void getBookActivationHistory(String UserName,String PageIndex,String PageSize);
    }
    interface IBookActivationView extends BaseMVPView{
        void  showBookActivation(BaseBean<Object> BookActivationBean);
        void  showBookActivationHistory(BookActivationBeanHistory bookActivationBeanHistory);
    }
}
