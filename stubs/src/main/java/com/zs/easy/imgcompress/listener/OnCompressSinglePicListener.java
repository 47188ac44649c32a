// Stand-in for EasyImgCompress (not served by the registries): the outcome of compressing one picture,
// on the main thread.
package com.zs.easy.imgcompress.listener;

import java.io.File;

public interface OnCompressSinglePicListener {
    void onStart();

    void onSuccess(File file);

    void onError(String error);
}
