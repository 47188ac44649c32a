/*
 * Loads one article into a web view and lets the user share its link. The "wenzhang" extra, 0 by
 * default, indexes wenzhanglist, whose Pair holds the URL in first and the title in second.
 */
package com.zaltabex.module_host.activity

import android.content.Intent
import com.xinlan.imageeditlibrary.setOnFastClickListener
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2
import com.zaltabex.module_host.databinding.FragmentWenzhangBinding
import com.zaltabex.module_host.wenzhanglist

class WenZhangFragment : BaseViewModelActivity2<BaseViewModel2, FragmentWenzhangBinding>() {
    override fun createViewModel(): BaseViewModel2 {
        return BaseViewModel2()
    }

    override fun createViewBinding(): FragmentWenzhangBinding {
        return FragmentWenzhangBinding.inflate(
            layoutInflater
        )
    }

    override fun initView() {
        MyStatusBarUtils.setStatusBar(this, "#ffffff")
        // The !! throws if the intent is null, and an index outside wenzhanglist throws
        // IndexOutOfBoundsException.
        val pos = intent?.getIntExtra("wenzhang", 0)!!
        binding.myActionBar.setTitle(wenzhanglist[pos].second)
        binding.pwebview.loadUrl(wenzhanglist[pos].first)
        binding.myActionBar.rightIconView.setOnFastClickListener {
            val pair = wenzhanglist[pos]
            allShare(pair.second, pair.first)
        }
    }

    /**
     * Sends only the URL as plain text; the title serves as the chooser heading, not as part of
     * the shared text.
     */
    private fun allShare(title: String, url: String) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, url)
        val intent4 = Intent.createChooser(intent, title)
        startActivity(intent4)
    }
}
