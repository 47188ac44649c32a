/*
 * Room row of the dpkcopy table, with the same columns as the dpk row; an id of zero gets a
 * generated key on insert.
 */
package com.zaltabex.module_host.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "dpkcopy")
data class CopyDuPinKownBean(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val options: String,
    val status: Int,
    val classify: String,
    val create_time: Int,
    val question: String,
    val answer: String
) : Serializable
