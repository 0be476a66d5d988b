/*
 * Launch screen that checks phone-state and storage permissions, then shows a splash ad before
 * opening Agent. Either permission outcome for request 10000 leads to loadAd. loadAd may first
 * redirect to ProtocolActivity and skips the ad in multi-window mode. Otherwise it loads the ad
 * with a 10 s timeout, or jumps at once when no ad is available. jump starts Agent at most once
 * while its guard is open; onStop cancels the timeout and closes the guard, and onRestart reopens
 * it and jumps.
 */
package com.EvmeNex.Pay;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.EvmeNex.BigHead_GameBase.huawei.R;
import com.EvmeNex.Pay.huawei.protocol.ProtocolActivity;
import com.EvmeNex.Pay.huawei.util.PermissionUtil;
import com.EvmeNex.Pay.huawei.util.SharedInfoService;
import com.EvmeNex.Pay.huawei.util.UiHelper;
import com.EvmeNex.Utils.EvmeNexUtils;
import com.huawei.openalliance.ad.beans.parameter.AdSlotParam;
import com.huawei.openalliance.ad.inter.HiAd;
import com.huawei.openalliance.ad.inter.HiAdSplash;
import com.huawei.openalliance.ad.inter.listeners.AdListener;
import com.huawei.openalliance.ad.views.PPSSplashView;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends Activity implements MyEasyPermissions.PermissionCallbacks {

    private static final String TAG = "---SplashActivity";

    /**
     * 10 s in milliseconds; when it elapses, the handler jumps only if this window has focus.
     */
    private static final int AD_TIMEOUT = 10 * 1000;

    private static final int MSG_AD_TIMEOUT = 1001;

    public static final String SPLASH_ADID = "5b6763399bf311e6af7500163e291137";

    /**
     * hasRequest, hasShow and hasClick stay null until ad callbacks set them, and jump sends them
     * in that order; nothing in this class assigns hasClick.
     */
    String hasRequest =null;

    String hasShow =null;

    String hasClick = null;

    private int deviceType = 4;

    /**
     * If the timeout fires while the window lacks focus, nothing happens, and ad dismissal or
     * onRestart must move on instead. Returning false lets the Handler's own handleMessage run as
     * well.
     */
    private Handler timeoutHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (hasWindowFocus()) {
                jump();
            }
            return false;
        }
    });

    private int orientation = Configuration.ORIENTATION_PORTRAIT;

    private int defaultSlogan = R.drawable.splash1;



    /**
     * One-shot guard for jump, also set by onStop, so a late timeout or callback cannot start
     * Agent while the activity is stopped.
     */
    private boolean hasPaused = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // LOCKED keeps whatever orientation the screen has at launch.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }


        // The layout is not set here; loadAd sets it only after the permission step.
        checkPermissions();

    }

    private void loadAd()
    {
        Log.d(TAG, "loadAd");
        SharedInfoService instance = SharedInfoService.getInstance(SplashActivity.this);
        // Only intents that carry an action are checked: missing permissions or protocol consent
        // sends the user to ProtocolActivity and ends this screen.
        if (getIntent().getAction() != null) {
            if (!PermissionUtil.verifyPermissions(this, PermissionUtil.PERMISSIONS)||!instance.getIsAgreeProtocol()) {
                startActivity(new Intent(SplashActivity.this, ProtocolActivity.class));
                finish();
                return;
            }
        }
        setContentView(R.layout.activity_splash);
        // Multi-window mode skips the ad entirely.
        if (isMultiWin()) {
            jump();
            return;
        }
        HiAd.getInstance(this).enableUserInfo(true);
        orientation =
                UiHelper.isLandscape(this) ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        List<String> adIds = new ArrayList<String>(1);
        adIds.add("r8pynopswf");
        // CP媒体可以在代码中对广告请求参数进行配置
        AdSlotParam.Builder builder = new AdSlotParam.Builder();
        builder.setAdIds(adIds).setDeviceType(deviceType).setOrientation(orientation);
        HiAdSplash.getInstance(this).setSloganDefTime(2000);
        // Each build() call creates a slot param from the same builder settings, so the
        // availability check and the view use equal parameters.
        if (HiAdSplash.getInstance(this).isAvailable(builder.build())) {
            PPSSplashView splashView = findViewById(R.id.splash_ad_view);
            splashView.setAdSlotParam(builder.build());
            splashView.setSloganResId(defaultSlogan);
            View logoView = findViewById(R.id.logo);
            splashView.setLogo(logoView);
            splashView.setLogoResId(R.drawable.app_icon);
            splashView.setMediaNameResId(R.string.app_name);
            splashView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    Log.d(TAG, "onAdFailedToLoad: " + errorCode);
                    // A failed load does not jump; the screen waits for dismissal or the timeout.
                    hasRequest = "request:2";

                }

                @Override
                public void onAdLoaded() {
                    Log.d(TAG, "onAdLoaded");
                    hasRequest = "request:2";
                }

                @Override
                public void onAdDismissed() {
                    Log.d(TAG, "onAdDismissed");
                    hasShow = "show:2";
                    jump();
                }
            });
            splashView.loadAd();
            // Clearing first keeps a single pending timeout if loadAd runs more than once.
            timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
            timeoutHandler.sendEmptyMessageDelayed(MSG_AD_TIMEOUT, AD_TIMEOUT);
        } else {
            jump();
        }
    }

    private void jump() {
        if (!hasPaused) {
            hasPaused = true;
            Log.d(TAG, "jump into application");

            Intent it = new Intent(this, Agent.class);
            // The receiver gets the values in this order, request, show, click, under the extra
            // key used below.
            String[] param={hasRequest, hasShow, hasClick};
            it.putExtra("启动屏", param);
            startActivity(it);
            // Transition animations are looked up by resource name through EvmeNexUtils.
            overridePendingTransition(EvmeNexUtils.getInstance(SplashActivity.this).getResources("alpha_in", "anim"), EvmeNexUtils.getInstance(SplashActivity.this).getResources("alpha_out", "anim"));
            finish();
        }
    }

    // 当屏幕在横竖屏之间旋转的时候
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (isMultiWin()) {
            jump();
        }
    }

    @Override
    protected void onStop() {
        // Cancels the timeout and closes the guard, so nothing launches Agent from the background.
        timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
        hasPaused = true;
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reopening the guard and jumping at once means that coming back to this screen always
        // continues to Agent.
        hasPaused = false;
        jump();
    }

    private boolean isMultiWin() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInMultiWindowMode();
    }

    void checkPermissions() {
        // Request code 10000 must match the checks in both permission callbacks.
        String[] needPerms = new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (MyEasyPermissions.hasPermissions(this, needPerms)) {
            Log.e(TAG, "-------have Permissions");

            loadAd();

        } else {

            MyEasyPermissions.requestPermissions(this, "", 10000, needPerms);
        }


    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        Log.e(TAG, "-------onPermissionsGranted:" + requestCode);
        // 权限申请成功   回调。
        if (requestCode == 10000) {

            loadAd();

        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Log.e(TAG, "-------onPermissionsDenied:" + requestCode);
        // 用户不允许权限申请

        Toast.makeText(SplashActivity.this, "获取权限失败", Toast.LENGTH_SHORT).show();


        // Denial still continues to loadAd, where a launch that carries an action but lacks
        // permissions is redirected to ProtocolActivity.
        if (requestCode == 10000) {
            loadAd();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 接收权限请求的反馈结果
        // 将结果转发给  MyEasyPermissions 来处理
        MyEasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);


    }
}
