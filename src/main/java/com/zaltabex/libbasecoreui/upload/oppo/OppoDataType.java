/*
 * Values for int parameters marked @OppoDataType. With SOURCE retention only lint checks them, and
 * nothing of the annotation is kept at run time.
 */
package com.zaltabex.libbasecoreui.upload.oppo;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The OPPO conversion event sent as dataType: activation, registration, payment. */
@IntDef({OppoDataType.APP_ACTIVE, OppoDataType.APP_REGISTER, OppoDataType.APP_PAY})
@Retention(RetentionPolicy.SOURCE)
public @interface OppoDataType {
    int APP_ACTIVE = 1;
    int APP_REGISTER = 2;
    int APP_PAY = 3;
}
