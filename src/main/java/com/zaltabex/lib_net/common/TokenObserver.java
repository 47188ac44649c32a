/*
 * AndroidObservable.read sends a 401 to onTokenError only for this subtype; a plain
 * DefaultObserver gets it through onError.
 */
package com.zaltabex.lib_net.common;

/** A DefaultObserver that is told apart when the server refuses the token (code 401). */
public abstract class TokenObserver<T> extends DefaultObserver<T> {

    public abstract void onTokenError(int statusCode, String message);
}
