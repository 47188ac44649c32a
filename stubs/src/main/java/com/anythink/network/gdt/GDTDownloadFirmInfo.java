// Stand-in for the TopOn GDT adapter's GDTDownloadFirmInfo (not served by the registries): the app
// page to show before a download and GDT's callback for the user's answer.
package com.anythink.network.gdt;

import com.anythink.core.api.ATNetworkConfirmInfo;
import com.qq.e.comm.compliance.DownloadConfirmCallBack;

public class GDTDownloadFirmInfo extends ATNetworkConfirmInfo {
    public String appInfoUrl;
    public DownloadConfirmCallBack confirmCallBack;
}
