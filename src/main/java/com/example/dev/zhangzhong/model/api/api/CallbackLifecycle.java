/*
 * Declares hooks for each outcome of a Retrofit call: parsed success, error result, cancellation,
 * thrown exception, and finish.
 */
package com.example.dev.zhangzhong.model.api.api;

import com.example.dev.zhangzhong.Commen.Result;

import retrofit2.Response;

public interface CallbackLifecycle<T> {
    boolean onResultOk(Response<T> response, T t);

    boolean onResultError(Response<T> response, Result.Error message);

    boolean onCallCancel();

    boolean onCallException(Throwable t, Result.Error error);

    void onFinish();
}
