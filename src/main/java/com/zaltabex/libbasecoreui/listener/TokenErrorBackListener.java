/*
 * tokenError carries the server's code and message in addition to the usual callbacks.
 */
package com.zaltabex.libbasecoreui.listener;

/** A BaseCallBackListener that is told apart when the server refuses the token. */
public interface TokenErrorBackListener<T> extends BaseCallBackListener<T> {

    void tokenError(int code, String msg);
}
