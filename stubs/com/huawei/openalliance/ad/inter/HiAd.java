/* Stand-in for Huawei's ads SDK (an ad service not served by any registry). */
package com.huawei.openalliance.ad.inter;

import android.content.Context;

public class HiAd {

    public static HiAd getInstance(Context context) {
        return new HiAd();
    }

    /** The placeholder ads are the same for every user. */
    public void enableUserInfo(boolean enable) {
    }
}
