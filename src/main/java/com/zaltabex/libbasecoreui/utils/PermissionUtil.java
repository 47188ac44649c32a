/*
 * Hands the permissions to PermissionX, bound to the given FragmentActivity, and starts the
 * request at once. The answer arrives later through callback, not as a return value.
 */
package com.zaltabex.libbasecoreui.utils;

import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

/** Asks for runtime permissions through PermissionX; the callback gets the granted and denied lists. */
public class PermissionUtil {

    public static void requestPermisions(FragmentActivity activity, String[] permissions, RequestCallback callback) {
        PermissionX.init(activity).permissions(permissions).request(callback);
    }
}
