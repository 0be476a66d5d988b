/*
 * Wraps a Context so callers can read the channel id from the manifest's meta-data. getInstance
 * builds a new wrapper on each call, and getChannel answers null when the key is absent.
 */
package com.EvmeNex.Log.ConnectNetTask;

import android.content.Context;

import com.EvmeNex.Utils.EvmeNexUtils;

public class ConnectNetMessage {

    private final Context context;

    private ConnectNetMessage(Context context) {
        this.context = context;
    }

    public static ConnectNetMessage getInstance(Context context) {
        return new ConnectNetMessage(context);
    }

    /**
     * The channel id, from the manifest's ServerChannelId meta-data.
     */
    public String getChannel() {
        return EvmeNexUtils.getMetaData(context, "ServerChannelId");
    }
}
