/*
 * A callback with three steps: a start, a success that carries data, and a failure that carries a
 * message.
 */
package com.zaltabex.libbasecoreui.listener;

public interface BaseCallBackListener<T> {

    void onHandlerStart();

    void onSuccess(T data);

    void onFailed(String error);
}
