/*
 * Builds the list of permission entries shown for this app and saves a text string as a file in
 * the public Downloads folder. getPermissionInfo reads the permissions the app's manifest requests
 * and maps each one to a permission group. It adds one PermissionData per group or special
 * permission, asks getPermissionSwitch for each entry's current on/off state, and emits the list
 * once through a LiveData. saveUserInfo writes a timestamped text file, through MediaStore on Q
 * and above or as a direct file plus media scan below Q. It shows loading while it runs and a
 * toast for the result.
 */
package com.sy.module_permission_center_hmy.model

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.PackageManager.GET_PERMISSIONS
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.webkit.MimeTypeMap
import androidx.lifecycle.liveData
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NotificationUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import com.permissionx.guolindev.R.drawable
import com.permissionx.guolindev.R.string.permissionx_access_background_location
import com.permissionx.guolindev.R.string.permissionx_body_sensor_background
import com.permissionx.guolindev.R.string.permissionx_manage_external_storage
import com.permissionx.guolindev.R.string.permissionx_post_notification
import com.permissionx.guolindev.R.string.permissionx_request_install_packages
import com.permissionx.guolindev.R.string.permissionx_system_alert_window
import com.permissionx.guolindev.R.string.permissionx_write_settings
import com.permissionx.guolindev.dialog.allSpecialPermissions
import com.permissionx.guolindev.dialog.permissionMapOnQ
import com.permissionx.guolindev.dialog.permissionMapOnR
import com.permissionx.guolindev.dialog.permissionMapOnS
import com.permissionx.guolindev.dialog.permissionMapOnT
import com.sy.module_permission_center_hmy.R
import com.sy.module_permission_center_hmy.entity.PermissionData
import com.sy.module_permission_center_hmy.entity.permissionDescribeStr
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.launch

/**
 * Relies on BaseViewModel2 for the launch, showLoading and hideLoading calls used below.
 */
class PrivacyViewModel : BaseViewModel2() {
    /**
     * 获取权限信息
     */
    fun getPermissionInfo(context: Context) = liveData<List<PermissionData>> {
        // Collects entries across the loop; the duplicate check below reads it back through
        // permissionStr.
        var permissionList = mutableListOf<PermissionData>()
        try {
            // Only API 33 exactly uses the PackageInfoFlags overload; every other level uses the
            // int-flag overload.
            val packageInfo: PackageInfo = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
                context.packageManager.getPackageInfo(
                    context.packageName,
                    PackageManager.PackageInfoFlags.of(GET_PERMISSIONS.toLong())
                )
            } else {
                context.packageManager.getPackageInfo(context.packageName, GET_PERMISSIONS)
            }
            // If the app requests no permissions this can be null, and forEach then throws; the
            // outer catch swallows that and an empty list is emitted.
            val requestedPermissions = packageInfo.requestedPermissions
            requestedPermissions.forEach { requestedPermission ->
                val permissionGroup: String? = when {
                    // Below Q the group comes from the platform's PermissionInfo; an unknown
                    // permission name gives a null group instead of aborting the loop.
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.Q -> {
                        try {
                            context.packageManager.getPermissionInfo(requestedPermission, 0).group
                        } catch (e: PackageManager.NameNotFoundException) {
                            e.printStackTrace()
                            null
                        }
                    }

                    // From Q up the group is looked up in per-version maps instead of the
                    // platform; a permission missing from the map gives null.
                    Build.VERSION.SDK_INT == Build.VERSION_CODES.Q -> permissionMapOnQ[requestedPermission]
                    Build.VERSION.SDK_INT == Build.VERSION_CODES.R -> permissionMapOnR[requestedPermission]
                    Build.VERSION.SDK_INT == Build.VERSION_CODES.S -> permissionMapOnS[requestedPermission]
                    Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU -> permissionMapOnT[requestedPermission]
                    else -> permissionMapOnT[requestedPermission]
                }
                // An entry is added when the permission is a special permission not yet listed
                // under its own name, or has a group not yet listed; so when two requested
                // permissions map to the same group, only the first one produces an entry.
                if ((requestedPermission in allSpecialPermissions && permissionList.none { it.permissionStr == requestedPermission }) || (permissionGroup != null && permissionList.none { it.permissionStr == permissionGroup })) {
                    val permissionGroupInfo = permissionGroup?.let {
                        // A NameNotFoundException here is not caught locally; it jumps to the
                        // outer catch, ending the loop, and only the entries built so far are
                        // emitted.
                        context.packageManager.getPermissionGroupInfo(it, 0)
                    }
                    // Description text prefers this module's own string for the permission, then
                    // the group's description resource, then an empty string.
                    val permissionName: String = permissionDescribeStr[requestedPermission]
                        ?: (permissionGroupInfo?.let {
                            context.getString(
                                it.descriptionRes
                            )
                        } ?: "")
                    // The state is checked against the requested permission name, not the group.
                    val switchStatus = getPermissionSwitch(requestedPermission, context)
                    // Special permissions get fixed PermissionX titles and icons; the else branch
                    // builds ordinary entries from the group's label and icon.
                    var permissionData =
                        when (requestedPermission) {
                            // Takes the group icon when group info exists, otherwise a module
                            // mipmap.
                            Manifest.permission.ACCESS_BACKGROUND_LOCATION -> {
                                PermissionData(
                                    context.getString(permissionx_access_background_location),
                                    permissionGroupInfo?.icon
                                        ?: R.mipmap.module_permission_ic_location,
                                    permissionName,
                                    switchStatus,
                                    permissionGroup ?: requestedPermission
                                )
                            }

                            Manifest.permission.SYSTEM_ALERT_WINDOW -> {
                                PermissionData(
                                    context.getString(permissionx_system_alert_window),
                                    drawable.permissionx_ic_alert,
                                    permissionName,
                                    switchStatus,
                                    permissionGroup ?: requestedPermission
                                )
                            }

                            Manifest.permission.WRITE_SETTINGS -> {
                                PermissionData(
                                    context.getString(permissionx_write_settings),
                                    drawable.permissionx_ic_setting,
                                    permissionName,
                                    switchStatus,
                                    permissionGroup ?: requestedPermission
                                )
                            }

                            Manifest.permission.MANAGE_EXTERNAL_STORAGE -> {
                                PermissionData(
                                    context.getString(permissionx_manage_external_storage),
                                    permissionGroupInfo?.icon
                                        ?: R.mipmap.module_permission_ic_storage,
                                    permissionName,
                                    switchStatus,
                                    permissionGroup ?: requestedPermission
                                )
                            }

                            Manifest.permission.REQUEST_INSTALL_PACKAGES -> {
                                PermissionData(
                                    context.getString(permissionx_request_install_packages),
                                    drawable.permissionx_ic_install,
                                    permissionName,
                                    switchStatus,
                                    permissionGroup ?: requestedPermission
                                )
                            }

                            // POST_NOTIFICATIONS is a runtime permission only from TIRAMISU, so
                            // only there does it use group label and icon, with an empty title and
                            // icon 0 when no group info was found.
                            Manifest.permission.POST_NOTIFICATIONS -> {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    PermissionData(
                                        permissionGroupInfo?.let {
                                            context.getString(
                                                it.labelRes
                                            )
                                        } ?: "",
                                        permissionGroupInfo?.icon ?: 0,
                                        permissionName,
                                        switchStatus,
                                        permissionGroup ?: requestedPermission
                                    )
                                } else {
                                    // Below TIRAMISU the entry uses PermissionX's fixed
                                    // notification title and icon.
                                    PermissionData(
                                        context.getString(permissionx_post_notification),
                                        drawable.permissionx_ic_notification,
                                        permissionName,
                                        switchStatus,
                                        permissionGroup ?: requestedPermission
                                    )
                                }
                            }

                            Manifest.permission.BODY_SENSORS_BACKGROUND -> {
                                PermissionData(
                                    context.getString(permissionx_body_sensor_background),
                                    permissionGroupInfo?.icon
                                        ?: R.mipmap.module_permission_ic_storage,
                                    permissionName,
                                    switchStatus,
                                    permissionGroup ?: requestedPermission
                                )
                            }

                            else -> {
                                // Ordinary entries fall back to an empty title and icon 0 when the
                                // group could not be resolved.
                                PermissionData(
                                    permissionGroupInfo?.let { context.getString(it.labelRes) }
                                        ?: "",
                                    permissionGroupInfo?.icon ?: 0,
                                    permissionName,
                                    switchStatus,
                                    permissionGroup ?: requestedPermission
                                )
                            }
                        }
                    // The last constructor argument falls back to the permission name when no
                    // group was found.
                    permissionList.add(permissionData)
                }
            }

        } catch (e: Throwable) {
            // Any Throwable from the lookups lands here, so the LiveData still emits instead of
            // failing.
            e.printStackTrace()
            LogUtils.d("getPermissionInfo: ${e}")
        }
        // Runs on every path and emits a complete, partial or empty list exactly once.
        emit(permissionList)
    }

    /**
     * Receives the requested permission name. Special permissions are checked through their own
     * system APIs and report false below the API level where that check exists; everything else
     * goes to PermissionUtils.isGranted.
     */
    private fun getPermissionSwitch(permissionGroup: String?, context: Context): Boolean {
        when (permissionGroup) {
            android.Manifest.permission.REQUEST_INSTALL_PACKAGES -> {
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // canRequestPackageInstalls exists from O, so older levels report false.
                    context.packageManager.canRequestPackageInstalls()
                } else {
                    false
                }
            }

            android.Manifest.permission.MANAGE_EXTERNAL_STORAGE -> {
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // isExternalStorageManager exists from R.
                    Environment.isExternalStorageManager()
                } else {
                    false
                }
            }

            android.Manifest.permission.SYSTEM_ALERT_WINDOW -> {

                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Overlay permission is queried through Settings from M; older levels report
                    // false.
                    Settings.canDrawOverlays(context)
                } else {
                    false
                }

            }

            android.Manifest.permission.WRITE_SETTINGS -> {
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // WRITE_SETTINGS is checked with Settings.System.canWrite rather than a
                    // runtime grant.
                    Settings.System.canWrite(context)
                } else {
                    false
                }

            }

            android.Manifest.permission.POST_NOTIFICATIONS -> {
                // Below TIRAMISU there is no runtime notification permission, so the app-level
                // notification switch is reported; from TIRAMISU on, the code falls through to the
                // runtime check.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    return NotificationUtils.areNotificationsEnabled()
                }
            }

        }
        // Reached for normal runtime permissions and for POST_NOTIFICATIONS on TIRAMISU and above.
        return PermissionUtils.isGranted(permissionGroup)
    }

    /**
     * Writes userInfoStr as a new text file in Downloads inside the coroutine started by launch.
     */
    fun saveUserInfo(context: Context, userInfoStr: String) = launch {
        // Every path through onSuccess and onFailure calls hideLoading, so the indicator is always
        // cleared.
        showLoading()
        // runCatching turns any exception from either write path into the onFailure branch.
        kotlin.runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // The millisecond timestamp in the display name gives each save a distinct file
                // name.
                val contentValues = ContentValues().apply {
                    put(
                        MediaStore.MediaColumns.DISPLAY_NAME,
                        "个人信息${System.currentTimeMillis()}.txt"
                    )
                    // MimeTypeMap may return null for the extension, in which case MediaStore
                    // receives a null MIME type.
                    put(
                        MediaStore.MediaColumns.MIME_TYPE,
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension("txt")
                    )
                    put(MediaStore.MediaColumns.TITLE, context.applicationContext.packageName)
                    // RELATIVE_PATH is what places the row under Download; it is only honoured
                    // from Q on, hence the version branch.
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
                }
                // Inserts a row in the external Files collection; the returned Uri is where the
                // bytes go.
                val insertUri =
                    context.contentResolver.insert(
                        MediaStore.Files.getContentUri("external"),
                        contentValues
                    )
                insertUri?.let {
                    val outputStream =
                        context.contentResolver.openOutputStream(it)
                    // use closes the stream after the write; toByteArray encodes the text as
                    // UTF-8.
                    outputStream?.use { stream -> stream.write(userInfoStr.toByteArray()) }
                }
            } else {
                // Below Q the file is written directly into the public Downloads directory; an
                // exception here goes to onFailure.
                val file = File(
                    "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)}/个人信息${System.currentTimeMillis()}.txt"
                )
                // If the file already exists this returns false, and FileOutputStream then
                // overwrites its contents.
                file.createNewFile()
                FileOutputStream(file).use {
                    it.write(userInfoStr.toByteArray())
                    it.flush()
                }
                // The scan registers the new file with the media store so that other apps can see
                // it; the null callback means no one waits for it.
                MediaScannerConnection.scanFile(
                    context,
                    arrayOf(file.absolutePath),
                    arrayOf(
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension("txt")
                    ), null
                )
            }
        }.onSuccess {
            // The toast shows the DIRECTORY_DOWNLOADS constant's value, not the full path.
            ToastUtils.showShort("个人信息已保存到${Environment.DIRECTORY_DOWNLOADS}")
            hideLoading()
        }.onFailure {
            hideLoading()
            ToastUtils.showShort("保存个人信息失败")
            // The failure message is only logged; the user sees the generic toast.
            LogUtils.d("保存用户信息失败:${it.message} ")
        }
    }
}
