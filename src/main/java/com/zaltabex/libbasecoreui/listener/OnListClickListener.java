/*
 * A click callback for a list row, carrying the row's position and its data.
 */
package com.zaltabex.libbasecoreui.listener;

public interface OnListClickListener<T> {
    void itemClick(int position, T data);
}
