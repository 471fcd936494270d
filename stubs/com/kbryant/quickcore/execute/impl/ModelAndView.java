// Stand-in for the quickcore MVP library's ModelAndView (library not served): runs a request, answers the view.
package com.kbryant.quickcore.execute.impl;

import com.google.gson.JsonParseException;
import com.kbryant.quickcore.event.ViewEvent;
import com.kbryant.quickcore.mvp.model.ModelHelper;
import com.kbryant.quickcore.util.ApiException;
import com.kbryant.quickcore.util.RespBase;

import java.io.IOException;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;
import retrofit2.HttpException;

public class ModelAndView<V> {
    private final V view;
    private final ModelHelper helper;

    private ModelAndView(V view, ModelHelper helper) {
        this.view = view;
        this.helper = helper;
    }

    public static <V> ModelAndView<V> create(V view, ModelHelper helper) {
        return new ModelAndView<>(view, helper);
    }

    public <T> void request(Flowable<RespBase<T>> call, ViewEvent<V, T> ok) {
        request(call, ok, null);
    }

    /** Subscribes at once on an io thread; ok or fail runs on the main thread unless the helper cancels first. */
    public <T> void request(Flowable<RespBase<T>> call, final ViewEvent<V, T> ok, final ViewEvent<V, ApiException> fail) {
        helper.add(call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<RespBase<T>>() {
                    @Override
                    public void onNext(RespBase<T> resp) {
                        if (resp.getCode() == 200) {
                            ok.call(view, resp.getData());
                        } else if (fail != null) {
                            fail.call(view, new ApiException(resp.getMsg() == null ? "请求失败" : resp.getMsg(), null));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (fail != null) {
                            fail.call(view, new ApiException(message(t), t));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    private static String message(Throwable t) {
        if (t instanceof HttpException) {
            return "服务器错误(" + ((HttpException) t).code() + ")";
        } else if (t instanceof JsonParseException) {
            return "数据解析错误";
        } else if (t instanceof IOException) {
            return "网络连接失败";
        }
        return "请求失败";
    }
}
