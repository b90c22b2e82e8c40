package com.ximalaya.ting.android.opensdk.model.word;

/**
 * Stand-in for the audio platform SDK, which no registry serves (stubs/, not the SDK):
 * a searched word and its weight.
 */
public class HotWord {
    private String searchword;
    private long degree;

    public HotWord(String searchword, long degree) {
        this.searchword = searchword;
        this.degree = degree;
    }
}
