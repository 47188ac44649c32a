/*
 * Serves a fixed list of ready-made zoomable image views as ViewPager pages and remembers which
 * one is current. Each page object is the view itself, which is why isViewFromObject compares by
 * identity.
 */
package com.xinlan.imageeditlibrary.editimage.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageViewTouch;

import java.util.List;

public class ImageViewTouchAdapter extends PagerAdapter {

    private List<ImageViewTouch> imageViewTouchList;

    /**
     * Set by setPrimaryItem to the page the pager shows; null until the pager first calls it.
     */
    private ImageViewTouch imageViewTouch;

    public ImageViewTouchAdapter(List<ImageViewTouch> imageViewTouchList) {
        this.imageViewTouchList = imageViewTouchList;
    }

    @Override
    public int getCount() {
        return imageViewTouchList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        imageViewTouch = (ImageViewTouch) object;
    }

    public ImageViewTouch getImageViewTouch() {
        return imageViewTouch;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(imageViewTouchList.get(position));
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull View container, int position) {
        // A view can have only one parent, so any former parent has all its children removed
        // before this view is added. The container must be a ViewPager for the cast to succeed.
        ViewGroup parent = (ViewGroup)imageViewTouchList.get(position).getParent();
        if (parent != null) {
            parent.removeAllViews();
        }
        ((ViewPager) container).addView(imageViewTouchList.get(position));
        return imageViewTouchList.get(position);
    }
}
