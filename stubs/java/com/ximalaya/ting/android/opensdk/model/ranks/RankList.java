package com.ximalaya.ting.android.opensdk.model.ranks;

import java.util.List;

/**
 * Stand-in for the audio platform SDK, which no registry serves (stubs/, not the SDK):
 * the ranks of a rank type.
 */
public class RankList {
    private List<Rank> ranks;

    public void setRanks(List<Rank> ranks) {
        this.ranks = ranks;
    }
}
