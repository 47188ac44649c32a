/*
 * A one-method click callback that hands over the clicked value.
 */
package com.zaltabex.libbasecoreui.listener;

public interface OnBaseClick<T> {
    void onClick(T t);
}
