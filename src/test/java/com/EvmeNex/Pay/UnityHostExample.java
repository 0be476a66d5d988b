package com.EvmeNex.Pay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.EvmeNex.BigHead_GameBase.huawei.R;
import com.EvmeNex.Pay.huawei.protocol.ProtocolActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: launches the app under Robolectric from the launcher as a person would (granting the
 * permissions, agreeing to the user agreement), follows it into Agent, then plays Unity's part by
 * calling Agent's Unity-facing methods once each. Prints what the app logs and what Unity receives;
 * asserts nothing. Run it by name: mvn -q test -Dtest=UnityHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        Intent next = UnityHost.answerPermissions(PackageManager.PERMISSION_GRANTED);
        if (ProtocolActivity.class.getName().equals(next.getComponent().getClassName())) {
            Activity protocol = Robolectric.buildActivity(ProtocolActivity.class, next).setup().get();
            protocol.findViewById(R.id.agree).performClick();
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                    shadowOf(protocol).getNextStartedActivity()).setup().get();
            next = shadowOf(splash).getNextStartedActivity();
        }
        Agent agent = Robolectric.buildActivity(Agent.class, next).setup().get();

        agent.Init("PGIAPManager", "PayResult");
        agent.InitExit("PGIAPManager", "OnExit");
        agent.huaweiLogin("1");
        agent.gameBegin();
        agent.Billing("2");
        agent.QueryOrderSuccee();
        agent.ShowBannerAdv();
        agent.ShowIncentiveVideoAdv("PGIAPManager", "OnVideoReward");
        agent.ShowChaPing(1);
        agent.InitWebView("PGIAPManager", "OnWebResult");
        agent.OpenURL("https://example.com/notice");
        shadowOf(agent).receiveResult(shadowOf(agent).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, null);
        System.out.println("GetVersionName: " + agent.GetVersionName() + ", GetVersionCode: " + agent.GetVersionCode()
                + ", GetChannelID: " + agent.GetChannelID() + ", GetDBType: " + agent.GetDBType()
                + ", GetIDG: " + agent.GetIDG() + ", GetKEY: " + agent.GetKEY() + ", GetURL: " + agent.GetURL(false)
                + ", isMusicEnabled: " + agent.isMusicEnabled());
        agent.Exit();
        Thread.sleep(10500);

        System.out.println("\nWhat Unity received:");
        for (String message : UnityHost.unityMessages()) {
            System.out.println("  " + message);
        }
    }
}
