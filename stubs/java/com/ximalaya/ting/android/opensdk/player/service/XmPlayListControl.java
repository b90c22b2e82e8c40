package com.ximalaya.ting.android.opensdk.player.service;

/**
 * Stand-in for the audio platform SDK, which no registry serves (stubs/, not the SDK):
 * the play modes.
 */
public class XmPlayListControl {
    public enum PlayMode {
        /** At a sound's end the next one of the list is played. */
        PLAY_MODEL_LIST
    }
}
