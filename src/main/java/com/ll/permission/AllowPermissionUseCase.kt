package com.ll.permission

import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ToastUtils
import com.permissionx.guolindev.PermissionX

/** Asks for permissions before a feature runs; the feature runs only when all are granted. */
object AllowPermissionUseCase {

    /**
     * Requests [permissions] for [scene]; when one is refused, [tip] is shown and [block] does not
     * run.
     */
    @JvmStatic
    fun requestWithPreviewDialogMulti(
        activity: FragmentActivity,
        permissions: ArrayList<String>,
        scene: String,
        tip: String,
        block: () -> Unit
    ) {
        PermissionX.init(activity).permissions(permissions).request { allGranted, _, _ ->
            if (allGranted) block() else ToastUtils.showShort(tip)
        }
    }
}
