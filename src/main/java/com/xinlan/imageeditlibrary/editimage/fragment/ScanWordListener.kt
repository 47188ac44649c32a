/*
 * Delivers a ResultListener outcome to an ExaminationFragment. On success the returned text
 * replaces etContent, and on failure the message appears as a short toast. Both paths run on the
 * UI thread and dismiss the WaitDialog there.
 */
package com.xinlan.imageeditlibrary.editimage.fragment

import com.blankj.utilcode.util.ToastUtils
import com.kongzue.dialog.v3.WaitDialog
import com.xinlan.imageeditlibrary.databinding.FragmentExaminationBinding
import com.xinlan.imageeditlibrary.util.ResultListener

class ScanWordListener(private val fragment: ExaminationFragment) : ResultListener {
    override fun Success(data: String, tips: String) {
        // requireActivity throws if the fragment is no longer attached when the result arrives.
        fragment.requireActivity().runOnUiThread {
            // The cast needs the fragment's binding to be a FragmentExaminationBinding, or it
            // throws ClassCastException.
            val bin = fragment.binding as FragmentExaminationBinding
            bin.etContent.setText(data)
            WaitDialog.dismiss()
        }
    }

    override fun Failed(e: String) {
        fragment.requireActivity().runOnUiThread {
            ToastUtils.showShort(e)
            WaitDialog.dismiss()
        }
    }

}
