// Stand-in for the Baidu OCR SDK (not served by the registries): the answer of one request, on the main
// thread.
package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

public interface OnResultListener<T> {
    void onResult(T result);

    void onError(OCRError error);
}
