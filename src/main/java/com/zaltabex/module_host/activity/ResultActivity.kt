/*
 * Shows the score screen after a quiz. It reads the question list, the user's answer copies and a
 * remaining-time string from the intent, then computes how many questions were answered, the score
 * and the time used. The two lists are matched by index, so the copy list must be at least as long
 * as the question list. The watch button forwards both lists to DaAnJieXiActivity and closes this
 * screen.
 */
package com.zaltabex.module_host.activity

import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2
import com.zaltabex.module_host.databinding.FragmentResultBinding
import com.zaltabex.module_host.db.CopyDuPinKownBean
import com.zaltabex.module_host.db.DuPinKownBean
import android.content.Intent
import java.io.Serializable

class ResultActivity : BaseViewModelActivity2<BaseViewModel2, FragmentResultBinding>() {
    override fun createViewModel(): BaseViewModel2 {
        return BaseViewModel2()
    }

    override fun createViewBinding(): FragmentResultBinding {
        return FragmentResultBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Both counters start at 0 and are only increased inside initView.
     */
    var tishu = 0
    var fenshu = 0
    override fun initView() {
        MyStatusBarUtils.setStatusBar(this, "#00ffffff")
        val timuList = intent.getSerializableExtra("ALLTIMU")
        val copyTi = intent.getSerializableExtra("RESULTALLTIMU") as List<CopyDuPinKownBean>
        //题数
        copyTi.let {list->
            list.forEach {
                // A status of -1 marks an unanswered copy; every other status counts as answered.
                if(it.status != -1){
                  tishu++
                }
            }
        }
        //分数 选中结果跟答案同步
        (timuList as List<DuPinKownBean>).forEachIndexed { index, bean ->
            val userAnswer = copyTi[index].status
            // Statuses 1 to 4 map to letters A to D; anything else, including -1, becomes "E".
            val selectStatus = when (userAnswer) {
                1 -> "A"
                2 -> "B"
                3 -> "C"
                4 -> "D"
                else -> "E"
            }
            // A substring check, so a multi-letter answer such as "AC" scores 5 for either A or C;
            // 20 correct questions give 100.
            if(bean.answer.contains(selectStatus)){
                fenshu+=5
            }
        }
        //时间
        val stringExtra = intent?.getStringExtra("TIME")
        //文本
        binding.tvTi.text ="${tishu}题"
        binding.tvGrage.text = "${fenshu}分"
        // TIME is read as "mm:ss"; a missing extra leaves these values null, and the !! below then
        // throws NullPointerException.
        val min = stringExtra?.substring(0,2)?.toInt()
        val sen =  stringExtra?.substring(3,5)?.toInt()
        // The time used is 10 minutes less the time left: "07:20" shows 2分40秒, "00:00" 10分0秒.
        val used = 600 - (min!! * 60 + sen!!)
        binding.tvTime.text = "${used / 60}分${used % 60}秒"

        binding.tvWatch.setOnClickListener {
            startActivity(Intent(this,DaAnJieXiActivity::class.java)
                .putExtra("TIMUJIEXI",timuList).putExtra("RESULTALLTIMU", copyTi as Serializable))
            finish()
        }
        binding.ivBack.setOnClickListener { finish() }
    }
}
