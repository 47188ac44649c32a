/*
 * Wires the start button, through clickWatchAd, to a SelectClassDialog. Each of the dialog's two
 * choices starts DatiSubActivity with a different "type" extra, "xiaoxue" or "zhongxue". The
 * fragment keeps no state of its own; its view model is a plain BaseViewModel2.
 */
package com.zaltabex.module_host.fragment

import android.content.Intent
import android.view.View

import com.zaltabex.libbasecoreui.utils.AdUtil.clickWatchAd
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelFragment2
import com.zaltabex.module_host.activity.DatiSubActivity
import com.zaltabex.module_host.databinding.FragmentDatiBinding
import com.zaltabex.module_host.dialog.SelectClassDialog

class MyDaTiFragment : BaseViewModelFragment2<BaseViewModel2, FragmentDatiBinding>() {
    override fun createViewModel(): BaseViewModel2 {
        return BaseViewModel2()
    }

    override fun createViewBinding(): FragmentDatiBinding {
        return FragmentDatiBinding.inflate(layoutInflater)
    }

    override fun initView(containerView: View?) {
    }

    override fun initData() {
        // Each time clickWatchAd runs this block, it builds a new dialog, so the fragment holds no
        // dialog reference.
        binding.tvStart.clickWatchAd(2) {
            SelectClassDialog(requireContext()).apply {
                // The two listeners differ only in the "type" string, which is the only data sent
                // to DatiSubActivity.
                setOnXiaoxueListener { startActivity(Intent(requireContext(),DatiSubActivity::class.java).putExtra("type","xiaoxue")) }
                setOnZhongxueListener { startActivity(Intent(requireContext(),DatiSubActivity::class.java).putExtra("type","zhongxue")) }
            }.show()
        }
    }
}
