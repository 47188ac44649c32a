/*
 * Subclass of EditImage2Activity whose save handler just defers to the base check.
 */
package com.xinlan.imageeditlibrary.editimage.activity;

public class MyImageEditActivity extends EditImage2Activity {

    @Override
    protected void handleClickSave() {
        super.handleClickSave();
    }
}
