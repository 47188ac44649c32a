/*
 * Lets the user reorder the shared image path list by dragging items in a two-column grid, then
 * publishes the new order. At start it reads ImagePathUtils.imagePathList and replaces any entries
 * that ImagePathUtils.imagePathMap records by position. A long press starts an ItemTouchHelper
 * drag. The right action text writes the adapter's data back to ImagePathUtils.imagePathList,
 * posts SORT_IMAGES_3 on EventBus one second later and closes the screen. EventBus registration
 * happens in initView and is undone in onDestroy.
 */
package com.xinlan.imageeditlibrary.editimage.activity

import android.os.Handler
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.zaltabex.libbasecoreui.data.entity.eventbus.EventEntity
import com.zaltabex.libbasecoreui.myconstant.EventBusConstants
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2
import com.zaltabex.libbasecoreui.widget.GridSpacingItemDecoration
import com.xinlan.imageeditlibrary.databinding.ActivitySortImageBinding
import com.xinlan.imageeditlibrary.editimage.dragview.CallbackWrap
import com.xinlan.imageeditlibrary.editimage.dragview.OnTouchListener
import com.xinlan.imageeditlibrary.editimage.dragview.RecyclerAdapter
import com.xinlan.imageeditlibrary.editimage.utils.ImagePathUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SortImageActivity : BaseViewModelActivity2<BaseViewModel2, ActivitySortImageBinding>(){

    /**
     * The adapter starts from the shared list, and its data is what the save action writes back,
     * so the dragged order becomes the shared order.
     */
    private val imageAdapter by lazy {
        RecyclerAdapter(
            this,
            ImagePathUtils.imagePathList
        )
    }

    /**
     * This list is filled only when imagePathMap has entries, and it then becomes the adapter's
     * data.
     */
    private val imagePathList by lazy {
        ArrayList<String>()
    }

    override fun createViewModel(): BaseViewModel2 = BaseViewModel2()

    override fun createViewBinding(): ActivitySortImageBinding {
        return ActivitySortImageBinding.inflate(layoutInflater)
    }

    override fun initView() {
        MyStatusBarUtils.setStatusBar(
            this, "#ffffff"
        )
        // The check avoids a second registration if initView runs again, because EventBus rejects
        // a subscriber that is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding.myActionBar.setLeftIconClick {
            onBackPressed()
        }
        binding.myActionBar.setRightTextClick {
            showLoadingDialog()
            // The order is written back before the delay, so subscribers of SORT_IMAGES_3 already
            // see the new order.
            ImagePathUtils.imagePathList = imageAdapter.data
            // The Handler posts to the current (main) thread's looper. The loading dialog stays up
            // for 1000 ms, and then the event is sent, the dialog is hidden and the activity
            // finishes.
            Handler().postDelayed({
                EventBus.getDefault()
                    .post(EventEntity(EventBusConstants.SORT_IMAGES_3))
                hideLoadingDialog()
                finish()
            }, 1000)
        }
        binding.rvImageList.apply {
            layoutManager = GridLayoutManager(this@SortImageActivity, 2)
            // The 12dp spacing is converted to pixels, and the span count of 2 matches the grid's
            // column count.
            addItemDecoration(
                GridSpacingItemDecoration(
                    2, SizeUtils.dp2px(12f), true
                )
            )
            adapter = imageAdapter
        }
        // The long-press listener below uses this same helper, which is why it is kept in a local
        // value.
        val helper = ItemTouchHelper(CallbackWrap(imageAdapter))
        helper.attachToRecyclerView(binding.rvImageList)

        // A long press on a row hands its view holder to startDrag, which begins moving that item.
        binding.rvImageList.addOnItemTouchListener(object : OnTouchListener(binding.rvImageList) {
            override fun onLongClick(vh: RecyclerView.ViewHolder) {
                helper.startDrag(vh)
            }
        })

        //位置对比
        if (ImagePathUtils.imagePathMap.isNotEmpty()) {//修改过，重新排序下
            val newImageList = ImagePathUtils.imagePathList
            for ((index, str) in newImageList.withIndex()) {
                if (ImagePathUtils.imagePathMap.containsKey(index)) {//有修改,重新排序
                    imagePathList.add(ImagePathUtils.imagePathMap[index]!!)
                } else {
                    imagePathList.add(str)
                }
            }
            // When the map is empty, the adapter keeps the list it was built with.
            imageAdapter.setNewData(imagePathList)
        }

    }

    override fun onBackPressed() {
        super.onBackPressed()

    }

    /**
     * This runs on the main thread. SORT_IMAGES_2 matches a branch that takes no action, and other
     * codes match no branch at all.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(eventEntity: EventEntity){
        when(eventEntity.code){
            EventBusConstants.SORT_IMAGES_2->{

            }


        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the registration in initView, so the finished activity stops receiving
        // events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

}
