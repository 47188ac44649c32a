/*
 * One immutable crop option: label text, icon int and ratio float, all fixed at construction and
 * only read through the getters.
 */
package com.xinlan.imageeditlibrary.editimage.model;

/** A crop ratio of the crop list: its label, icon and width/height (-1 for free). */
public class RatioItem {
    private final String text;
    private final int icon;
    /**
     * Width divided by height, for example 1.5 for 3:2.
     */
    private final float ratio;

    public RatioItem(String text, int icon, float ratio) {
        this.text = text;
        this.icon = icon;
        this.ratio = ratio;
    }

    public String getText() {
        return text;
    }

    public int getIcon() {
        return icon;
    }

    public float getRatio() {
        return ratio;
    }
}
