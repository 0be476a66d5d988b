/* Stand-in for a signed-in HUAWEI ID account (HMS account, not served by any registry). */
package com.huawei.hms.support.hwid.result;

public class AuthHuaweiId {

    private final String displayName;

    public AuthHuaweiId(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
