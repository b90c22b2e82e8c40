package com.ximalaya.ting.android.opensdk.model.ranks;

import com.ximalaya.ting.android.opensdk.model.album.AlbumList;

/**
 * Stand-in for the audio platform SDK, which no registry serves (stubs/, not the SDK):
 * albums answered as an AlbumList.
 */
public class RankAlbumList extends AlbumList {
}
