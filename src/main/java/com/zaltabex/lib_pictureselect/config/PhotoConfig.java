/*
 * Lists the media kinds the photo selector can be set to pick.
 */
package com.zaltabex.lib_pictureselect.config;

/** What the photo selector picks. */
public class PhotoConfig {

    public enum Mode {
        /** Still pictures (image/*). */
        PHOTO
    }
}
