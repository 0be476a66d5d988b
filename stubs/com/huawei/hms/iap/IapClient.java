/*
 * Stand-in for HMS in-app purchases' client (HMS billing, not served by any registry). It answers
 * unpaid: the purchase intent's payment data carries a signature that no key made, a pay screen's
 * result without extras is a cancellation (60000), and nothing is owned.
 */
package com.huawei.hms.iap;

import android.content.Intent;
import android.os.Bundle;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseIntentWithPriceReq;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.api.client.Status;

import java.util.ArrayList;

public class IapClient {

    /** The pay screen's action; no screen of this stand-in answers it. */
    public static final String ACTION_PAY = "com.huawei.hms.iap.action.PAY";

    public Task<PurchaseIntentResult> createPurchaseIntentWithPrice(PurchaseIntentWithPriceReq req) {
        String paymentData = req.toJson();
        Intent payScreen = new Intent(ACTION_PAY).putExtra("paymentData", paymentData);
        PurchaseIntentResult result =
                new PurchaseIntentResult(new Status(0, "success", payScreen), paymentData, "unsigned");
        return new Task<>(result, null);
    }

    public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data) {
        Bundle extras = data == null ? null : data.getExtras();
        if (extras == null) {
            return new PurchaseResultInfo(60000, null, null);
        }
        return new PurchaseResultInfo(extras.getInt("returnCode", 60000),
                extras.getString("inAppPurchaseData"), extras.getString("inAppDataSignature"));
    }

    public Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq req) {
        return new Task<>(new OwnedPurchasesResult(new ArrayList<String>(), new ArrayList<String>()), null);
    }

    public Task<ConsumeOwnedPurchaseResult> consumeOwnedPurchase(ConsumeOwnedPurchaseReq req) {
        return new Task<>(new ConsumeOwnedPurchaseResult(), null);
    }
}
