package com.zaltabex.libbasecoreui.viewmodel

import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/** A BaseViewModelActivity with a BaseViewModel2 that is also a coroutine scope on the main thread, cancelled when it is destroyed. */
abstract class BaseViewModelActivity2<VM : BaseViewModel2, VB : ViewBinding> : BaseViewModelActivity<VM, VB>(), CoroutineScope by MainScope() {

    override fun onDestroy() {
        cancel()
        super.onDestroy()
    }
}
