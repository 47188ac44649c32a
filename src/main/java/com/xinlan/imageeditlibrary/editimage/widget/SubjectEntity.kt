package com.xinlan.imageeditlibrary.editimage.widget

/** A subject of the error book: its name, its cover picture and how many questions it holds. */
data class SubjectEntity(var name: String?, var cover: Int, var number: Int)
