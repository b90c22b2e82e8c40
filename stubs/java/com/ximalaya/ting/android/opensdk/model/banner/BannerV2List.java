package com.ximalaya.ting.android.opensdk.model.banner;

import java.util.List;

/**
 * Stand-in for the audio platform SDK, which no registry serves (stubs/, not the SDK):
 * banners.
 */
public class BannerV2List {
    private List<Banner> banners;

    public void setBanners(List<Banner> banners) {
        this.banners = banners;
    }
}
