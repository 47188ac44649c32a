/*
 * An immutable value that PhotoSelectorBuilder builds for each picture it copies successfully;
 * targetPath is an absolute path under the cache folder "picked".
 */
package com.zaltabex.lib_pictureselect;

import android.net.Uri;

/** One picked picture: where it came from and the local file it was copied to. */
public class PhotoResult {
    private final Uri uri;
    private final String targetPath;

    public PhotoResult(Uri uri, String targetPath) {
        this.uri = uri;
        this.targetPath = targetPath;
    }

    public Uri getUri() {
        return uri;
    }

    /** The picked picture as a file of the app's cache. */
    public String getTargetPath() {
        return targetPath;
    }
}
