/*
 * Stand-in for Huawei's ads SDK splash view (an ad service not served by any registry): it shows
 * the slogan image as its placeholder ad, which loads and is dismissed at once. Without a network
 * the ad fails to load and nothing dismisses it.
 */
package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.huawei.openalliance.ad.beans.parameter.AdSlotParam;
import com.huawei.openalliance.ad.inter.listeners.AdListener;

public class PPSSplashView extends FrameLayout {

    private static final int NO_NETWORK = 1;

    private AdListener adListener;

    public PPSSplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSlotParam(AdSlotParam adSlotParam) {
    }

    public void setSloganResId(int resId) {
        setBackgroundResource(resId);
    }

    /** The placeholder ad leaves the app's logo and name where the layout has them. */
    public void setLogo(View logo) {
    }

    public void setLogoResId(int resId) {
    }

    public void setMediaNameResId(int resId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        NetworkInfo network = ((ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            adListener.onAdFailedToLoad(NO_NETWORK);
            return;
        }
        adListener.onAdLoaded();
        adListener.onAdDismissed();
    }
}
