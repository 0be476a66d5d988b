/* Stand-in for Huawei's ads SDK (an ad service not served by any registry): reward video events. */
package com.huawei.openalliance.ad.inter.listeners;

public interface IRewardAdStatusListener {
    void onAdShown();

    void onAdClicked();

    void onAdCompleted();

    void onAdClosed();

    void onAdError(int errorCode, int statusCode);

    void onRewarded();
}
