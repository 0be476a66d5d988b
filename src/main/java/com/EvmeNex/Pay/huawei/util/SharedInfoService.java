/*
 * Keeps the user's agreement to the protocol in a private preferences file named
 * SharedInfoService. getInstance opens a new wrapper on each call. The flag reads false until it
 * is set, and setIsAgreeProtocol writes it asynchronously through apply.
 */
package com.EvmeNex.Pay.huawei.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What the app keeps between starts, in its SharedPreferences.
 */
public class SharedInfoService {

    private static final String KEY_AGREE_PROTOCOL = "isAgreeProtocol";

    private final SharedPreferences preferences;

    private SharedInfoService(Context context) {
        preferences = context.getSharedPreferences("SharedInfoService", Context.MODE_PRIVATE);
    }

    public static SharedInfoService getInstance(Context context) {
        return new SharedInfoService(context);
    }

    public boolean getIsAgreeProtocol() {
        return preferences.getBoolean(KEY_AGREE_PROTOCOL, false);
    }

    public void setIsAgreeProtocol(boolean isAgreeProtocol) {
        preferences.edit().putBoolean(KEY_AGREE_PROTOCOL, isAgreeProtocol).apply();
    }
}
