package com.taltatro.mqtt.sdk.callback;

/**
 * The result of one request. callBackMark is the request's local mark (e.g. 600 for the device
 * list); errorCode is the reply's errcode, or a local code such as "-30001" for a timeout.
 */
public interface IBaseCallback<T> {
    void onSuccess(T t, int callBackMark, String errorCode);

    void onFailure(int callBackMark, String errorCode);
}
