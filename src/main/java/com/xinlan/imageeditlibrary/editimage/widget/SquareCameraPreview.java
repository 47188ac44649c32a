/*
 * Turns taps on the camera preview into focus requests. On finger-up, while a camera is set and
 * previewing is flagged, it moves the focus ring to the tap, sets a single focus area around it
 * and starts auto focus with the caller's callback. The camera, callback, preview flag and ring
 * are all pushed in from outside, and nothing here opens or starts the camera.
 */
package com.xinlan.imageeditlibrary.editimage.widget;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceView;

import java.util.Collections;

/** The camera preview surface: a tap focuses there and shows the focus ring. */
public class SquareCameraPreview extends SurfaceView {

    public FocusImageView mFocusImageView;
    private int topMargin;
    private Camera camera;
    private Camera.AutoFocusCallback autoFocusCallback;
    private boolean isPreviewing;

    public SquareCameraPreview(Context context) {
        super(context);
    }

    public SquareCameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The focus ring, and how far below the top of the screen this preview starts. */
    public void setmFocusImageView(FocusImageView focusImageView, int topMargin) {
        this.mFocusImageView = focusImageView;
        this.topMargin = topMargin;
    }

    public void setAutoFocusCallback(Camera.AutoFocusCallback callback) {
        this.autoFocusCallback = callback;
    }

    public void setCamera(Camera camera) {
        this.camera = camera;
    }

    public boolean isPreviewing() {
        return isPreviewing;
    }

    public void setPreviewing(boolean previewing) {
        isPreviewing = previewing;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && camera != null && isPreviewing) {
            focusAt(event.getX(), event.getY());
        }
        return true;
    }

    private void focusAt(float x, float y) {
        if (mFocusImageView != null) {
            // The ring lives in a parent that is offset from this view, so topMargin converts the
            // tap's y into that parent's coordinates.
            mFocusImageView.startFocus(x, y + topMargin);
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            // The focus area is set only when the camera supports at least one, but auto focus
            // starts either way.
            if (parameters.getMaxNumFocusAreas() > 0 && getWidth() > 0 && getHeight() > 0) {
                // Maps the tap into the camera's -1000..1000 area space. With width 1080, x = 270
                // gives 270 / 1080 * 2000 - 1000 = -500.
                int cx = (int) (x / getWidth() * 2000 - 1000);
                int cy = (int) (y / getHeight() * 2000 - 1000);
                // Builds a 200-unit square around the point, clipped at the edges. A tap at x = 0
                // gives left -1000 and right -900.
                Rect area = new Rect(Math.max(-1000, cx - 100), Math.max(-1000, cy - 100),
                        Math.min(1000, cx + 100), Math.min(1000, cy + 100));
                // 1000 is the highest weight a focus area can take.
                parameters.setFocusAreas(Collections.singletonList(new Camera.Area(area, 1000)));
                camera.setParameters(parameters);
            }
            camera.autoFocus(autoFocusCallback);
        } catch (RuntimeException e) {
            if (mFocusImageView != null) {
                mFocusImageView.onFocusFailed();
            }
        }
    }
}
