/*
 * Runs a timed quiz over the first 20 questions of the list chosen by the "type" extra. Through
 * the model it clears old answer records and writes one copy per question with status -1, then
 * starts a ten-minute countdown. A state-flow index drives the screen: each new index resets the
 * option icons, re-reads the copies to highlight any recorded choice, and fills the option texts
 * from the question's JSON. Option clicks record 1 to 4 on the copy matching the question text.
 * Timeout or Next on the last question hands both lists and a time string to ResultActivity, and
 * onDestroy cancels the timer and clears the copies.
 */
package com.zaltabex.module_host.activity

import android.content.Intent
import android.os.CountDownTimer
import com.blankj.utilcode.util.GsonUtils
import com.xinlan.imageeditlibrary.hide
import com.xinlan.imageeditlibrary.show
import com.zaltabex.libbasecoreui.utils.AdUtil
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2
import com.zaltabex.module_host.R
import com.zaltabex.module_host.databinding.FragmentDataSubBinding
import com.zaltabex.module_host.db.ABCDBean
import com.zaltabex.module_host.db.CopyDuPinKownBean
import com.zaltabex.module_host.db.DuPinKownBean
import com.zaltabex.module_host.model.DatiModel
import com.zaltabex.module_host.utils.JieStrUtils
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

class DatiSubActivity :
    BaseViewModelActivity2<DatiModel, FragmentDataSubBinding>(),
    CoroutineScope by MainScope() {
    /**
     * Holds the questions on screen; stays null when type matches neither branch, in which case no
     * copies are written and the option clicks throw on the non-null assertion.
     */
    var xiaoxuelist: List<DuPinKownBean>? = null
    /**
     * A snapshot of the copy records, re-read from the model on every index change so a choice
     * made earlier shows again when returning to that question.
     */
    var myallist: List<CopyDuPinKownBean>? = null
    /**
     * Zero-based question index, kept in 0..19 by the Pre and Next handlers; a state flow drops a
     * value equal to the current one, so setting 0 while already at 0 causes no redraw.
     */
    var mQuestionNo = MutableStateFlow(0)
    var countDownTimer: CountDownTimer? = null
    var mRightAnswer: String? = ""
    /**
     * Last formatted remaining time from onTick, sent as "TIME" when the quiz is submitted before
     * the timer ends.
     */
    var mMyTime: String? = ""
    /**
     * Read once on first use; a missing extra becomes an empty string, which loads no questions
     * and is also appended to the banner ad tag.
     */
    val type:String by lazy {
        intent.getStringExtra("type")?:""
    }
    override fun createViewModel(): DatiModel = DatiModel(this)

    override fun createViewBinding(): FragmentDataSubBinding =
        FragmentDataSubBinding.inflate(layoutInflater)

    override fun initView() {
        MyStatusBarUtils.setStatusBar(this, "#ffffff")
        when (type) {
            "xiaoxue" -> {
                xiaoxuelist = model.getXiaoXueList()?.take(20)
            }
            "zhongxue" -> {
                xiaoxuelist = model.getZhongXueList()?.take(20)
            }
        }
        // Each question is copied with status -1 (unanswered); answers are later recorded on these
        // copies. Leftover copies are cleared first and the copies are written before the first
        // question shows, so dpkcopy lines up with the list by index.
        model.remove()
        xiaoxuelist?.forEach {
            model.intsetBean(
                CopyDuPinKownBean(
                    it.id,
                    it.options,
                    -1,
                    it.classify,
                    it.create_time,
                    it.question,
                    it.answer
                )
            )
        }
        // 1000 * 60 * 10 ms is 600000 ms, so the countdown lasts ten minutes with a tick each
        // second, and each tick shows and stores the formatted remaining time.
        countDownTimer = object : CountDownTimer(1000 * 60 * 10L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val s = JieStrUtils.formatDateTime(millisUntilFinished)
                binding.tvCuttime.text = s
                mMyTime = s
            }

            // On expiry the result screen gets "00:00" as TIME rather than the last stored tick
            // value.
            override fun onFinish() {
                binding.tvCuttime.text = "00:00:00"
                cancel()
                this@DatiSubActivity.startActivity(
                    Intent(
                        this@DatiSubActivity,
                        ResultActivity::class.java
                    ).putExtra("ALLTIMU", xiaoxuelist as Serializable)
                        .putExtra("RESULTALLTIMU", model.getcopyBeanList() as Serializable)
                        .putExtra("TIME", "00:00")
                )
                finish()
            }
        }.start()
        // Both this observer and the timer's onTick write tvCuttime, so whichever runs last
        // decides the text shown.
        model.countDownTime.observe(this) {
            binding.tvCuttime.text = it.toString()
        }
        binding.tvPre.setOnClickListener {
            if (mQuestionNo.value <= 0) {
                mQuestionNo.value = 0
            } else {
                mQuestionNo.value--
            }
        }
        binding.tvNext.setOnClickListener {
            // On the last index Next submits instead of advancing: it passes the shown questions
            // and a fresh copy list, so every choice made so far reaches the result screen.
            if (mQuestionNo.value >= 19) {
                mQuestionNo.value = 19
                this@DatiSubActivity.startActivity(
                    Intent(
                        this@DatiSubActivity,
                        ResultActivity::class.java
                    ).putExtra("ALLTIMU", xiaoxuelist as Serializable)
                        .putExtra("RESULTALLTIMU", model.getcopyBeanList() as Serializable)
                        .putExtra("TIME", mMyTime)
                )
                finish()
            } else {
                mQuestionNo.value++
            }
        }
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvA.setOnClickListener {
            XuanZeColor(
                R.drawable.icon_xz_sel,
                R.drawable.icon_xz_nor,
                R.drawable.icon_xz_nor,
                R.drawable.icon_xz_nor
            )
            // Records choice 1 on the copy whose question text matches the current question; the
            // icons change right away, because the index flow does not re-emit for the same
            // question.
            model.updataBean(1, xiaoxuelist?.get(mQuestionNo.value)?.question!!)
        }
        binding.tvB.setOnClickListener {
            XuanZeColor(
                R.drawable.icon_xz_nor,
                R.drawable.icon_xz_sel,
                R.drawable.icon_xz_nor,
                R.drawable.icon_xz_nor
            )
            model.updataBean(2, xiaoxuelist?.get(mQuestionNo.value)?.question!!)
        }
        binding.tvC.setOnClickListener {
            XuanZeColor(
                R.drawable.icon_xz_nor,
                R.drawable.icon_xz_nor,
                R.drawable.icon_xz_sel,
                R.drawable.icon_xz_nor
            )
            model.updataBean(3, xiaoxuelist?.get(mQuestionNo.value)?.question!!)
        }
        binding.tvD.setOnClickListener {
            XuanZeColor(
                R.drawable.icon_xz_nor,
                R.drawable.icon_xz_nor,
                R.drawable.icon_xz_nor,
                R.drawable.icon_xz_sel
            )
            model.updataBean(4, xiaoxuelist?.get(mQuestionNo.value)?.question!!)
        }

        // The coroutine runs on MainScope, so the collector updates views on the main thread;
        // collect never returns and keeps waiting for index changes.
        launch {
            mQuestionNo.collect {
                // Clearing all four icons first removes the previous question's highlight, and the
                // status branch below re-highlights only a recorded choice.
                XuanZeColor(
                    R.drawable.icon_xz_nor,
                    R.drawable.icon_xz_nor,
                    R.drawable.icon_xz_nor,
                    R.drawable.icon_xz_nor
                )
                binding.tvNum.text = "${it + 1}/20"
                if (it == 19) {
                    binding.tvNext.text = "提交"
                } else {
                    binding.tvNext.text = "下一题"
                }
                val bean = xiaoxuelist?.get(it)
                myallist = model.getcopyBeanList()
                // Statuses 1 to 4 map to options A to D; -1, any other value, or a null from a
                // shorter copy list leaves every option unselected.
                when (myallist?.get(it)?.status) {
                    1 -> {
                        XuanZeColor(
                            R.drawable.icon_xz_sel,
                            R.drawable.icon_xz_nor,
                            R.drawable.icon_xz_nor,
                            R.drawable.icon_xz_nor
                        )
                    }
                    2 -> {
                        XuanZeColor(
                            R.drawable.icon_xz_nor,
                            R.drawable.icon_xz_sel,
                            R.drawable.icon_xz_nor,
                            R.drawable.icon_xz_nor
                        )
                    }
                    3 -> {
                        XuanZeColor(
                            R.drawable.icon_xz_nor,
                            R.drawable.icon_xz_nor,
                            R.drawable.icon_xz_sel,
                            R.drawable.icon_xz_nor
                        )
                    }
                    4 -> {
                        XuanZeColor(
                            R.drawable.icon_xz_nor,
                            R.drawable.icon_xz_nor,
                            R.drawable.icon_xz_nor,
                            R.drawable.icon_xz_sel
                        )
                    }
                    -1 -> {
                        XuanZeColor(
                            R.drawable.icon_xz_nor,
                            R.drawable.icon_xz_nor,
                            R.drawable.icon_xz_nor,
                            R.drawable.icon_xz_nor
                        )
                    }
                }
                mRightAnswer = bean?.answer
                binding.tvContent.text = bean?.question
                // The options are stored as a JSON array and read back as an indexable ABCDBean;
                // for example a size of 3 fills A to C, shows C and hides D.
                val bean2: ABCDBean = GsonUtils.fromJson(bean?.options, ABCDBean::class.java)
                // The option count is the size of the parsed list (two, three or four options).
                if (bean2.size > 3) {
                    binding.tvA.text = bean2[0]
                    binding.tvB.text = bean2[1]
                    binding.tvC.text = bean2[2]
                    binding.tvD.text = bean2[3]
                    binding.tvC.show()
                    binding.tvD.show()
                } else if (bean2.size > 2) {
                    binding.tvA.text = bean2[0]
                    binding.tvB.text = bean2[1]
                    binding.tvC.text = bean2[2]
                    binding.tvC.show()
                    binding.tvD.hide()
                } else {
                    binding.tvA.text = bean2[0]
                    binding.tvB.text = bean2[1]
                    binding.tvC.hide()
                    binding.tvD.hide()
                }
            }
        }
    }

    /**
     * Sets the left compound drawable of each of the four options. setCompoundDrawables uses the
     * drawable's bounds as they stand, so each bound is set first; minimumWidth is used for both
     * sides.
     */
    fun XuanZeColor(resA: Int, resB: Int, resC: Int, resD: Int) {
        val drawable1 = resources.getDrawable(resA)
        val drawable2 = resources.getDrawable(resB)
        val drawable3 = resources.getDrawable(resC)
        val drawable4 = resources.getDrawable(resD)
        drawable1.setBounds(0, 0, drawable1.minimumWidth, drawable1.minimumWidth)
        drawable2.setBounds(0, 0, drawable2.minimumWidth, drawable2.minimumWidth)
        drawable3.setBounds(0, 0, drawable3.minimumWidth, drawable3.minimumWidth)
        drawable4.setBounds(0, 0, drawable4.minimumWidth, drawable4.minimumWidth)
        binding.tvA.setCompoundDrawables(drawable1, null, null, null)
        binding.tvB.setCompoundDrawables(drawable2, null, null, null)
        binding.tvC.setCompoundDrawables(drawable3, null, null, null)
        binding.tvD.setCompoundDrawables(drawable4, null, null, null)
    }

    override fun onResume() {
        super.onResume()
        // Reloads the banner on every resume, tagged with the class name plus type, e.g.
        // "DatiSubActivityxiaoxue".
        AdUtil.showBannerAd(
            this@DatiSubActivity,binding.bannerAdFrameLayout,"DatiSubActivity"+type
        )
    }
    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops a pending onFinish from opening ResultActivity after this screen is
        // gone.
        countDownTimer?.cancel()
        // Clearing the copies here and at start keeps the next quiz from reading stale statuses.
        model.remove()
    }
}
