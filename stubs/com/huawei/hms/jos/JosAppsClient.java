/* Stand-in for HMS game service's client (HMS, not served by any registry): init has nothing to set up. */
package com.huawei.hms.jos;

public class JosAppsClient {

    public void init() {
    }
}
