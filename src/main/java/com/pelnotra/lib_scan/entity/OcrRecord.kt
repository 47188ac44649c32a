/*
 * Plain mutable properties map to the table's columns, and BaseModel brings persistence; text
 * columns start null and type starts at 0.
 */
package com.pelnotra.lib_scan.entity

import com.pelnotra.lib_scan.OcrDatabase
import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.structure.BaseModel

/**
 * One saved scan other than an ID card, keyed by `name`. Stored in the `OcrRecord` table through
 * OcrRecord_Table, which reads `createDate` (millis as text) as a field.
 */
@Table(database = OcrDatabase::class)
class OcrRecord : BaseModel() {
    var name: String? = null
    var imgPath: String? = null
    var imgPath2: String? = null

    @JvmField
    var createDate: String? = null
    var result: String? = null
    var pdfPath: String? = null
    var type: Int = 0
}
