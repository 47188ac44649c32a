/*
 * Runs a photo capture page on the legacy android.hardware.Camera API. onResume opens the camera,
 * and onPause or the end of the surface releases it. The SurfaceView is sized to a chosen frame
 * (1:1, 3:4, 9:16 or full screen) given by picHeight and topMargin, which must be set before
 * startPreview so setupCamera can lay out the view and choose camera sizes. A shutter tap either
 * captures at once or starts a worker thread whose one-second ticks reach mHandler, and mHandler
 * calls capture when the count reaches zero. capture decodes the JPEG and centre-crops it to
 * screenWidth x picHeight. It then either saves it into imgFolderName for the editor or the
 * multi-paper list, or stamps a time or location label on it and saves it under DCIM.
 */
package com.xinlan.imageeditlibrary.editimage.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.hardware.Camera
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.SurfaceHolder
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.zaltabex.lib_pictureselect.PhotoSelectorBuilder
import com.zaltabex.lib_pictureselect.config.PhotoConfig
import com.zaltabex.libbasecoreui.data.entity.eventbus.EventEntity
import com.zaltabex.libbasecoreui.myconstant.EventBusConstants
import com.xinlan.imageeditlibrary.hide
import com.xinlan.imageeditlibrary.invisible
import com.xinlan.imageeditlibrary.show
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils
import com.xinlan.imageeditlibrary.R
import com.xinlan.imageeditlibrary.databinding.ActivityCameraBinding
import com.xinlan.imageeditlibrary.editimage.utils.FileUtil
import com.xinlan.imageeditlibrary.editimage.utils.ImagePathUtils
import com.xinlan.imageeditlibrary.select
import com.xinlan.imageeditlibrary.unSelect
import com.xinlan.imageeditlibrary.util.BitmapUtils
import com.xinlan.imageeditlibrary.util.CameraUtil
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.concurrent.thread
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements SurfaceHolder.Callback so the preview follows the life of binding.surfaceView's
 * surface; initView registers this activity on mHolder before any preview starts.
 */
class CameraActivity : AppCompatActivity(), SurfaceHolder.Callback {

    /*界面UI*/
    internal lateinit var binding: ActivityCameraBinding

    /*标识当前照相机位置，0后置，1前置*/
    private var mCameraId = 0

    /*保存屏幕的宽高*/
    private var screenWidth: Int = 0
    /**
     * Screen size in pixels, read once in initView; frame widths and crops come from screenWidth,
     * while screenHeight is read only by fixScreenSize.
     */
    private var screenHeight: Int = 0

    /*照片宽高比*/
    private var defaultRatio = 1f

    /**
     * The open camera, or null before onResume, after releaseCamera, or when Camera.open failed in
     * getCamera; several methods dereference it with !!, so they need it open.
     */
    private var mCamera: Camera? = null

    /**
     * Flipped only by the iv_flash button; the panel's off, auto and on buttons change light_num
     * but leave this flag alone, so the next iv_flash tap flips from this flag's own last value.
     */
    private var isFlashOn = false //是否打开闪光灯

    /*预览是否就绪，可以拍照*/
    private var isview = false

    /**
     * Set while a timed shot counts down, cleared by mHandler once capture has run or when the
     * countdown thread is interrupted.
     */
    private var is_camera_delay = false //倒计时

    /*时间布局距离顶部的距离*/
    private var topMargin = 0

    /**
     * Delay in seconds picked in the timer panel; 0 makes the shutter capture at once, any other
     * value seeds countdown and starts the worker thread.
     */
    private var delay_time = 0 //拍照时间，0,3，5，10

    /**
     * Sent by the countdown thread after every one-second tick, including the last one that brings
     * countdown to 0.
     */
    private val WHAT_SUCCESS = 1

    /**
     * Sent when the countdown thread is interrupted in its sleep, which ends the loop.
     */
    private val WHAT_FAILURE = 2

    /**
     * Flash choice applied through CameraUtil just before an immediate shot: 0 off, 1 on, 2 auto,
     * as set by selectFlashlightType.
     */
    private var light_num = 0 //0 关，1 开，2自动

    @Volatile private var countdown = 0 //倒计时剩余秒数

    /**
     * Watermark choice read by capture: 0 saves the plain crop into imgFolderName, 1 stamps
     * tvPhotoLocation and 2 stamps tvPhotoTime, both of those saving under DCIM/Camera.
     */
    private var watermark_num = 0 //水印类型 0 关闭 1 位置 2 时间

    /**
     * Frame height in pixels below topMargin, the width being screenWidth; it sizes the
     * SurfaceView in setupCamera, the reference-line overlay and the crop in capture.
     */
    private var picHeight = 0 //照片高度


    /**
     * Holder of binding.surfaceView, assigned in initView before onResume or a scale change passes
     * it to startPreview.
     */
    private lateinit var mHolder: SurfaceHolder

    /**
     * Set by the IMPORT_NEW_IMAGE event; while true a back press reopens the editor with
     * imgPathList instead of leaving, and jumpToEditImgFromAlbum clears it.
     */
    private var isImportNewImg = false //是否导入新的图片

    /**
     * Built during activity construction on the main thread, so handleMessage runs there and may
     * touch views, while the countdown thread only posts empty messages.
     */
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            val what = msg.what
            if (what == WHAT_SUCCESS) {
                // Worked example with delay_time 3: the shutter sets the label to 3, the worker
                // then posts with countdown at 2, 1 and 0, so the label reads 2, then 1, and the
                // third message captures and hides it.
                if (countdown > 0) {
                    binding.tvTime.text = countdown.toString()
                }
                // Exceptions from capture, such as a null mCamera after the page paused mid-count,
                // are swallowed, and the hide and flag reset after capture are then skipped.
                try {
                    // Capture fires only once the count has reached zero; earlier ticks only
                    // update the label. The chosen delay itself stays for the next shot.
                    if (countdown == 0) {
                        capture()
                        is_camera_delay = false
                        binding.tvTime.hide()
                    }
                } catch (e: Exception) {

                }
            } else if (what == WHAT_FAILURE) {
                // An interrupted countdown only clears the flag; tvTime keeps showing the last
                // number and no shot is taken.
                is_camera_delay = false
            }
        }
    }

    /**
     * Read anew for each watermarked shot, so the timestamp in this path names that shot.
     */
    private val imgPath
        get() = Environment.getExternalStorageDirectory().path + "/DCIM/Camera/IMG_" + System.currentTimeMillis() + ".jpg"

    /**
     * Paths of the papers shot or imported in multi-paper mode, in order; its size is the count
     * shown in tvExaminationNum and the whole list goes to the editor.
     */
    private val imgPathList by lazy {
        ArrayList<String>()
    }

    /**
     * Read once from the launch intent; true makes the page reuse the editor's folder and hides
     * the mode tabs.
     */
    private val isFromImageEditor by lazy {
        intent.getBooleanExtra(IS_FROM_IMAGE_EDITOR, false)
    }

    /**
     * Folder passed in by the editor; a missing extra or intent gives an empty string.
     */
    private val originalImgFolder by lazy {
        intent?.getStringExtra(IMG_PATH_FOLDER) ?: ""
    }

    /**
     * Folder that plain shots are saved into; it ends with File.separator, so capture appends the
     * file name directly.
     */
    private var imgFolderName = "" //图片文件夹名称

    /**
     * True for the single-paper flow, where each shot or pick goes straight to the editor; false
     * collects several papers before editing. Starts from the intent and then follows the mode
     * tabs.
     */
    private var isTypeSingleExamination = true //是否是单张试卷模式

    /**
     * Registers with EventBus only if not already registered, matching the guarded unregister in
     * onDestroy; the binding must be inflated before initView and bindListener touch its views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MyStatusBarUtils.setStatusBarWhite(this,"#000000")
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding = ActivityCameraBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        bindListener()
    }

    /**
     * Sets the save folder and surface callback, applies the 1:1 geometry to the reference line,
     * loads the album cover and applies the mode UI; onResume later switches the frame to 3:4.
     */
    private fun initView() {
        // A new folder named from the constant plus the current millis for each page visit,
        // replaced by the editor's folder when the page was opened from the editor.
        imgFolderName = (FileUtil.IMAGE_SAVE_FOLDER_NAME + System.currentTimeMillis() + File.separator)
        if (isFromImageEditor) {
            imgFolderName = originalImgFolder
        }

        isTypeSingleExamination = intent.getBooleanExtra(IS_TYPE_SINGLE_EXAMINATION,true)

        // surfaceCreated and surfaceChanged restart the preview on this holder, and
        // surfaceDestroyed releases the camera.
        mHolder = binding.surfaceView.holder
        mHolder.addCallback(this)
        val screenSize = resources.displayMetrics
        screenWidth = screenSize.widthPixels
        screenHeight = screenSize.heightPixels

        /*设置照片的高度比例,宽度相对原始图片宽度不动，只对高度和顶部距离进行修改*/
        picHeight = screenWidth //默认比例为1:1
        // Default 1:1 frame: the height equals screenWidth and the frame starts 170dp from the
        // top, the same values selectCatureScale uses for 1:1.
        topMargin = SizeUtils.dp2px(170f)
        // The focus indicator is given the frame's top offset; selectCatureScale passes it again
        // whenever topMargin changes.
        binding.surfaceView.setmFocusImageView(
            binding.focusImageView,
            topMargin
        )
        // autoFocusCallback is declared lower in the class but is initialized during construction,
        // so it is already set when onCreate reaches this call.
        binding.surfaceView.setAutoFocusCallback(autoFocusCallback)

        // Pins the reference-line overlay to the frame, top at topMargin and height picHeight, so
        // the grid covers the same rectangle capture keeps.
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.constraintLayout)
        constraintSet.connect(
            R.id.iv_reference_line,
            ConstraintSet.TOP,
            ConstraintSet.PARENT_ID,
            ConstraintSet.TOP,
            topMargin
        )
        constraintSet.constrainHeight(R.id.iv_reference_line, picHeight)
        constraintSet.applyTo(binding.constraintLayout)

        //初始化位置服务
        initLocation()

        //加载相册第一张照片
        loadCoverImage()

        //设置不同模式UI
        changeCameraTypeStatus(isTypeSingleExamination)
    }

    /**
     * Every button shares the one listener below, which dispatches on the view id.
     */
    private fun bindListener() {
        binding.ivFlash.setOnClickListener(listener)
        binding.ivScale.setOnClickListener(listener)
        binding.ivTime.setOnClickListener(listener)
        binding.ivLine.setOnClickListener(listener)
        binding.ivExist.setOnClickListener(listener)
        binding.ivRightMenu.setOnClickListener(listener)
        binding.tvRightMenu.setOnClickListener(listener)
        binding.ivWatermark.setOnClickListener(listener)
        binding.tvCaptureSingleExamination.setOnClickListener(listener)
        binding.tvCaptureMultipleExamination.setOnClickListener(listener)
        binding.ivScale11.setOnClickListener(listener)
        binding.ivScale34.setOnClickListener(listener)
        binding.ivScale916.setOnClickListener(listener)
        binding.ivScaleFullscreen.setOnClickListener(listener)
        binding.ivFlashlightOff.setOnClickListener(listener)
        binding.ivFlashlightAuto.setOnClickListener(listener)
        binding.ivFlashlightOn.setOnClickListener(listener)
        binding.ivTime0.setOnClickListener(listener)
        binding.ivTime3.setOnClickListener(listener)
        binding.ivTime5.setOnClickListener(listener)
        binding.ivTime10.setOnClickListener(listener)
        binding.ivLineNo.setOnClickListener(listener)
        binding.ivLine1.setOnClickListener(listener)
        binding.ivLine2.setOnClickListener(listener)
        binding.ivLine3.setOnClickListener(listener)
        binding.ivLine4.setOnClickListener(listener)
        binding.ivWatermarkOff.setOnClickListener(listener)
        binding.ivWatermarkLocation.setOnClickListener(listener)
        binding.ivWatermarkTime.setOnClickListener(listener)
        binding.ivCover.setOnClickListener(listener)
        binding.ivCapture.setOnClickListener(listener)
        binding.ivDirection.setOnClickListener(listener)
    }

    /**
     * 跳转进编辑页
     */
    private fun jumpToEditImg() {
        // Single mode ignores the right-menu label and always opens a one-image picker whose
        // result goes straight to the editor.
        if (isTypeSingleExamination) {
            PhotoSelectorBuilder.builder(this@CameraActivity)
                .mode(PhotoConfig.Mode.PHOTO)
                .minCount(1)
                .maxCount(1)
                .listener {
                    // The picker may hand back null or an empty list; only the first picked image
                    // is edited, into imgFolderName.
                    if (it != null && it.size > 0) {
                        val output =
                            FileUtil.getImageOutputPath()
                        EditImage2Activity.start(
                            this@CameraActivity,
                            MyImageEditActivity::class.java,
                            arrayListOf(
                                it[0].targetPath
                            ),
                            imgFolderName,
                            output, true,isFromImageEditor
                        )
                        // When opened from the editor this page closes after passing the image on;
                        // otherwise it stays open.
                        if(isFromImageEditor){
                            finish()
                        }
                    }
                }
        } else {
            // In multi mode the right-menu label carries state. While it shows the import text set
            // by changeCameraTypeStatus, a tap opens a picker for up to 9 images. Once it shows
            // the captured-papers text, a tap opens the editor with imgPathList.
            if (TextUtils.equals(binding.tvRightMenu.text.toString(), "相册导入")) {
                PhotoSelectorBuilder.builder(this@CameraActivity)
                    .mode(PhotoConfig.Mode.PHOTO)
                    .minCount(1)
                    .maxCount(9)
                    .listener {
                        if (it != null && it.size > 0) {
                            // Both lists are rebuilt from scratch: first each file already in
                            // imgFolderName, in listing order, then the picked images in pick
                            // order.
                            ImagePathUtils.oldImagePathList.clear()
                            imgPathList.clear()
                            val listFilesInDir = FileUtils.listFilesInDir(imgFolderName)
                            listFilesInDir?.forEach { file ->
                                ImagePathUtils.oldImagePathList.add(file.absolutePath)
                            }
                            it.forEach { item ->
                                ImagePathUtils.oldImagePathList.add(item.targetPath)
                            }
                            // An entry in imagePathMap under a list index takes the place of the
                            // path at that index. Example: the folder holds a and b, the pick is c
                            // and the map is {1: x}, so imgPathList becomes a, x, c.
                            if (ImagePathUtils.imagePathMap.isNotEmpty()) {
                                ImagePathUtils.oldImagePathList.forEachIndexed { index, s ->
                                    if (ImagePathUtils.imagePathMap.containsKey(index)) {
                                        imgPathList.add(ImagePathUtils.imagePathMap[index]!!)
                                    } else {
                                        imgPathList.add(s)
                                    }
                                }
                            } else {
                                imgPathList.addAll(ImagePathUtils.oldImagePathList)
                            }
                            if (imgPathList.size > 0) {
                                binding.tvExaminationNum.show()
                                binding.tvExaminationNum.text = imgPathList.size.toString()
                                binding.ivRightMenu.setImageResource(R.mipmap.icon_examination_paper_img)
                                binding.tvRightMenu.text = "已拍试卷"
                            } else {
                                binding.tvExaminationNum.hide()
                                binding.ivRightMenu.setImageResource(R.mipmap.icon_album_img)
                                binding.tvRightMenu.text = "相册导入"
                            }
                        }
                    }
            } else {
                jumpToEditImgFromAlbum()
            }
        }
    }

    /**
     * 从相册跳转进编辑页
     */
    private fun jumpToEditImgFromAlbum() {
        // Clearing the flag first means the next back press leaves the page normally.
        isImportNewImg = false
        val output = FileUtil.getImageOutputPath()
        EditImage2Activity.start(
            this@CameraActivity,
            MyImageEditActivity::class.java,
            imgPathList,
            imgFolderName,
            output,
            false,
            isFromImageEditor
        )
    }

    /**
     * 切换模式
     */
    private fun changeCameraTypeStatus(isSingle: Boolean) {
        // Single mode always shows the import entry and hides the paper count. Multi mode shows
        // the count and the captured-papers entry only once imgPathList has items.
        if (isSingle) {
            binding.tvCaptureSingleExamination.select()
            binding.tvCaptureMultipleExamination.unSelect()
            binding.ivIndicator1.show()
            binding.ivIndicator2.invisible()
            binding.tvExaminationNum.hide()
            binding.ivRightMenu.setImageResource(R.mipmap.icon_album_img)
            binding.tvRightMenu.text = "相册导入"
            isTypeSingleExamination = true
        } else {
            binding.tvCaptureSingleExamination.unSelect()
            binding.tvCaptureMultipleExamination.select()
            binding.ivIndicator1.invisible()
            binding.ivIndicator2.show()
            if (imgPathList.size > 0) {
                binding.tvExaminationNum.show()
                binding.ivRightMenu.setImageResource(R.mipmap.icon_examination_paper_img)
                binding.tvRightMenu.text = "已拍试卷"
            } else {
                binding.tvExaminationNum.hide()
                binding.ivRightMenu.setImageResource(R.mipmap.icon_album_img)
                binding.tvRightMenu.text = "相册导入"
            }
            isTypeSingleExamination = false
        }

        // From the editor the mode cannot be changed, so both tabs and their indicators are hidden
        // whatever isSingle was.
        if(isFromImageEditor){
            binding.ivIndicator1.hide()
            binding.ivIndicator2.hide()
            binding.tvCaptureSingleExamination.hide()
            binding.tvCaptureMultipleExamination.hide()
        }
    }


    /**
     * The camera is opened again on every resume because onPause releases it.
     */
    override fun onResume() {
        super.onResume()
        //实例化相机
        mCamera = getCamera(mCameraId)
        // getCamera returns null when Camera.open fails; preview and ratio setup are then skipped.
        mCamera?.let {
            startPreview(it, mHolder)
            // Each resume resets the frame to 3:4 whatever ratio was chosen before, and
            // selectCatureScale runs startPreview a second time with that geometry.
            selectCatureScale("3:4")
        }
        /*判断是否拍摄完编辑照片，如果是则设置已编辑的张数，显示导入相册*/
        if (!isTypeSingleExamination && ImagePathUtils.isImageAfterEdit) {
            // After editing, the count comes from the files on disk in imgFolderName rather than
            // from imgPathList, and the single tab is hidden so the page stays in multi mode.
            val listFilesInDir = FileUtils.listFilesInDir(imgFolderName)
            if (listFilesInDir.isNullOrEmpty()) {
                binding.tvExaminationNum.hide()
            } else {
                binding.tvExaminationNum.show()
                binding.tvExaminationNum.text = listFilesInDir.size.toString()
            }
            binding.tvCaptureSingleExamination.hide()
            binding.ivIndicator1.hide()
            binding.ivRightMenu.setImageResource(R.mipmap.icon_album_img)
            binding.tvRightMenu.text = "相册导入"
        }
    }


    /**
     * Releasing here lets other apps open the camera while this page is in the background;
     * onResume opens it again.
     */
    override fun onPause() {
        super.onPause()
        releaseCamera()
    }

    /**
     * super.onBackPressed runs only when no import is pending; otherwise the editor is reopened
     * with the collected list.
     */
    override fun onBackPressed() {
        if(isImportNewImg){
            jumpToEditImgFromAlbum()
        }else{
            super.onBackPressed()
        }
    }

    /**
     * Runs when the surface is created again, for instance on returning to the page; with no open
     * camera nothing happens.
     */
    override fun surfaceCreated(holder: SurfaceHolder) {
        /*重新启动预览*/
        mCamera?.let { startPreview(it, holder) }
    }

    /**
     * isPreviewing is set true on the surface view before startPreview runs setupCamera with the
     * new surface size.
     */
    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        /*需要关掉预览才能设置参数*/
        val camera = mCamera ?: return
        camera.stopPreview()
        binding.surfaceView.isPreviewing = true
        /*重新启动预览*/
        startPreview(camera, holder)
    }

    /**
     * Once the surface goes, mCamera is null, so surfaceCreated cannot restart the preview by
     * itself; the reopen in onResume brings it back.
     */
    override fun surfaceDestroyed(holder: SurfaceHolder) {
        releaseCamera()
    }

    /**
     * 隐藏弹框UI
     */
    private fun resetOptionsStatus() {
        binding.groupFlashlight.hide()
        binding.groupScale.hide()
        binding.groupTime.hide()
        binding.groupLine.hide()
        binding.clWatermark.hide()
        binding.ivIndicatorFlash.hide()
        binding.ivIndicatorScale.hide()
        binding.ivIndicatorTime.hide()
        binding.ivIndicatorLine.hide()
        binding.ivIndicatorWatermark.hide()
    }

    /**
     * 切换前后摄像头
     */
    private fun switchCamera() {
        // The legacy API cannot open a second camera while the first is held, so the current one
        // is released first.
        releaseCamera()
        //切换前后摄像头
        mCameraId = (mCameraId + 1) % Camera.getNumberOfCameras()
        // The id cycles through all cameras: with two it goes 0, 1, 0. Id 1 is the one the flash
        // buttons refuse, so its flash icon is reset to off here.
        if (mCameraId == 1) {
            // 前置摄像头不支持闪光灯，重置闪光灯图标
            binding.ivFlash.setImageResource(R.mipmap.icon_flashlight_off_nor)
        }
        // The camera for the new id is opened and the preview is restarted on the same holder.
        mCamera = getCamera(mCameraId)
        startPreview(mCamera!!, mHolder)
    }

    /**
     * 显示或者隐藏弹框
     */
    private fun showOrhideCaptureOptions(type: String) {
        // Each panel's indicator visibility stands for whether it is open. Tapping the button of
        // an open panel closes it, and tapping a closed one first closes all others through
        // resetOptionsStatus.
        when (type) {
            "flashlight" -> {
                if (binding.ivIndicatorFlash.visibility == View.VISIBLE) { //已显示
                    binding.ivIndicatorFlash.hide()
                    binding.groupFlashlight.hide()
                } else {
                    resetOptionsStatus()
                    binding.ivIndicatorFlash.show()
                    binding.groupFlashlight.show()
                }
            }
            "scale" -> {
                if (binding.ivIndicatorScale.visibility == View.VISIBLE) { //已显示
                    binding.ivIndicatorScale.hide()
                    binding.groupScale.hide()
                } else {
                    resetOptionsStatus()
                    binding.ivIndicatorScale.show()
                    binding.groupScale.show()
                }
            }
            "watermark" -> {
                if (binding.ivIndicatorWatermark.visibility == View.VISIBLE) { //已显示
                    binding.ivIndicatorWatermark.hide()
                    binding.clWatermark.hide()
                } else {
                    resetOptionsStatus()
                    binding.ivIndicatorWatermark.show()
                    binding.clWatermark.show()
                }
            }
            "countdownTime" -> {
                if (binding.ivIndicatorTime.visibility == View.VISIBLE) { //已显示
                    binding.ivIndicatorTime.hide()
                    binding.groupTime.hide()
                } else {
                    resetOptionsStatus()
                    binding.ivIndicatorTime.show()
                    binding.groupTime.show()
                }
            }
            "referenceLine" -> {
                if (binding.ivIndicatorLine.visibility == View.VISIBLE) { //已显示
                    binding.ivIndicatorLine.hide()
                    binding.groupLine.hide()
                } else {
                    resetOptionsStatus()
                    binding.ivIndicatorLine.show()
                    binding.groupLine.show()
                }
            }
        }
    }

    /**
     * 选择闪光灯类型
     */
    private fun selectFlashlightType(type: String) {
        // An unknown type still switches the icon to off and closes the panel, but leaves the
        // camera parameters and light_num as they were.
        var currentResId = R.mipmap.icon_flashlight_off_nor
        when (type) {
            "on" -> {
                // The on choice uses torch mode, so the light stays lit during the preview, not
                // only at the shot.
                val params = mCamera!!.parameters
                params.flashMode = Camera.Parameters.FLASH_MODE_TORCH //打开闪光灯
                mCamera!!.parameters = params
                currentResId = R.mipmap.icon_flashlight_on_nor
                light_num = 1
            }
            "off" -> {
                val params = mCamera!!.parameters
                params.flashMode = Camera.Parameters.FLASH_MODE_OFF //关闭闪光灯
                mCamera!!.parameters = params
                currentResId = R.mipmap.icon_flashlight_off_nor
                light_num = 0
            }
            "auto" -> {
                val params = mCamera!!.parameters
                params.flashMode = Camera.Parameters.FLASH_MODE_AUTO //自动闪光
                mCamera!!.parameters = params
                currentResId = R.mipmap.icon_flashlight_auto_nor
                light_num = 2
            }
        }
        binding.ivFlash.setImageResource(currentResId)
        binding.ivIndicatorFlash.hide()
        binding.groupFlashlight.hide()
    }

    /**
     * 选择拍摄比例
     */
    private fun selectCatureScale(type: String) {
        // Sets defaultRatio, picHeight and topMargin before startPreview, because setupCamera
        // reads them to size the SurfaceView and pick preview and picture sizes.
        var resId = R.mipmap.icon_scale_11_nor
        when (type) {
            /*1:1，照片的宽度是屏幕宽度，高度是屏幕宽度，整体顶部的距离是170dp*/
            "1:1" -> {
                defaultRatio = 1.0f
                resId = R.mipmap.icon_scale_11_nor
                picHeight = screenWidth
                topMargin = SizeUtils.dp2px(170f)
            }
            /*3:4，照片的宽度是屏幕宽度，高度是屏幕宽度的4/3，整体顶部的距离是100dp*/
            "3:4" -> {
                // With screenWidth 1080 this gives picHeight 1440; the integer division truncates,
                // so a width of 1081 gives 1441.
                defaultRatio = 0.75f
                resId = R.mipmap.icon_scale_34_nor
                picHeight = screenWidth * 4 / 3
                topMargin = SizeUtils.dp2px(100f)
            }
            /*9:16，照片的宽度是屏幕宽度，高度是屏幕宽度的16/9，整体顶部的距离是100dp*/
            "9:16" -> {
                // With screenWidth 1080 this gives picHeight 1920.
                defaultRatio = 0.5625f
                resId = R.mipmap.icon_scale_916_nor
                picHeight = screenWidth * 16 / 9
                topMargin = SizeUtils.dp2px(100f)
            }
            /*全屏，宽度是屏幕宽度，高度是屏幕高度，顶部的距离是0dp*/
            "fullscreen" -> {
                // Full screen takes the display's own ratio, e.g. 1080/2340 ≈ 0.4615, with the
                // whole display height and no top offset.
                defaultRatio =
                    (resources.displayMetrics.widthPixels.toFloat() / resources.displayMetrics.heightPixels
                        .toFloat())
                resId = R.mipmap.icon_scale_fullscreen_nor
                picHeight = resources.displayMetrics.heightPixels
                topMargin = 0
            }
        }
        binding.ivScale.setImageResource(resId)

        binding.surfaceView.setmFocusImageView(
            binding.focusImageView,
            topMargin
        )

        // Restarts the preview with the new geometry; an open camera is required here.
        startPreview(mCamera!!, mHolder)

        binding.ivIndicatorScale.hide()
        binding.groupScale.hide()

        /*设置照片比例，宽度相对原始图片宽度不动，只对高度和顶部距离进行修改*/
        val constraintSet = ConstraintSet()
        // The same reference-line pinning as in initView, now with the chosen frame.
        constraintSet.clone(binding.constraintLayout)
        constraintSet.connect(
            R.id.iv_reference_line,
            ConstraintSet.TOP,
            ConstraintSet.PARENT_ID,
            ConstraintSet.TOP,
            topMargin
        )
        constraintSet.constrainHeight(R.id.iv_reference_line, picHeight)
        constraintSet.applyTo(binding.constraintLayout)

        /*设置时间位置*/
        val constraintSet2 = ConstraintSet()
        // Both watermark labels sit 30dp above the frame's bottom edge. With 3:4, a 1080px width
        // and density 3, the top is 1440 + 300 - 90 = 1650 px.
        constraintSet2.clone(binding.constraintLayout)
        constraintSet2.connect(
            R.id.tv_photo_time,
            ConstraintSet.TOP,
            ConstraintSet.PARENT_ID,
            ConstraintSet.TOP,
            picHeight + topMargin - SizeUtils.dp2px(30f)
        )
        constraintSet2.applyTo(binding.constraintLayout)

        /*设置地址位置*/
        val constraintSet3 = ConstraintSet()
        constraintSet3.clone(binding.constraintLayout)
        constraintSet3.connect(
            R.id.tv_photo_location,
            ConstraintSet.TOP,
            ConstraintSet.PARENT_ID,
            ConstraintSet.TOP,
            picHeight + topMargin - SizeUtils.dp2px(30f)
        )
        constraintSet3.applyTo(binding.constraintLayout)
    }

    /**
     * 选择拍摄时间 0,3,5,10
     */
    private fun selectCaptureTime(typeTime: Int) {
        // Any value is stored and used as the countdown, but only 0, 3, 5 and 10 have icons;
        // others keep the plain timer icon.
        delay_time = typeTime
        var resId = R.mipmap.icon_time_nor
        when (typeTime) {
            0 -> {
                resId = R.mipmap.icon_time_nor
            }
            3 -> {
                resId = R.mipmap.icon_time_3s_nor
            }
            5 -> {
                resId = R.mipmap.icon_time_5s_nor
            }
            10 -> {
                resId = R.mipmap.icon_time_10s_nor
            }
        }
        binding.ivTime.setImageResource(resId)
        binding.ivIndicatorTime.hide()
        binding.groupTime.hide()
    }

    /**
     * 选择参考线
     */
    private fun selectCaptureReferenceLine(type: String) {
        when (type) {
            "line_no" -> {
                binding.ivReferenceLine.hide()
                binding.ivLine.setImageResource(R.mipmap.icon_line_nor)
            }
            "line_1" -> {
                binding.ivReferenceLine.show()
                // line_1 and line_2 are stretched over the whole frame, while line_3 and line_4
                // keep their proportions and are centred in it.
                binding.ivReferenceLine.setScaleType(ImageView.ScaleType.FIT_XY)
                binding.ivReferenceLine.setImageResource(R.mipmap.icon_line_1)
                binding.ivLine.setImageResource(R.mipmap.icon_line_1_nor)
            }
            "line_2" -> {
                binding.ivReferenceLine.show()
                binding.ivReferenceLine.setScaleType(ImageView.ScaleType.FIT_XY)
                binding.ivReferenceLine.setImageResource(R.mipmap.icon_line_2)
                binding.ivLine.setImageResource(R.mipmap.icon_line_2_nor)
            }
            "line_3" -> {
                binding.ivReferenceLine.show()
                binding.ivReferenceLine.setScaleType(ImageView.ScaleType.CENTER_INSIDE)
                binding.ivReferenceLine.setImageResource(R.mipmap.icon_line_3)
                binding.ivLine.setImageResource(R.mipmap.icon_line_3_nor)
            }
            "line_4" -> {
                binding.ivReferenceLine.show()
                binding.ivReferenceLine.setScaleType(ImageView.ScaleType.CENTER_INSIDE)
                binding.ivReferenceLine.setImageResource(R.mipmap.icon_line_4)
                binding.ivLine.setImageResource(R.mipmap.icon_line_4_nor)
            }
        }
        binding.ivIndicatorLine.hide()
        binding.groupLine.hide()
    }

    /**
     * 选择照片水印
     */
    private fun selectWatermarkType(watermarkNum: Int) {
        // Only stores the choice and places the label; the label itself is made visible in
        // capture, just before it is drawn into the photo.
        watermark_num = watermarkNum
        var resId = R.mipmap.icon_watermark_nor
        when (watermarkNum) {
            0 -> {
                binding.tvPhotoTime.hide()
                binding.tvPhotoLocation.hide()
            }
            // Places the location label for the current frame, the same offset selectCatureScale
            // uses.
            1 -> {
                /*设置地址位置*/
                val constraintSet3 = ConstraintSet()
                constraintSet3.clone(binding.constraintLayout)
                constraintSet3.connect(
                    R.id.tv_photo_location,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP,
                    picHeight + topMargin - SizeUtils.dp2px(30f)
                )
                constraintSet3.applyTo(binding.constraintLayout)

                resId = R.mipmap.icon_watermark_location_nor;
            }
            2 -> {
                /*设置时间位置*/
                val constraintSet2 = ConstraintSet()
                constraintSet2.clone(binding.constraintLayout)
                constraintSet2.connect(
                    R.id.tv_photo_time,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP,
                    picHeight + topMargin - SizeUtils.dp2px(30f)
                )
                constraintSet2.applyTo(binding.constraintLayout)
                resId = R.mipmap.icon_watermark_time_nor
            }
        }
        binding.ivWatermark.setImageResource(resId)
        binding.ivIndicatorWatermark.hide()
        binding.clWatermark.hide()
    }

    /**
     * 从相册选择图片
     */
    private fun selectAlbumPic() {
        // Opens a one-image picker and only logs the first picked path.
        PhotoSelectorBuilder.builder(this@CameraActivity)
            .mode(PhotoConfig.Mode.PHOTO)
            .minCount(1)
            .maxCount(1)
            .listener {
                if (it != null && !it.isEmpty()) {
                    LogUtils.e("select path:" + it[0].targetPath)
                }
            }
    }

    /**
     * 加载相册内的第一张照片
     */
    private fun loadCoverImage() {
        // Folder scanned for the newest photo to show on the cover button; watermarked shots are
        // saved here too and then call this method again.
        val folder = File(Environment.getExternalStorageDirectory().path + "/DCIM/Camera/")
        thread {
            // Runs off the main thread because listing and decoding happen here. A missing folder,
            // which makes listFiles return null, an empty folder or an undecodable file ends the
            // thread without a change. The cover is decoded at full size and set on the UI thread.
            val latest = folder.listFiles()?.filter { it.isFile }?.maxByOrNull { it.lastModified() }
                ?: return@thread
            val cover = BitmapFactory.decodeFile(latest.absolutePath) ?: return@thread
            runOnUiThread {
                binding.ivCover.setImageBitmap(cover)
            }
        }
    }

    /**
     * Order matters: parameters are set while the preview is stopped, then come the display and
     * the orientation, then the preview starts and isview re-enables the shutter. Only IOException
     * is caught here; other exceptions from parameter setting reach the caller.
     */
    private fun startPreview(camera: Camera, holder: SurfaceHolder) {
        try {
            setupCamera(camera)
            camera.setPreviewDisplay(holder)
            CameraUtil.getInstance().setCameraDisplayOrientation(
                this@CameraActivity, mCameraId,
                camera
            )
            camera.startPreview()
            isview = true
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * @return
     * @category 获取无背景View的Bitmap
     */
    private fun getViewBitmapNoBg(v: View): Bitmap {
        // Disabling the drawing cache destroys it, so createBitmap copies the cache first; the
        // returned bitmap belongs to the caller.
        v.isDrawingCacheEnabled = true // 启用绘图缓存
        // 强制构建绘图缓存
        v.buildDrawingCache(true)
        // 返回这个缓存视图
        val bitmap = Bitmap.createBitmap(v.drawingCache)
        v.isDrawingCacheEnabled = false
        return bitmap
    }

    /**
     * Only the JPEG callback is passed, so the shutter and raw callbacks are skipped. The legacy
     * API halts the preview after takePicture; the multi-paper and watermark branches restart it,
     * while single mode leaves the page.
     */
    private fun capture() {
        mCamera!!.takePicture(null, null, Camera.PictureCallback { data, _ ->
            isview = false
            val bitmap = BitmapFactory.decodeByteArray(data, 0, data.size)
            var saveBitmap = CameraUtil.getInstance().setTakePicktrueOrientation(mCameraId, bitmap)
            // The rotated photo is scaled, keeping its aspect, to cover screenWidth x picHeight,
            // and the centre of it is then cropped to the frame.
            val scale = maxOf(screenWidth.toFloat() / saveBitmap.width, picHeight.toFloat() / saveBitmap.height)
            // Example: a 3000x4000 photo in a 1080x1080 frame gives scale = max(0.36, 0.27) = 0.36
            // and a 1080x1440 bitmap, and the crop starts at y = (1440 - 1080)/2 = 180. maxOf with
            // the frame size keeps rounding from making the scaled bitmap smaller than the crop
            // rectangle.
            val scaledWidth = maxOf(screenWidth, Math.round(saveBitmap.width * scale))
            val scaledHeight = maxOf(picHeight, Math.round(saveBitmap.height * scale))
            saveBitmap = Bitmap.createScaledBitmap(saveBitmap, scaledWidth, scaledHeight, true)
            /*按比例裁剪完成的图片*/
            saveBitmap = Bitmap.createBitmap(
                saveBitmap,
                (scaledWidth - screenWidth) / 2, (scaledHeight - picHeight) / 2, screenWidth, picHeight
            )


            // Plain shots are named by capture time in milliseconds and saved inside
            // imgFolderName.
            val savePath = imgFolderName + "IMG_" + System.currentTimeMillis() + ".jpeg"
            // Without a watermark the crop is saved at quality 100 and then either edited at once
            // or added to the paper list.
            if (watermark_num == 0) { //没有时间和水印
                BitmapUtils.saveJPGE_After(
                    this@CameraActivity,
                    saveBitmap,
                    savePath,
                    100
                )

                //根据试卷模式选择跳转页面
                if (isTypeSingleExamination) {
                    //直接跳转进编辑图片页面
                    EditImage2Activity.start(
                        this@CameraActivity,
                        MyImageEditActivity::class.java,
                        arrayListOf(savePath),
                        imgFolderName,
                        FileUtil.getImageOutputPath(),
                        true,
                        isFromImageEditor
                    )
                    finish()
                } else {
                    // The counter updates only if imgFolderName holds any file after the save;
                    // imgPathList then gains this path and the right menu switches to the
                    // captured-papers entry.
                    val listFilesInDir = FileUtils.listFilesInDir(imgFolderName)
                    if (listFilesInDir.isNullOrEmpty()) {
                        binding.tvExaminationNum.hide()
                    } else {
                        imgPathList.add(savePath)
                        binding.tvExaminationNum.show()
                        binding.tvExaminationNum.text = imgPathList.size.toString()
                        binding.tvRightMenu.text = "已拍试卷"
                        binding.ivRightMenu.setImageResource(R.mipmap.icon_examination_paper_img)
                    }
                    // Restarts the preview for the next paper; the shutter is enabled again when
                    // startPreview sets isview.
                    startPreview(mCamera!!, mHolder)
                }
            } else { //需要带时间与地址水印
                // The chosen label is made visible with new text so it can be turned into a bitmap
                // and merged onto the photo.
                val textView: TextView
                if (watermark_num == 1) { //地址
                    textView = binding.tvPhotoLocation
                    textView.show()
                    textView.text = locationStr
                } else {
                    textView = binding.tvPhotoTime
                    textView.show()
                    val currentTimeMillis = System.currentTimeMillis()
                    // The time mark has minute precision and uses the device's default locale and
                    // time zone.
                    val simpleDateFormat =
                        SimpleDateFormat("yyyy.MM.dd HH:mm")
                    val date = Date(currentTimeMillis)
                    textView.text = simpleDateFormat.format(date)
                }
                // Composition waits 800 ms on a new Handler, giving the label that was just shown
                // time to lay out and draw before its drawing cache is read.
                Handler().postDelayed({
                    // true for the location mark and false for the time mark; this flag and both
                    // bitmaps go to BitmapUtils.createBitmap.
                    val isWaterMarkUp = watermark_num == 1
                    val bit2: Bitmap = BitmapUtils.createBitmap(saveBitmap, getViewBitmapNoBg(textView), isWaterMarkUp)
                    // The watermarked photo goes to DCIM/Camera under a new timestamped name, not
                    // into imgFolderName, and is neither added to imgPathList nor passed to the
                    // editor.
                    val albumPath = imgPath
                    /*保存照片*/
                    BitmapUtils.saveJPGE_After(
                        this@CameraActivity,
                        bit2,
                        albumPath,
                        100
                    )
                    // The decoded and cropped bitmaps are recycled only after the merged copy is
                    // saved; bit2 is left to the garbage collector.
                    if (!bitmap.isRecycled) {
                        bitmap.recycle()
                    }
                    if (!saveBitmap.isRecycled) {
                        saveBitmap.recycle()
                    }

                    /*发送刷新相册*/
                    sendBroadcast(
                        Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.fromFile(
                                File(albumPath)
                            )
                        )
                    )
                    // The media scan lets the gallery see the new file and the cover reload shows
                    // it; both labels are hidden again until the next watermarked shot.
                    loadCoverImage()
                    binding.tvPhotoLocation.hide()
                    binding.tvPhotoTime.hide()
                    // Uses ?. because the page may have paused during the 800 ms wait, which sets
                    // mCamera to null.
                    mCamera?.let { startPreview(it, mHolder) }
                }, 800)
            }
        })
    }

    /*实例化相机对象*/
    private fun getCamera(id: Int): Camera? {
        // Camera.open throws when the camera is busy, absent or not permitted; the stack trace is
        // printed and null returned, and onResume then skips the preview.
        var camera: Camera?
        try {
            camera = Camera.open(id)
        } catch (e: Exception) {
            camera = null
            e.printStackTrace()
        }
        return camera
    }

    /**
     * @category 改变预览界面的宽高和Camera的配置信息
     */
    @SuppressLint("InlinedApi")
    private fun setupCamera(camera: Camera) {
        //-------------需要关闭其预览才能设置相机参数-------------
        mCamera!!.stopPreview()
        binding.surfaceView.isPreviewing = true
        //----------------------------------------------------
        val parameters = camera.parameters
        // Requests JPEG at full quality for the data takePicture hands to capture.
        parameters.pictureFormat = ImageFormat.JPEG
        parameters.jpegQuality = 100
        // 判断当前系统是否支持连续自动对焦
        val focusModes = parameters.supportedFocusModes
        // Continuous-picture focus is enabled only when the device lists it; otherwise the current
        // focus mode stays.
        if (focusModes.contains("continuous-picture")) {
            parameters.focusMode =
                Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
        }
        try {
            // White balance and ISO are best effort: an exception while setting them is logged and
            // the rest of the setup goes on.
            parameters.whiteBalance =
                Camera.Parameters.WHITE_BALANCE_AUTO
            try {
                // Only the value auto is applied, under the key iso, and only when
                // getAllISOValuses finds a list.
                val allISO = getAllISOValuses(parameters)
                if (allISO != null) {
                    for (i in allISO.indices) {
                        if ("auto" == allISO[i]) {
                            parameters.set(
                                "iso",
                                allISO[i]
                            )
                            break
                        }
                    }
                }
            } catch (e: Exception) {
                LogUtils.e(e.message)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // ---------------------------------------------------------------------------
        val lp =
            FrameLayout.LayoutParams(screenWidth, picHeight)
        // The SurfaceView takes the frame size exactly, offset by topMargin, so the preview and
        // the saved crop share one rectangle.
        lp.setMargins(0, topMargin, 0, 0)
        binding.surfaceView.layoutParams = lp

        // 1:1 frames use CameraUtil helpers: on devices whose Build.BRAND is OPPO sizes are picked
        // against the fixed 921600 argument, elsewhere against the surface view's measured size.
        if (defaultRatio == 1f) {
            if (Build.BRAND == "OPPO") {
                val pictureSize = CameraUtil.getInstance()
                    .findBestSize(parameters.supportedPreviewSizes, 921600)
                parameters.setPreviewSize(
                    pictureSize.width,
                    pictureSize.height
                )

                val pictureSize1 = CameraUtil.getInstance()
                    .findBestSize(parameters.supportedPictureSizes, 921600)
                parameters.setPictureSize(
                    pictureSize1.width,
                    pictureSize1.height
                )
            } else {

                val previewSize = CameraUtil.getInstance().getOptimalPreviewSize(
                    parameters.supportedPreviewSizes,
                    binding.surfaceView.measuredWidth, binding.surfaceView.measuredHeight
                )
                parameters.setPreviewSize(
                    previewSize.width,
                    previewSize.height
                )

                val pictureSize = CameraUtil.getInstance().getOptimalPreviewSize(
                    parameters.supportedPictureSizes,
                    binding.surfaceView.measuredWidth, binding.surfaceView.measuredHeight
                )
                parameters.setPictureSize(
                    pictureSize.width,
                    pictureSize.height
                )
            }
        } else {
            // Other ratios match sizes to screenWidth x picHeight; the preview size is set first
            // because setPictureSize reads it back from the parameters.
            setPreviewSize(screenWidth, picHeight, parameters)
            setPictureSize(screenWidth, picHeight, parameters)
        }

        // None of the changes take effect until the whole parameter set is written back to the
        // camera here.
        camera.parameters = parameters

        binding.surfaceView.setCamera(camera)
    }

    /**
     * Picks the photo size for a portrait frame of width x height, while the camera lists its
     * sizes in landscape.
     */
    private fun setPictureSize(width: Int, height: Int, mParameters: Camera.Parameters) {
        val localSizes = mParameters.supportedPictureSizes
        val previewSize = mParameters.previewSize
        val previewAspectRatio =
            previewSize.width.toFloat() / previewSize.height.toFloat()
        val len = localSizes.size
        // An exact float compare, so only frames whose ratio is exactly 0.75, such as 1080x1440,
        // come here. That branch takes the first listed size whose ratio equals 4/3 as a float
        // (4000x3000 gives 1.3333334f). If none matches, the picture size stays as it was.
        if (width.toFloat() / height == 0.75f) {
            for (i in 0 until len) {
                val s = localSizes[i]
                val aspectRatio =
                    s.width.toFloat() / s.height.toFloat()
                if (1.3333334f == aspectRatio) {
                    mParameters.setPictureSize(s.width, s.height)
                    break
                }
            }
        } else {
            // Otherwise the largest size with the preview's exact ratio and at least the preview's
            // width and height wins, else the biggest size. Example: with preview 1920x1080 and
            // 4032x3024 and 3840x2160 listed, 3840x2160 matches 16:9 and is chosen over the larger
            // 4:3 size.
            var biggestSize: Camera.Size? = null
            var fitBigSize: Camera.Size? = null // 优先选与预览比例相同且不小于预览的最大尺寸
            for (i in 0 until len) {
                val s = localSizes[i]
                // A size replaces the current biggest only if it is no smaller on either side, so
                // a wider but shorter size does not replace it.
                if (biggestSize == null || s.width >= biggestSize.width && s.height >= biggestSize.height) {
                    biggestSize = s
                }
                if (previewAspectRatio > 0) {
                    if (s.width >= previewSize.width && s.height >= previewSize.height) {
                        val aspectRatio = s.width.toFloat() / s.height.toFloat()
                        if (aspectRatio == previewAspectRatio) {
                            if (fitBigSize == null || s.width >= fitBigSize.width && s.height >= fitBigSize.height) {
                                fitBigSize = s
                            }
                        }
                    }
                }
            }
            val finalSize: Camera.Size
            if (fitBigSize != null) {
                finalSize = fitBigSize
            } else {
                finalSize = biggestSize!!
            }
            mParameters.setPictureSize(finalSize.width, finalSize.height)
        }
    }

    /**
     * Picks the preview size for a portrait frame of width x height; the camera lists sizes in
     * landscape, so sides are compared swapped.
     */
    fun setPreviewSize(width: Int, height: Int, mParameters: Camera.Parameters) {
        val allSizes = mParameters.supportedPreviewSizes
        val len = allSizes.size
        // Same exact 0.75 test and 4/3 search as setPictureSize; this branch does not call
        // fixScreenSize.
        if (width.toFloat() / height == 0.75f) {
            for (i in 0 until len) {
                val s = allSizes[i]
                val aspectRatio =
                    s.width.toFloat() / s.height.toFloat()
                if (1.3333334f == aspectRatio) {
                    mParameters.setPreviewSize(s.width, s.height)
                    break
                }
            }
        } else {
            // Priority: a size whose width equals the frame height and whose height equals the
            // frame width, then the first size matching one of those sides, then a later one-side
            // match that is smaller on a side, then the biggest size. Example: a 1080x1920 frame
            // with 1920x1080 listed takes 1920x1080.
            var finalSize: Camera.Size? = null
            var biggestSize: Camera.Size? = null
            var fitSize: Camera.Size? = null // 优先选和view 宽高完全对应的值
            var fitBigSize: Camera.Size? = null // 其次选第一个宽或高对应的值
            var fitSmallSize: Camera.Size? = null // 再次选宽或高对应但较小的值
            for (i in 0 until len) {
                val s = allSizes[i]
                if (biggestSize == null || s.width >= biggestSize.width && s.height >= biggestSize.height) {
                    biggestSize = s
                }
                if (s.width == height && s.height == width) {
                    fitSize = s
                } else if (s.width == height || s.height == width) {
                    if (fitBigSize == null) {
                        fitBigSize = s
                    } else if (s.width < height || s.height < width) {
                        fitSmallSize = s
                    }
                }
            }
            finalSize = if (fitSize != null) {
                fitSize
            } else if (fitBigSize != null) {
                fitBigSize
            } else if (fitSmallSize != null) {
                fitSmallSize
            } else {
                biggestSize
            }
            // finalSize is null only when the supported list is empty, and checkNotNull then
            // throws IllegalStateException.
            checkNotNull(finalSize)
            mParameters.setPreviewSize(finalSize.width, finalSize.height)
            // Height and width are passed swapped so fixScreenSize gets the preview size in
            // portrait terms.
            fixScreenSize(finalSize.height, finalSize.width)
        }
    }


    /**
     * 矫正surfaceview的宽高
     */
    private fun fixScreenSize(fitSizeHeight: Int, fitSizeWidth: Int) {
        val h = screenHeight
        val w = screenWidth
        // pictureScale and screenScale are both width over height in portrait. Example: preview
        // 1920x1080 gives 1080/1920 = 0.5625 and a 1080x2340 screen gives 0.4615. The screen is
        // narrower, so x is scaled by 0.5625/0.4615 ≈ 1.22 and y stays 1.
        val pictureScale = fitSizeHeight.toFloat() / fitSizeWidth
        val screenScale = (w.toFloat()) / h.toFloat()
        var mScaleX = 1f
        var mScaleY = 1f
        if (screenScale < pictureScale) {
            mScaleX = pictureScale / screenScale
            mScaleY = 1f
        } else {
            mScaleX = 1f
            mScaleY = screenScale / pictureScale
        }
        // The shifts use the full screen size, not the frame; in the example above translateWidth
        // is 1080 * (1 - 1.22) / 2 ≈ -118 px and translateHeight is 0.
        val translateHeight = (h * (1 - mScaleY) / 2).toFloat()
        val translateWidth = (w * (1 - mScaleX) / 2).toFloat()
        val matrix = Matrix()
        matrix.postScale(mScaleX, mScaleY)
        matrix.postTranslate(translateWidth, translateHeight)
        val data = FloatArray(9)
        // getValues stores scale x at index 0, translation x at 2, scale y at 4 and translation y
        // at 5; these are copied to the view's own properties.
        matrix.getValues(data)
        val surfaceView = binding.surfaceView
        surfaceView!!.translationX = data[2]
        surfaceView!!.translationY = data[5]
        surfaceView!!.scaleX = data[0]
        surfaceView!!.scaleY = data[4]
        surfaceView!!.invalidate()
    }

    /**
     * Passes the focus result to the focus indicator held by the surface view, set through
     * setAutoFocusCallback in initView.
     */
    private val autoFocusCallback =
        Camera.AutoFocusCallback { success, _ ->
            if (success) {
                binding.surfaceView.mFocusImageView.onFocusSuccess()
            } else {
                binding.surfaceView.mFocusImageView.onFocusFailed()
            }
        }

    /*仅限于专门处理ISO的设备*/
    private fun getAllISOValuses(param: Camera.Parameters): Array<String> {
        // flatten() joins key=value pairs with ';', and list values use ','. For
        // 'iso-values=auto,100,200;...' the code cuts from the key, takes the text after the first
        // '=', stops at ';' and splits, giving auto, 100 and 200.
        val flattened = param.flatten()
        var isoMode: String? = null
        var isoKey: String? = null
        if (flattened.contains("iso-values")) {
            isoKey = "iso-values"
            isoMode = "iso"
        } else if (flattened.contains("iso-mode-values")) {
            isoKey = "iso-mode-values"
            isoMode = "iso"
        } else if (flattened.contains("iso-speed-values")) {
            isoKey = "iso-speed-values"
            isoMode = "iso-speed"
        } else if (flattened.contains("nv-picture-iso-values")) {
            isoKey = "nv-picture-iso-values"
            isoMode = "nv-picture-iso"
        }
        var isoValues: Array<String>? = null
        if (isoMode != null) {
            val keyPart = flattened.substring(flattened.indexOf(isoKey!!))
            var isoList = keyPart.substring(keyPart.indexOf("=") + 1)
            if (isoList.contains(";")) isoList = isoList.substring(0, isoList.indexOf(";"))
            isoValues = isoList.split(",").toTypedArray()
        }
        // With none of the four keys present, isoValues stays null and this throws
        // NullPointerException, which setupCamera's inner catch logs.
        return isoValues!!
    }

    /**
     * 释放Camera
     */
    private fun releaseCamera() {
        // Clears the callback, stops and releases before mCamera is set to null; a second call
        // finds mCamera null and only resets isPreviewing. Called from onPause, surfaceDestroyed
        // and switchCamera.
        binding.surfaceView.isPreviewing = false
        mCamera?.apply {
            setPreviewCallback(null)
            stopPreview()
            release()
        }
        mCamera = null
    }


    /**
     * Text written into tvPhotoLocation when a location-marked shot is taken.
     */
    private var locationStr = ""

    private fun initLocation() {

    }


    /* 接收eventbus消息 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(eventEntity: EventEntity) {
        // Delivered on the main thread: EXIT_CAMERA_PAGE closes the page, and IMPORT_NEW_IMAGE
        // makes the next back press reopen the editor.
        when (eventEntity.code) {
            EventBusConstants.EXIT_CAMERA_PAGE -> {
                finish()
            }
            EventBusConstants.IMPORT_NEW_IMAGE -> { //导入了新的图片
                isImportNewImg = true
            }
        }
    }

    /* 移除eventbus */
    override fun onDestroy() {
        // Unregisters so EventBus keeps no reference to the destroyed activity.
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Declared below the methods but initialized during construction, so it is already set when
     * bindListener reads it in onCreate.
     */
    private val listener = View.OnClickListener { v ->
        when (v.id) {
            R.id.iv_flash -> {
                // Id 1 is refused here and in the auto and on buttons; the off button has no such
                // check.
                if (mCameraId == 1) {
                    ToastUtils.showShort("请切换为后置摄像头开启闪光灯")
                    return@OnClickListener
                }
                if (isFlashOn) {
                    isFlashOn = false
                    selectFlashlightType("off")
                } else {
                    isFlashOn = true
                    selectFlashlightType("on")
                }
            }
            R.id.iv_scale -> {
                showOrhideCaptureOptions("scale")
            }
            R.id.iv_time -> {
                showOrhideCaptureOptions("countdownTime")
            }
            R.id.iv_line -> {
                showOrhideCaptureOptions("referenceLine")
            }
            R.id.iv_watermark -> {
                showOrhideCaptureOptions("watermark")
            }
            R.id.tv_capture_single_examination -> {
                changeCameraTypeStatus(true)
            }
            R.id.tv_capture_multiple_examination -> {
                changeCameraTypeStatus(false)
            }
            R.id.iv_right_menu, R.id.tv_right_menu -> {
                jumpToEditImg()
            }
            R.id.iv_exist -> {
                onBackPressed()
            }
            R.id.iv_flashlight_off -> {
                selectFlashlightType("off")
            }
            R.id.iv_flashlight_auto -> {
                if (mCameraId == 1) {
                    ToastUtils.showShort("请切换为后置摄像头开启闪光灯")
                    return@OnClickListener
                }
                selectFlashlightType("auto")
            }
            R.id.iv_flashlight_on -> {
                if (mCameraId == 1) {
                    ToastUtils.showShort("请切换为后置摄像头开启闪光灯")
                    return@OnClickListener
                }
                selectFlashlightType("on")
            }
            R.id.iv_scale_11 -> {
                selectCatureScale("1:1")
            }
            R.id.iv_scale_34 -> {
                selectCatureScale("3:4")
            }
            R.id.iv_scale_916 -> {
                selectCatureScale("9:16")
            }
            R.id.iv_scale_fullscreen -> {
                selectCatureScale("fullscreen")
            }
            R.id.iv_time_0 -> {
                selectCaptureTime(0)
            }
            R.id.iv_time_3 -> {
                selectCaptureTime(3)
            }
            R.id.iv_time_5 -> {
                selectCaptureTime(5)
            }
            R.id.iv_time_10 -> {
                selectCaptureTime(10)
            }
            R.id.iv_line_no -> {
                selectCaptureReferenceLine("line_no")
            }
            R.id.iv_line_1 -> {
                selectCaptureReferenceLine("line_1")
            }
            R.id.iv_line_2 -> {
                selectCaptureReferenceLine("line_2")
            }
            R.id.iv_line_3 -> {
                selectCaptureReferenceLine("line_3")
            }
            R.id.iv_line_4 -> {
                selectCaptureReferenceLine("line_4")
            }
            R.id.iv_watermark_off -> {
                selectWatermarkType(0)
            }
            R.id.iv_watermark_location -> {
                selectWatermarkType(1)
            }
            R.id.iv_watermark_time -> {
                selectWatermarkType(2)
            }
            R.id.iv_cover -> {
                selectAlbumPic()
            }
            R.id.iv_capture -> {
                // isview gates the shutter: it is true only after startPreview succeeds and is set
                // false right after a shot or countdown starts, so further taps are ignored until
                // the next preview.
                if(isview){
                    if (delay_time == 0) {
                        // The flash mode from light_num is applied only on this immediate path,
                        // not before a timed shot.
                        when (light_num) {
                            0 -> CameraUtil.getInstance().turnLightOff(mCamera)
                            1 -> CameraUtil.getInstance().turnLightOn(mCamera)
                            2 -> CameraUtil.getInstance().turnLightAuto(mCamera)
                        }
                        /*保存照片*/
                        capture()
                    } else {
                        /*倒计时结束后拍照*/
                        binding.tvTime.show()
                        binding.tvTime.text = delay_time.toString()
                        // The label shows the full delay at once, and later ticks count it down
                        // through mHandler.
                        is_camera_delay = true
                        countdown = delay_time
                        // The worker sleeps one second per tick and decrements countdown before
                        // each WHAT_SUCCESS, so the last message sees 0; an interrupt sends
                        // WHAT_FAILURE and ends the loop.
                        Thread {
                            while (countdown > 0) {
                                try {
                                    Thread.sleep(1000)
                                } catch (e: InterruptedException) {
                                    mHandler.sendEmptyMessage(WHAT_FAILURE)
                                    break
                                }
                                countdown--
                                mHandler.sendEmptyMessage(WHAT_SUCCESS)
                            }
                        }.start()
                    }
                    isview = false
                }
            }
            R.id.iv_direction -> {
                switchCamera()
            }
        }
    }

    /**
     * Extra keys shared by start and by the reads in initView and the lazy properties.
     */
    companion object {
        const val IMG_PATH_FOLDER = "IMG_PATH_FOLDER"
        const  val IS_FROM_IMAGE_EDITOR = "IS_FROM_IMAGE_EDITOR"
        const val IS_TYPE_SINGLE_EXAMINATION = "IS_TYPE_SINGLE_EXAMINATION"
        /* 启动方法 */
        @JvmOverloads
        fun start(
            context: Context,
            isTypeSingleExamination: Boolean = true,
            isFromImageEditor: Boolean = false,
            imgPathFolder: String = ""
        ) {
            // @JvmOverloads lets Java callers rely on the defaults: single-paper mode, not opened
            // from the editor, and no folder given.
            val i = Intent(context, CameraActivity::class.java)
            i.putExtra(IS_TYPE_SINGLE_EXAMINATION, isTypeSingleExamination)
            i.putExtra(IS_FROM_IMAGE_EDITOR, isFromImageEditor)
            i.putExtra(IMG_PATH_FOLDER,imgPathFolder)
            context.startActivity(i)
        }
    }
}
