/*
 * Builds a new JPEG path: the save folder, then a timestamp subfolder, then IMG_<timestamp>.jpeg
 * inside it.
 */
package com.xinlan.imageeditlibrary.editimage.activity

import com.xinlan.imageeditlibrary.editimage.utils.FileUtil
import java.io.File

internal object CameraActivityImgPath : Function0<String> {
    /**
     * The clock is read twice, so the folder and file timestamps can differ.
     */
    override fun invoke(): String =
        "${FileUtil.IMAGE_SAVE_FOLDER_NAME}${System.currentTimeMillis()}${File.separator}${"IMG_" +
                "${System.currentTimeMillis()}.jpeg"}"

}
