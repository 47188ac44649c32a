// Stand-in for GroMore's (com.bytedance.msdk, not served by the registries) GMDislikeCallback: events of an
// ad's dislike dialog.
package com.bytedance.msdk.api.v2;

public interface GMDislikeCallback {

    void onShow();

    void onSelected(int position, String value);

    void onCancel();

    void onRefuse();
}
