/*
 * Each instance handles one picture path inside SaveExaminationActivity. It hosts the picture
 * editor as a child fragment and watches the stored rows of the picture's folder to detect an
 * existing row. It stores the texts through ExaminationModel. Moving on is only announced by
 * posting SKIP_CURRENT_ERROR_EXAMINATION on EventBus. Subject, type and the same-choice flag live
 * in SaveExaminationActivity's static fields, so they carry over between pictures.
 */
package com.xinlan.imageeditlibrary.editimage.fragment

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.kongzue.dialog.v3.WaitDialog
import com.xinlan.imageeditlibrary.R
import com.xinlan.imageeditlibrary.databinding.DialogSaveExaminationBinding
import com.xinlan.imageeditlibrary.databinding.FragmentExaminationBinding
import com.xinlan.imageeditlibrary.editimage.activity.SaveExaminationActivity
import com.xinlan.imageeditlibrary.editimage.adapter.ExaminationAdapter
import com.xinlan.imageeditlibrary.editimage.utils.BdyHandWritingTool
import com.xinlan.imageeditlibrary.editimage.widget.SubjectEntity
import com.xinlan.imageeditlibrary.model.ExaminationModel
import com.zaltabex.libbasecoreui.data.entity.eventbus.EventEntity
import com.zaltabex.libbasecoreui.mvp.BaseFragment
import com.zaltabex.libbasecoreui.myconstant.EventBusConstants
import com.zaltabex.libbasecoreui.myconstant.KVConstants
import com.zaltabex.libbasecoreui.utils.MmkvUtils
import com.zaltabex.module_home.db.ErrorBookEntity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

/**
 * One picture of SaveExaminationActivity: the picture (EditImageFragment2, with rotation and text
 * recognition), the question, answer and note texts with their photos; save asks subject and type
 * and stores a row (or changes the row already stored for this picture); skip moves on.
 */
class ExaminationFragment(private val path: String, private val isSingle: Boolean) : BaseFragment() {

    lateinit var binding: FragmentExaminationBinding
    private val model = ExaminationModel()
    /**
     * Lazy, so the tool is built on first use in onViewCreated, once a context is attached.
     */
    private val handWritingTool by lazy { BdyHandWritingTool(requireContext().applicationContext) }
    private val answerAdapter = newImageAdapter()
    private val noteAdapter = newImageAdapter()

    /** The row already stored for this picture (opened again to modify it), else null. */
    private var storedEntity: ErrorBookEntity? = null

    /** Which photo list the next picked photo goes to. */
    private var pickForAnswer = true
    /**
     * Registered during construction, since registering after the fragment is created throws. A
     * null uri, meaning the picker was cancelled, adds nothing.
     */
    private val pickPhoto = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) addPhoto(uri)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentExaminationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Guarded because registering the same subscriber twice throws, and the view can be
        // recreated on the same instance.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        handWritingTool.initbdyKey(DEFAULT_KEY, "", KEY_NAME)
        childFragmentManager.beginTransaction()
            .replace(R.id.fl_container, EditImageFragment2.newInstance(path))
            .commit()
        binding.run {
            rvAnswerList.layoutManager = GridLayoutManager(requireContext(), 3)
            rvAnswerList.adapter = answerAdapter
            rvNoteList.layoutManager = GridLayoutManager(requireContext(), 3)
            rvNoteList.adapter = noteAdapter
            tvCamera1.setOnClickListener { pickForAnswer = true; pickPhoto.launch("image/*") }
            tvCamera2.setOnClickListener { pickForAnswer = false; pickPhoto.launch("image/*") }
            tvSkip.setOnClickListener { moveOn() }
            tvSave.setOnClickListener { save() }
        }
        // A picture that had a row when the page opened is being modified: its texts are shown
        // again. A row that arrives later is this page's own save.
        var opened = true
        // Loads rows for the folder, i.e. the path up to its last slash (empty if there is none),
        // then matches on the full path below.
        model.loadExaminationByPath(requireContext(), path.substringBeforeLast("/", "")).observe(viewLifecycleOwner) { rows ->
            val first = opened
            opened = false
            // With no matching row, storedEntity keeps its value, so a first save inserts.
            val row = rows.firstOrNull { it.examinationImgPath == path } ?: return@observe
            if (first) {
                binding.etContent.setText(row.question)
                binding.etAnswer.setText(row.answer)
                binding.etNote.setText(row.remark)
                // Also posts HIDE_BUTTON_IDENTIFY with true, only for a picture that already had a
                // row when the page opened.
                EventBus.getDefault().post(EventEntity(EventBusConstants.HIDE_BUTTON_IDENTIFY, true))
            }
            // Later emissions, including this page's own insert, update storedEntity, so a second
            // save modifies rather than inserts.
            storedEntity = row
        }
    }

    private fun addPhoto(uri: Uri) {
        // Photos are copied next to the picture, named answer_ or note_ plus the current
        // milliseconds; a path with no parent stops silently.
        val folder = File(path).parentFile ?: return
        val target = File(folder, (if (pickForAnswer) "answer_" else "note_") + System.currentTimeMillis() + ".jpg")
        // Any failure, including a null stream from the resolver, ends in a toast and the photo is
        // not added.
        val copied = runCatching {
            requireContext().contentResolver.openInputStream(uri)!!.use { input ->
                target.outputStream().use { input.copyTo(it) }
            }
        }.isSuccess
        if (!copied) {
            ToastUtils.showShort("图片读取失败")
            return
        }
        (if (pickForAnswer) answerAdapter else noteAdapter).addData(target.path)
    }

    private fun save() {
        val subject = SaveExaminationActivity.examinationSubject
        // The dialog is skipped only for a new row, when the same choice applies to all pictures
        // and a subject is set; modifying always asks again.
        if (storedEntity == null && SaveExaminationActivity.isSaveBySameType && subject.isNotEmpty()) {
            store(subject, SaveExaminationActivity.examinationType)
        } else {
            showSaveDialog()
        }
    }

    /** Asks subject (the stored subjects) and type; "same choice" remembers them for the next pictures. */
    private fun showSaveDialog() {
        val dialog = Dialog(requireContext())
        val dialogBinding = DialogSaveExaminationBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root)
        val subjects = MmkvUtils.getList(KVConstants.KEY_SUBJECT_NAME, SubjectEntity::class.java)
            .mapNotNull { it.name }.toMutableList()
        // With no subjects the dialog never shows, and the user is told to add one first.
        if (subjects.isEmpty()) {
            ToastUtils.showShort("请先添加科目")
            return
        }
        // A stored question starts from its own subject and type, a new one from the last choice.
        var subject = (storedEntity?.subject ?: SaveExaminationActivity.examinationSubject).takeIf { it in subjects } ?: subjects[0]
        var type = (storedEntity?.type ?: SaveExaminationActivity.examinationType).takeIf { it in typeList } ?: typeList[0]
        var sameChoice = SaveExaminationActivity.isSaveBySameType
        dialogBinding.run {
            rvSubjectList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            rvSubjectList.adapter = ExaminationAdapter(subjects) { subject = it }.apply { selectIndex = subjects.indexOf(subject) }
            rvTypeList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            rvTypeList.adapter = ExaminationAdapter(typeList.toMutableList()) { type = it }.apply { selectIndex = typeList.indexOf(type) }
            // Choosing once for all pictures only matters when there are more to come.
            group.visibility = if (isSingle) View.GONE else View.VISIBLE
            ivGx.setImageResource(if (sameChoice) R.drawable.icon_xz_sel else R.drawable.icon_xz_nor)
            ivGx.setOnClickListener {
                sameChoice = !sameChoice
                ivGx.setImageResource(if (sameChoice) R.drawable.icon_xz_sel else R.drawable.icon_xz_nor)
            }
            ivClose.setOnClickListener { dialog.dismiss() }
            tvSave.setOnClickListener {
                // Choices reach the static fields only on save; closing the dialog keeps the old
                // ones.
                SaveExaminationActivity.isSaveBySameType = sameChoice
                SaveExaminationActivity.examinationSubject = subject
                SaveExaminationActivity.examinationType = type
                dialog.dismiss()
                store(subject, type)
            }
        }
        dialog.show()
    }

    /** Applies the rotation, stores (or changes) the row, then moves on. */
    private fun store(subject: String, type: String) {
        // Posted before the save starts, so the rotation is requested even if the save fails.
        EventBus.getDefault().post(EventEntity(EventBusConstants.ROTATE_LOCAL_IMAGE, path))
        val entity = ErrorBookEntity(
            path,
            binding.etContent.text.toString(),
            binding.etAnswer.text.toString(),
            binding.etNote.text.toString(),
            subject,
            type
        )
        val stored = storedEntity
        val job = if (stored != null) {
            // Keeps the stored row's id and creation time, so the change updates that row instead
            // of adding one.
            entity.id = stored.id
            entity.createTime = stored.createTime
            model.modifyExaminationData(requireContext(), entity)
        } else {
            model.saveExaminationData(requireContext(), entity)
        }
        // Taken now, because requireActivity would throw if the fragment is detached when the job
        // completes.
        val activity = requireActivity()
        // Completion may arrive off the main thread, so the toasts and moving on run on the UI
        // thread; on failure the page stays.
        job.invokeOnCompletion { failure ->
            activity.runOnUiThread {
                if (failure != null) {
                    ToastUtils.showShort("保存失败")
                } else {
                    ToastUtils.showShort("保存成功")
                    moveOn()
                }
            }
        }
    }

    private fun moveOn() {
        EventBus.getDefault().post(EventEntity(EventBusConstants.SKIP_CURRENT_ERROR_EXAMINATION))
    }

    /** Recognition of this page's picture; the answer fills the question text (ScanWordListener). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(eventEntity: EventEntity) {
        // Every page receives this event, but only the one whose path matches runs recognition.
        if (eventEntity.code == EventBusConstants.IDENTIFY_IMAGE_WORD && eventEntity.data == path) {
            WaitDialog.show(requireActivity(), "识别中...")
            val listener = ScanWordListener(this)
            // Recognition runs on a new thread, off the main thread that delivered the event.
            Thread { handWritingTool.handWritingRecongnise(File(path), listener) }.start()
        }
    }

    override fun onDestroyView() {
        // Unregistered together with the view, matching onViewCreated, so a page without a view
        // gets no events.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    companion object {
        /** The question types offered when saving. */
        val typeList = listOf("选择题", "填空题", "判断题", "计算题", "解答题", "其他")

        /** Used when the back end has no handwriting key: "apiKey,secretKey". */
        private const val DEFAULT_KEY = ","
        private const val KEY_NAME = "baidu_handwriting"
    }
}
