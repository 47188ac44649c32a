/*
 * A dialog that sets its layout by orientation when built, hosts a WebView created in code, and
 * loads the info page straight away. The answered flag makes the callback fire once: confirm sets
 * it before dismissing, and the cancel listener answers only while it is unset. A failed
 * main-frame load swaps the progress bar for a reload button that retries the same URL. dismiss
 * also destroys the WebView.
 */
package com.sy.lib_topon_ad.gdt

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.qq.e.comm.compliance.DownloadConfirmCallBack
import com.sy.lib_topon_ad.R
import com.sy.lib_topon_ad.databinding.DownloadConfirmDialogBinding

/**
 * 广点通下载二次确认弹窗：在WebView中展示应用信息页 appInfoUrl。
 * 确认 -> callBack.onConfirm()；关闭或返回 -> callBack.onCancel()。callBack 只回调一次。
 */
class DownloadApkConfirmDialogWebView(
    context: Context,
    private val appInfoUrl: String?,
    private val callBack: DownloadConfirmCallBack?,
) : Dialog(context, R.style.DownloadConfirmDialogFullScreen) {

    /**
     * Property initializers run in order before init, so binding and webView exist when init uses
     * them.
     */
    private val binding = DownloadConfirmDialogBinding.inflate(layoutInflater)
    private val webView = WebView(context)
    /**
     * Set by the first answer, confirm or cancel, and never cleared.
     */
    private var answered = false

    init {
        setContentView(binding.root)
        // 竖屏从底部弹出，横屏从右侧弹出
        val landscape = context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        window?.apply {
            setGravity(if (landscape) Gravity.END else Gravity.BOTTOM)
            setWindowAnimations(
                if (landscape) R.style.DownloadConfirmDialogAnimationRight else R.style.DownloadConfirmDialogAnimationUp
            )
            // 横屏占右半屏
            if (landscape) {
                // Landscape on a screen 2400 px wide: 1200 px wide, full height.
                setLayout(context.resources.displayMetrics.widthPixels / 2, ViewGroup.LayoutParams.MATCH_PARENT)
            } else {
                // Portrait: full width, as tall as the content.
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
        binding.root.setBackgroundResource(
            if (landscape) R.drawable.download_confirm_background_landscape else R.drawable.download_confirm_background_portrait
        )
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // Hides the progress bar once a page finishes.
                binding.downloadConfirmProgressBar.visibility = View.GONE
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                // Only main-frame errors show reload; failures of sub-resources such as images are
                // ignored.
                if (request?.isForMainFrame == true) {
                    binding.downloadConfirmProgressBar.visibility = View.GONE
                    binding.downloadConfirmReloadButton.visibility = View.VISIBLE
                }
            }
        }
        // Index 0 puts the WebView below the children already in the holder, so they draw above
        // it.
        binding.downloadConfirmHolder.addView(
            webView, 0, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        // Retries the same URL, resetting reload and progress first.
        binding.downloadConfirmReloadButton.setOnClickListener { loadAppInfo() }
        // cancel() rather than dismiss(), so the cancel listener runs and answers onCancel.
        binding.downloadConfirmClose.setOnClickListener { cancel() }
        binding.downloadConfirmConfirm.setOnClickListener {
            // Marked answered first, so no later cancel reports a second answer.
            answered = true
            callBack?.onConfirm()
            dismiss()
        }
        // 关闭按钮、返回键、点击外部都走 cancel
        setOnCancelListener {
            if (!answered) {
                answered = true
                callBack?.onCancel()
            }
        }
        loadAppInfo()
    }

    private fun loadAppInfo() {
        binding.downloadConfirmReloadButton.visibility = View.GONE
        binding.downloadConfirmProgressBar.visibility = View.VISIBLE
        // A null URL loads a blank page instead.
        webView.loadUrl(appInfoUrl ?: "about:blank")
    }

    override fun dismiss() {
        // Every way out ends here, since cancel also dismisses, so the WebView is destroyed once
        // the window is gone.
        super.dismiss()
        webView.destroy()
    }
}
