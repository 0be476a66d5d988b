/* Stand-in for HMS in-app purchases' order data (HMS billing, not served by any registry). */
package com.huawei.hms.iap.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class InAppPurchaseData {

    private final String productId;
    private final String purchaseToken;
    private final int purchaseState;

    /**
     * Reads only three fields, unlike HMS's class, which parses many more order fields.
     */
    public InAppPurchaseData(String json) throws JSONException {
        JSONObject data = new JSONObject(json);
        productId = data.optString("productId");
        purchaseToken = data.optString("purchaseToken");
        purchaseState = data.optInt("purchaseState", -1);
    }

    public String getProductId() {
        return productId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public int getPurchaseState() {
        return purchaseState;
    }
}
