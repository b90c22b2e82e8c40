/*
 * Delivers a result through onSuccess, or an error code and message through onError.
 */
package cn.lorvetro.reader.dianzishuyueduqi.common;

public interface DataCallBack<T> {
    void onSuccess(T object);

    void onError(int code, String errorMsg);
}
