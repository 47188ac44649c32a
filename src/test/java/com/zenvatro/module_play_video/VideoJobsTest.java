/*
 * Follows a video category into the player. The category activity lists the 防疫 videos and a tap on
 * the first one starts the player route. The player is then built from that recorded intent, and
 * the URL handed to JzvdStdSpeed shows which video is playing. The URL is fetched to check it
 * serves an MP4. A second test opens a playlist the back end rejects and checks the toast and the
 * empty player.
 */
package com.zenvatro.module_play_video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.green.pepper.AdIntervals;
import com.green.pepper.Routes;
import com.green.pepper.Waits;
import com.zaltabex.module_host.ExresKt;
import com.zaltabex.module_host.R;
import com.zaltabex.module_host.activity.PlaySubFragment;
import com.zenvatro.module_play_video.activity.VideoListPlayActivity;
import com.zenvatro.module_play_video.data.remote.model.VideoInfoEntity;
import com.zenvatro.module_play_video.databinding.ActivityVideoListPlayBinding;
import com.zenvatro.module_play_video.extension.SelectVideoPositionAdapter;
import com.zenvatro.module_play_video.utils.RandomUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;

import cn.jzvd.demo.CustomJzvd.JzvdStdSpeed;

/** A video category lists its videos; a video opens the player on its playlist, and a pick plays another. */
@RunWith(RobolectricTestRunner.class)
public class VideoJobsTest {

    @Before
    public void noVideoYet() {
        // JzvdStdSpeed.url is static and keeps the last URL between tests; clearing it makes waits
        // for a non-null value see this test's video and lets the failure test assert null.
        JzvdStdSpeed.url = null;
        Routes.useThisApplication();
    }

    /** The category 防疫 (type 7): its videos with their pictures, no ad rows (no ad loads), a tap takes the route to the player. */
    private Intent openCategoryVideo() {
        // The extra type 7 chooses the category.
        PlaySubFragment category = Robolectric.buildActivity(PlaySubFragment.class,
                new Intent(RuntimeEnvironment.getApplication(), PlaySubFragment.class).putExtra("type", 7)).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("防疫教育", category.getBinding().tvTitle.getText().toString());
        RecyclerView list = category.getBinding().rvItem;
        // The item count equals the category list exactly, so no ad rows were inserted.
        assertEquals(ExresKt.getFanyijiaoyulist().size(), list.getAdapter().getItemCount());
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        assertEquals(ExresKt.getFanyijiaoyulist().get(0).getSecond(), ((TextView) first.itemView.findViewById(R.id.tvBiaoti)).getText().toString());
        // getCreatedFromResId gives the resource id the drawable was made from, which must be one
        // of img4list's pictures.
        int picture = shadowOf(((ImageView) first.itemView.findViewById(R.id.ivPic)).getDrawable()).getCreatedFromResId();
        assertTrue(ExresKt.getImg4list().contains(picture));
        first.itemView.performClick();
        ShadowLooper.idleMainLooper();
        Intent player = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoListPlayActivity.class.getName(), player.getComponent().getClassName());
        AdIntervals.settleAdIntervals(category);
        return player;
    }

    private static String readStart(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            // Reads the whole file and keeps bytes 4 to 7, which in an MP4 hold the type of the
            // first box, "ftyp"; ISO-8859-1 maps each byte to one character.
            return new String(Arrays.copyOfRange(in.readAllBytes(), 4, 8), "ISO-8859-1");
        }
    }

    @Test
    public void categoryVideoPlaysItsPlaylist() throws Exception {
        Intent route = openCategoryVideo();
        // The route carries the first pair's first element as playListId; the second element is
        // the row's title.
        assertEquals(ExresKt.getFanyijiaoyulist().get(0).getFirst(), route.getStringExtra("playListId"));
        VideoListPlayActivity player = Robolectric.buildActivity(VideoListPlayActivity.class, route).setup().get();
        // The playlist loads asynchronously, and a set URL marks the first video starting.
        Waits.until(() -> JzvdStdSpeed.url != null);
        ActivityVideoListPlayBinding binding = player.getBinding();
        SelectVideoPositionAdapter adapter = (SelectVideoPositionAdapter) binding.rvSelectView.getAdapter();
        assertTrue(adapter.getItemCount() >= 2);
        assertEquals(0, adapter.getSelectPosition());

        // the first video's URL went to the player, and it is a real mp4 at the stand-in
        VideoInfoEntity first = player.getCurrentVideoEntity();
        assertTrue(JzvdStdSpeed.url, JzvdStdSpeed.url.endsWith("/video/" + first.getVid() + ".mp4"));
        assertEquals("ftyp", readStart(JzvdStdSpeed.url));
        assertTrue(binding.videoView.jzDataSource.getCurrentUrl() != null);
        assertEquals(first.getTitle(), binding.tvVideoName.getText().toString());
        // The test recomputes the see count from the vid, so getSeeCount has to give the same
        // number for a vid every time.
        assertEquals(RandomUtils.INSTANCE.getSeeCount(first.getVid()) + "人看过", binding.tvSeeCount.getText().toString());

        // picking the second one plays it and marks it
        ShadowLooper.idleMainLooper();
        binding.rvSelectView.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Waits until the URL no longer names the first video, which marks the second one
        // starting.
        Waits.until(() -> !JzvdStdSpeed.url.endsWith("/video/" + first.getVid() + ".mp4"));
        VideoInfoEntity second = player.getCurrentVideoEntity();
        assertTrue(JzvdStdSpeed.url.endsWith("/video/" + second.getVid() + ".mp4"));
        assertEquals(second.getTitle(), binding.tvVideoName.getText().toString());
        assertEquals(RandomUtils.INSTANCE.getSeeCount(second.getVid()) + "人看过", binding.tvSeeCount.getText().toString());
        // Only the picked row is marked as selected.
        assertTrue(binding.rvSelectView.findViewHolderForAdapterPosition(1).itemView.isSelected());
        assertFalse(binding.rvSelectView.findViewHolderForAdapterPosition(0).itemView.isSelected());
        player.finish();
    }

    @Test
    public void failedPlaylistRequestShowsWhy() throws Exception {
        // A playlist id the back end reports as missing, so loading the playlist fails.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoListPlayActivity.class)
                .putExtra("playListId", "youku_XMTk2NjE").putExtra("style", 1);
        VideoListPlayActivity player = Robolectric.buildActivity(VideoListPlayActivity.class, intent).setup().get();
        Waits.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("播单加载失败：播单不存在", ShadowToast.getTextOfLatestToast());
        // On failure the list stays empty, no URL reaches the player and the page stays open.
        assertEquals(0, player.getBinding().rvSelectView.getAdapter().getItemCount());
        assertNull(JzvdStdSpeed.url);
        assertFalse(player.isFinishing());
    }
}
