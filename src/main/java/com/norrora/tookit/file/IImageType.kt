/*
 * Pairs each image type with its extension, MIME type and compress format, so one value drives a
 * whole gallery save.
 */
package com.norrora.tookit.file

import android.graphics.Bitmap

/** An image file type: its extension, MIME type and the Bitmap format that writes it. */
enum class IImageType(val extension: String, val mimeType: String, val format: Bitmap.CompressFormat) {
    PNG("png", "image/png", Bitmap.CompressFormat.PNG),
    JPG("jpg", "image/jpeg", Bitmap.CompressFormat.JPEG)
}
