/*
 * Stand-in for the sign-in screen's result (HMS account, not served by any registry), carried as
 * JSON: {"statusCode": 0, "huaweiId": {"displayName": "..."}}.
 */
package com.huawei.hms.support.hwid.result;

import com.huawei.hms.support.api.client.Status;

import org.json.JSONException;
import org.json.JSONObject;

public class HuaweiIdAuthResult {

    private Status status;
    private AuthHuaweiId huaweiId;

    public HuaweiIdAuthResult fromJson(String json) throws JSONException {
        JSONObject result = new JSONObject(json);
        status = new Status(result.getInt("statusCode"), null, null);
        JSONObject account = result.optJSONObject("huaweiId");
        huaweiId = account == null ? null : new AuthHuaweiId(account.optString("displayName"));
        return this;
    }

    public String toJson() throws JSONException {
        JSONObject result = new JSONObject().put("statusCode", status.getStatusCode());
        if (huaweiId != null) {
            result.put("huaweiId", new JSONObject().put("displayName", huaweiId.getDisplayName()));
        }
        return result.toString();
    }

    public Status getStatus() {
        return status;
    }

    public AuthHuaweiId getHuaweiId() {
        return huaweiId;
    }
}
