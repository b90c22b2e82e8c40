package com.ximalaya.ting.android.opensdk.model.ranks;

/**
 * Stand-in for the audio platform SDK, which no registry serves (stubs/, not the SDK):
 * a rank: its content is its category's albums or tracks, most played first.
 */
public class Rank {
    private long id;
    private String rankKey;
    private String rankType;
    private String rankTitle;
    private int categoryId;
    private String contentType;

    public long getId() {
        return id;
    }

    public String getRankKey() {
        return rankKey;
    }

    public String getRankType() {
        return rankType;
    }

    public int getCategoryId() {
        return categoryId;
    }
}
