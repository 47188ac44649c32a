/*
 * Holds fixed, user-facing Chinese explanations of why the app asks for each Android permission,
 * keyed by the permission name string from Manifest.permission.
 */
package com.sy.module_permission_center_hmy.entity

import android.Manifest

/**
 * A lookup returns null for any permission not listed, so callers need a fallback. The calendar
 * read and write pair, the three location permissions and the storage read and write pair each
 * share one identical text. mapOf keeps this insertion order when iterated.
 */
val permissionDescribeStr = mapOf<String, String>(
    Manifest.permission.SYSTEM_ALERT_WINDOW to "获取允许显示在其他应用上层权限，用于保证小组件能够正常更新数据",
    Manifest.permission.MANAGE_EXTERNAL_STORAGE to "获取所有文件访问权限，用于识别特定格式文件提供给用户便捷打开功能",
    Manifest.permission.WRITE_SETTINGS to "此权限允许修改系统设置",
    Manifest.permission.REQUEST_INSTALL_PACKAGES to "此权限允许安装未知应用",
    Manifest.permission.POST_NOTIFICATIONS to "此权限允许应用发送通知",
    Manifest.permission.READ_CALENDAR to "访问日历信息以提供小组件、日程提醒等功能。",
    Manifest.permission.WRITE_CALENDAR to "访问日历信息以提供小组件、日程提醒等功能。",
    Manifest.permission.CAMERA to "访问摄像头以提供拍摄照片或视频等功能。",
    Manifest.permission.ACCESS_FINE_LOCATION to "获取当前位置，提供与位置相关的功能。",
    Manifest.permission.ACCESS_COARSE_LOCATION to "获取当前位置，提供与位置相关的功能。",
    Manifest.permission.ACCESS_BACKGROUND_LOCATION to "获取当前位置，提供与位置相关的功能。",
    Manifest.permission.RECORD_AUDIO to "使用麦克风以提供录音等功能。",
    Manifest.permission.READ_PHONE_STATE to "读取手机状态，涉及到用户设备的IMEI信息，用于进行用户数据统计（安装、活跃度）及识别用户、保障您的帐号、网络、运营及系统安全，降低盗号风险。",
    Manifest.permission.INSTALL_PACKAGES to "获取手机软件安装列表信息，用于在需要调起微信和支付宝时判断是否有安装微信和支付宝软件。",
    Manifest.permission.BODY_SENSORS to "获取用于读取您的活动步数，展示在用户自己的小组件上。",
    Manifest.permission.BODY_SENSORS_BACKGROUND to "获取用于在后台读取您的活动步数，展示在用户自己的小组件上。",
    Manifest.permission.WAKE_LOCK to "获取防止手机休眠的权限，用于用户桌面小组件能够定时更新数据",
    Manifest.permission.READ_EXTERNAL_STORAGE to "访问设备上的照片视频和文件，以及保存内容到系统。",
    Manifest.permission.WRITE_EXTERNAL_STORAGE to "访问设备上的照片视频和文件，以及保存内容到系统。"
)
