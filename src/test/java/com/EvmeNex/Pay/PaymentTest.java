/*
 * Robolectric tests of the payment path. Each test clears the static purchase flag, launches an
 * Agent through UnityHost and registers PayObj.PayCb as the pay target. Results therefore arrive
 * as messages such as "PayObj.PayCb: SUCCESS;0;2;result:0", with the fields status, message, pay
 * id and result code. Signature checks fail in these tests, and checksRefused counts each refusal
 * by its log line. Success is therefore driven directly through paySuccess or the free mode.
 */
package com.EvmeNex.Pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;

import com.huawei.hms.support.api.client.Status;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    private static final int PAY_INTENT = 3002;

    private Agent agent;

    @Before
    public void launchAndInit() {
        // beInPurchase is static, so a purchase flagged by an earlier test would make Billing here
        // drop as a repeat.
        Agent.beInPurchase = false;
        agent = UnityHost.launchIntoAgent().get();
        agent.Init("PayObj", "PayCb");
    }

    private static int checksRefused() {
        return UnityHost.logCount("Agent", "check sign failed");
    }

    @Test
    public void aRecreatedAgentBuildsThePaymentsOnItself() {
        Agent recreated = UnityHost.launchIntoAgent().get();
        // The second Agent's EvmeNexPay is read back; its private payBase must point at that
        // Agent, not at the one from launchAndInit.
        PayBase payBase = ReflectionHelpers.getField(EvmeNexPay.getInstance(recreated), "payBase");
        assertSame(recreated, payBase.activity);
    }

    @Test
    public void billingIsRefusedByTheSignatureCheckAndReportsThePayScreensResult() throws Exception {
        // Key "2" builds the logged payment data (0.10 CNY) and checks its signature first. The
        // refused check means no pay screen is started.
        agent.Billing("2");
        assertTrue(UnityHost.logged("Agent", "paymentData{\"currency\":\"CNY\",\"developerPayload\":\"test\","
                + "\"priceType\":0,\"sdkChannel\":\"1\",\"productName\":\"爱心大礼包\",\"amount\":\"0.10\","
                + "\"productId\":\"2\",\"serviceCatalog\":\"X6\",\"country\":\"CN\"}"));
        assertEquals(1, checksRefused());
        assertNull(shadowOf(agent).getNextStartedActivityForResult());

        ShadowActivity screen = shadowOf(agent);
        // 3002 is the pay screen's request code; a cancelled result reports FAILED for key 2 with
        // an empty message and an empty result code.
        screen.callOnActivityResult(PAY_INTENT, Activity.RESULT_CANCELED, new Intent());
        assertTrue(UnityHost.unityMessages().contains("PayObj.PayCb: FAILED;;2;result:"));

        Intent paid = new Intent().putExtra("returnCode", 0)
                .putExtra("inAppPurchaseData", "{\"productId\":\"2\",\"purchaseToken\":\"t\",\"purchaseState\":0}")
                .putExtra("inAppDataSignature", "c2lnbmF0dXJl");
        // A paid result whose signature does not verify is refused as well (the second count), so
        // no success is reported.
        screen.callOnActivityResult(PAY_INTENT, Activity.RESULT_OK, paid);
        assertEquals(2, checksRefused());
        assertFalse(UnityHost.unityMessages().contains("PayObj.PayCb: SUCCESS;0;2;result:0"));

        // Calling the listener directly with the catalogue bean for key 2 reports SUCCESS with
        // code 0.
        agent.paySuccess(EvmeNexPay.getInstance(agent).GetPayBeanByPayID("2"));
        assertTrue(UnityHost.unityMessages().contains("PayObj.PayCb: SUCCESS;0;2;result:0"));
    }

    @Test
    public void payResultsWithoutABeanReportTheLastPayID() {
        // With a null bean, both callbacks fall back to the static Agent.payID, 13 here.
        Agent.payID = "13";
        agent.paySuccess(null);
        agent.payError(null, "cancel");
        assertTrue(UnityHost.unityMessages().contains("PayObj.PayCb: SUCCESS;0;13;result:0"));
        assertTrue(UnityHost.unityMessages().contains("PayObj.PayCb: FAILED;cancel;13;result:"));
    }

    @Test
    public void replenishReportsNothingWhenNothingIsOwned() {
        agent.QueryOrderSuccee();
        assertTrue(UnityHost.logged("Agent", "------QueryOrderSuccee"));
        assertFalse(UnityHost.unityMessages().toString().contains("PayObj.PayCb"));
    }

    @Test
    public void billingDropsARepeatWhileAPurchaseRuns() {
        agent.Billing("2");
        // A second Billing while the first is flagged is logged as a repeat. It leaves payID at
        // "2" and runs no further signature check.
        agent.Billing("4");
        assertTrue(UnityHost.logged("Agent", "Buy repeat!"));
        assertEquals("2", Agent.payID);
        assertEquals(1, checksRefused());
    }

    @Test
    public void iapFailuresSignInOrStartTheResolution() {
        // Code 60050 starts sign-in under request 3000, and 60055 starts the status's own intent
        // under 3001. Any other code, 60001 here, starts nothing even when the status carries an
        // intent.
        agent.dealIAPFailed(60050, new Status(60050, "not signed in", null));
        assertEquals(3000, shadowOf(agent).getNextStartedActivityForResult().requestCode);

        Intent agreement = new Intent("pay.agreement");
        agent.dealIAPFailed(60055, new Status(60055, "agreement", agreement));
        ShadowActivity.IntentForResult started = shadowOf(agent).getNextStartedActivityForResult();
        assertSame(agreement, started.intent);
        assertEquals(3001, started.requestCode);

        agent.dealIAPFailed(60001, new Status(60001, "other", agreement));
        assertNull(shadowOf(agent).getNextStartedActivityForResult());
    }

    @Test
    public void getOrderTruncatesThePriceToHundredths() {
        // 1.999 becomes 199 hundredths, not 200, so the price is cut rather than rounded. The
        // order then reads _199_gem_, digits, then _prd.
        assertTrue(agent.getOrder("1.999", "gem").matches("_199_gem_\\d+_prd"));
    }

    @Test
    public void payBeanLookupTakesTheFirstMatch() {
        EvmeNexPay pay = EvmeNexPay.getInstance(agent);
        PayBean later = new PayBean("2", "again", "9.00", "", "", "", "", "", "", "");
        // The catalogue list is shared state, so the added bean is removed in finally. With two
        // beans keyed "2", the lookup answers the earlier one; an unknown or null key answers
        // null.
        pay.getPayBeans().add(later);
        try {
            assertEquals("爱心大礼包", pay.GetPayBeanByPayID("2").getPayName());
            assertNull(pay.GetPayBeanByPayID("999"));
            assertNull(pay.GetPayBeanByPayID(null));
        } finally {
            pay.getPayBeans().remove(later);
        }
    }

    @Test
    public void payReportsUnknownKeysAndSucceedsInFreeMode() {
        Agent.payID = "15";
        EvmeNexPay pay = EvmeNexPay.getInstance(agent);
        pay.Pay("999", agent);
        assertTrue(UnityHost.unityMessages().contains("PayObj.PayCb: FAILED;;15;result:"));
        // isfree is static and is reset in finally so other tests stay in paid mode. The unknown
        // key "999" above reports failure under the last payID, 15, not under the key asked for.
        PayConfig.isfree = true;
        try {
            pay.Pay("4", agent);
        } finally {
            PayConfig.isfree = false;
        }
        assertTrue(UnityHost.unityMessages().contains("PayObj.PayCb: SUCCESS;0;4;result:0"));
    }

    @Test
    public void initPayCoercesEveryTypeToYD() {
        // Asking for LT still leaves PayType as YD, and the charge type reads "YD".
        PayConfig.PayType = PayConfig.LT;
        EvmeNexPay.getInstance(agent).initPay(PayConfig.LT);
        assertEquals(PayConfig.YD, PayConfig.PayType);
        assertEquals("YD", PayConfig.getChargeType());
        assertEquals(1, agent.isMusicEnabled());
    }

    @Test
    public void signatureCheckRefusesAKeyThatIsNotTheApps() throws Exception {
        // A key pair made here gives a valid SHA256withRSA signature, yet doCheck must refuse it
        // because the key is not the app's.
        KeyPair other = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        Signature signer = Signature.getInstance("SHA256withRSA");
        signer.initSign(other.getPrivate());
        String data = "{\"productId\":\"2\",\"purchaseState\":0}";
        signer.update(data.getBytes(StandardCharsets.UTF_8));
        assertFalse(IAPSupport.doCheck(data, Base64.encodeToString(signer.sign(), Base64.NO_WRAP)));
    }
}
