/*
 * Read-only contract exposing a thumbnail string, a creation-date string, an integer type and a
 * title.
 */
package com.pelnotra.lib_scan.entity

interface HomeFileItem {

    fun getThumbImage(): String

    fun getFileCreateDate(): String
    fun getFileType(): Int
    fun getTitle(): String
}
