/*
 * Stand-in for Huawei's ads SDK reward ads (an ad service not served by any registry): each load
 * serves one placeholder video, which plays through to its reward when shown.
 */
package com.huawei.openalliance.ad.inter;

import android.app.Activity;
import android.content.Context;

import com.huawei.openalliance.ad.inter.data.IRewardAd;
import com.huawei.openalliance.ad.inter.listeners.IRewardAdStatusListener;
import com.huawei.openalliance.ad.inter.listeners.RewardAdListener;

import java.util.Collections;
import java.util.List;

public class RewardAdLoader {

    private final String[] adIds;
    private RewardAdListener listener;

    public RewardAdLoader(Context context, String[] adIds) {
        this.adIds = adIds;
    }

    public void setListener(RewardAdListener listener) {
        this.listener = listener;
    }

    public void loadAds(int deviceType, boolean test) {
        IRewardAd ad = new IRewardAd() {
            @Override
            public boolean isValid() {
                return true;
            }

            @Override
            public void setMute(boolean mute) {
            }

            @Override
            public void show(Activity activity, IRewardAdStatusListener statusListener) {
                statusListener.onAdShown();
                statusListener.onAdCompleted();
                statusListener.onRewarded();
            }
        };
        listener.onAdsLoaded(Collections.singletonMap(adIds[0], Collections.singletonList(ad)));
    }
}
