/*
 * Manages audio focus for a video player and turns focus events into FocusListener callbacks.
 * requestFocus asks AudioManager for focus, using an AudioFocusRequest on API 26 and later or the
 * legacy stream call before that, then records the result as granted or delayed and reports it.
 * onAudioFocusChange maps each kind of loss to a configurable FocusAction, applies it through the
 * listener and stores it in pendingAction. A later gain reverses that action in restoreAfterGain.
 * requestFocus must run before abandonAudioFocus, because only requestFocus obtains the
 * AudioManager.
 */
package com.tencent.klevin.base.videoplayer.audio;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;

import com.tencent.klevin.base.videoplayer.VideoPlayerLog;

/**
 * 音频焦点管理类
 */
public class AudioFocusManager implements AudioManager.OnAudioFocusChangeListener {
    private Context context;
    private AudioManager audioManager;
    /**
     * Kept from the last API 26+ request so abandonAudioFocus can release that same request.
     */
    private AudioFocusRequest focusRequest;

    /**
     * Gain type sent with each request; setFocusGainType accepts only the four AUDIOFOCUS_GAIN
     * constants.
     */
    private int focusGainType = AudioManager.AUDIOFOCUS_GAIN_TRANSIENT;
    private int streamType = AudioManager.STREAM_MUSIC;
    /**
     * Guards focusGranted, focusDelayed and resumeOnGain, which both requestFocus and
     * onAudioFocusChange write.
     */
    private Object lock = new Object();
    private boolean focusGranted = false;
    private boolean focusDelayed = false;
    /**
     * Set on every loss so that the next plain AUDIOFOCUS_GAIN restores playback; cleared once
     * that restore happens.
     */
    private boolean resumeOnGain = false;
    private FocusListener listener;
    /**
     * By default, transient and permanent losses mute the video and ducking lowers its volume.
     */
    private FocusAction transientLossAction = FocusAction.VOLUME_OFF;
    private FocusAction permanentLossAction = FocusAction.VOLUME_OFF;
    private FocusAction duckAction = FocusAction.VOLUME_LOW;
    /**
     * Last action applied on a loss. restoreAfterGain reverses it and then clears it, so repeated
     * gains do not replay it.
     */
    private FocusAction pendingAction;
    private AudioAttributes audioAttributes;

    public AudioFocusManager(Context context, FocusListener listener) {
        this.context = context;
        this.listener = listener;
        // Built here, so every API 26+ request and applyAudioAttributes use movie content with
        // media usage.
        initAudioAttributes();
    }

    /**
     * 请求音频焦点
     *
     * @param delayGainAccept 是否支持被延迟焦点获取 如为true可能会返回 AudioManager.AUDIOFOCUS_REQUEST_DELAYED
     */
    public void requestFocus(boolean delayGainAccept) {
        // The manager is fetched on the first request. If the system service is unavailable,
        // nothing is requested and no callback fires.
        ensureAudioManager();
        if (audioManager == null) {
            return;
        }

        int result;
        if (Build.VERSION.SDK_INT >= 26) {
            AudioFocusRequest.Builder builder = new AudioFocusRequest.Builder(focusGainType)
                    .setOnAudioFocusChangeListener(this)
                    .setAcceptsDelayedFocusGain(delayGainAccept);
            if (audioAttributes != null) {
                builder.setAudioAttributes(audioAttributes);
            }
            focusRequest = builder.build();
            result = audioManager.requestAudioFocus(focusRequest);
        } else {
            //noinspection deprecation
            result = audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, focusGainType);
        }

        boolean delayed;
        synchronized (lock) {
            switch (result) {
                case AudioManager.AUDIOFOCUS_REQUEST_FAILED:
                    focusGranted = false;
                    focusDelayed = false;
                    break;
                case AudioManager.AUDIOFOCUS_REQUEST_GRANTED:
                    focusGranted = true;
                    focusDelayed = false;
                    break;
                case AudioManager.AUDIOFOCUS_REQUEST_DELAYED:
                    focusGranted = false;
                    focusDelayed = true;
                    break;
                // An unrecognized result leaves both flags as they were after the previous
                // request.
                default:
                    break;
            }
            delayed = focusDelayed;
        }
        // A granted or failed result fires one callback. A delayed result fires nothing now and is
        // reported later through onDelayedFocusGain.
        if (focusGranted) {
            // 已获取
            if (listener != null) {
                listener.onFocusGranted();
            }
        } else if (!delayed) {
            // 未获取
            if (listener != null) {
                listener.onFocusRequestFailed();
            }
        }
    }

    /**
     * 释放音频焦点
     */
    public void abandonAudioFocus() {
        // Returns early if requestFocus never ran.
        if (audioManager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            // On API 26+ nothing is released until a request has been built.
            if (focusRequest != null) {
                audioManager.abandonAudioFocusRequest(focusRequest);
            }
        } else {
            //noinspection deprecation
            audioManager.abandonAudioFocus(this);
        }
    }

    private void ensureAudioManager() {
        if (audioManager == null) {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }
    }

    private void initAudioAttributes() {
        audioAttributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .build();
    }

    public void setFocusGainType(int gainType) {
        // Any other value is ignored, and the previous gain type stays in effect.
        switch (gainType) {
            case AudioManager.AUDIOFOCUS_GAIN:
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE:
                focusGainType = gainType;
                break;
            default:
                break;
        }
    }

    public void setDuckAction(FocusAction action) {
        this.duckAction = action;
    }

    public void setTransientLossAction(FocusAction action) {
        this.transientLossAction = action;
    }

    public void setPermanentLossAction(FocusAction action) {
        this.permanentLossAction = action;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        VideoPlayerLog.log("KLEVIN_VideoPlayerAudioFocus", "onAudioFocusChange: " + focusChange);
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                // A pending delayed request takes priority: its gain is reported as
                // onDelayedFocusGain and skips restoreAfterGain, so a stored pendingAction is
                // kept. A gain with neither flag set does nothing.
                if (focusDelayed) {
                    // 延迟请求的焦点已获得
                    synchronized (lock) {
                        focusDelayed = false;
                        resumeOnGain = false;
                    }
                    if (listener != null) {
                        listener.onDelayedFocusGain();
                    }
                } else if (resumeOnGain) {
                    synchronized (lock) {
                        resumeOnGain = false;
                        focusDelayed = false;
                    }
                    restoreAfterGain();
                }
                break;
            // All three loss kinds cancel any delayed request and arm resumeOnGain; they differ
            // only in which configured action is applied.
            case AudioManager.AUDIOFOCUS_LOSS:
                synchronized (lock) {
                    focusDelayed = false;
                    resumeOnGain = true;
                }
                applyLossAction(permanentLossAction);
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                synchronized (lock) {
                    focusDelayed = false;
                    resumeOnGain = true;
                }
                applyLossAction(transientLossAction);
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                synchronized (lock) {
                    focusDelayed = false;
                    resumeOnGain = true;
                }
                applyLossAction(duckAction);
                break;
            default:
                break;
        }
    }

    private void applyLossAction(FocusAction action) {
        switch (action) {
            case PAUSE:
                VideoPlayerLog.log("KLEVIN_VideoPlayerAudioFocus", "pause video when audio focus loss");
                if (listener != null) {
                    listener.onPauseVideo();
                }
                break;
            case VOLUME_OFF:
                VideoPlayerLog.log("KLEVIN_VideoPlayerAudioFocus", "video volume off when audio focus loss");
                if (listener != null) {
                    listener.onVolumeOff();
                }
                break;
            case VOLUME_LOW:
                VideoPlayerLog.log("KLEVIN_VideoPlayerAudioFocus", "video volume low when audio focus loss");
                if (listener != null) {
                    listener.onVolumeLow();
                }
                break;
            default:
                break;
        }
        // Recorded even when no listener is set, so the matching restore still runs on the next
        // gain.
        pendingAction = action;
    }

    public void applyAudioAttributes(MediaPlayer player) {
        if (player == null) {
            return;
        }
        // Attributes take precedence over the stream type, so setStreamType matters only when
        // audioAttributes is null.
        if (audioAttributes != null) {
            player.setAudioAttributes(audioAttributes);
            return;
        }
        player.setAudioStreamType(streamType);
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }

    private void restoreAfterGain() {
        if (pendingAction == null) {
            return;
        }
        // PAUSE is undone by restarting playback, and both volume actions are undone by restoring
        // the volume.
        switch (pendingAction) {
            case PAUSE:
                VideoPlayerLog.log("KLEVIN_VideoPlayerAudioFocus", "start video when audio focus gain");
                if (listener != null) {
                    listener.onStartVideo();
                }
                break;
            case VOLUME_OFF:
            case VOLUME_LOW:
                VideoPlayerLog.log("KLEVIN_VideoPlayerAudioFocus", "video volume on when audio focus gain");
                if (listener != null) {
                    listener.onVolumeOn();
                }
                break;
            default:
                break;
        }
        pendingAction = null;
    }

    public interface FocusListener {
        /**
         * 暂停视频播放
         */
        void onPauseVideo();

        /**
         * 设置音量调小
         */
        void onVolumeLow();

        /**
         * 恢复音量
         */
        void onVolumeOn();

        /**
         * 音频焦点请求失败
         */
        void onFocusRequestFailed();

        /**
         * 获取到音频焦点
         */
        void onFocusGranted();

        /**
         * 音频焦点获取后调用视频播放
         */
        void onStartVideo();

        /**
         * 延迟请求的音频焦点已获取
         */
        void onDelayedFocusGain();

        /**
         * 设置静音
         */
        void onVolumeOff();
    }
}
