// Stand-in for the TopOn Pangle adapter's TTATInitManager (not served by the registries): a
// singleton whose download setting changes nothing.
package com.anythink.network.toutiao;

public final class TTATInitManager {
    private static final TTATInitManager INSTANCE = new TTATInitManager();

    private TTATInitManager() {
    }

    public static TTATInitManager getInstance() {
        return INSTANCE;
    }

    public void setIsOpenDirectDownload(boolean openDirectDownload) {
    }
}
