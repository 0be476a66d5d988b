/*
 * Stand-in for Huawei's ads SDK splash view (an ad service not served by any registry): it shows
 * the slogan image as its placeholder ad, which loads and is dismissed at once.
 */
package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.huawei.openalliance.ad.beans.parameter.AdSlotParam;
import com.huawei.openalliance.ad.inter.listeners.AdListener;

public class PPSSplashView extends FrameLayout {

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
        adListener.onAdLoaded();
        adListener.onAdDismissed();
    }
}
