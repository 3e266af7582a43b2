/*
 * Gives a transformer for compose() that subscribes upstream on the io scheduler and delivers
 * results on the Android main thread, so observers can touch views.
 */
package com.fenvoza.common.http;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxSchedulers {
    /**
     * 在io线程请求，在主线程回调
     */
    public static <T> ObservableTransformer<T, T> compose() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
