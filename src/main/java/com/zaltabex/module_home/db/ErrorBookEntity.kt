/*
 * Defines the Room row for one error-book entry: a question with its answer, remark, subject,
 * type, image path and creation time, plus a folderName derived from the path.
 */
package com.zaltabex.module_home.db

import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * folderName is computed once at construction, so assigning examinationImgPath later leaves it
 * unchanged.
 */
@Entity
data class ErrorBookEntity(
    var examinationImgPath: String = "",
    var question: String,
    var answer: String,
    var remark: String,
    var subject: String,
    var type: String,
    var createTime:Long= System.currentTimeMillis(),
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0L,
): Serializable {

    // 图片所在目录，路径中没有 / 时为空
    @NonNull
    var folderName:String = examinationImgPath.substringBeforeLast("/", "")

}
