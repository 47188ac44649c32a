package com.pelnotra.lib_scan;

public class OcrDatabase  {

    /**
     * A compile-time constant, so callers inline 1 and need recompiling if it changes.
     */
    public  static final int VERSION  = 1;
}
