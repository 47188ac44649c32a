/*
 * An immutable event payload. The one-argument constructor sends a bare code with null data, so
 * receivers must allow getData to return null.
 */
package com.zaltabex.libbasecoreui.data.entity.eventbus;

/** What travels on EventBus: a code from myconstant.EventBusConstants and its data. */
public class EventEntity {
    private final int code;
    private final Object data;

    public EventEntity(int code) {
        this(code, null);
    }

    public EventEntity(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
