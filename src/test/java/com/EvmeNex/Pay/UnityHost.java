package com.EvmeNex.Pay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.EvmeNex.Pay.huawei.util.PermissionUtil;
import com.EvmeNex.Pay.huawei.util.SharedInfoService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Plays the part of the launcher and of Unity for the tests and the example: starts the app as a
 * person who has granted the permissions and agreed before, and reads what Unity receives.
 */
class UnityHost {

    static Intent launcherIntent() {
        Application app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /**
     * Launches SplashActivity from the launcher, answers its permission request for every
     * permission with answer, and returns the start that follows.
     */
    static Intent answerPermissions(int answer) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcherIntent()).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        if (answer == PackageManager.PERMISSION_GRANTED) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        int[] answers = new int[request.requestedPermissions.length];
        Arrays.fill(answers, answer);
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, answers);
        return shadowOf(splash).getNextStartedActivity();
    }

    /** Launches SplashActivity from the launcher and follows the app into Agent. */
    static ActivityController<Agent> launchIntoAgent() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(PermissionUtil.PERMISSIONS);
        SharedInfoService.getInstance(app).setIsAgreeProtocol(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcherIntent()).setup().get();
        ActivityController<Agent> agent =
                Robolectric.buildActivity(Agent.class, shadowOf(splash).getNextStartedActivity()).setup();
        shadowOf(app).clearNextStartedActivities();
        return agent;
    }

    /** What Unity has received so far, as "object.method: message". */
    static List<String> unityMessages() {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** How many of the app's log lines under tag begin with start. */
    static int logCount(String tag, String start) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.startsWith(start)) {
                count++;
            }
        }
        return count;
    }

    static boolean logged(String tag, String start) {
        return logCount(tag, start) > 0;
    }
}
