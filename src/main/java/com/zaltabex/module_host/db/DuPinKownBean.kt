/*
 * Room row of the dpk table, holding a question with its options and answer, a classify label, a
 * status and a creation time.
 */
package com.zaltabex.module_host.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "dpk")
data class DuPinKownBean(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val options: String,
    val status: Int,
    val classify: String,
    val create_time: Int,
    val question: String,
    val answer: String
) : Serializable
