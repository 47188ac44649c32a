/*
 * Lists the saved questions of one subject from the view model's LiveData and routes the adapter's
 * click codes: "modify" reopens the question's picture in the save page, "delete" asks first, then
 * removes the row and afterwards the picture file. The subject arrives as an Intent extra set by
 * start and also titles the action bar.
 */
package com.zaltabex.module_host.activity

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.FileUtils
import com.kongzue.dialog.v3.MessageDialog
import com.xinlan.imageeditlibrary.editimage.activity.SaveExaminationActivity
import com.xinlan.imageeditlibrary.model.ExaminationModel
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2
import com.zaltabex.module_host.adapter.ExaminationListAdapter
import com.zaltabex.module_host.databinding.ActivityExaminationListBinding

/** The questions of one subject: a tap opens one again to modify it, the cross deletes it. */
class ExaminationListActivity : BaseViewModelActivity2<ExaminationModel, ActivityExaminationListBinding>() {

    override fun createViewModel() = ExaminationModel()

    override fun createViewBinding() = ActivityExaminationListBinding.inflate(layoutInflater)

    /**
     * Lazy, so the Intent is read only on first use; a missing extra gives an empty subject.
     */
    private val subject by lazy { intent.getStringExtra(SUBJECT) ?: "" }

    private val examinationListAdapter by lazy {
        ExaminationListAdapter().apply {
            setOnClickListener { code, entity ->
                when (code) {
                    // The question's picture opens in the save page, which finds its row by path
                    // and saves the changes into it.
                    "modify" -> SaveExaminationActivity.start(this@ExaminationListActivity, arrayListOf(entity.examinationImgPath), true)
                    "delete" -> MessageDialog.show(this@ExaminationListActivity, "确认删除这道错题吗?", "", "确认", "取消")
                        .setOnOkButtonClickListener { baseDialog, _ ->
                            model.deleteExaminationIData(this@ExaminationListActivity, entity).invokeOnCompletion {
                                // invokeOnCompletion runs once the deletion job has finished, so
                                // the file goes after the row deletion rather than alongside it.
                                FileUtils.delete(entity.examinationImgPath)
                            }
                            // The dialog closes at once, without waiting for the job.
                            baseDialog.doDismiss()
                            true
                        }
                }
            }
        }
    }

    override fun initView() {
        MyStatusBarUtils.setStatusBar(this, "#ffffff")
        binding.myActionBar.run {
            setTitle(subject)
            setLeftIconClick { finish() }
        }
        binding.rvExaminationList.run {
            layoutManager = LinearLayoutManager(this@ExaminationListActivity)
            adapter = examinationListAdapter
        }
        model.loadExaminationBySubject(this, subject).observe(this) {
            // Each emission replaces the whole list with a mutable copy, since setNewInstance
            // takes a MutableList.
            examinationListAdapter.setNewInstance(it.toMutableList())
        }
    }

    companion object {
        /**
         * The key is private, so start is how the subject reaches this page in the code here.
         */
        private const val SUBJECT = "subject"

        @JvmStatic
        fun start(context: Context, subject: String) {
            context.startActivity(Intent(context, ExaminationListActivity::class.java).putExtra(SUBJECT, subject))
        }
    }
}
