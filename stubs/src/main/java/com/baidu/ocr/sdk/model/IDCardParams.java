// Stand-in for the Baidu OCR SDK (not served by the registries): the picture of one request.
package com.baidu.ocr.sdk.model;

import java.io.File;

public class IDCardParams {
    public File imageFile;

    /** "front" or "back". */
    public String idCardSide;
}
