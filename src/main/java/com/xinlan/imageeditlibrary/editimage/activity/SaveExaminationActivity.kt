/*
 * Shows captured images one at a time, with one ExaminationFragment per path, in a pager that this
 * class moves in code. EventBus drives the flow: a skip event advances the index, updates the
 * count in the title and posts HIDE_BUTTON_IDENTIFY with false. Moving past the last page, or
 * pressing back, posts EXIT_CAMERA_PAGE and closes the screen. The companion starts the activity
 * and holds mutable static fields.
 */
package com.xinlan.imageeditlibrary.editimage.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.zaltabex.libbasecoreui.data.entity.eventbus.EventEntity
import com.zaltabex.libbasecoreui.myconstant.EventBusConstants
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2
import com.xinlan.imageeditlibrary.databinding.ActivityExaminationSaveBinding
import com.xinlan.imageeditlibrary.editimage.adapter.ViewPagerAdapter
import com.xinlan.imageeditlibrary.editimage.fragment.ExaminationFragment
import java.io.Serializable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SaveExaminationActivity : BaseViewModelActivity2<BaseViewModel2, ActivityExaminationSaveBinding>() {

    override fun createViewModel() = BaseViewModel2()

    override fun createViewBinding() =ActivityExaminationSaveBinding.inflate(layoutInflater)

    private lateinit var viewPagerAdapter: ViewPagerAdapter
    /**
     * Falls back to an empty list when the extra is missing, which gives no fragments and a title
     * of (1/0).
     */
    private val imgPathList by lazy { intent.getStringArrayListExtra(IMG_PATH_LIST) ?: arrayListOf() }
    private val fragmentList = arrayListOf<Fragment>()

    private var currentIndex=0


    override fun initView() {
        MyStatusBarUtils.setStatusBar(this,"#ffffff")
        // The guard stops a second register call, which EventBus would reject for an already
        // registered subscriber.
        if(!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        binding.run {
            imgPathList.forEachIndexed { _, s ->
                fragmentList.add(ExaminationFragment(s,isTypeSingleExamination))
            }
            viewPagerAdapter =
                ViewPagerAdapter(supportFragmentManager, fragmentList, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
            viewPager.run {
                setNoScroll(true)
                // A limit equal to the page count keeps every fragment alive, so pages keep their
                // state as the index moves past them.
                offscreenPageLimit = fragmentList.size
                adapter = viewPagerAdapter
            }
            myActionBar.run {
                setTitle("错题(1/${fragmentList.size})")
                setLeftIconClick { onBackPressed() }
            }
        }
    }

    /**
     * The lazy delegate is created during construction, so initView can use it even though it is
     * declared lower down.
     */
    private val isTypeSingleExamination  by lazy {
        intent?.getBooleanExtra(EDIT_TYPE,false)?:false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(eventEntity: EventEntity) {
        if (eventEntity.code == EventBusConstants.SKIP_CURRENT_ERROR_EXAMINATION) {
            // With three paths the index goes 0, 1, 2, and the title shows (2/3) and then (3/3).
            // The third skip sets it to 3 and closes the screen.
            currentIndex++
            if(currentIndex>=fragmentList.size){
                onBackPressed()
            }else{
                binding.run {
                    viewPager.currentItem=currentIndex
                    myActionBar.setTitle("错题(${currentIndex+1}/${fragmentList.size})")
                    // This is posted after the page change so the newly shown page gets false;
                    // this activity receives it too but only acts on true.
                    EventBus.getDefault().post(EventEntity(EventBusConstants.HIDE_BUTTON_IDENTIFY,false))
                }
            }
        } else if(eventEntity.code==EventBusConstants.HIDE_BUTTON_IDENTIFY && eventEntity.data == true){
            // Only a stored question opened again (identify hidden) is a modification; moving on
            // posts false.
            binding.myActionBar.setTitle("修改错题")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Every exit, including the skip past the last page, passes through here, so EXIT_CAMERA_PAGE
     * is always posted before finishing.
     */
    override fun onBackPressed() {
        EventBus.getDefault().post(EventEntity(EventBusConstants.EXIT_CAMERA_PAGE))
        super.onBackPressed()
    }

    companion object {

        const val IMG_PATH_LIST = "img_path_list"
        const val EDIT_TYPE = "edit_type"
        /**
         * These companion fields last for the whole process, and this class never resets them.
         */
        var isSaveBySameType = false//是使用上次选取的类型
        var examinationType = "" //题型
        var examinationSubject = ""


        @JvmStatic
        fun start(context: Context, imgPathList: ArrayList<String>,isErrorExaminationType:Boolean=false) {
            context.startActivity(Intent(context, SaveExaminationActivity::class.java).apply {
                putExtra(IMG_PATH_LIST, imgPathList as Serializable)
                putExtra(EDIT_TYPE,isErrorExaminationType)
            })
        }
    }
}
