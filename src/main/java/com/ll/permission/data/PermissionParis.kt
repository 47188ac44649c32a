/*
 * Bundles a name, a description, a drawable resource id and a list of strings into one value.
 */
package com.ll.permission.data

import androidx.annotation.DrawableRes

data class PermissionParis(
    val name: String,
    val description: String,
    @DrawableRes val res: Int,
    val list: List<String>
)
