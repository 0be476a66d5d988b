/* Stand-in for HMS game service's float window (HMS, not served by any registry): there is none to show. */
package com.huawei.hms.jos.games;

public class BuoyClient {

    public void showFloatWindow() {
    }

    public void hideFloatWindow() {
    }
}
