/*
 * AndroidObservable.subscribe calls at most one of these two methods per request; callers subclass
 * it to handle both.
 */
package com.zaltabex.lib_net.common;

/** Receives one request's result on the main thread: the envelope's data, or the error's message. */
public abstract class DefaultObserver<T> {

    public abstract void onSuccess(T data);

    public abstract void onError(String msg);
}
