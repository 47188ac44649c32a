/*
 * Exercises two helpers of the Klevin SDK against Robolectric's audio and notification services.
 * AudioFocusManager is driven by calling requestFocus and onAudioFocusChange directly, and a
 * listener records which FocusListener callbacks fire, in order. NotificationHelper must create
 * the "klevinAdCH" channel, and notifications from its builder must carry that channel.
 */
package com.tencent.klevin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioManager;

import com.tencent.klevin.base.videoplayer.audio.AudioFocusManager;
import com.tencent.klevin.base.videoplayer.audio.FocusAction;
import com.tencent.klevin.download.apkdownloader.notification.NotificationHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KlevinHelpersTest {

    /** Records each FocusListener call by name. */
    static class Calls implements AudioFocusManager.FocusListener {
        /**
         * Callback names in arrival order, compared as a whole list at the end of the test.
         */
        final List<String> seen = new ArrayList<>();

        @Override public void onPauseVideo() { seen.add("pause"); }
        @Override public void onVolumeLow() { seen.add("low"); }
        @Override public void onVolumeOn() { seen.add("on"); }
        @Override public void onFocusRequestFailed() { seen.add("failed"); }
        @Override public void onFocusGranted() { seen.add("granted"); }
        @Override public void onStartVideo() { seen.add("start"); }
        @Override public void onDelayedFocusGain() { seen.add("delayedGain"); }
        @Override public void onVolumeOff() { seen.add("off"); }
    }

    @Test
    public void audioFocusLossAppliesTheSetActionAndGainUndoesIt() {
        Application app = RuntimeEnvironment.getApplication();
        Calls calls = new Calls();
        AudioFocusManager focus = new AudioFocusManager(app, calls);
        // With PAUSE set, a transient loss must pause the video and a later gain must restart it.
        focus.setTransientLossAction(FocusAction.PAUSE);
        // The first request is granted by default and records "granted".
        focus.requestFocus(true);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        // A duckable loss lowers the volume instead, and the following gain turns it back on.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);

        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // The next request is answered as delayed; the expected list shows that this adds no
        // callback.
        shadowOf(audio).setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_DELAYED);
        focus.requestFocus(true);
        // A failed answer must reach the listener as "failed".
        shadowOf(audio).setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED);
        focus.requestFocus(true);
        // Expected: granted, then pause and start from the first loss and gain, then low and on
        // from the duck, then failed.
        assertEquals(List.of("granted", "pause", "start", "low", "on", "failed"), calls.seen);
    }

    @Test
    public void notificationGoesThroughTheQuietChannel() {
        Application app = RuntimeEnvironment.getApplication();
        // Getting the manager through the helper must already have created the channel.
        NotificationManager manager = NotificationHelper.getNotificationManager(app);
        assertNotNull(manager.getNotificationChannel("klevinAdCH"));
        Notification notification = new NotificationHelper.NotificationBuilder(app)
                .setSmallIcon(android.R.drawable.stat_sys_download).setAutoCancel(true).build();
        // Posts with an arbitrary id and reads the same id back from the shadow manager.
        manager.notify(7, notification);
        assertEquals("klevinAdCH", shadowOf(manager).getNotification(7).getChannelId());
    }
}
