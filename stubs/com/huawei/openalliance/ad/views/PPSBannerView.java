/*
 * Stand-in for Huawei's ads SDK banner view (an ad service not served by any registry): its
 * placeholder ad is a plain coloured strip with a word on it.
 */
package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.huawei.openalliance.ad.inter.data.BannerSize;
import com.huawei.openalliance.ad.inter.listeners.BannerAdListener;

public class PPSBannerView extends TextView {

    private BannerAdListener adListener;

    public PPSBannerView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.rgb(0x1e, 0x6f, 0xd9));
        setTextColor(Color.WHITE);
    }

    public void setAdId(String adId) {
    }

    public void setBannerSize(BannerSize bannerSize) {
        setMinHeight((int) (bannerSize.height * getResources().getDisplayMetrics().density));
    }

    /** The placeholder ad does not rotate. */
    public void setBannerRefresh(long seconds) {
    }

    public void setAdListener(BannerAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        setText("AD");
        adListener.onAdLoaded();
    }
}
