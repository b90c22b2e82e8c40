package com.ximalaya.ting.android.opensdk.datatrasfer;

import android.support.annotation.Nullable;

/**
 * Stand-in for the audio platform SDK, which no registry serves (stubs/, not the SDK):
 * the outcome of a content request.
 */
public interface IDataCallBack<T> {
    void onSuccess(@Nullable T object);

    void onError(int code, String message);
}
