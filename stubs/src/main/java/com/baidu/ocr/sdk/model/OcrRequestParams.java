// Stand-in for the Baidu OCR SDK (not served by the registries): the picture of one request.
package com.baidu.ocr.sdk.model;

import java.io.File;

public class OcrRequestParams {
    public File imageFile;
}
