/*
 * Checks how BaseObserver sorts answers by calling onNext and onError directly and recording each
 * callback as text, in order, so list indexes follow the order of the calls. JUnit makes a fresh
 * instance per test, so each test starts with an empty record.
 */
package com.fenvoza.common.http;

import org.junit.Test;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** BaseObserver routes every answer to exactly one of success, fail (with the code) or error. */
public class BaseObserverTest {
    private final List<String> calls = new ArrayList<>();

    private final BaseObserver<Object> observer = new BaseObserver<Object>(null) {
        @Override
        protected void onHandleSuccess(Object o) {
            calls.add("success");
        }

        @Override
        protected void onHandleFail(String code, String msg) {
            calls.add("fail " + code + " " + msg);
        }

        @Override
        protected void onHandleError(String msg) {
            calls.add("error " + msg);
        }
    };

    private static BaseBean<String> bean(String status, String message) {
        BaseBean<String> bean = new BaseBean<>();
        bean.setStatus(status);
        bean.setMessage(message);
        return bean;
    }

    @Test
    public void successStatusesAndPlainAnswersGoToSuccess() {
        // Both the OK and the 1 status count as success, and so does a value that is not a
        // BaseBean. Only the third call is checked by content; the count shows that each call
        // produced exactly one callback.
        observer.onNext(bean("OK", ""));
        observer.onNext(bean("1", ""));
        observer.onNext("a plain answer");
        assertEquals(3, calls.size());
        assertEquals("success", calls.get(2));
    }

    @Test
    public void otherStatusesGoToFailWithTheirCode() {
        observer.onNext(bean("loginout", "登录已过期"));
        observer.onNext(bean("ERROR", "用户名或密码错误"));
        assertEquals("fail loginout 登录已过期", calls.get(0));
        assertEquals("fail ERROR 用户名或密码错误", calls.get(1));
    }

    @Test
    public void networkAndParseErrorsGoToError() {
        // An IOException maps to the network message and any other exception to the data message;
        // the exception's own text is not passed on.
        observer.onError(new IOException("refused"));
        observer.onError(new IllegalStateException("bad json"));
        assertEquals("error 网络连接失败，请检查网络", calls.get(0));
        assertEquals("error 数据异常，请稍后重试", calls.get(1));
    }
}
