/*
 * Each permission is checked with ContextCompat first, so an all-granted list runs block at once
 * on the calling thread. Otherwise PermissionX handles the request and calls back later.
 */
package com.zaltabex.libbasecoreui.recycler

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionX

/** Runs block once every permission is granted (asking for the missing ones); a refusal runs nothing. */
fun Activity.requestPermission(permissions: ArrayList<String>, block: () -> Unit) {
    // all is true for an empty list, so with no permissions block runs at once.
    if (permissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }) {
        block()
    } else if (this is FragmentActivity) {
        PermissionX.init(this).permissions(permissions).request { allGranted, _, _ -> if (allGranted) block() }
    }
}
