/*
 * Fixes the setup order that every such page follows, so subclasses only supply the two factories
 * and initView.
 */
package com.zaltabex.libbasecoreui.viewmodel

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.zaltabex.libbasecoreui.mvp.BaseActivity

/** A page with a view binding and a BaseViewModel: onCreate makes both, shows the binding and calls initView. */
abstract class BaseViewModelActivity<VM : BaseViewModel, VB : ViewBinding> : BaseActivity() {
    lateinit var model: VM
    lateinit var binding: VB

    abstract fun createViewModel(): VM

    abstract fun createViewBinding(): VB

    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createViewBinding()
        setContentView(binding.root)
        // Both lateinit fields are set only in this method, so using them before it assigns them
        // throws.
        model = createViewModel()
        initView()
    }
}
