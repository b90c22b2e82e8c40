package com.ximalaya.ting.android.opensdk.model.album;

/**
 * Stand-in for the audio platform SDK, which no registry serves (stubs/, not the SDK):
 * an album's announcer.
 */
public class Announcer {
    private long id;
    private String nickname;

    public String getNickname() {
        return nickname;
    }
}
