package com.ximalaya.ting.android.opensdk.model.album;

/**
 * Stand-in for the audio platform SDK, which no registry serves (stubs/, not the SDK):
 * albums answered as an AlbumList.
 */
public class RelativeAlbums extends AlbumList {
}
