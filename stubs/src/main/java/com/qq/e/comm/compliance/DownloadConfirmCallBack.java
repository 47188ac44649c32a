// Stand-in for the GDT (Tencent ads) SDK's DownloadConfirmCallBack (not served by the registries):
// the user's answer to a download-confirm dialog.
package com.qq.e.comm.compliance;

public interface DownloadConfirmCallBack {
    void onConfirm();

    void onCancel();
}
