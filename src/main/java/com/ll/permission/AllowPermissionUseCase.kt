/*
 * Each call builds a fresh PermissionX request chain and keeps no state between calls. PermissionX
 * runs the system prompts and, when a refusal calls for a reason, the explain dialog. The final
 * callback logs the outcome and either runs the action or toasts the tip. useGalleryImages only
 * chooses a permission by Android version and hands off to requestWithPreviewDialogMulti.
 */
package com.ll.permission

import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.permissionx.guolindev.PermissionX
import android.Manifest
import android.os.Build

/**
 * Runtime permissions through PermissionX: when the system asks for a reason (the user refused
 * once), the tip is shown in PermissionX's explain dialog before asking again; if anything stays
 * refused, the tip is shown as a toast. The action runs only once everything is granted.
 * The tag names the feature that asks, for the log.
 */
object AllowPermissionUseCase {

    /**
     * JvmStatic lets Java callers call this as a static method on the object, without INSTANCE.
     */
    @JvmStatic
    fun requestWithPreviewDialogMulti(
        activity: FragmentActivity,
        permissions: ArrayList<String>,
        tag: String,
        tip: String,
        action: () -> Unit
    ) {
        PermissionX.init(activity)
            .permissions(permissions)
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(deniedList, tip, "确定", "取消")
            }
            .request { allGranted, _, deniedList ->
                LogUtils.d("$tag permissions granted=$allGranted denied=$deniedList")
                // allGranted is true only when every permission in the list was granted, so one
                // refusal among several skips the action.
                if (allGranted) {
                    action()
                } else {
                    ToastUtils.showShort(tip)
                }
            }
    }

    /** The gallery's read permission of this Android version (images from 13 on). */
    @JvmStatic
    fun useGalleryImages(activity: FragmentActivity, tag: String, tip: String, action: () -> Unit) {
        // From API 33 (Tiramisu) image access is granted through the media-images permission
        // instead of the general storage permission, so the version decides which one to ask for.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
        // The list holds one item and follows the same explain, toast and action flow.
        requestWithPreviewDialogMulti(activity, arrayListOf(permission), tag, tip, action)
    }
}
