package com.ximalaya.ting.android.opensdk.model.track;

/**
 * Stand-in for the audio platform SDK, which no registry serves (stubs/, not the SDK):
 * the page of tracks that holds the last played one.
 */
public class LastPlayTrackList extends TrackList {
}
