/*
 * Hosts the file demo screen: it inflates its binding, makes the status bar transparent, then puts
 * a fresh FileUtilsFragment into the fragment container.
 */
package com.norrora.tookit.file.demo

import android.os.Bundle
import com.zaltabex.libbasecoreui.mvp.BaseActivity
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils
import com.norrora.tookit.file.demo.databinding.ActivityFileDemoBinding

class FileDemoActivity : BaseActivity() {
    private lateinit var binding: ActivityFileDemoBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFileDemoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The colour string is ARGB with alpha 00, so the bar is fully transparent.
        MyStatusBarUtils.setStatusBarWhite(this, "#00FFFFFF")
        // Because this uses replace, a fragment restored after recreation is swapped for a new one
        // rather than stacked on top of it.
        supportFragmentManager.beginTransaction()
            .replace(binding.fragmentContainer.id, FileUtilsFragment())
            .commit()
    }
}
