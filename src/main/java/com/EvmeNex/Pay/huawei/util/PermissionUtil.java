package com.EvmeNex.Pay.huawei.util;

import android.Manifest;
import android.app.Activity;

import com.EvmeNex.Pay.MyEasyPermissions;

public class PermissionUtil {

    /**
     * The permissions that the game needs before it starts from the launcher.
     */
    public static final String[] PERMISSIONS = new String[]{Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    public static boolean verifyPermissions(Activity activity, String[] permissions) {
        return MyEasyPermissions.hasPermissions(activity, permissions);
    }
}
