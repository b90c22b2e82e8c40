package com.ximalaya.ting.android.opensdk.model;

/**
 * Stand-in for the audio platform SDK, which no registry serves (stubs/, not the SDK):
 * what the player plays.
 */
public class PlayableModel {
    private long dataId;

    public long getDataId() {
        return dataId;
    }

    public void setDataId(long dataId) {
        this.dataId = dataId;
    }
}
