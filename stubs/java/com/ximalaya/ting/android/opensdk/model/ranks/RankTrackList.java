package com.ximalaya.ting.android.opensdk.model.ranks;

import com.ximalaya.ting.android.opensdk.model.track.TrackList;

/**
 * Stand-in for the audio platform SDK, which no registry serves (stubs/, not the SDK):
 * a rank's tracks.
 */
public class RankTrackList extends TrackList {
}
