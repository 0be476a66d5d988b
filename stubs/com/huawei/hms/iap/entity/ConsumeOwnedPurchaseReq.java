/* Stand-in for an HMS in-app purchases request (HMS billing, not served by any registry). */
package com.huawei.hms.iap.entity;

public class ConsumeOwnedPurchaseReq {

    /** Every consumption succeeds in this stand-in, whatever the token. */
    public void setPurchaseToken(String purchaseToken) {
    }
}
