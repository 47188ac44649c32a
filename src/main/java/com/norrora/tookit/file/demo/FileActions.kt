/*
 * Each button of the file tools page is a no-argument function object, so the fragment can keep
 * them as () -> Unit and invoke them on click. Actions without state are singletons; the others
 * hold the FileUtilsFragment. All use the shared IFileUtils and report the resulting path or Uri
 * by toast, so a failed gallery save shows "null". The two picture-to-gallery actions first draw
 * the page into a Bitmap with snapshot.
 */
package com.norrora.tookit.file.demo

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.blankj.utilcode.util.ToastUtils
import com.norrora.tookit.file.IFileUtils
import com.norrora.tookit.file.IImageType
import java.io.File

/** Shows the app's own folder. */
object DirPathAction : () -> Unit {
    override fun invoke() {
        ToastUtils.showShort(IFileUtils.getInstance().getDirPath())
    }
}

/** Writes a text file into the app's folder and shows its path. */
object SaveTxtAction : () -> Unit {
    override fun invoke() {
        // The timestamped name makes each tap create a new file.
        ToastUtils.showShort("save txt :" + IFileUtils.getInstance().saveTxt("text_${System.currentTimeMillis()}.txt", "保存文本测试"))
    }
}

/** Picks a picture (request code 1); the fragment saves it as a JPG in the app's folder. */
class SavePicAction(private val fragment: FileUtilsFragment) : () -> Unit {
    override fun invoke() {
        // Started from the fragment, not its activity, so the result comes back to the fragment's
        // onActivityResult.
        fragment.startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1)
    }
}

/** The page as a picture. */
private fun FileUtilsFragment.snapshot(): Bitmap {
    val view = requireView()
    // A view not laid out yet has width or height 0, which createBitmap rejects, so each side is
    // at least 1 pixel.
    val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    // White goes down first, so transparent areas of the view come out white.
    Canvas(bitmap).apply { drawColor(Color.WHITE) }.also { view.draw(it) }
    return bitmap
}

/** Saves the page's picture into the gallery as a PNG. */
class SaveBitmap2GalleryAction(private val fragment: FileUtilsFragment) : () -> Unit {
    override fun invoke() {
        ToastUtils.showShort("save to gallery :" + IFileUtils.getInstance().saveBitmap2Gallery(fragment.snapshot(), IImageType.PNG))
    }
}

/** Saves the page's picture as a JPG in the app's folder, then copies that file into the gallery. */
class SaveImage2GalleryByPathAction(private val fragment: FileUtilsFragment) : () -> Unit {
    override fun invoke() {
        // The JPG's path feeds the copy below.
        val path = IFileUtils.getInstance().saveBitmap2Jpg(fragment.snapshot()) ?: return
        ToastUtils.showShort("save to gallery :" + IFileUtils.getInstance().saveImage2GalleryByPath(path))
    }
}

/** Copies the newest video in the app's folder into the gallery. */
class SaveVideo2GalleryAction(private val fragment: FileUtilsFragment) : () -> Unit {
    override fun invoke() {
        // listFiles answers null when the folder is missing or unreadable; the filter keeps .mp4
        // in any case, and maxByOrNull picks the latest modified one, or null when there is none.
        val video = File(IFileUtils.getInstance().getDirPath()).listFiles { file -> file.extension.equals("mp4", true) }
            ?.maxByOrNull { it.lastModified() }
        // Both a missing folder and a folder without videos end here.
        if (video == null) {
            ToastUtils.showShort("文件夹中没有视频：" + IFileUtils.getInstance().getDirPath())
            return
        }
        ToastUtils.showShort("save video :" + IFileUtils.getInstance().saveVideo2Gallery(video.absolutePath))
    }
}
