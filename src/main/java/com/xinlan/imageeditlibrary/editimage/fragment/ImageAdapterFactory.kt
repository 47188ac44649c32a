package com.xinlan.imageeditlibrary.editimage.fragment

import com.xinlan.imageeditlibrary.editimage.adapter.ImageAdapter

/**
 * Built on first access, then shared; lazy synchronizes that first creation.
 */
private val noteImgAdapter by lazy { ImageAdapter() }

/** A new list of answer or note photos; each page's lists are its own. */
internal fun newImageAdapter() = ImageAdapter()
