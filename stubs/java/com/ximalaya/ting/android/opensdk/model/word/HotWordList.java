package com.ximalaya.ting.android.opensdk.model.word;

import java.util.List;

/**
 * Stand-in for the audio platform SDK, which no registry serves (stubs/, not the SDK):
 * the hot words of a category.
 */
public class HotWordList {
    private List<HotWord> hotWordList;

    public void setHotWordList(List<HotWord> hotWordList) {
        this.hotWordList = hotWordList;
    }
}
