/* Stand-in for Huawei's ads SDK (an ad service not served by any registry): banner ad events. */
package com.huawei.openalliance.ad.inter.listeners;

public interface BannerAdListener {
    void onAdFailedToLoad(int errorCode);

    void onAdLoaded();
}
