/*
 * An RxJava Observer that sends a BaseBean whose status is "OK" or "1" to onHandleSuccess, and one
 * with any other status to onHandleFail, using the status as the code. A value that isn't a
 * BaseBean always counts as success. Errors reach onHandleError as a fixed message; subscription
 * and completion are ignored.
 */
package com.fenvoza.common.http;

import android.content.Context;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 统一处理返回结果：成功("OK"或"1")、失败码(含 "loginout")、请求出错
 */
public abstract class BaseObserver<T> implements Observer<T> {
    protected Context mContext;

    public BaseObserver(Context context) {
        mContext = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        if (t instanceof BaseBean) {
            BaseBean<?> bean = (BaseBean<?>) t;
            // The comparison is case-sensitive and null-safe, so "ok" or a missing status goes to
            // onHandleFail.
            if ("OK".equals(bean.getStatus()) || "1".equals(bean.getStatus())) {
                onHandleSuccess(t);
            } else {
                onHandleFail(bean.getStatus(), bean.getMessage());
            }
        } else {
            onHandleSuccess(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Only an IOException picks the network message. Parse and other errors get the data-error
        // message.
        onHandleError(e instanceof IOException ? "网络连接失败，请检查网络" : "数据异常，请稍后重试");
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onHandleSuccess(T t);

    protected abstract void onHandleFail(String code, String msg);

    protected abstract void onHandleError(String msg);
}
