/*
 * Stand-in for Huawei's ads SDK native ads (an ad service not served by any registry): each load
 * serves one placeholder native ad.
 */
package com.huawei.openalliance.ad.inter;

import android.content.Context;

import com.huawei.openalliance.ad.inter.data.INativeAd;
import com.huawei.openalliance.ad.inter.data.NativeAd;
import com.huawei.openalliance.ad.inter.listeners.NativeAdListener;

import java.util.Collections;

public class NativeAdLoader {

    private final Context context;
    private final String[] adIds;
    private NativeAdListener listener;

    public NativeAdLoader(Context context, String[] adIds) {
        this.context = context;
        this.adIds = adIds;
    }

    /** The placeholder ad is an image, never a video. */
    public void enableDirectReturnVideoAd(boolean enable) {
    }

    public void setListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAds(int deviceType, boolean test) {
        listener.onAdsLoaded(Collections.singletonMap(adIds[0],
                Collections.<INativeAd>singletonList(new NativeAd("android.resource://"
                        + context.getPackageName() + "/" + context.getApplicationInfo().icon))));
    }
}
