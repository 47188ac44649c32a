/*
 * Links the model's loading flag to the page's loading dialog and ties the page's own coroutine
 * scope to its life.
 */
package com.zaltabex.libbasecoreui.viewmodel

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/** A BaseViewModelActivity with a BaseViewModel2 that is also a coroutine scope on the main thread, cancelled when it is destroyed; the loading dialog follows the model's loading state. */
abstract class BaseViewModelActivity2<VM : BaseViewModel2, VB : ViewBinding> : BaseViewModelActivity<VM, VB>(), CoroutineScope by MainScope() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after super.onCreate has created model. With this page as owner, updates stop
        // once the page is destroyed.
        model.loading.observe(this) { if (it) showLoadingDialog() else hideLoadingDialog() }
    }

    override fun onDestroy() {
        cancel()
        super.onDestroy()
    }
}
