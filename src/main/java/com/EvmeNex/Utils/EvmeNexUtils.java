package com.EvmeNex.Utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import java.util.concurrent.atomic.AtomicInteger;

public class EvmeNexUtils {

    private static final AtomicInteger tradeCount = new AtomicInteger();

    private final Context context;

    private EvmeNexUtils(Context context) {
        this.context = context;
    }

    public static EvmeNexUtils getInstance(Context context) {
        return new EvmeNexUtils(context);
    }

    public static void Debug_e(String tag, String message) {
        Log.e(tag, message);
    }

    /**
     * The manifest's meta-data value for key, as text, or null when the application has none.
     */
    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null && metaData.get(key) != null) {
                return String.valueOf(metaData.get(key));
            }
        } catch (PackageManager.NameNotFoundException e) {
            Debug_e("EvmeNexUtils", e.getMessage());
        }
        return null;
    }

    /**
     * A new trade number for each order: the time in milliseconds and a count within this process.
     */
    public static String getPayTradeNo() {
        return System.currentTimeMillis() + String.format("%04d", tradeCount.incrementAndGet() % 10000);
    }

    /**
     * The id of the app's resource with this name and type (for example "alpha_in", "anim"), or 0.
     */
    public int getResources(String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
