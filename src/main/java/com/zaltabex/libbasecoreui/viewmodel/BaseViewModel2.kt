/*
 * Runs a model's coroutines on Dispatchers.IO under a SupervisorJob, so one failing child does not
 * cancel its siblings. onCleared cancels them all.
 */
package com.zaltabex.libbasecoreui.viewmodel

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

/** A ViewModel that is its own coroutine scope, off the main thread (its database calls block). */
open class BaseViewModel2 : BaseViewModel(), CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO

    /** A count-down text a page may show; a model that counts down posts it here. */
    val countDownTime = MutableLiveData<String>()

    /** Whether the model is busy; a BaseViewModelActivity2 shows its loading dialog meanwhile. */
    val loading = MutableLiveData<Boolean>()

    /**
     * postValue, not setValue, lets the IO coroutines call these. Observers then receive the value
     * on the main thread.
     */
    fun showLoading() = loading.postValue(true)

    fun hideLoading() = loading.postValue(false)

    override fun onCleared() {
        super.onCleared()
        cancel()
    }
}
