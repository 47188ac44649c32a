/*
 * Stores a per-tag timestamp in a Preferences DataStore and uses it to decide whether an ad may
 * load. checkCanLoadAdByTag runs in the activity's lifecycle coroutine and checks in this order:
 * the inner-judge bypass, the ad switch, VIP status, the interval bypass, and finally the seconds
 * elapsed since the stored timestamp. Each time it allows loading, it records the current time
 * through saveShowTime before invoking the callback. Small helpers cover non-empty strings and
 * reading the Android ID.
 */
package com.sy.lib_base_ad

import android.content.Context
import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

private const val TAG = "lib_base_ad";
/**
 * One DataStore file holds the timestamps for every tag, each under its own key.
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "settings_base_ad");

/**
 * Overwrites any earlier value for the same tag. It defaults to the current time in milliseconds.
 */
suspend fun Context.saveShowTime(tag: String, value: Long = System.currentTimeMillis()) {
    //Datastore中Key的类型都是用Preferences.Key<T>类型表示:
    val tagKey = longPreferencesKey(tag);
    dataStore.edit {
        it[tagKey] = value;
    };
};

fun Context.getShowTime(tag: String): Flow<Long> {
    //Datastore中Key的类型都是用Preferences.Key<T>类型表示:
    val tagKey = longPreferencesKey(tag);
    return dataStore.data.map {
        // A tag that was never saved reads as 0, so its elapsed time is huge and the first
        // interval check passes.
        it[tagKey] ?: 0L;
    };
};


/**
 * @param isUseInsideJudge 是否使用内部逻辑控制, 请融合广告后自己控制
 * @param adSwitchStatus 广告开关是否打开
 * @param isVip 是否是vip
 * @param tag 标识  用户记录数据时间抽查标识
 * @param logTag 广告类型
 * @param ignoreIntervalTime 是否无视广告间隔时间
 * @param intervalTime 广告间隔时间  默认 180秒
 */
fun FragmentActivity.checkCanLoadAdByTag(isUseInsideJudge: Boolean, adSwitchStatus: Boolean, isVip: Boolean, tag: String, logTag: String, ignoreIntervalTime: Boolean, intervalTime: Int = 180, callBack: (Boolean, AdErrorEnum, String) -> Unit): Job =
    lifecycleScope.launch {
        //是否使用内部逻辑拦截
        if (!isUseInsideJudge) {
            Log.d(TAG, "checkCanLoadAdByTag: 不执行内部逻辑控制，请研发自行控制【广告开关】【${logTag}广告间隔时间】【Vip关闭${logTag}广告】");
            // The time is recorded even when the checks are skipped, so a later interval check
            // counts from now.
            saveShowTime(tag);
            callBack(true, AdErrorEnum.AD_UNDEFINED, "");
            return@launch
        };
        // The switch is checked before VIP, so when both block the load, the switch message is
        // reported.
        if (!adSwitchStatus) {
            Log.d(TAG, "checkCanLoadAdByTag: 广告开关没打开，不加载${logTag}广告");
            callBack(false, AdErrorEnum.AD_UNSATISFIED_SHOW, "广告开关没打开，不加载${logTag}广告");
            return@launch;
        }
        if (isVip) {
            Log.d(TAG, "checkCanLoadAdByTag: 用户是Vip，不加载${logTag}广告");
            callBack(false, AdErrorEnum.AD_UNSATISFIED_SHOW, "用户是Vip，不加载${logTag}广告");
            return@launch
        }
        //跳过广告间隔时间，加载并显示广告
        if (ignoreIntervalTime) {
            Log.d(TAG, "checkCanLoadAdByTag: 忽略${logTag}广告间隔时间，直接加载${logTag}广告");
            saveShowTime(tag);
            callBack(true, AdErrorEnum.AD_UNDEFINED, "");
            return@launch;
        }
        //时间间隔逻辑验证
        val showAdTime = getShowTime(tag).first();//上次记录的广告显示时间
        // Integer division truncates toward zero. For example, stored 1,000,000 and now 1,179,900
        // gives 179, which is under the default 180 and is rejected.
        val advertisementTimeDifference = (System.currentTimeMillis() - showAdTime) / 1000;
        // An elapsed time exactly equal to intervalTime is allowed.
        if (advertisementTimeDifference < intervalTime) {
            Log.d(TAG, "${tag}===>当前的时间差值小于${intervalTime}秒钟,跳过显示${logTag}广告------》$advertisementTimeDifference");
            callBack(false, AdErrorEnum.AD_UNSATISFIED_SHOW, "没有达到${logTag}广告间隔时间，不加载${logTag}广告");
        } else {
            Log.d(TAG, "${tag}===>当前的时间差值大于${intervalTime}秒钟,可以显示${logTag}广告------》$advertisementTimeDifference");
            saveShowTime(tag);
            callBack(true, AdErrorEnum.AD_UNDEFINED, "");
        }
    }

/**
 * 在String不为空时 执行callBack
 */
inline fun String.doIfNotEmpty(callBack: () -> Unit) {
    if (this.isNotEmpty()) {
        callBack()
    }
}

fun Context.getAndroidID(): String {
    val mAndroidId = android.provider.Settings.Secure.getString(contentResolver, android.provider.Settings.Secure.ANDROID_ID);
    // Returns "" when the ID is null or matches that fixed value, so callers can test the result
    // with doIfNotEmpty.
    return if ("9774d56d682e549c" == mAndroidId || mAndroidId == null) "" else mAndroidId;
}
