/*
 * Opens a customer-service chat page in an embedded web view and lets the user save images or copy
 * links from it. onCreate picks the URL: a built-in chat link when no server URL is configured,
 * otherwise the configured URL with the logged-in user's ids appended as metadata. The lifecycle,
 * activity-result and back-press callbacks are forwarded to the web view. Long-pressing an image
 * asks for confirmation and gallery permission, then save downloads it on a background thread and
 * stores it as a PNG.
 */
package com.zaltabex.libbasecoreui.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils;
import com.zaltabex.libbasecoreui.databinding.ActivityCustomerServiceBinding;
import com.zaltabex.libbasecoreui.dialog.CommonTipsDialog;
import com.zaltabex.libbasecoreui.mvp.BaseActivity;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils;
import com.norrora.tookit.file.IFileUtils;
import com.norrora.tookit.file.IImageType;
import com.ll.permission.AllowPermissionUseCase;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class CustomerServiceActivity extends BaseActivity {
    private ActivityCustomerServiceBinding binding;
    /**
     * Holds what onCreate built: the full URL in the default branch, but only the appended query
     * part in the configured branch.
     */
    private String paramterValue = "";

    /**
     * Starts the screen with no extras; onCreate gets everything it needs from SwitchKeyUtils and
     * UserInfoUtils.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CustomerServiceActivity.class);
        context.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCustomerServiceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        MyStatusBarUtils.setStatusBarWhite(this, "#007aff");
        String mqServerUrl = SwitchKeyUtils.getMQServerUrl();
        if (TextUtils.isEmpty(mqServerUrl)) {// 未配置客服地址时加载默认地址
            binding.webView.setVisibility(View.VISIBLE);
            binding.tvServerDesc.setVisibility(View.GONE);
            binding.tvServerQQ.setVisibility(View.GONE);
            paramterValue = "https://www.service.example/chatlink.html?eid=YOUR_EID&subSource=sub_source_2";
            binding.webView.loadUrl(paramterValue);
        } else {
            binding.webView.setVisibility(View.VISIBLE);
            binding.tvServerDesc.setVisibility(View.GONE);
            binding.tvServerQQ.setVisibility(View.GONE);
            // Both ids stay empty when nobody is logged in, so the metadata is still sent, with
            // empty name and address values.
            String userId = "";
            String shareId = "";
            if (UserInfoUtils.getInstance().isLogin()) {
                userId = UserInfoUtils.getInstance().getUserInfoEntity().getUserInfo().getUser_id() + "";
                shareId = UserInfoUtils.getInstance().getUserInfoEntity().getUserInfo().getShare_id();
            }
            // The metadata starts a query, or extends the one the configured URL carries, URL-encoded.
            // Example: user id 42 and share id s1 give
            // &metadata={"name":"42","address":"s1"} before encoding.
            paramterValue = (mqServerUrl.contains("?") ? "&" : "?") + "metadata=" + Uri.encode("{\"name\":\"" + userId + "\",\"address\":\"" + shareId + "\"}");
            binding.webView.loadUrl(mqServerUrl + paramterValue);
        }
        // Listeners are attached in onCreate, before the screen can be touched, so the first long
        // press or download already goes through them.
        initWebViewClickListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Android系统回调onResume函数时，让WebView做相应的处理
        binding.webView.onResume();
    }

    @Override
    protected void onPause() {
        // Android系统回调onPause函数时，让WebView做相应的处理
        binding.webView.onPause();

        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Android系统回调onDestroy函数时，销毁WebView
        // 否则Android系统会导致Activity退出，但WebView内存泄漏
        binding.webView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Android系统回调onActivityResult函数时，让WebView做相应的处理
        binding.webView.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Android系统回调onBackPressed函数时，让WebView做相应的处理
        // WebView返回false时不退出Activity
        if (!binding.webView.onBackPressed()) {
            return;
        }

        super.onBackPressed();
    }


    private void initWebViewClickListener() {
        // A download link is handed to whatever app handles ACTION_VIEW for a browsable URL rather
        // than fetched here; if no app can take it, startActivity throws and the exception is
        // swallowed.
        binding.webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String
                    mimetype,
                                        long contentLength) {
                LogUtils.d("onDownloadStart: " + url + "--" + userAgent + "--" + contentDisposition + "--" + mimetype);
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    e.getStackTrace();
                }
            }
        });
        // Returns false in every branch, so the long press is never consumed and the web view's
        // own long-press handling still runs.
        binding.webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                WebView.HitTestResult result = binding.webView.getHitTestResult();
                if (null == result)
                    return false;
                int type = result.getType();
                final String extra = result.getExtra();
                // Image hits, plain or wrapped in a link, go to the save flow with the image URL
                // in extra; link, phone and email hits copy extra as plain text; any other type
                // does nothing.
                if (type == WebView.HitTestResult.IMAGE_TYPE
                        || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    downloadAndSave(extra);
                } else if (type == WebView.HitTestResult.SRC_ANCHOR_TYPE || // 链接类型
                        type == WebView.HitTestResult.PHONE_TYPE || // 电话类型
                        type == WebView.HitTestResult.EMAIL_TYPE) { // 电子邮件类型
                    // 获取ClipboardManager对象通过getSystemService
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // 利用ClipboardManager的实例方法setPrimaryClip来实现复制到剪贴板的功能
                    cmb.setPrimaryClip(ClipData.newPlainText("Label", extra));
                    ToastUtils.showShort("复制成功");
                }
                return false;
            }
        });
    }

    private void downloadAndSave(String picUrl) {
        // Only URLs starting with http, which covers https, are saved; empty extras and other
        // schemes such as data URIs return at once, without a dialog.
        if (TextUtils.isEmpty(picUrl) || !picUrl.startsWith("http")) {
            return;
        }

        CommonTipsDialog commonTipsDialog = new CommonTipsDialog(this, "是否保存当前图片？", "取消", "保存");
        commonTipsDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving starts only after the user confirms and the permission callback runs; the
                // lambda returns null as the callback's result.
                AllowPermissionUseCase.useGalleryImages(CustomerServiceActivity.this, "feedback", "请开启权限", () -> {
                    save(picUrl);
                    return null;
                });
            }
        });
        commonTipsDialog.show();
    }

    private void save(String url) {
        // Network access must not run on the main thread, so the download runs on a new thread and
        // toasts are posted back with runOnUiThread.
        new Thread(() -> {
            InputStream inputStream = null;
            try {
                URL picurl = new URL(url);
                HttpURLConnection conn = (HttpURLConnection) picurl.openConnection(); // 获得连接
                conn.setConnectTimeout(5000);//设置超时时间为5秒
                conn.setRequestMethod("GET");//设置请求方式为GET
                int responseCode = conn.getResponseCode();
                // Only HTTP 200 is decoded and saved; any other status ends the thread with
                // neither toast.
                if (responseCode == 200) {//如果返回值正常，数据在网络中是以流的形式得到服务端返回的数据
                    inputStream = conn.getInputStream();//获取输入流
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);//根据输入流信息生成bitmap对象
                    IFileUtils.Companion.getInstance().saveBitmap2Gallery(bitmap, IImageType.PNG);
                    runOnUiThread(() -> ToastUtils.showShort("图片保存成功"));
                }
            } catch (Exception e) {
                // Once the activity is destroyed the failure toast is skipped, but the stack trace
                // is still printed.
                if (!isDestroyed())
                    runOnUiThread(() -> ToastUtils.showShort("保存失败"));
                e.printStackTrace();
            } finally {
                // 最后要关闭InputStream
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
