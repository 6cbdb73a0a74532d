/*
 * Turns an RxJava Observer of ApiResult into two callbacks: onResult for a successful payload and
 * onFail for other outcomes. onNext checks the status and data, while onError maps network errors
 * to fixed messages with code 500.
 */
package com.belvivia.baoli.net;

import android.text.TextUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.UnknownHostException;

public abstract class CustomDasObserver<T> implements Observer<ApiResult<T>>
{
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(ApiResult<T> result) {
        if (result != null) {
            // Success needs both status "200" and non-null data, so a 200 with null data falls
            // into the failure branch.
            if (TextUtils.equals(result.getStatus(), "200") && (result.getData() != null)) {
                onResult(result.getData());
            } else {
                String errorMsg = result.getMessage();
                String dealTokenChange = UserManager.getInstance().dealTokenChangeEvent(result.getStatus(), result.getMessage());
                // onFail runs only when dealTokenChangeEvent returns a non-empty string, and it
                // receives the server message, not that returned string.
                if (!TextUtils.isEmpty(dealTokenChange)) {
                    onFail(errorMsg, result.getStatus());
                }

            }
        } else {
            // A null result is reported the same way as a timeout.
            onError(new Throwable("请求超时"));
        }
    }

    @Override
    public void onError(Throwable e) {
        // An UnknownHostException reports a network error, and any other throwable reports a
        // timeout.
        if (e instanceof UnknownHostException){
            onFail("网络异常","500");
        }else {
            onFail("请求超时","500");
        }
    }

    @Override
    public void onComplete() {

    }

    public abstract void onResult(T t);

    public abstract void onFail(String errorMsg ,String code);
}
