package com.ximalaya.ting.android.opensdk.player.service;

/**
 * Stand-in for the audio platform SDK, which no registry serves (stubs/, not the SDK):
 * a sound that can't be played.
 */
public class XmPlayerException extends Exception {
    public XmPlayerException(String message) {
        super(message);
    }
}
