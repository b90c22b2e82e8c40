package com.ximalaya.ting.android.opensdk.model.banner;

/**
 * Stand-in for the audio platform SDK, which no registry serves (stubs/, not the SDK):
 * the banners of a rank.
 */
public class RankBannerList extends BannerV2List {
}
