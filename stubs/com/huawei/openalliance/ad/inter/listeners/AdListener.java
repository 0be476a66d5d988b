/* Stand-in for Huawei's ads SDK (an ad service not served by any registry): splash ad events. */
package com.huawei.openalliance.ad.inter.listeners;

public interface AdListener {
    void onAdFailedToLoad(int errorCode);

    void onAdLoaded();

    void onAdDismissed();
}
