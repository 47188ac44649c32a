// Stand-in for the Klevin ad SDK's audio-focus actions (the SDK is not served): what the player does
// when it loses audio focus.
package com.tencent.klevin.base.videoplayer.audio;

public enum FocusAction {
    PAUSE, VOLUME_OFF, VOLUME_LOW
}
