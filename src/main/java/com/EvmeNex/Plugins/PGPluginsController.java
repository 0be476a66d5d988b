package com.EvmeNex.Plugins;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens web pages for the game. One for the process; the activity last passed to getInstance is
 * the listener that hears the page's result.
 */
public class PGPluginsController {

    private static final int OPEN_URL_INTENT = 4001;

    private static PGPluginsController instance;

    public String callback_Target;
    public String callback_Method;
    public String callback_Result;
    public String url_open;

    private IPluginsListener listener;

    public static PGPluginsController getInstance(Activity activity) {
        if (instance == null) {
            instance = new PGPluginsController();
        }
        instance.listener = (IPluginsListener) activity;
        return instance;
    }

    public void OpenURL(Activity activity, String url) {
        activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), OPEN_URL_INTENT);
    }

    /**
     * Handles the page's result only: "SUCCESS" when it answered RESULT_OK, else "FAILED".
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != OPEN_URL_INTENT) {
            return;
        }
        callback_Result = resultCode == Activity.RESULT_OK ? "SUCCESS" : "FAILED";
        listener.OnOpenURL_Result(callback_Result);
    }
}
