/*
 * Thin wrapper over PermissionX: it turns the array into a list and starts one request tied to the
 * given activity, with the outcome delivered to the callback.
 */
package com.zaltabex.module_user.utils;

import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

import java.util.Arrays;

/** Asks for runtime permissions; the callback hears which were granted and which denied. */
public class PermissionUtil {

    public static void requestPermisions(FragmentActivity activity, String[] permissions, RequestCallback callback) {
        PermissionX.init(activity).permissions(Arrays.asList(permissions)).request(callback);
    }
}
