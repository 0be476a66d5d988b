/* Stand-in for HMS in-app purchases (HMS billing, not served by any registry). */
package com.huawei.hms.iap;

import android.app.Activity;

public class Iap {

    public static IapClient getIapClient(Activity activity) {
        return new IapClient();
    }
}
