// Stand-in for JiaoZiVideoPlayer's demo engine cn.jzvd.demo.CustomJzvd.JZMediaIjk (IjkPlayer's native decoder
// is not served): the player builds it by reflection from its Jzvd and it decodes through the platform's
// MediaPlayer, as the library's own JZMediaSystem does.
package cn.jzvd.demo.CustomJzvd;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

public class JZMediaIjk extends JZMediaSystem {
    public JZMediaIjk(Jzvd jzvd) {
        super(jzvd);
    }
}
