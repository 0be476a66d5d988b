/*
 * Robolectric tests of the Agent's ads. Each test launches a fresh Agent through UnityHost and
 * calls an ad method. It then checks the views placed under the content's first child and the
 * messages sent to the game, counted by exact text. Child 0 holds the banner frame and child 1 the
 * interstitial container. Request and show events carry a number per ad kind: 1 for the banner, 3
 * for the reward video and 4 for the interstitial.
 */
package com.EvmeNex.Pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.EvmeNex.BigHead_GameBase.huawei.R;
import com.huawei.openalliance.ad.views.PPSBannerView;
import com.huawei.openalliance.ad.views.PPSNativeView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private ActivityController<Agent> controller;
    private Agent agent;

    @Before
    public void launch() {
        // lastClickTime is static, so a value left by an earlier test could make the first ad call
        // here count as a repeat; resetting it to 0 starts each test clean.
        ReflectionHelpers.setStaticField(Agent.class, "lastClickTime", 0L);
        controller = UnityHost.launchIntoAgent();
        agent = controller.get();
    }

    /** The Unity view's children: the banner frame, then the interstitial container. */
    private ViewGroup unityChild(int index) {
        // The content view's first child must be a ViewGroup; an index with no child gives null,
        // and the caller then fails on it.
        ViewGroup unityPlayer = (ViewGroup) ((ViewGroup) agent.findViewById(android.R.id.content)).getChildAt(0);
        return (ViewGroup) unityPlayer.getChildAt(index);
    }

    private static int count(String message) {
        return Collections.frequency(UnityHost.unityMessages(), message);
    }

    @Test
    public void bannerShowsAtTheBottomAndCloses() {
        agent.ShowBannerAdv();
        ViewGroup banner = unityChild(0);
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        assertTrue(banner.getChildAt(0) instanceof PPSBannerView);
        assertEquals(1, count("PGIAPManager.AdEvent: request:1"));
        assertEquals(1, count("PGIAPManager.AdEvent: show:1"));

        agent.CloseBannerAdv();
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void rewardVideoRewardsTheGivenTargetOncePerSecond() {
        agent.ShowIncentiveVideoAdv("Player", "OnReward");
        // The second call falls within the same second, so it is dropped: each count stays at 1
        // and no failure is reported for it.
        agent.ShowIncentiveVideoAdv("Player", "OnReward");
        assertEquals(1, count("Player.OnReward: SUCCESS"));
        assertEquals(1, count("PGIAPManager.AdEvent: request:3"));
        assertEquals(1, count("PGIAPManager.AdEvent: show:3"));
        assertEquals(1, count("PGIAPManager.AdEvent: click:3"));
        assertEquals(0, count("PGIAPManager.SMSInVideoAdvResult: FAILL"));
    }

    @Test
    public void interstitialIsDrawnAndRemovedOnReturnAfterAClick() {
        agent.ShowChaPing(1);
        ViewGroup container = unityChild(1);
        PPSNativeView ad = (PPSNativeView) container.getChildAt(0);
        assertTrue(((ImageView) ad.findViewById(R.id.ad_image)).getDrawable() != null);
        assertEquals(1, count("PGIAPManager.AdEvent: request:4"));
        assertEquals(1, count("PGIAPManager.AdEvent: show:4"));

        // A pause and resume before any click leaves the ad in place; only the return after a
        // click on the ad removes it.
        controller.pause().resume();
        assertEquals(1, container.getChildCount());
        ad.performClick();
        controller.pause().resume();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void interstitialCloseControlRemovesIt() {
        agent.ShowChaPing(2);
        ViewGroup container = unityChild(1);
        container.getChildAt(0).findViewById(R.id.ad_close).performClick();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void adsAreRefusedOnceTheActivityIsFinishing() {
        // Once the activity is finishing, both calls are refused: no interstitial is added, and
        // the reward video reports FAILL once and grants no reward.
        agent.finish();
        agent.ShowChaPing(1);
        agent.ShowIncentiveVideoAdv("Player", "OnReward");
        assertEquals(0, unityChild(1).getChildCount());
        assertFalse(UnityHost.unityMessages().contains("PGIAPManager.AdEvent: show:4"));
        assertEquals(1, count("PGIAPManager.SMSInVideoAdvResult: FAILL"));
        assertEquals(0, count("Player.OnReward: SUCCESS"));
    }
}
