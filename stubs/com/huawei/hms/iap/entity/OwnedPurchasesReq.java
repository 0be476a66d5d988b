/* Stand-in for an HMS in-app purchases request (HMS billing, not served by any registry). */
package com.huawei.hms.iap.entity;

public class OwnedPurchasesReq {

    /** Nothing is owned in this stand-in, of any price type. */
    public void setPriceType(int priceType) {
    }
}
