// Stand-in for Umeng's common SDK (not served): the callback that receives the device's OAID.
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
