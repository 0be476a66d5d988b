/* Stand-in for Huawei's ads SDK (an ad service not served by any registry): a banner's height in dp. */
package com.huawei.openalliance.ad.inter.data;

public class BannerSize {

    public static final BannerSize BANNER = new BannerSize(50);

    public final int height;

    public BannerSize(int height) {
        this.height = height;
    }
}
