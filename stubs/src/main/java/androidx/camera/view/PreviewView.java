// Stand-in for CameraX's camera-view PreviewView (androidx.camera:camera-view is not served by the
// registries): the frame where the camera's picture would show. It holds no camera; the scan screen
// takes its pictures through the system camera app.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Offers none of the library's preview methods, such as getSurfaceProvider.
 */
public class PreviewView extends FrameLayout {

    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
