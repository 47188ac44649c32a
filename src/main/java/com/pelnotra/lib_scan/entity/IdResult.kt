/*
 * A DBFlow model whose mutable properties are the table's columns; BaseModel provides the save and
 * load operations. stringFormat builds display text from the person fields in a fixed order and
 * skips null or empty ones.
 */
package com.pelnotra.lib_scan.entity

import com.pelnotra.lib_scan.OcrDatabase
import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.structure.BaseModel

/**
 * The two sides of one ID card, merged (ResultActivity fills the front's fields, then the back's).
 * Stored in the `IdResult` table through IdResult_Table; a null id lets SQLite pick the row id.
 */
@Table(database = OcrDatabase::class)
class IdResult : BaseModel() {
    var id: Long? = null
    var createDate: Long = 0
    var direction: Int = 0
    var address: String? = null
    var idNumber: String? = null
    var birthday: String? = null
    var name: String? = null
    var gender: String? = null
    var ethnic: String? = null
    var idCardSide: String? = null
    var riskType: String? = null
    var imageStatus: String? = null
    var signDate: String? = null
    var expiryDate: String? = null
    var issueAuthority: String? = null
    var frontImage: String? = null
    var backImage: String? = null

    /** The recognised fields, one "label:value" a line; fields not read yet are left out. */
    val stringFormat: String
        get() {
            val text = StringBuilder()
            // Example: with only name and gender set, the result is two lines, each ending in a
            // newline, the last one included.
            for ((label, value) in listOf("姓名" to name, "性别" to gender, "民族" to ethnic, "出生" to birthday,
                    "住址" to address, "公民身份号码" to idNumber, "签发机关" to issueAuthority, "失效日期" to expiryDate)) {
                if (!value.isNullOrEmpty()) {
                    text.append(label).append(":").append(value).append("\n")
                }
            }
            // Empty when no field is set.
            return text.toString()
        }
}
