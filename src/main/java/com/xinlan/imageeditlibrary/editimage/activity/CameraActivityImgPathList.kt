/*
 * Returns a new, empty mutable list of strings on each call.
 */
package com.xinlan.imageeditlibrary.editimage.activity

internal object CameraActivityImgPathList : Function0<ArrayList<String>> {
    override fun invoke(): ArrayList<String> =
         ArrayList<String>()

}
