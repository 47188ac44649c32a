/*
 * One shared instance writes both into a folder private to the app and into the shared media
 * store. Call init first: it places the folder under external app storage, or under internal files
 * when that is unavailable. Before init, private saves land directly in the internal files folder.
 * Private saves write files and answer absolute paths. Gallery saves go through insert, which
 * creates a media row, streams the content through a callback and answers its content Uri, or null
 * when the row or the stream cannot be opened.
 */
package com.norrora.tookit.file

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.blankj.utilcode.util.Utils
import java.io.File
import java.io.FileInputStream
import java.io.OutputStream

/**
 * The app's files: a folder of its own (set by init) for texts and pictures, and copies of pictures
 * and videos into the phone's gallery. Each save answers the saved path or gallery address, or null.
 */
class IFileUtils private constructor() {
    /**
     * Starts as the app context from Utils so the singleton works before init; init replaces it
     * with the application context.
     */
    private var context: Context = Utils.getApp()
    /**
     * Null until init, and getDirPath falls back while it is.
     */
    private var dir: File? = null

    companion object {
        /**
         * Created eagerly, and the private constructor allows no other instance.
         */
        private val single = IFileUtils()

        fun getInstance() = single
    }

    fun init(context: Context) {
        // The application context is kept so the long-lived singleton holds no Activity.
        this.context = context.applicationContext
        // getExternalFilesDir answers null when external storage is unavailable, hence the
        // internal fallback; mkdirs does nothing when the folder exists.
        dir = File(this.context.getExternalFilesDir(null) ?: this.context.filesDir, "tookit").apply { mkdirs() }
    }

    /** The app's own folder; the app's files folder before init. */
    fun getDirPath(): String = (dir ?: context.filesDir).absolutePath

    /**
     * A name with slashes works: "a/b.txt" creates subfolder a first.
     */
    private fun newFile(name: String): File = File(getDirPath(), name).apply { parentFile?.mkdirs() }

    fun saveTxt(name: String, text: String): String {
        val file = newFile(name)
        // Overwrites an existing file of the same name; the text is written as UTF-8.
        file.writeText(text)
        return file.absolutePath
    }

    fun saveBitmap2Jpg(bitmap: Bitmap?): String? {
        bitmap ?: return null
        val file = newFile("IMG_${System.currentTimeMillis()}.jpg")
        // JPEG quality 90 of 100; use closes the stream even when compress throws.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file.absolutePath
    }

    fun saveBitmap2Gallery(bitmap: Bitmap?, type: IImageType): Uri? {
        bitmap ?: return null
        // PNG ignores the quality argument; JPG is written at full quality 100.
        return insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "IMG_${System.currentTimeMillis()}.${type.extension}",
            type.mimeType, Environment.DIRECTORY_PICTURES) { bitmap.compress(type.format, 100, it) }
    }

    fun saveImage2GalleryByPath(path: String): Uri? {
        val file = File(path)
        // Missing paths and directories answer null before any media row is made.
        if (!file.isFile) return null
        // Only a png extension, in any case, counts as PNG; every other file is labelled
        // image/jpeg, and its bytes are copied as they are, not re-encoded.
        val type = if (file.extension.equals("png", true)) IImageType.PNG else IImageType.JPG
        return insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, file.name, type.mimeType, Environment.DIRECTORY_PICTURES) { out ->
            FileInputStream(file).use { it.copyTo(out) }
        }
    }

    fun saveVideo2Gallery(path: String): Uri? {
        val file = File(path)
        if (!file.isFile) return null
        // The MIME type is video/mp4 whatever the file's extension.
        return insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, file.name, "video/mp4", Environment.DIRECTORY_MOVIES) { out ->
            FileInputStream(file).use { it.copyTo(out) }
        }
    }

    private fun insert(collection: Uri, name: String, mimeType: String, folder: String, write: (OutputStream) -> Unit): Uri? {
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
            // The RELATIVE_PATH column exists only from API 29, so earlier versions leave it out.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) put(MediaStore.MediaColumns.RELATIVE_PATH, folder)
        }
        // A refused insert answers null and nothing is written.
        val uri = context.contentResolver.insert(collection, values) ?: return null
        // openOutputStream can answer null, and then so does this method; use closes the stream
        // after write, even when write throws.
        context.contentResolver.openOutputStream(uri)?.use(write) ?: return null
        return uri
    }
}
