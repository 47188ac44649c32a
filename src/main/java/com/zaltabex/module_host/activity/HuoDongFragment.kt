/*
 * Shows one entry of huodonglist on a screen with a web view. The launching intent's huodong extra
 * picks the entry: its second value becomes the title and its first value is loaded as a URL. The
 * action bar's right icon shares that URL as plain text through the system chooser.
 */
package com.zaltabex.module_host.activity

import android.content.Intent
import com.xinlan.imageeditlibrary.setOnFastClickListener
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2
import com.zaltabex.module_host.databinding.FragmentWenzhangBinding
import com.zaltabex.module_host.huodonglist

class HuoDongFragment : BaseViewModelActivity2<BaseViewModel2, FragmentWenzhangBinding>() {
    override fun createViewModel(): BaseViewModel2 {
        return BaseViewModel2()
    }

    override fun createViewBinding(): FragmentWenzhangBinding {
        return FragmentWenzhangBinding.inflate(layoutInflater)
    }

    override fun initView() {
        MyStatusBarUtils.setStatusBar(this, "#ffffff")
        // A missing extra falls back to index 0, and the value indexes huodonglist directly.
        val huodong = intent.getIntExtra("huodong", 0)
        binding.myActionBar.setTitle(huodonglist[huodong].second)
        binding.pwebview.loadUrl(huodonglist[huodong].first)
        binding.myActionBar.rightIconView.setOnFastClickListener {
            allShare(huodonglist[huodong].second, huodonglist[huodong].first)
        }
    }
    /**
     * 调起系统分享
     *
     */
    fun allShare(title: String, content: String) {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.type = "text/plain"
        sendIntent.putExtra(Intent.EXTRA_TEXT, content)
        // Wrapping the intent in a chooser shows the app picker every time, titled with the
        // entry's title.
        val intent = Intent.createChooser(sendIntent, title)
        startActivity(intent)
    }
}
