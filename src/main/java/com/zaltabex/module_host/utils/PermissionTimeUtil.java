/*
 * Stores the time of the last permission request in MMKV and decides whether enough time has
 * passed to ask again. savePermissionApplyTime must be called after each request, or the check
 * keeps returning true.
 */
package com.zaltabex.module_host.utils;

import com.blankj.utilcode.util.LogUtils;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;

public class PermissionTimeUtil {

    //最近一次申请权限的时间
    public static final String KEY_LAST_APPLY_PERMISSION_TIME = "permission_last_time";

    public static void savePermissionApplyTime(){
        MmkvUtils.save(KEY_LAST_APPLY_PERMISSION_TIME,System.currentTimeMillis());
    }

    //检测是否申请权限，超过一天申请一次，测试环境1分钟一次
    public static boolean checkIsShowApplyPermission(){
        // Defaults to 0 when nothing is saved, so the first check sees a huge gap and returns
        // true.
        long lastTime  = MmkvUtils.get(KEY_LAST_APPLY_PERMISSION_TIME,0L);
        long currentTime = System.currentTimeMillis();
        long intervalTime = 60 * 60 * 24 * 1000L;
        if (AppConfigInfo.APP_DEBUG){
            intervalTime = 60 * 1000L;
        }
        LogUtils.d("当前权限间隔多少毫秒："+ (currentTime - lastTime)+" 当前毫秒数："+ currentTime+" 上次时间："+lastTime+"最小间隔："+ intervalTime+" 是否申请权限："+ ((currentTime - lastTime) > intervalTime));
        // The comparison is strict, so a gap of exactly the interval still returns false.
        return (currentTime - lastTime) > intervalTime;
    }
}
