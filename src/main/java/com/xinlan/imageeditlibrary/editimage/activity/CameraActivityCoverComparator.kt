/*
 * Sorts files newest first by comparing last-modified times in reverse order.
 */
package com.xinlan.imageeditlibrary.editimage.activity

import java.io.File

internal class CameraActivityCoverComparator : Comparator<File> {
    override fun compare(o1: File, o2: File): Int =
        compareValues(o2.lastModified(), o1.lastModified())
}
