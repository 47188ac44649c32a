// Stand-in for JiaoZiVideoPlayer's demo player cn.jzvd.demo.CustomJzvd.JzvdStdSpeed (a demo-app class, in no
// published artifact): the library's JzvdStd with the two statics the video module keeps its state in,
// the playing page's flag and the source URL of the video it was last set up with.
package cn.jzvd.demo.CustomJzvd;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * Has no playback-speed control, unlike the demo player it is named after.
 */
public class JzvdStdSpeed extends JzvdStd {
    public static int flag;
    public static String url;

    public JzvdStdSpeed(Context context) {
        super(context);
    }

    public JzvdStdSpeed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
