/*
 * Stand-in for Huawei's ads SDK native ad view (an ad service not served by any registry): it
 * takes the ad it shows, and a click on it is recorded on that ad.
 */
package com.huawei.openalliance.ad.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.huawei.openalliance.ad.inter.data.INativeAd;
import com.huawei.openalliance.ad.inter.data.NativeAd;

public class PPSNativeView extends LinearLayout {

    public PPSNativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void register(final INativeAd nativeAd) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((NativeAd) nativeAd).recordClick();
            }
        });
    }
}
