/*
 * Shows the playlist named by the playListId extra. It asks PlayVideoModel for the list, keeps one
 * entry as currentVideoEntity, shows the list in one of three selector adapters chosen by style,
 * and plays the entry whose real URL the model returns. Two LiveData observers drive this flow.
 * The list observer picks an entry and requests its URL, and the URL observer sets the title and
 * starts playback. An item tap repeats the URL request. Playback uses JzvdStdSpeed static state
 * and the shared proxy, so PlayVideoModuleInitUtils.init must run first.
 */
package com.zenvatro.module_play_video.activity

import android.text.TextUtils

import com.alibaba.android.arouter.facade.annotation.Route

import cn.jzvd.demo.CustomJzvd.JZMediaIjk
import cn.jzvd.demo.CustomJzvd.JzvdStdSpeed

import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity
import com.zenvatro.module_play_video.PlayVideoModuleInitUtils
import com.zenvatro.module_play_video.data.remote.model.VideoInfoEntity
import com.zenvatro.module_play_video.databinding.ActivityVideoListPlayBinding
import com.zenvatro.module_play_video.extension.initSelectVideoPositionOneAdapter
import com.zenvatro.module_play_video.extension.initSelectVideoPositionThreeAdapter
import com.zenvatro.module_play_video.extension.initSelectVideoPositionTwoAdapter
import com.zenvatro.module_play_video.model.PlayVideoModel
import com.zenvatro.module_play_video.utils.RandomUtils

import xyz.doikki.videocontroller.StandardVideoController

@Route(path = "/playvideo/route/ACTIVITY_VIDEO_LIST_PLAY")
class VideoListPlayActivity:BaseViewModelActivity<PlayVideoModel,ActivityVideoListPlayBinding>() {

    /**
     * Passed unchanged to every model request, and this class never changes it from 1.
     */
    @JvmField
    var videoType=1
    /**
     * Used as the size for the single loadVideoList call; only one page is requested.
     */
    val PAGE_SIZE=50
    @JvmField
    var playListId=""
    /**
     * Picks the adapter: 1, 2 or 3. Any other value creates no adapter, and the list observer then
     * updates none.
     */
    @JvmField
    var style=1

    /**
     * Set by item taps and by the list observer; read by the count, title and URL steps.
     */
    var currentVideoEntity:VideoInfoEntity?=null
    private var controller: StandardVideoController? = null
    /**
     * Lazy, so only the adapter for the active style is built. A tap makes the item current,
     * refreshes the count and requests its URL, and the URL observer then plays it.
     */
    private val videoSelectPositionAdapter by lazy { binding.rvSelectView.initSelectVideoPositionOneAdapter(ArrayList()){ position, item ->
        currentVideoEntity=item
        checkHasCollection()
        updateCount()
        model.getVideoRealUrl(this@VideoListPlayActivity,videoType,item.vid)
    }}

    /**
     * Same flow as the style-1 adapter, for style 3.
     */
    private val videoSelectPositionThreeAdapter by lazy { binding.rvSelectView.initSelectVideoPositionThreeAdapter(ArrayList()){ position, item ->
        currentVideoEntity=item
        checkHasCollection()
        updateCount()
        model.getVideoRealUrl(this@VideoListPlayActivity,videoType,item.vid)
    } }

    /**
     * Same flow, for style 2.
     */
    private val videoSelectPositionTwoAdapter by lazy { binding.rvSelectView.initSelectVideoPositionTwoAdapter(ArrayList()){ position, item ->
        currentVideoEntity=item
        checkHasCollection()
        updateCount()
        model.getVideoRealUrl(this@VideoListPlayActivity,videoType,item.vid)
    } }

    override fun createViewModel(): PlayVideoModel {
        return PlayVideoModel()
    }

    override fun createViewBinding(): ActivityVideoListPlayBinding {
        return ActivityVideoListPlayBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Resets the shared static flag on JzvdStdSpeed before anything plays; playVideo resets it
        // again for each URL.
        JzvdStdSpeed.flag=0
        binding.ivBack.setOnClickListener { onBackPressed() }
        // The route's extras (PlaySubFragment sends playListId and style).
        playListId = intent.getStringExtra("playListId") ?: playListId
        style = intent.getIntExtra("style", style)
        // Sets up the player, adapter and observers before the load request; an empty playListId
        // closes the screen at once.
        if (!TextUtils.isEmpty(playListId)){
            initVideoView()
            initAdapter()
            setObserver()
            model.loadVideoList(this,videoType,playListId,PAGE_SIZE)
        }else{
            showToast("必要参数为空！")
            finish()
        }
    }

    private fun setObserver(){
        // The title comes from currentVideoEntity at the moment the URL arrives, so it shows the
        // last tapped or chosen entry.
        model.getVideoUrlData().observe(this){
            setVideoInfo()
            playVideo(it)
        }
        model.getVideoListData().observe(this) { list ->
            if (list.size>0){
                // Keeps the current entry across reloads by matching vid. If that vid is missing,
                // for example vid 7 when the new list lacks it, the result is null and list[0] is
                // chosen.
                if (currentVideoEntity!=null){
                    currentVideoEntity=list.firstOrNull { it.vid==currentVideoEntity!!.vid }
                }
                if (currentVideoEntity==null){
                    currentVideoEntity=list[0]
                }
                // currentVideoEntity was just taken from this list, so indexOf finds it and
                // selectIndex is a valid position.
                var selectIndex=list.indexOf(currentVideoEntity)
                when (style) {
                    1 -> {
                        videoSelectPositionAdapter.setSelectPosition(selectIndex)
                        videoSelectPositionAdapter.refreshData(list)
                    }

                    2 -> {
                        videoSelectPositionTwoAdapter.setSelectPosition(selectIndex)
                        videoSelectPositionTwoAdapter.refreshData(list)
                    }

                    3 -> {
                        videoSelectPositionThreeAdapter.setSelectPosition(selectIndex)
                        videoSelectPositionThreeAdapter.refreshData(list)
                    }

                }
                binding.rvSelectView.smoothScrollToPosition(selectIndex)
                checkHasCollection()
                updateCount()
                // The URL arrives later through the URL observer, which plays it.
                if (currentVideoEntity!=null){
                    model.getVideoRealUrl(this,videoType,currentVideoEntity!!.vid)
                }
            }else{
                // An empty list closes the screen, with a toast first.
                showToast("当前播单列表为空！")
                finish()
            }
        }
    }

    private fun initAdapter(){
        // Reading the lazy property for the active style runs its initializer; the empty run block
        // does nothing else.
        when(style){
            1->{
                videoSelectPositionAdapter.run {  }
            }
            2->{
                videoSelectPositionTwoAdapter.run {  }
            }
            3->{
                videoSelectPositionThreeAdapter.run {  }
            }
        }
    }

    private fun checkHasCollection(){
    }

    private fun updateCount(){
        // Shows nothing until an entry is current; the number comes from RandomUtils.getSeeCount
        // for that vid.
        currentVideoEntity?.let {
            binding.tvSeeCount.text = "${RandomUtils.getSeeCount(it.vid)}人看过"
        }
    }

    private fun getVideoListBean(){
    }

    private fun initVideoView() {
        controller = StandardVideoController(this)
        controller!!.addDefaultControlComponent("", false)
        binding.ivCollection.setOnClickListener {

        }
    }

    private fun setVideoInfo(){
        if (currentVideoEntity!=null){
            binding.tvVideoName.text=currentVideoEntity!!.title
        }
    }

    private fun playVideo(videoUrl:String){
        JzvdStdSpeed.flag=0
        // The raw URL goes into JzvdStdSpeed's static url, while the player gets the cache proxy
        // URL made from it.
        JzvdStdSpeed.url=videoUrl
        val proxyUrl = PlayVideoModuleInitUtils.proxy.getProxyUrl(videoUrl)
        binding.videoView.setUp(proxyUrl, "", 0, JZMediaIjk::class.java)
        // Preloading starts first; the second call starts playback after preloading.
        binding.videoView.startPreloading();
        binding.videoView.startVideoAfterPreloading();
    }

    override fun onPause() {
        super.onPause()
        if (binding.videoView!=null){
            // Pause, resume and destroy are forwarded to JzvdStdSpeed's static handlers.
            // releaseAllVideos acts on everything held there, not just this view.
            JzvdStdSpeed.goOnPlayOnPause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (binding.videoView!=null){
            JzvdStdSpeed.goOnPlayOnResume()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (binding.videoView!=null){
            JzvdStdSpeed.releaseAllVideos()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

}
