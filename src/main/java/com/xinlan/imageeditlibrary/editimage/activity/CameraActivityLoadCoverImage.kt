/*
 * Shows the newest image in a folder as the camera screen's cover. It lists the folder, sorts the
 * files newest first, then hands the first .png, .jpeg or .jpg file to Glide on the UI thread.
 */
package com.xinlan.imageeditlibrary.editimage.activity

import com.bumptech.glide.Glide
import java.io.File

internal class CameraActivityLoadCoverImage(val file: File, val activity: CameraActivity) :
    Function0<Unit> {
    override fun invoke() = loadImages()


    internal fun loadImages() {
        // A null listing, such as when the path is not a directory, skips the whole block and
        // leaves the cover unchanged.
        file.listFiles()?.let {
            // An empty folder also returns early without touching the cover.
            if (it.isNullOrEmpty()) return
            if (it.size > 1) {
                it.sortWith(CameraActivityCoverComparator())
            }
            activity.runOnUiThread {
                Glide.with(activity).load(it.firstOrNull() { i ->
                    i.name.endsWith(".png", true) || i.name.endsWith(
                        ".jpeg",
                        true
                    ) || i.name.endsWith(".jpg", true)
                }).into(activity.binding.ivCover)
            }
        }
    }
}
