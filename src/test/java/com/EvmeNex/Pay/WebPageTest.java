/*
 * Checks that Agent's OpenURL starts a view intent for the given address as an activity for
 * result, and that only the page's own result reaches the Unity target named by InitWebView. Each
 * test first goes into Agent through UnityHost.
 */
package com.EvmeNex.Pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    @Test
    public void openURLOpensThePageAndSendsItsResult() {
        Agent agent = UnityHost.launchIntoAgent().get();
        agent.InitWebView("Web", "OnPage");
        agent.OpenURL("https://example.com/notice");
        ShadowActivity.IntentForResult page = shadowOf(agent).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_VIEW, page.intent.getAction());
        assertEquals("https://example.com/notice", page.intent.getDataString());

        // receiveResult finds the request code of the started intent, so this OK result arrives in
        // onActivityResult as the page's reply.
        shadowOf(agent).receiveResult(page.intent, Activity.RESULT_OK, null);
        assertTrue(UnityHost.unityMessages().contains("Web.OnPage: SUCCESS"));
        // This calls onActivityResult straight with the page's request code; a cancel must come
        // out as FAILED.
        shadowOf(agent).callOnActivityResult(page.requestCode, Activity.RESULT_CANCELED, null);
        assertTrue(UnityHost.unityMessages().contains("Web.OnPage: FAILED"));
    }

    @Test
    public void otherResultsSendNothingToTheWebTarget() {
        Agent agent = UnityHost.launchIntoAgent().get();
        agent.InitWebView("Web", "OnPage");
        // The test treats 3000 as a request code other than the page's. Checking the whole list as
        // one string catches any message to Web.OnPage, SUCCESS or FAILED.
        shadowOf(agent).callOnActivityResult(3000, Activity.RESULT_OK, null);
        assertFalse(UnityHost.unityMessages().toString().contains("Web.OnPage"));
    }
}
