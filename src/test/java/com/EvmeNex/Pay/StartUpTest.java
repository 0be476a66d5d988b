/*
 * Robolectric tests of how the game starts and of the Agent's calls outside payment.
 * SplashActivity checks PermissionUtil.PERMISSIONS, and a launcher start without agreement is sent
 * to ProtocolActivity. Agreeing starts SplashActivity again with an explicit intent, which opens
 * the Agent and passes the splash ad's events in a string-array extra. Other tests cover sign-in,
 * player sessions, exit, update checks and values from the package and manifest. State crosses
 * tests through the agreement flag in preferences, static Agent fields, and background threads
 * started by Agents, which awaitAgentThreads joins.
 */
package com.EvmeNex.Pay;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.EvmeNex.BigHead_GameBase.huawei.R;
import com.EvmeNex.Pay.huawei.protocol.ProtocolActivity;
import com.EvmeNex.Pay.huawei.util.PermissionUtil;
import com.EvmeNex.Pay.huawei.util.SharedInfoService;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    private static final String[] NEEDED = PermissionUtil.PERMISSIONS;

    /** Waits for the threads that Agents have started (the splash reports, 10 s after onCreate). */
    private static void awaitAgentThreads() throws InterruptedException {
        // A thread is picked when its stack holds a frame of an Agent inner class (a name
        // beginning Agent$). Each such thread is joined for at most 15 s, and one matching frame
        // is enough.
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            for (StackTraceElement frame : thread.getValue()) {
                if (frame.getClassName().startsWith(Agent.class.getName() + "$")) {
                    thread.getKey().join(15000);
                    break;
                }
            }
        }
    }

    @Test
    public void launchAsksPermissionsAgreesAndOpensAgentThatReportsTheSplash() throws Exception {
        // Reports still pending from earlier tests' Agents are waited out and the log is cleared,
        // so the counts below see only this test's Agent.
        awaitAgentThreads();
        ShadowLog.reset();
        // Granting every permission leads to the agreement screen, since no agreement is stored
        // yet.
        Intent protocol = UnityHost.answerPermissions(PackageManager.PERMISSION_GRANTED);
        assertEquals(ProtocolActivity.class.getName(), protocol.getComponent().getClassName());

        Activity protocolActivity = Robolectric.buildActivity(ProtocolActivity.class, protocol).setup().get();
        protocolActivity.findViewById(R.id.agree).performClick();
        Intent again = shadowOf(protocolActivity).getNextStartedActivity();
        assertTrue(SharedInfoService.getInstance(protocolActivity).getIsAgreeProtocol());
        // The restart intent carries no action, unlike a launcher intent, and that is what lets it
        // through SplashActivity's gate.
        assertNull(again.getAction());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, again).setup().get();
        Intent game = shadowOf(splash).getNextStartedActivity();
        assertEquals(Agent.class.getName(), game.getComponent().getClassName());
        // The splash extra has three slots: here the ad was requested and shown, and the third
        // slot is null.
        assertArrayEquals(new String[]{"request:2", "show:2", null}, game.getStringArrayExtra("启动屏"));
        assertTrue(splash.isFinishing());

        Agent agent = Robolectric.buildActivity(Agent.class, game).setup().get();
        // Opening the Agent runs an update check, which is answered with status 3 and code 0.
        assertTrue(UnityHost.logged("Agent", "onUpdateInfo status: 3, rtnCode: 0, rtnMessage: null"));
        assertEquals(1, agent.isMusicEnabled());
        // The splash events are not sent when the Agent opens. They arrive only after its thread
        // ends, as exactly the two messages checked below.
        assertFalse(UnityHost.unityMessages().contains("PGIAPManager.AdEvent: show:2"));
        awaitAgentThreads();
        List<String> reports = UnityHost.unityMessages();
        assertEquals(2, reports.size());
        assertTrue(reports.containsAll(Arrays.asList("PGIAPManager.AdEvent: request:2", "PGIAPManager.AdEvent: show:2")));
    }

    @Test
    public void splashAdThatFailsToLoadGivesWayToTheGameAfterTheTimeout() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(NEEDED);
        SharedInfoService.getInstance(app).setIsAgreeProtocol(true);
        // With no active network, the splash ad fails to load.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ActivityController<SplashActivity> splash =
                Robolectric.buildActivity(SplashActivity.class, UnityHost.launcherIntent()).setup();
        // Nothing starts right after setup. Once the window has focus and 10 seconds pass on the
        // main looper, the Agent opens with only the request recorded.
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        splash.windowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Intent game = shadowOf(splash.get()).getNextStartedActivity();
        assertArrayEquals(new String[]{"request:2", null, null}, game.getStringArrayExtra("启动屏"));
    }

    @Test
    public void agentStartedWithoutTheSplashExtrasStillOpens() {
        Application app = RuntimeEnvironment.getApplication();
        // An explicit intent without the splash extra must still open the Agent.
        Agent agent = Robolectric.buildActivity(Agent.class, new Intent(app, Agent.class)).setup().get();
        assertEquals(1, agent.isMusicEnabled());
    }

    @Test
    public void deniedPermissionsStillGoOnToTheAgreement() {
        // Even with every permission denied, the start goes on to the agreement screen.
        Intent next = UnityHost.answerPermissions(PackageManager.PERMISSION_DENIED);
        assertEquals(ProtocolActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void protocolGateStopsOnlyLauncherStartsWithoutAgreement() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(NEEDED);
        // With permissions granted but no agreement stored, a launcher intent goes to the
        // agreement screen. An explicit intent to SplashActivity skips that gate and opens the
        // Agent.
        SplashActivity launched = Robolectric.buildActivity(SplashActivity.class, UnityHost.launcherIntent())
                .setup().get();
        assertEquals(ProtocolActivity.class.getName(),
                shadowOf(launched).getNextStartedActivity().getComponent().getClassName());

        SplashActivity explicit = Robolectric.buildActivity(SplashActivity.class,
                new Intent(app, SplashActivity.class)).setup().get();
        assertEquals(Agent.class.getName(),
                shadowOf(explicit).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void initSendsTheGameSettingsAndStoresTheTargets() {
        Agent agent = UnityHost.launchIntoAgent().get();
        agent.Init("PayObj", "PayCb");
        // The five-argument Init sends the game id, app key, http API URL and DB type, joined by
        // ';', to zzzNewLogic.CallBackJava. The two Init calls fill separate static targets for
        // pay and game callbacks.
        agent.Init("GameObj", "GameCb", "video", "chaping", true);
        assertTrue(UnityHost.unityMessages().contains("zzzNewLogic.CallBackJava: "
                + "YOUR_GAME_ID;YOUR_APP_KEY;http://api.example/1.6/manager_channel_name.php;PRD"));
        assertEquals("PayObj", Agent.gameObjectForPay);
        assertEquals("PayCb", Agent.methodForPay);
        assertEquals("GameObj", Agent.gameObject);
        assertEquals("GameCb", Agent.method);
    }

    private static AuthHuaweiId signedIn() {
        // The signed-in account is a static Agent field, read here by reflection.
        return ReflectionHelpers.getStaticField(Agent.class, "currentAuthHuaweiId");
    }

    private static Intent signInResult(String json) {
        return new Intent().putExtra("HUAWEIID_SIGNIN_RESULT", json);
    }

    @Test
    public void signInFallsBackToTheScreenAndStoresItsResult() {
        // Cleared first because the field is static and an earlier test may have signed in.
        ReflectionHelpers.setStaticField(Agent.class, "currentAuthHuaweiId", null);
        Agent agent = UnityHost.launchIntoAgent().get();
        agent.huaweiLogin("1");
        // With no stored account, huaweiLogin starts the sign-in screen; its result with status
        // code 0 is parsed and stored.
        Intent screen = shadowOf(agent).getNextStartedActivityForResult().intent;
        assertEquals(HuaweiIdAuthService.ACTION_SIGN_IN, screen.getAction());

        shadowOf(agent).receiveResult(screen, Activity.RESULT_OK,
                signInResult("{\"statusCode\":0,\"huaweiId\":{\"displayName\":\"Player One\"}}"));
        assertEquals("Player One", signedIn().getDisplayName());
    }

    @Test
    public void signInResultIsStoredOnlyWithStatusZero() {
        ReflectionHelpers.setStaticField(Agent.class, "currentAuthHuaweiId", null);
        ShadowActivity agent = shadowOf(UnityHost.launchIntoAgent().get());
        // Request code 3000 carries the sign-in result. A non-zero status stores nothing. An empty
        // string and text that is not JSON are each logged, and both leave the account null.
        agent.callOnActivityResult(3000, Activity.RESULT_OK,
                signInResult("{\"statusCode\":2001,\"huaweiId\":{\"displayName\":\"Player One\"}}"));
        assertNull(signedIn());
        agent.callOnActivityResult(3000, Activity.RESULT_OK, signInResult(""));
        assertTrue(UnityHost.logged("Agent", "SignIn result is empty"));
        agent.callOnActivityResult(3000, Activity.RESULT_OK, signInResult("not json"));
        assertTrue(UnityHost.logged("Agent", "Failed to convert json from signInResult."));
        assertNull(signedIn());
    }

    @Test
    public void huaweiLoginSignsInOnlyForOneAndMinusOne() {
        Agent agent = UnityHost.launchIntoAgent().get();
        // Only "1" and "-1" start sign-in; "0" and "2" start nothing.
        agent.huaweiLogin("0");
        agent.huaweiLogin("2");
        assertNull(shadowOf(agent).getNextStartedActivityForResult());
        agent.huaweiLogin("-1");
        assertEquals(3000, shadowOf(agent).getNextStartedActivityForResult().requestCode);
    }

    private static int submittedEvents() {
        // Counts submitted player events by the log prefix that opens with the transaction id
        // JSON.
        return UnityHost.logCount("Agent", "submitPlayerEvent traceId: {\"transactionId\"");
    }

    @Test
    public void gameBeginOpensASessionThatGameEndAndStoppingClose() {
        ActivityController<Agent> controller = UnityHost.launchIntoAgent();
        Agent agent = controller.get();
        // gameBegin sets sessionId and submits one event, gameEnd submits a second, and stopping
        // the activity submits a third.
        agent.gameBegin();
        assertNotNull(ReflectionHelpers.getField(agent, "sessionId"));
        assertEquals(1, submittedEvents());
        agent.gameEnd();
        assertEquals(2, submittedEvents());
        controller.pause().stop();
        assertEquals(3, submittedEvents());
    }

    @Test
    public void gameEndBeforeASessionSendsNothing() {
        Agent agent = UnityHost.launchIntoAgent().get();
        // Without gameBegin there is no sessionId, so gameEnd only logs and submits nothing.
        agent.gameEnd();
        assertTrue(UnityHost.logged("Agent", "SessionId is empty."));
        assertEquals(0, submittedEvents());
    }

    @Test
    public void exitAsksUnityAndYDExitClosesTheGame() {
        Agent agent = UnityHost.launchIntoAgent().get();
        // Exit sends an empty message to the target given to InitExit; YDExit finishes the
        // activity and kills the process.
        agent.InitExit("ExitObj", "OnExit");
        agent.Exit();
        assertTrue(UnityHost.unityMessages().contains("ExitObj.OnExit: "));
        agent.YDExit();
        assertTrue(agent.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void infoComesFromThePackageTheManifestAndThePayBase() {
        Agent agent = UnityHost.launchIntoAgent().get();
        // Version values come from the package, and the channel and ids come from the manifest.
        // GetURL(true) gives the https 2.0 address, and getOrder turns 1.5 into 150 hundredths.
        assertEquals("1.0", agent.GetVersionName());
        assertEquals(1, agent.GetVersionCode());
        assertEquals("huawei", agent.GetChannelID());
        assertEquals("PRD", agent.GetDBType());
        assertEquals("YOUR_GAME_ID", agent.GetIDG());
        assertEquals("YOUR_APP_KEY", agent.GetKEY());
        assertEquals("https://api.example/2.0/manager_channel_name.php", agent.GetURL(true));
        assertEquals(1, agent.isMusicEnabled());
        assertTrue(agent.getOrder("1.5", "abc").matches("_150_abc_\\d+_prd"));
    }

    @Test
    public void updateCheckIsAnsweredThroughUpdateCallBack() {
        Agent agent = UnityHost.launchIntoAgent().get();
        ShadowLog.reset();
        // The check logs status 3 with code 0 and reports no new update.
        agent.checkUpdate();
        assertTrue(UnityHost.logged("Agent", "onUpdateInfo status: 3, rtnCode: 0, rtnMessage: null"));
        assertFalse(UnityHost.logged("Agent", "There is a new update"));
    }
}
