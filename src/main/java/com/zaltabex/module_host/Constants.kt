/*
 * Holds the subject catalogue as two parallel top-level lists: cover icons, and subject entries
 * built from those icons by index.
 */
package com.zaltabex.module_host

import com.xinlan.imageeditlibrary.editimage.widget.SubjectEntity

val subjectCoverList = mutableListOf(
    R.mipmap.icon_yw,
    R.mipmap.icon_sx,
    R.mipmap.icon_yy,
    R.mipmap.icon_wl,
    R.mipmap.icon_hx,
    R.mipmap.icon_ls,
    R.mipmap.icon_dl,
    R.mipmap.icon_sw,
    R.mipmap.icon_zz
)
/**
 * Each entry copies its icon when the list is initialized, so later edits to subjectCoverList
 * don't reach it. Keep both lists in the same order.
 */
val subjectList = mutableListOf(
    SubjectEntity("语文", subjectCoverList[0], 0),
    SubjectEntity("数学", subjectCoverList[1], 0),
    SubjectEntity("英语", subjectCoverList[2], 0),
    SubjectEntity("物理", subjectCoverList[3], 0),
    SubjectEntity("化学", subjectCoverList[4], 0),
    SubjectEntity("历史", subjectCoverList[5], 0),
    SubjectEntity("地理", subjectCoverList[6], 0),
    SubjectEntity("生物", subjectCoverList[7], 0),
    SubjectEntity("政治", subjectCoverList[8], 0)
)
