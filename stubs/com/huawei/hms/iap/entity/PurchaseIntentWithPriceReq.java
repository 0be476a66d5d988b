/* Stand-in for an HMS in-app purchases request (HMS billing, not served by any registry). */
package com.huawei.hms.iap.entity;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class PurchaseIntentWithPriceReq {

    private final Map<String, Object> values = new LinkedHashMap<>();

    public void setCurrency(String currency) {
        values.put("currency", currency);
    }

    public void setDeveloperPayload(String developerPayload) {
        values.put("developerPayload", developerPayload);
    }

    public void setPriceType(int priceType) {
        values.put("priceType", priceType);
    }

    public void setSdkChannel(String sdkChannel) {
        values.put("sdkChannel", sdkChannel);
    }

    public void setProductName(String productName) {
        values.put("productName", productName);
    }

    public void setAmount(String amount) {
        values.put("amount", amount);
    }

    public void setProductId(String productId) {
        values.put("productId", productId);
    }

    public void setServiceCatalog(String serviceCatalog) {
        values.put("serviceCatalog", serviceCatalog);
    }

    public void setCountry(String country) {
        values.put("country", country);
    }

    /** The request as JSON: the payment data that the purchase intent carries. */
    public String toJson() {
        return new JSONObject(values).toString();
    }
}
