// Stand-in for Umeng's common SDK (UMConfigure), which no registry serves: the device's OAID is not
// available here, so getOaid answers with an empty string.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {

    public interface OnGetOaidListener {
        void onGetOaid(String oaid);
    }

    public static void getOaid(Context context, OnGetOaidListener listener) {
        Log.i("UMConfigure", "Umeng OAID not available here");
        listener.onGetOaid("");
    }
}
