package com.EvmeNex.Pay.huawei.util;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.EvmeNex.BigHead_GameBase.huawei.R;
import com.huawei.openalliance.ad.inter.data.INativeAd;
import com.huawei.openalliance.ad.views.PPSNativeView;

/**
 * Builds the views of native ads.
 */
public class NativeViewFactory {

    /**
     * The big-image interstitial: the ad's title, its first image and a close control that takes
     * the ad out of parentView. The ad SDK's native view takes the ad, so that a click on it is
     * recorded.
     */
    public static View createBigImg4InterstitialAdView(INativeAd nativeAd, final ViewGroup parentView) {
        final PPSNativeView nativeView = (PPSNativeView) LayoutInflater.from(parentView.getContext())
                .inflate(R.layout.native_big_img_interstitial, parentView, false);
        ((TextView) nativeView.findViewById(R.id.ad_title)).setText(nativeAd.getTitle());
        ((ImageView) nativeView.findViewById(R.id.ad_image))
                .setImageURI(Uri.parse(nativeAd.getImageInfos().get(0).getUrl()));
        nativeView.findViewById(R.id.ad_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                parentView.removeView(nativeView);
            }
        });
        nativeView.register(nativeAd);
        return nativeView;
    }
}
