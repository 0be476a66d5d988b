/* Stand-in for Huawei's ads SDK (an ad service not served by any registry): a splash ad is always there. */
package com.huawei.openalliance.ad.inter;

import android.content.Context;

import com.huawei.openalliance.ad.beans.parameter.AdSlotParam;

public class HiAdSplash {

    public static HiAdSplash getInstance(Context context) {
        return new HiAdSplash();
    }

    /**
     * The placeholder splash is dismissed at once, or fails to load without a network, so the
     * slogan's time does not apply.
     */
    public void setSloganDefTime(int time) {
    }

    public boolean isAvailable(AdSlotParam adSlotParam) {
        return true;
    }
}
