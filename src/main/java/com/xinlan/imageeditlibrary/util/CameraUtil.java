/*
 * Stateless Camera1 helpers behind one shared instance. They cover orientation for the preview and
 * for captured pictures, choice of picture and preview sizes from a supported list, and flash mode
 * switching. Each method reads the camera's facing and sensor orientation fresh through
 * Camera.getCameraInfo. The flash methods only set a mode the camera lists as supported.
 */
package com.xinlan.imageeditlibrary.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.view.Surface;

import java.util.List;

/** Camera1 helpers: display orientation, picture rotation, size choice and the flash. */
public class CameraUtil {

    private static final CameraUtil INSTANCE = new CameraUtil();

    public static CameraUtil getInstance() {
        return INSTANCE;
    }

    public void setCameraDisplayOrientation(Activity activity, int cameraId, Camera camera) {
        camera.setDisplayOrientation(displayOrientation(activity, cameraId));
    }

    private int displayOrientation(Activity activity, int cameraId) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = 0;
        // Converts the screen rotation to degrees; unknown values count as 0.
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90: degrees = 90; break;
            case Surface.ROTATION_180: degrees = 180; break;
            case Surface.ROTATION_270: degrees = 270; break;
            default: break;
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front cameras are mirrored, so the sum is negated. A sensor at 270 with rotation 0
            // gives (360 - 270) % 360 = 90.
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        // Example: a back sensor at 90 with the screen at 90 gives (90 - 90 + 360) % 360 = 0.
        // Adding 360 keeps the value from going negative.
        return (info.orientation - degrees + 360) % 360;
    }

    /** The shot turned upright for a portrait screen (front-camera shots also mirrored back). */
    public Bitmap setTakePicktrueOrientation(int cameraId, Bitmap bitmap) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        Matrix matrix = new Matrix();
        // Only the sensor angle is used, not the current screen rotation.
        matrix.postRotate(info.orientation);
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Scaling after the rotation flips the turned picture left to right.
            matrix.postScale(-1, 1);
        }
        if (matrix.isIdentity()) {
            // When nothing needs changing, the same bitmap is returned rather than a copy.
            // Otherwise the caller gets a new bitmap and still owns the original.
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** The size whose pixel count is nearest to the target. */
    public Camera.Size findBestSize(List<Camera.Size> sizes, int targetPixels) {
        Camera.Size best = null;
        for (Camera.Size s : sizes) {
            // Strict less-than keeps the earlier size on ties, and an empty list returns null.
            // Example: a target of 2,000,000 prefers 1920x1080 (off by 73,600) over 1600x1200 (off
            // by 80,000).
            if (best == null || Math.abs(s.width * s.height - targetPixels) < Math.abs(best.width * best.height - targetPixels)) {
                best = s;
            }
        }
        return best;
    }

    /** The size nearest the view's aspect (sizes are landscape, the view portrait), then nearest its height. */
    public Camera.Size getOptimalPreviewSize(List<Camera.Size> sizes, int w, int h) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        int longSide = Math.max(w, h);
        int shortSide = Math.min(w, h);
        // Comparing long side over short side makes the orientation of w, h and the sizes
        // irrelevant. An unmeasured view falls back to 4:3.
        double target = shortSide == 0 ? 4.0 / 3 : (double) longSide / shortSide;
        Camera.Size best = null;
        double bestRatioDiff = Double.MAX_VALUE;
        int bestSideDiff = Integer.MAX_VALUE;
        for (Camera.Size s : sizes) {
            double ratio = (double) Math.max(s.width, s.height) / Math.min(s.width, s.height);
            double ratioDiff = Math.abs(ratio - target);
            int sideDiff = Math.abs(Math.min(s.width, s.height) - shortSide);
            // Ratios within 0.01 of the best count as equal, and then the size whose short side is
            // closest to the view's wins. Example: for a 1080x1920 view, 1920x1080 and 1280x720
            // both match 1.78, and 1920x1080 wins with a short-side difference of 0 against 360.
            if (ratioDiff < bestRatioDiff - 0.01 || (Math.abs(ratioDiff - bestRatioDiff) <= 0.01 && sideDiff < bestSideDiff)) {
                best = s;
                bestRatioDiff = ratioDiff;
                bestSideDiff = sideDiff;
            }
        }
        return best;
    }

    public void turnLightOn(Camera camera) {
        setFlash(camera, Camera.Parameters.FLASH_MODE_ON);
    }

    public void turnLightOff(Camera camera) {
        setFlash(camera, Camera.Parameters.FLASH_MODE_OFF);
    }

    public void turnLightAuto(Camera camera) {
        setFlash(camera, Camera.Parameters.FLASH_MODE_AUTO);
    }

    private void setFlash(Camera camera, String mode) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        // A null list of supported modes does not stop the change. A list without the mode leaves
        // the camera untouched.
        if (modes != null && !modes.contains(mode)) {
            return;
        }
        parameters.setFlashMode(mode);
        camera.setParameters(parameters);
    }
}
