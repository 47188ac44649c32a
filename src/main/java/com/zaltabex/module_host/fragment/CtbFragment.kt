/*
 * Shows the user's subjects in a 3-column grid and opens the camera for capturing or importing.
 * The subject list is stored in MMKV under KEY_SUBJECT_NAME, and that stored list is the source
 * every path reads, edits and writes back. initView seeds default subjects on first run, builds
 * the grid and wires buttons that go through clickWatchAd or countClick with 3. onResume attaches
 * one count observer per stored subject; each emission rewrites that subject's number and reloads
 * the adapter.
 */
package com.zaltabex.module_host.fragment

import android.Manifest
import android.os.Build
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.zaltabex.libbasecoreui.myconstant.KVConstants
import com.zaltabex.libbasecoreui.utils.AdUtil
import com.zaltabex.libbasecoreui.utils.AdUtil.clickWatchAd
import com.zaltabex.libbasecoreui.utils.MmkvUtils
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelFragment2
import com.zaltabex.libbasecoreui.widget.GridSpacingItemDecoration
import com.zaltabex.module_host.activity.ExaminationListActivity
import com.zaltabex.module_host.adapter.SubjectAdapter
import com.zaltabex.module_host.databinding.FragmentCtbBinding
import com.zaltabex.module_host.subjectCoverList
import com.zaltabex.module_host.subjectList
import com.ll.permission.AllowPermissionUseCase
import com.tbruyelle.rxpermissions2.RxPermissions
import com.xinlan.imageeditlibrary.editimage.activity.CameraActivity
import com.xinlan.imageeditlibrary.editimage.widget.SubjectDialog
import com.xinlan.imageeditlibrary.editimage.widget.SubjectEntity
import com.xinlan.imageeditlibrary.model.ExaminationModel
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.GridLayoutManager
import com.zaltabex.module_home.db.ErrorBookEntity

class CtbFragment : BaseViewModelFragment2<ExaminationModel, FragmentCtbBinding>() {
    private val rxPermissions by lazy {
        RxPermissions(this@CtbFragment)
    }

    private val subjectAdapter by lazy {
        SubjectAdapter().apply {
            // A tap goes through countClick with 3 before the exam list opens for the tapped
            // subject's name, which must be non-null.
            setOnItemClickListener { adapter, view, position ->
                AdUtil.countClick(requireActivity(), 3){
                    ExaminationListActivity.start(requireContext(),(data.get(position) as SubjectEntity).name!!)
                }
            }
        }
    }

    override fun createViewModel(): ExaminationModel {
        return ExaminationModel()
    }

    override fun createViewBinding(): FragmentCtbBinding {
        return FragmentCtbBinding.inflate(layoutInflater)
    }

    override fun initView(containerView: View) {
        // First run: nothing stored yet, so the default subjects are stored.
        if (MmkvUtils.get(KVConstants.KEY_SUBJECT_NAME, "").isEmpty()) {
            MmkvUtils.saveList(KVConstants.KEY_SUBJECT_NAME, subjectList)
        }
        binding.apply {
            rvSubjectList.apply {
                layoutManager = GridLayoutManager(requireContext(), 3)
                // The guard keeps repeated initView calls on the same RecyclerView from stacking
                // the 14dp spacing.
                if (itemDecorationCount == 0) {
                    addItemDecoration(
                        GridSpacingItemDecoration(
                            3, SizeUtils.dp2px(14f),
                            true
                        )
                    )
                }
                subjectAdapter.setNewInstance(MmkvUtils.getList(KVConstants.KEY_SUBJECT_NAME, SubjectEntity::class.java))
                adapter = subjectAdapter
            }
            ivPct.clickWatchAd(3){
                jumpToCamera(true)
            }
            ivPsj.clickWatchAd(3){
                jumpToCamera(false)
            }
            btnAddSubject.clickWatchAd(3){
                SubjectDialog(requireContext()){name ->
                    val list= MmkvUtils.getList(KVConstants.KEY_SUBJECT_NAME, SubjectEntity::class.java)
                    // Covers are picked in rotation by current list size. With 5 covers and 7
                    // stored subjects, the new one gets cover index 7 % 5 = 2. Its count starts at
                    // 0.
                    list.add(
                        SubjectEntity(
                            name,
                            subjectCoverList[list.size % subjectCoverList.size],
                            0
                        )
                    )
                    // The new subject gets no count observer until the next onResume attaches one.
                    subjectAdapter.setNewInstance(list)
                    MmkvUtils.saveList(KVConstants.KEY_SUBJECT_NAME,list)
                }.show()
            }
        }
    }

    /**
     *
     * @param isTypeSingleExamination 是否是拍摄错题(true) or 批量导入(false)
     *
     */
    private fun jumpToCamera(isTypeSingleExamination: Boolean) {
        // On API 33 and above, camera access is requested together with READ_MEDIA_IMAGES. The
        // trailing lambda opens the camera with the chosen mode.
        if (Build.VERSION.SDK_INT >= 33) {
            AllowPermissionUseCase.requestWithPreviewDialogMulti(
                requireActivity(),
                arrayListOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_MEDIA_IMAGES,
                ),
                "ctb",
                "请开启权限"
            ) {
                CameraActivity.start(requireContext(), isTypeSingleExamination)
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AllowPermissionUseCase.requestWithPreviewDialogMulti(
                requireActivity(),
                arrayListOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                ),
                "ctb",
                "请开启权限"
            ) {
                CameraActivity.start(requireContext(), isTypeSingleExamination)
            }
        } else {
            // Below API 23, permissions are granted at install, so the camera opens directly.
            CameraActivity.start(requireContext(), isTypeSingleExamination)
        }
    }

    /** The count sources observed since the last resume; replaced on each resume. */
    private val countSources = arrayListOf<LiveData<List<ErrorBookEntity>>>()

    override fun onResume() {
        super.onResume()
        // Observers are bound to viewLifecycleOwner and outlive a pause. Without this removal,
        // each resume would add a second observer per subject, and every emission would then save
        // and reload more than once.
        countSources.forEach { it.removeObservers(viewLifecycleOwner) }
        countSources.clear()
        val list = MmkvUtils.getList(KVConstants.KEY_SUBJECT_NAME, SubjectEntity::class.java)
        // Each subject gets its own observer. Every emission writes that subject's count into the
        // list as stored now (subjects added or deleted since stay so), saves it and reloads the
        // adapter.
        list.forEach { subjectEntity ->
            val source = model.loadExaminationBySubject(requireContext(), subjectEntity.name!!)
            countSources.add(source)
            source.observe(viewLifecycleOwner) {
                val stored = MmkvUtils.getList(KVConstants.KEY_SUBJECT_NAME, SubjectEntity::class.java)
                // Matching is by name, so duplicate names all get the same count, and a subject
                // deleted since then is left untouched. For example, if "Math" emits 4 entries,
                // every stored "Math" gets number 4.
                stored.filter { s -> s.name == subjectEntity.name }.forEach { s -> s.number = it.size }
                MmkvUtils.saveList(KVConstants.KEY_SUBJECT_NAME, stored)
                // Each emission replaces the whole adapter data with the freshly stored list.
                subjectAdapter.setNewInstance(stored)
            }
        }
    }

    /**
     * Nothing is loaded here; data comes from initView and onResume.
     */
    override fun initData() {

    }
}
