/*
 * Declares the DBFlow database, named by NAME at schema version VERSION, for annotation
 * processing.
 */
package com.pelnotra.lib_scan;

import com.raizlabs.android.dbflow.annotation.Database;

@Database(name = OcrDatabase.NAME, version = OcrDatabase.VERSION)
public class OcrDatabase  {

    public static final String NAME = "OcrDatabase";

    public  static final int VERSION  = 1;
}
