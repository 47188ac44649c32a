/*
 * Demo page that drives IFileUtils from buttons. When its view is built, it asks for storage and
 * camera permissions if any of them is missing, then wires the click handlers. The file actions go
 * through checkInit, so they only run after the init button has called
 * IFileUtils.getInstance().init in this fragment instance. A result arriving with request code 1
 * is decoded into a bitmap and saved as a JPG through the same singleton.
 */
package com.norrora.tookit.file.demo

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ToastUtils
import com.zaltabex.libbasecoreui.utils.QuickClickUtils
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelFragment2
import com.norrora.tookit.file.IFileUtils
import com.norrora.tookit.file.demo.databinding.FragmentFileUtilsBinding

class FileUtilsFragment : BaseViewModelFragment2<FilePageModel, FragmentFileUtilsBinding>() {

    /**
     * This is a plain field, so a recreated fragment starts at false again even if the IFileUtils
     * singleton may already be initialised.
     */
    private var isInited = false

    /**
     * Runs the action only after init; otherwise it shows a short toast and drops the action.
     */
    private fun checkInit(action: () -> Unit) {
        if (isInited) {
            action()
        } else {
            ToastUtils.showShort("未初始化")
        }
    }

    override fun createViewModel(): FilePageModel {
        return FilePageModel()
    }

    override fun createViewBinding(): FragmentFileUtilsBinding {
        return FragmentFileUtilsBinding.inflate(layoutInflater)
    }

    override fun initView(containerView: View) {
        // Requests all three permissions together whenever any one of them is missing; the answer
        // comes back in onRequestPermissionsResult with code 101.
        if (needPermission()) {
            requestPermissions(permissions, 101)
        }
        setOnClick()
    }

    override fun initData() {

    }

    /**
     * This is declared below initView, but property initialisers run at construction, so the array
     * is filled before initView reads it.
     */
    private val permissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )

    /**
     * Returns true at the first permission that is not granted, and false only when all three are
     * granted.
     */
    private fun needPermission(): Boolean {
        for (s in permissions) {
            val checkSelfPermission = ContextCompat.checkSelfPermission(requireContext(), s)
            if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
                return true
            }
        }
        return false
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 101) {
            grantResults.forEach {
                if (it != PackageManager.PERMISSION_GRANTED) {
                    return
                }
            }
        }
    }


    private fun setOnClick() {
        binding.tvInit.setOnClickListener {
            // Only the init and dir-path buttons use this isFastClick guard; the other buttons act
            // on every tap.
            if (QuickClickUtils.isFastClick()) {
                return@setOnClickListener
            }
            if (!isInited) {
                IFileUtils.getInstance().init(requireContext())
                ToastUtils.showShort("初始化成功")
                // The flag is set only after init returns, so if init throws, it stays false and
                // the button can be tried again.
                isInited = true
            } else {
                ToastUtils.showShort("已初始化，无需再初始化")
            }
        }
        //获取地址
        binding.tvDirPath.setOnClickListener {
            if (QuickClickUtils.isFastClick()) {
                return@setOnClickListener
            }
            // DirPathAction and SaveTxtAction are passed as they stand, while the picture and
            // video actions are built with this fragment.
            checkInit(DirPathAction)
        }

        //保存文本到txt
        binding.tvSaveTxt.setOnClickListener { checkInit(SaveTxtAction) }

        //保存图片
        binding.tvSavePic.setOnClickListener { checkInit(SavePicAction(this)) }

        binding.tvSavePic2Gallery.setOnClickListener {
            // Flips llSave2Gallery between GONE and VISIBLE; a view that is INVISIBLE counts as
            // not GONE, so it becomes GONE.
            if (binding.llSave2Gallery.visibility == View.GONE) {
                binding.llSave2Gallery.visibility = View.VISIBLE
            } else {
                binding.llSave2Gallery.visibility = View.GONE
            }
        }

        binding.saveBitmap2Gallery.setOnClickListener { checkInit(SaveBitmap2GalleryAction(this)) }

        binding.saveImage2GalleryByPath.setOnClickListener { checkInit(SaveImage2GalleryByPathAction(this)) }

        binding.tvSaveVideo2Gallery.setOnClickListener { checkInit(SaveVideo2GalleryAction(this)) }

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 with RESULT_OK is handled; every other result is ignored.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    // Both data and its uri are asserted non-null; a missing one throws a
                    // NullPointerException, which the catch below prints instead of letting it
                    // propagate.
                    val uri = data!!.data
                    // decodeStream yields null when the stream is not a decodable image, and that
                    // null is then passed on to saveBitmap2Jpg.
                    val bitmap = BitmapFactory.decodeStream(requireContext().contentResolver.openInputStream(uri!!))
                    ToastUtils.showShort("save pic :" + IFileUtils.getInstance().saveBitmap2Jpg(bitmap))
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
    }
}
