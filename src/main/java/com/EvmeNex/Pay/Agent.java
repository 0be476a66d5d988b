/*
 * Bridges a Unity game to Huawei HMS services: account sign-in, player game events, the app-update
 * check, the floating buoy window, banner, rewarded-video and native interstitial ads, and in-app
 * purchase by price. Unity calls the public methods by name; most of them hop onto the UI thread
 * and report back through UnityPlayer.UnitySendMessage to game objects and methods stored in
 * static fields by the Init* methods. A purchase runs Billing, doSDKPay, getBuyIntentWithPrice,
 * then dealSuccess, which launches the pay UI; onActivityResult routes the result to
 * handlePayResult, which consumes the purchase and reports paySuccess or payError. Sign-in tries a
 * silent sign-in first and falls back to the account UI, whose result also returns through
 * onActivityResult. The ad loaders are built once in onCreate by initAdsLoad and must exist before
 * any Show* method runs, while onResume, onPause and onStop drive the buoy window and the GAMEEND
 * event.
 */
package com.EvmeNex.Pay;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.EvmeNex.BigHead_GameBase.huawei.R;
import com.EvmeNex.Log.ConnectNetTask.ConnectNetMessage;
import com.EvmeNex.Pay.huawei.util.NativeViewFactory;
import com.EvmeNex.Plugins.IPluginsListener;
import com.EvmeNex.Plugins.PGPluginsController;
import com.EvmeNex.Utils.EvmeNexUtils;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseIntentWithPriceReq;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.jos.games.PlayersClient;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParamsHelper;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.result.HuaweiIdAuthResult;
import com.huawei.openalliance.ad.inter.HiAd;
import com.huawei.openalliance.ad.inter.NativeAdLoader;
import com.huawei.openalliance.ad.inter.RewardAdLoader;
import com.huawei.openalliance.ad.inter.data.BannerSize;
import com.huawei.openalliance.ad.inter.data.INativeAd;
import com.huawei.openalliance.ad.inter.data.IRewardAd;
import com.huawei.openalliance.ad.inter.listeners.BannerAdListener;
import com.huawei.openalliance.ad.inter.listeners.IRewardAdStatusListener;
import com.huawei.openalliance.ad.inter.listeners.NativeAdListener;
import com.huawei.openalliance.ad.inter.listeners.RewardAdListener;
import com.huawei.openalliance.ad.views.PPSBannerView;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unity's player activity, extended with the pay and plugin listener callbacks; every Unity-facing
 * entry point and every HMS callback in this file runs on this one activity instance.
 */
public class Agent extends UnityPlayerActivity implements IPayListener, IPluginsListener {

    /**
     * One second in milliseconds, used both as the window in isNotFastClick and as the lockout
     * time Billing keeps beInPurchase set.
     */
    public static final int DELAY = 1000;
    protected static final String TAG = "Agent";
    /**
     * Request codes that onActivityResult compares by equality, so the three must stay distinct
     * from each other.
     */
    private static final int PAY_PROTOCOL_INTENT = 3001;
    private static final int PAY_INTENT = 3002;
    private static final int SIGN_IN_INTENT = 3000;
    /**
     * Message codes that the handler below maps to showing or dismissing the progress dialog.
     */
    private static final int SHOW_PRO = 100;
    private static final int DISMISS_PRO = 101;
    /**
     * Unity target stored by the five-argument Init.
     */
    public static String gameObject;
    public static String method;
    /**
     * Product id of the most recent Billing call, overwritten by paySuccess and payError whenever
     * they receive a non-null bean, and embedded in every purchase result message.
     */
    public static String payID;
    public static String gameObjectForExit;
    public static String methodForExit;
    /**
     * Unity object and method that receive every purchase result string; they are null until the
     * two-argument Init has run.
     */
    public static String gameObjectForPay;
    public static String methodForPay;
    public static String gameObjectForSocial;
    public static String methodForScial;
    /**
     * When true, Exit forwards the back or exit request to the Unity callback registered by
     * InitExit; when false, Exit does nothing.
     */
    public static boolean m_bIsDefaultExit = true;
    /**
     * Static guard that makes a second Billing within the lockout return early; a timer thread
     * clears it after DELAY, and paySuccess and payError clear it as well.
     */
    public static boolean beInPurchase = false;
    /**
     * Account from the last successful silent or interactive sign-in; gameBegin and gameEnd pass
     * it to the players client, and it is null until a sign-in succeeds.
     */
    private static AuthHuaweiId currentAuthHuaweiId;
    /**
     * Time of the last accepted isNotFastClick call in epoch milliseconds; it starts at zero, so
     * the first call always passes.
     */
    private static long lastClickTime = 0;
    /**
     * Target that receives "SUCCESS" when a rewarded video completes, stored by
     * ShowIncentiveVideoAdv before each load.
     */
    String mGameObject;
    String mAdvsuccessmethod;
    ConnToServer connToServer; // 连接服务器的类
    private EvmeNexPay evmeNexPay;
    /**
     * 玩家当前购买的具体信息
     */
    private PayBean currPayBean;
    private ApkUpgradeInfo apkUpgradeInfo;
    /**
     * Set by huaweiInit; showFloatWindowNewWay runs the init again while it is still false.
     */
    private boolean hasInit = false;// has init huawei sdk;
    /**
     * Starts non-empty so the guard in gameBegin passes on the first call; gameBegin then replaces
     * it with a random UUID that gameEnd later reports.
     */
    private String playerId = "111111";// current player's identifier
    /**
     * Filled from the "transactionId" of a successful GAMEBEGIN response; gameEnd sends nothing
     * while it is still null or empty.
     */
    private String sessionId = null;// current session's id
    private PGPluginsController pgPluginsController = null;

    /**
     * Creates the plugin controller on first use with this activity, and returns the same instance
     * on every later call.
     */
    private PGPluginsController getPGPluginsController() {
        if (pgPluginsController == null) {
            pgPluginsController = PGPluginsController.getInstance(this);
        }
        return pgPluginsController;
    }
    /**
     * Last order string built by getOrder.
     */
    String cpOrderID = "";
    ProgressDialog progressDialog;
    boolean isLogin = false;

    /**
     * Handler bound to the looper of the thread that builds the activity, so the dialog calls it
     * makes run on that thread whatever thread sends SHOW_PRO or DISMISS_PRO.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SHOW_PRO:
                    if (progressDialog != null) {
                        progressDialog.show();
                    }
                    break;
                case DISMISS_PRO:
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // mUnityPlayer, which initAdsLoad adds its ad containers to, belongs to the Unity super
        // class, so the super call comes first and the ad setup comes last.
        super.onCreate(savedInstanceState);
        EvmeNexUtils.Debug_e(TAG, "------------onCreate:");

        evmeNexPay = EvmeNexPay.getInstance(this);
        // Prepares the pay layer for the configured pay type; Billing later looks up PayBean
        // entries through this same instance.
        evmeNexPay.initPay(PayConfig.PayType);
        // Progress dialog that a touch outside or the back key cannot close; only a DISMISS_PRO
        // message through the handler hides it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在处理支付...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);

        connToServer = ConnToServer.getInstance(this);


        // Logs the "ServerChannelId" meta-data value from the manifest.
        EvmeNexUtils.Debug_e(TAG, EvmeNexUtils.getMetaData(this, "ServerChannelId"));

        // Runs the HMS init, which also starts the update check, before any ad or sign-in work.
        huaweiInit();

        //初始化广告
        splashAdsStatic();
        // Only builds the ad loaders and their listeners; nothing is requested until a Show*
        // method runs.
        initAdsLoad();
    }


    /**
     * 请求版本信息
     */
    void initVerNumTip() {
        // Asks the server for version information only when the connection helper reports network
        // access; offline, the request is skipped.
        if (connToServer.HasInternet) {
            connToServer.RequestServer();
        }
    }

    /**
     * unity 中启动屏的静态监测
     */
    private void splashAdsStatic() {
        // Every non-null entry of the "启动屏" string array extra is reported as an ad event, each
        // one 10 seconds later. A start without that extra reports nothing.
        String[] splashEvents = getIntent().getStringArrayExtra("启动屏");
        if (splashEvents == null) {
            return;
        }
        for (String event : splashEvents) {
            if (event != null) {
                // Each event gets its own sleeping thread, so the delays overlap rather than add
                // up; three events all reach Unity about 10 seconds after start, not 10, 20 and
                // 30.
                monitorAd(event);
            }
        }
    }


    /**
     * Stores only the game object and method into the static fields; the ad tags and the flag only
     * reach this signature.
     */
    public void Init(String gmObject, String getMethod, String sIncentiveVideoAdvTag, String sChapingAdvTag,
                     boolean isExecuteFirstGame) {

        gameObject = gmObject;
        method = getMethod;

        EvmeNexUtils.Debug_e(TAG, "init");
    }


    /**
     * Registers the purchase callback target, then sends zzzNewLogic.CallBackJava one
     * semicolon-joined string of game id, key, the non-free-pay URL and DB type, for example
     * "YOUR_GAME_ID;YOUR_APP_KEY;<url>;PRD".
     */
    public void Init(String gameObject, String method) {
        gameObjectForPay = gameObject;
        methodForPay = method;
        EvmeNexUtils.Debug_e(TAG,
                "------------Init:gameObject" + gameObject + " method:" + method);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UnityPlayer.UnitySendMessage("zzzNewLogic", "CallBackJava",
                        GetIDG() + ";" + GetKEY() + ";" + GetURL(false) + ";" + GetDBType());
            }
        });
    }

    /**
     * "-1" and "1" both start signIn, while "0" and any other string do nothing; a null argument
     * throws NullPointerException because Java switches on the String's hash.
     */
    public void huaweiLogin(String isLogin) {
        EvmeNexUtils.Debug_e(TAG, "loginFlag" + isLogin);

        switch (isLogin) {
            case "-1": {
                signIn();
                break;
            }
            case "0": {
                break;
            }
            case "1":
                signIn();
                break;
        }
    }

    /***
     * 初始化华为sdk
     */
    private void huaweiInit() {
        // Initialises the HMS game app client with no extra params; hasInit is set right after the
        // call returns, before any update or sign-in work.
        JosApps.getJosAppsClient(Agent.this, null).init();
        Log.i(TAG, "初始化成功 | init success");
        hasInit = true;
        // 检测是否有版本更新
        checkUpdate();
    }

    /**
     * 检测是否有版本更新
     */

    public void checkUpdate() {
       // Results arrive asynchronously in UpdateCallBack, which holds this activity to store the
       // upgrade info and show the dialog.
       JosApps.getAppUpdateClient(this).checkAppUpdate(this, new UpdateCallBack(this));
    }

    /**
     * Receives the update-check result; only an intent whose "updatesdk_update_info" extra is an
     * ApkUpgradeInfo stores that info on the activity and opens the update dialog with the false
     * flag.
     */
    private static class UpdateCallBack implements CheckUpdateCallBack {
        private Agent apiActivity;

        private UpdateCallBack(Agent apiActivity) {
            this.apiActivity = apiActivity;
        }

        @Override
        public void onUpdateInfo(Intent intent) {
            if (intent != null) {
                // Missing "status" or "failcause" extras read as 0; they are only logged.
                int status = intent.getIntExtra("status", 0);
                int rtnCode = intent.getIntExtra("failcause", 0);
                String rtnMessage = intent.getStringExtra("failreason");
                Serializable info = intent.getSerializableExtra("updatesdk_update_info");
                // 获取到新版本信息后，向用户呈现版本信息并让用户选择是否更新。
                if (info instanceof ApkUpgradeInfo) {
                    EvmeNexUtils.Debug_e(TAG, "There is a new update");
                    this.apiActivity.apkUpgradeInfo = (ApkUpgradeInfo) info;
                    JosApps.getAppUpdateClient(apiActivity).showUpdateDialog(apiActivity, apiActivity.apkUpgradeInfo, false);
                }
                EvmeNexUtils.Debug_e(TAG, "onUpdateInfo status: "
                        + status
                        + ", rtnCode: "
                        + rtnCode
                        + ", rtnMessage: "
                        + rtnMessage);
            }
        }

        /**
         * Market-install and store-error callbacks are ignored, so those outcomes leave no trace
         * here.
         */
        @Override
        public void onMarketInstallInfo(Intent intent) {
        }

        @Override
        public void onUpdateStoreError(int status) {

        }

        @Override
        public void onMarketStoreError(int status) {

        }

    }

    /**
     * Only logs; the real sign-in path is signIn.
     */
    private void login() {

        EvmeNexUtils.Debug_e(TAG, "------game login: begin");
    }

    /**
     * Silent sign-in first: on success the account is stored and gameBegin submits the GAMEBEGIN
     * event; an ApiException failure opens the interactive account UI, whose result comes back via
     * onActivityResult with SIGN_IN_INTENT.
     */
    public void signIn() {
        EvmeNexUtils.Debug_e(TAG, "---signIn");
        Task<AuthHuaweiId> authHuaweiIdTask =
                HuaweiIdAuthManager.getService(Agent.this, getHuaweiIdParams()).silentSignIn();

        authHuaweiIdTask.addOnSuccessListener(new OnSuccessListener<AuthHuaweiId>() {
            @Override
            public void onSuccess(AuthHuaweiId authHuaweiId) {
                EvmeNexUtils.Debug_e(TAG, "signIn success");
                EvmeNexUtils.Debug_e(TAG, "display:" + authHuaweiId.getDisplayName());
                currentAuthHuaweiId = authHuaweiId;
                gameBegin();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Only ApiException failures fall back to the account UI; any other exception type
                // ends the sign-in attempt here.
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    int retCode = apiException.getStatusCode();
                    EvmeNexUtils.Debug_e(TAG, "signIn failed:" + retCode);
                    EvmeNexUtils.Debug_e(TAG, "start getSignInIntent");
                    // 静默登录失败时，拉起华为账号登录界面
                    signInNewWay();
                }
            }
        });
    }

    /**
     * Both the silent and the interactive sign-in build their service from these game default
     * params, so they ask for the same scopes.
     */
    public HuaweiIdAuthParams getHuaweiIdParams() {
        return new HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME).createParams();
    }

    public void signInNewWay() {
        // The account UI's result returns in onActivityResult under SIGN_IN_INTENT and is handled
        // by handleSignInResult.
        Intent intent = HuaweiIdAuthManager.getService(Agent.this, getHuaweiIdParams()).getSignInIntent();
        startActivityForResult(intent, SIGN_IN_INTENT);
    }

    /**
     * 处理华为登录结果
     *
     * @param data 登陆回调信息
     */
    private void handleSignInResult(Intent data) {
        // Reads the JSON result under "HUAWEIID_SIGNIN_RESULT"; status code 0 stores the account.
        // Unlike the silent path, this path does not call gameBegin.
        if (null == data) {
            EvmeNexUtils.Debug_e(TAG, "signIn inetnt is null");
            return;
        }
        String jsonSignInResult = data.getStringExtra("HUAWEIID_SIGNIN_RESULT");
        if (TextUtils.isEmpty(jsonSignInResult)) {
            EvmeNexUtils.Debug_e(TAG, "SignIn result is empty");
            return;
        }
        try {
            // A malformed JSON string throws JSONException, which is caught below and leaves
            // currentAuthHuaweiId as it was.
            HuaweiIdAuthResult signInResult = new HuaweiIdAuthResult().fromJson(jsonSignInResult);
            if (0 == signInResult.getStatus().getStatusCode()) {
                EvmeNexUtils.Debug_e(TAG, "Sign in success.");
                EvmeNexUtils.Debug_e(TAG, "Sign in result: " + signInResult.toJson());
                currentAuthHuaweiId = signInResult.getHuaweiId();
            } else {
                EvmeNexUtils.Debug_e(TAG,
                        "Sign in failed: " + signInResult.getStatus().getStatusCode());
            }
        } catch (JSONException e) {
            EvmeNexUtils.Debug_e(TAG, "Failed to convert json from signInResult.");
        }
    }

    /**
     * Called on every onResume; re-runs the HMS init first when hasInit is still false.
     */
    private void showFloatWindowNewWay() {
        if (!hasInit) {
            huaweiInit();
        }
        Games.getBuoyClient(Agent.this).showFloatWindow();
    }

    private void hideFloatWindowNewWay() {
        // Called on every onPause, so the buoy only shows while the activity is in the foreground.
        Games.getBuoyClient(Agent.this).hideFloatWindow();
    }

    /**
     * 按逻辑创建或者更新，角色进入某个关卡或者区域时触发。
     *
     */
    public void gameBegin() {

        // playerId starts as "111111" and is always replaced by a UUID before the call, so this
        // guard only returns early if playerId is later cleared.
        if (TextUtils.isEmpty(playerId)) {
            EvmeNexUtils.Debug_e(TAG, "GetCurrentPlayer first.");
            return;
        }
        // One random UUID serves as both the player id and the event id of the GAMEBEGIN event;
        // gameEnd reuses it as its player id.
        String eventId = UUID.randomUUID().toString();
        PlayersClient playersClient = Games.getPlayersClient(Agent.this, currentAuthHuaweiId);
        playerId = eventId;
        playersClient.submitPlayerEvent(eventId, eventId,
                "GAMEBEGIN").addOnSuccessListener(new OnSuccessListener<String>() {
            @Override
            public void onSuccess(String jsonRequest) {
                if (null == jsonRequest) {
                    EvmeNexUtils.Debug_e(TAG, "jsonRequest is null");
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(jsonRequest);
                    // get value from jsonObject
                    sessionId = jsonObject.getString("transactionId");
                } catch (JSONException e) {
                    EvmeNexUtils.Debug_e(TAG, "parse jsonObject meet json exception");
                    return;
                }
                EvmeNexUtils.Debug_e(TAG, "submitPlayerEvent traceId: " + jsonRequest);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof ApiException) {
                    int rtnCode = ((ApiException) e).getStatusCode();
                    EvmeNexUtils.Debug_e(TAG, "rtnCode:" + rtnCode);
                }
            }
        });
    }

    /**
     * 按逻辑创建或更新，角色离开某个关卡或者区域时触发
     *
     */
    public void gameEnd() {
        // Runs from onStop and needs both the UUID from gameBegin and a session id; stopping
        // before GAMEBEGIN succeeded sends nothing.
        if (TextUtils.isEmpty(playerId)) {
            EvmeNexUtils.Debug_e(TAG, "GetCurrentPlayer first.");
            return;
        }
        if (TextUtils.isEmpty(sessionId)) {
            EvmeNexUtils.Debug_e(TAG, "SessionId is empty.");
            return;
        }
        // Sends GAMEEND with the same player id and the session id taken from the GAMEBEGIN
        // response, tying the two events together.
        Games.getPlayersClient(Agent.this, currentAuthHuaweiId).submitPlayerEvent(playerId, sessionId
                , "GAMEEND").addOnSuccessListener(new OnSuccessListener<String>() {
            @Override
            public void onSuccess(String traceId) {
                EvmeNexUtils.Debug_e(TAG, "submitPlayerEvent traceId: " + traceId);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof ApiException) {
                    int rtnCode = ((ApiException) e).getStatusCode();
                    EvmeNexUtils.Debug_e(TAG, "rtnCode:" + rtnCode);
                }
            }
        });
    }


    /*======================================广告代码================================================*/

    //banner 广告
    private PPSBannerView bannerView;
    //激励视频广告
    private RewardAdLoader rewardAdLoader;
    //原生插屏广告
    NativeAdLoader adLoader;
    /**
     * The loaded rewarded and native ads are kept in fields; onResume reads nativeAd to decide
     * whether to clear its container.
     */
    private IRewardAd rewardAd;
    private INativeAd nativeAd;
    private IRewardAdStatusListener rewardAdStatusListener;
    /**
     * nativeAdContainer hosts the native interstitial, and vGroup is the bottom banner container;
     * both are added to the Unity view in initAdsLoad.
     */
    private LinearLayout nativeAdContainer;
    private ViewGroup vGroup;

    /**
     * Builds the banner view, the rewarded and native loaders and their listeners once; the Show*
     * methods later reuse these instances.
     */
    private void initAdsLoad() {
        //banner 广告容器
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // Full width, content height, pinned to the bottom edge of the Unity view.
        layoutParams.gravity = Gravity.BOTTOM;
        vGroup = new FrameLayout(this);
        mUnityPlayer.addView(vGroup, layoutParams);
        /** 华为广告--开始 */
        HiAd.getInstance(this).enableUserInfo(true);
        //广告widget
        bannerView = new PPSBannerView(this);
        //设置广告位id
        bannerView.setAdId("YOUR_BANNER_AD_ID");
        //设置广告大小
        bannerView.setBannerSize(BannerSize.BANNER);
        /**
         * 设置广告轮播间隔
         */
        bannerView.setBannerRefresh(60);

        //广告监听器
        BannerAdListener bannerListener = new BannerAdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) { // 广告加载失败回调
                EvmeNexUtils.Debug_e(TAG, "获取广告失败");
            }

            public void onAdLoaded() { // 广告加载成功回调
                EvmeNexUtils.Debug_e(TAG, "获取广告成功");
                // A loaded banner reports "show:1" to Unity; banner events use ad type 1
                // throughout this file.
                monitorAd("show", 1);
            }

            public void onAdClosed() {
                EvmeNexUtils.Debug_e(TAG, "关闭广告回调接口");
            }
        };
        bannerView.setAdListener(bannerListener);

        // The slot id string here must equal the key read back in onAdsLoaded, since the loaded
        // ads are looked up by it in the result map.
        rewardAdLoader = new RewardAdLoader(this, new String[]{"YOUR_REWARD_AD_ID"});
        rewardAdLoader.setListener(new RewardAdListener() {
            @Override
            public void onAdsLoaded(Map<String, List<IRewardAd>> ad) { // 广告加载成功回调
                // A closing activity or an empty result map reports "FAILL" to
                // PGIAPManager.SMSInVideoAdvResult, so the game stops waiting for the video.
                if (!checkAdMap(ad)) {
                    UnityPlayer.UnitySendMessage("PGIAPManager",
                            "SMSInVideoAdvResult", "FAILL");
                    EvmeNexUtils.Debug_e(TAG, "RewardAdListener.onAdsLoaded, ad.size:" + (ad == null ? null :
                            ad.size()));
                    return;
                }
                // The ad is shown as soon as it loads; there is no preloading, so each
                // ShowIncentiveVideoAdv does a fresh load and show.
                addRewardAdView(ad.get("YOUR_REWARD_AD_ID"));

            }

            // A load failure reports "FAILL" to Unity and shows a toast asking the player to try
            // again later.
            public void onAdFailed(int errorCode) { // 广告加载失败回调
                UnityPlayer.UnitySendMessage("PGIAPManager",
                        "SMSInVideoAdvResult", "FAILL");
                EvmeNexUtils.Debug_e(TAG, "RewardAdListener.onAdFailed, errorCode:" + errorCode);
                showToast("广告请求失败，请稍后再试！");
            }
        });
        // Shared by every rewarded show: completion sends "SUCCESS" to the target stored by
        // ShowIncentiveVideoAdv, while close and error send "FAILL" to PGIAPManager; rewarded
        // events use ad type 3.
        rewardAdStatusListener = new IRewardAdStatusListener() {
            @Override
            public void onRewarded() {
                EvmeNexUtils.Debug_e(TAG, "激励广告任务完成，发放奖励");
            }

            @Override
            public void onAdShown() {
                EvmeNexUtils.Debug_e(TAG, "激励广告展示");
                // 激励广告展示
                monitorAd("show", 3);
            }

            @Override
            public void onAdClicked() {
                EvmeNexUtils.Debug_e(TAG, "激励广告被点击");
            }

            @Override
            public void onAdCompleted() {
                EvmeNexUtils.Debug_e(TAG, "激励广告视频播放结束");
                // mGameObject and mAdvsuccessmethod come from the latest ShowIncentiveVideoAdv
                // call.
                UnityPlayer.UnitySendMessage(mGameObject, mAdvsuccessmethod, "SUCCESS");
                // 激励广告点击
                monitorAd("click", 3);
            }

            @Override
            public void onAdClosed() {
                EvmeNexUtils.Debug_e(TAG, "激励广告任务未完成，不发放奖励");
                UnityPlayer.UnitySendMessage("PGIAPManager",
                        "SMSInVideoAdvResult", "FAILL");
            }

            @Override
            public void onAdError(int errorCode, int statusCode) {
                UnityPlayer.UnitySendMessage("PGIAPManager",
                        "SMSInVideoAdvResult", "FAILL");
                EvmeNexUtils.Debug_e(TAG, "在广告播放过程中出现异常");
            }
        };

        // Inflated without a parent and then attached to the Unity view, so it spans the player
        // surface and receives any native ad view.
        nativeAdContainer = (LinearLayout) LayoutInflater.from(this)
                .inflate(R.layout.activity_native_interstitial, null, false);// 加载广告资源文件
        mUnityPlayer.addView(nativeAdContainer);
        adLoader = new NativeAdLoader(this, new String[]{"YOUR_NATIVE_AD_ID"});
        // Lets the loader return video native ads directly; createNativeView still builds a view
        // only for the creative types it checks.
        adLoader.enableDirectReturnVideoAd(true);
        NativeAdListener adListener = new NativeAdListener() {
            @Override
            public void onAdsLoaded(Map<String, List<INativeAd>> ad) { // 广告加载成功回调
                if (!checkAdMap(ad)) {
                    EvmeNexUtils.Debug_e(TAG, "NativeAdListener.onAdsLoaded, ad.size:"
                            + (ad == null ? null : ad.size()));
                    return;
                }
                Log.i(TAG, "onAdsLoaded");
                // Only the first ad in the slot's list is shown; the field keeps it so onResume
                // can check whether it was clicked.
                nativeAd = ad.get("YOUR_NATIVE_AD_ID").get(0); // 获取第一条广告数据
                addNativeAdView(nativeAd); // 构造原生广告视图，展示广告
                //展示
                monitorAd("show", 4);
            }

            @Override
            public void onAdFailed(int errorCode) { //广告加载失败回调
                EvmeNexUtils.Debug_e(TAG, "NativeAdListener.onAdFailed, errorCode:" + errorCode);
            }
        };
        adLoader.setListener(adListener);
        /** 华为广告--结束  */

    }

    /**
     * 添加激励视频广告
     *
     * @param rewardAdList
     */
    private void addRewardAdView(List<IRewardAd> rewardAdList) {
        // A null or empty list reports "FAILL" to Unity, so the game is told about the failure as
        // in the loader's error callbacks.
        if (rewardAdList == null || rewardAdList.isEmpty()) {
            UnityPlayer.UnitySendMessage("PGIAPManager",
                    "SMSInVideoAdvResult", "FAILL");
            EvmeNexUtils.Debug_e(TAG, "addRewardAdView, rewardAdList is empty");
            return;
        }
        EvmeNexUtils.Debug_e(TAG, "addRewardAdView, ad.id:YOUR_REWARD_AD_ID, ad.size:" +
                (rewardAdList == null ? 0 : rewardAdList.size()));
        // 获取一条激励广告数据
        rewardAd = rewardAdList.get(0);
        if (rewardAd == null) {
            UnityPlayer.UnitySendMessage("PGIAPManager",
                    "SMSInVideoAdvResult", "FAILL");
            return;
        }
        rewardAd.isValid();
        // 声音控制
        rewardAd.setMute(true);
        EvmeNexUtils.Debug_e(TAG, "----------- rewardAd.show");
        rewardAd.show(this, rewardAdStatusListener);
    }

    /*
     *添加Native视图
     *@param INativeAd nativeAd
     */
    private void addNativeAdView(INativeAd nativeAd) {
        // An ad without image infos is skipped, because the big-image view built below needs at
        // least one image.
        if (nativeAd == null || nativeAd.getImageInfos() == null || nativeAd.getImageInfos().isEmpty()) {
            EvmeNexUtils.Debug_e(TAG, "addNativeAdView return");
            return;
        }
        View view = createNativeView(nativeAd);
        if (view != null) {
            //检验contain是否有子view，有的话remove，解决潜在子view重叠问题
            nativeAdContainer.removeAllViews();
            nativeAdContainer.addView(view);
        }
    }

    /**
     * 渲染广告，显示大图
     *
     * @param nativeAd 原生广告数据
     */
    private View createNativeView(INativeAd nativeAd) {
        // Only creative types 103 and 3 get the big-image interstitial view; any other type
        // returns null, and the container is left as it was.
        if (nativeAd.getCreativeType() == 103 || nativeAd.getCreativeType() == 3) {
            // 由工具类生成大图插屏广告视图
            return NativeViewFactory.createBigImg4InterstitialAdView(nativeAd, nativeAdContainer);
        }
        return null;
    }

    /**
     * 校验广告界面和广告数据，判断广告是否可展示
     *
     * @param ad
     * @return 广告是否可展示
     */
    private boolean checkAdMap(Map ad) {
        // Loader callbacks can arrive after the activity started finishing; adding views or
        // showing then would touch a closing window, so such results count as unusable.
        if (isDestroyed() || isFinishing()) {
            Log.e(TAG,
                    "checkAdMap failed, activity.isDestoryed:" + isDestroyed() + ", activity.isFinishing:" + isFinishing());
            return false;
        }
        // Raw Map, so the same check serves both the rewarded and the native listener.
        if (ad == null || ad.isEmpty()) {
            Log.e(TAG, "checkAdMap failed, ad.size:" + (ad == null ? null : ad.size()));
            return false;
        }
        return true;
    }

    /**
     * The type argument is only logged; every call loads a native interstitial, reports
     * "request:4", and the view is shown from onAdsLoaded.
     */
    public void ShowChaPing(int type) {
        EvmeNexUtils.Debug_e(TAG, "---ShowChaPing:" + type);
        EvmeNexUtils.Debug_e(TAG, "----------- android ShowChapingAdv");
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // 加载原生插屏广告
                adLoader.loadAds(4, false);
                monitorAd("request", 4);
            }
        });
    }

    /**
     * 激励广告
     *
     * @param gmObject
     * @param method
     */
    public void ShowIncentiveVideoAdv(String gmObject, String method) {
        // Calls less than a second apart are dropped before the target fields change or a load
        // starts.
        if (!isNotFastClick()) {
            return;
        }
        EvmeNexUtils.Debug_e(TAG, "----------- ShowIncentiveVideoAdv");
        mGameObject = gmObject;
        mAdvsuccessmethod = method;

        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                EvmeNexUtils.Debug_e(TAG, "----------- loadVideoAd");
                rewardAdLoader.loadAds(4, false);
                monitorAd("request", 3);
            }
        });
    }

    /**
     * Strictly more than DELAY must have passed: with the last accepted call at 5000 ms, a call at
     * 5800 is rejected without updating the time, one at 6000 is still rejected, and one at 6001
     * passes and becomes the new reference.
     */
    public static boolean isNotFastClick() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime > DELAY) {
            lastClickTime = currentTime;
            return true;
        }
        return false;
    }

    /**
     * Clears the container and re-adds the single banner view, then loads it and reports
     * "request:1"; the banner shows itself once its data arrives.
     */
    public void ShowBannerAdv() {
        EvmeNexUtils.Debug_e(TAG, "----------- android ");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //实现华为广告
                if (bannerView != null) {
                    vGroup.removeAllViews();
                    vGroup.addView(bannerView);
                }
                bannerView.loadAd(); // 获取广告数据，成功后自动展现
                monitorAd("request", 1);
            }
        });
    }

    /**
     * 关闭Banner广告
     */
    public void CloseBannerAdv() {
        // Detaching the view from vGroup is the whole close; ShowBannerAdv adds the same banner
        // view again next time.
        EvmeNexUtils.Debug_e(TAG, "----------- CloseBannerAdv ");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (vGroup != null) {
                    vGroup.removeAllViews();
                }
            }
        });
    }

    //广告监控
    public void monitorAd(final String eventName, int ADType) {

        final String message = eventName + ":" + ADType;
        EvmeNexUtils.Debug_e(TAG, "monitorAd:\n " + message);
        UnityPlayer.UnitySendMessage("PGIAPManager", "AdEvent", message);
    }

    //广告监控
    public void monitorAd(final String message) {
        // Sends the message unchanged to the same AdEvent target after a 10 second sleep on a new
        // thread; an interrupt during the sleep drops the event.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(10000);
                    EvmeNexUtils.Debug_e(TAG, "monitorAd:\n " + message);
                    UnityPlayer.UnitySendMessage("PGIAPManager", "AdEvent", message);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        }).start();
    }

    /*=======================================支付代码================================================*/
    public void iapBuy() {
        // Runs the pay on the caller's thread with whatever bean the last Billing stored.
        doSDKPay();//执行支付逻辑
    }


    /*
     *                   ********************
     *                   **充值接口
     *                   ********************
     */
    public void getBuyIntentWithPrice(final Activity activity,PurchaseIntentWithPriceReq
            mPurchaseIntentWithPriceReq) {
        // On success the signed result goes to dealSuccess; only IapApiException failures reach
        // dealIAPFailed, and other exceptions are only logged.
        Task<PurchaseIntentResult> task = Iap.getIapClient(activity).createPurchaseIntentWithPrice(mPurchaseIntentWithPriceReq);
        task.addOnSuccessListener(new OnSuccessListener<PurchaseIntentResult>() {
            @Override
            public void onSuccess(PurchaseIntentResult result) {
                dealSuccess(result, activity);
                EvmeNexUtils.Debug_e(TAG, "getBuyIntentWithPrice success");
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                EvmeNexUtils.Debug_e(TAG, "" + e.toString());
                if (e instanceof IapApiException) {
                    int rtnCode =  ((ApiException)e).getStatusCode();
                    Status status = ((IapApiException) e).getStatus();
                    dealIAPFailed(rtnCode,status);
                }
            }
        });
    }

    /**
     * For 60055 the status resolution is started with PAY_PROTOCOL_INTENT, and its result re-runs
     * doSDKPay from onActivityResult; 60050 starts signIn; any other code is only logged. No
     * message goes to Unity from this method.
     */
    public void dealIAPFailed(int returnCode,Status status){
        EvmeNexUtils.Debug_e(TAG, "dealIAPFailed failed:" + returnCode +", "+status.getErrorString());
        if (returnCode == 60055) {
            startActivityForResult(this, status, PAY_PROTOCOL_INTENT);
        } else {
            EvmeNexUtils.Debug_e(TAG, "getBuyIntentWithPrice failed");
            if (returnCode == 60050) {
                signIn();
            }
        }
    }

    /**
     * 处理成功的结果
     */
    public void dealSuccess(PurchaseIntentResult result, Activity activity) {
        // The pay UI is launched only when the status carries a resolution and both payment data
        // and signature are present and pass IAPSupport.doCheck; each other case returns after at
        // most a log line.
        if (result == null) {
            EvmeNexUtils.Debug_e(TAG, "dealSuccess, result is null");
            return;
        }
        Status status = result.getStatus();
        if (status.getResolution() == null) {
            EvmeNexUtils.Debug_e(TAG, "intent is null");
            return;
        }
        //先做签名校验，校验成功再拉起支付界面
        EvmeNexUtils.Debug_e(TAG, "paymentData" + result.getPaymentData());
        EvmeNexUtils.Debug_e(TAG, "paymentSignature" + result.getPaymentSignature());
        if (result.getPaymentSignature() != null && result.getPaymentData() != null) {
            if (IAPSupport.doCheck(result.getPaymentData(), result.getPaymentSignature())) {
                startActivityForResult(activity, status, PAY_INTENT);
            } else {
                EvmeNexUtils.Debug_e(TAG, "check sign failed");
            }
        }
    }

    /**
     * 处理购买支付返回结果
     *
     * @param data 支付结果返回数据
     */
    private void handlePayResult(Intent data) {
        // A null parse result and every return code other than 0, including 60051 and 60000, end
        // in payError with an empty message.
        final PurchaseResultInfo payResultInfo =
                Iap.getIapClient(this).parsePurchaseResultInfoFromIntent(data);
        if (payResultInfo == null) {
            EvmeNexUtils.Debug_e(TAG, "iap failed");
            payError(currPayBean,"");
            return;
        }
        int iapRtnCode = payResultInfo.getReturnCode();
        EvmeNexUtils.Debug_e(TAG, "iapRtnCode：" + iapRtnCode);
        switch (iapRtnCode) {
            case 0:
                final String inAppPurchaseData = payResultInfo.getInAppPurchaseData();
                final String inAppDataSignature = payResultInfo.getInAppDataSignature();
                // Even with return code 0, missing data or signature or a failed signature check
                // is reported as an error rather than a success.
                if (inAppPurchaseData == null || inAppDataSignature == null
                        || !IAPSupport.doCheck(inAppPurchaseData, inAppDataSignature)) {
                    EvmeNexUtils.Debug_e(TAG, "check sign failed");
                    payError(currPayBean, "");
                    break;
                }
                // 消耗已购买的商品
                confirmPurchase(inAppPurchaseData);
                paySuccess(currPayBean);
                break;
            case 60051:
            case 60000:
            default:
                payError(currPayBean,"");
        }
    }

    /**
     * 启动华为 PendingIntent
     *
     * @param activity    当前界面
     * @param status      Status对象，开发者可解析该参数， 然后调用startResolutionForResult(Activity,
     *                    int)
     *                    方法拉起IAP服务器的相关界面
     * @param requestCode Request code 用于标识请求
     */
    private void startActivityForResult(Activity activity, Status status, int requestCode) {
        // Three-argument helper distinct from Activity's own startActivityForResult; a status
        // without resolution only logs, and the launched screen's result arrives in
        // onActivityResult under requestCode.
        if (status.hasResolution()) {
            try {
                status.startResolutionForResult(activity, requestCode);
            } catch (IntentSender.SendIntentException exp) {
                EvmeNexUtils.Debug_e(TAG, exp.getMessage());
            }
        } else {
            EvmeNexUtils.Debug_e(TAG, "intent is null");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (SIGN_IN_INTENT == requestCode) {
            //登录回调
            handleSignInResult(data);
        } else if (PAY_PROTOCOL_INTENT == requestCode) {
            //协议回调
            doSDKPay();
        } else if (PAY_INTENT == requestCode) {
            //支付回调
            handlePayResult(data);
        } else {
            EvmeNexUtils.Debug_e(TAG, "unknown requestCode in onActivityResult");
        }
        getPGPluginsController().onActivityResult(requestCode,resultCode,data);
    }

    /**
     * 消耗已购买的商品
     *
     * @param inAppPurchaseData 已购买的商品信息，JSON格式字符串
     */
    private void confirmPurchase(String inAppPurchaseData) {
        EvmeNexUtils.Debug_e(TAG, "------confirmPurchase");
        String purchaseToken = "";
        try {
            InAppPurchaseData inAppPurchaseDataBean = new InAppPurchaseData(inAppPurchaseData);
            purchaseToken = inAppPurchaseDataBean.getPurchaseToken();
        } catch (JSONException e) {
        }
        ConsumeOwnedPurchaseReq req = new ConsumeOwnedPurchaseReq();
        req.setPurchaseToken(purchaseToken);
        Task<ConsumeOwnedPurchaseResult> task =
                Iap.getIapClient(this).consumeOwnedPurchase(req);
        // Both callbacks end without sending anything to Unity, so the outcome of the consume is
        // not reported.
        task.addOnSuccessListener(new OnSuccessListener<ConsumeOwnedPurchaseResult>() {
            @Override
            public void onSuccess(ConsumeOwnedPurchaseResult result) {
                // 已成功发送消耗品
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof IapApiException) {
                    IapApiException iapApiException = (IapApiException) e;
                    Status status = iapApiException.getStatus();
                    int returnCode = iapApiException.getStatusCode();
                }
            }
        });
    }

    /**
     * Restores purchases: owned consumables (price type 0) that pass the signature check and have
     * purchase state 0 are reported to Unity and then consumed, so a later query no longer returns
     * them.
     */
    public void QueryOrderSuccee() {
        EvmeNexUtils.Debug_e(TAG, "------QueryOrderSuccee");
        OwnedPurchasesReq ownedPurchasesReq = new OwnedPurchasesReq();
        ownedPurchasesReq.setPriceType(0);
        //HMS_GET 获取到商品信息的结果
        Task<OwnedPurchasesResult> task = Iap.getIapClient(this).obtainOwnedPurchases(ownedPurchasesReq);
        task.addOnSuccessListener(new OnSuccessListener<OwnedPurchasesResult>() {
            @Override
            public void onSuccess(OwnedPurchasesResult result) {
                EvmeNexUtils.Debug_e(TAG, "------OwnedPurchasesResult result:" + result);
                // Obtain the order information.
                if (result != null && result.getInAppPurchaseDataList() != null) {
                    for (int i = 0; i < result.getInAppPurchaseDataList().size(); i++) {
                        String inAppPurchaseData = result.getInAppPurchaseDataList().get(i);
                        // The signature list is read at the same index as the data list; the two
                        // lists are paired by position.
                        String inAppSignature = result.getInAppSignature().get(i);
                        if (inAppPurchaseData == null || inAppSignature == null
                                || !IAPSupport.doCheck(inAppPurchaseData, inAppSignature)) {
                            EvmeNexUtils.Debug_e(TAG, "check sign failed");
                            continue;
                        }
                        InAppPurchaseData inAppPurchaseDataBean = null;
                        try {
                            inAppPurchaseDataBean = new InAppPurchaseData(inAppPurchaseData);
                            int purchaseState = inAppPurchaseDataBean.getPurchaseState();
                            EvmeNexUtils.Debug_e(TAG, "------purchaseState:" + inAppPurchaseData);
                            //订单状态为已购买
                            if (purchaseState == 0) {
                                // This local payID is the product id from the stored purchase, not
                                // the static Agent.payID used in the second message below.
                                String payID = inAppPurchaseDataBean.getProductId();
                                // 补单
                                UnityPlayer.UnitySendMessage(gameObjectForPay, methodForPay,
                                                                 "SUCCESS;0;" + payID + ";result:0;Replenish");
                                 UnityPlayer.UnitySendMessage(gameObjectForPay, methodForPay,
                                           "SUCCESS;0;" + Agent.payID + ";result:0");
                                // 确认该商品已经处理完成，这样将不会在查询中返回该商品。
                                confirmPurchase(inAppPurchaseData);
                            }
                        } catch (JSONException e) {
                        }
                    }
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException) e;
                    Status status = apiException.getStatus();
                    int returnCode = apiException.getStatusCode();
                }
            }
        });
    }

    //支付的回调
    public void Billing(String payID) {//Unity支付接口，参数为PAYID
        // The static flag blocks a repeat within the lockout: Billing at 0 ms sets it, a call at
        // 400 ms logs "Buy repeat!" and returns, and the timer clears it near 1000 ms even if the
        // pay UI is still open.
        EvmeNexUtils.Debug_e(TAG, "Billing");
        if (beInPurchase) {
            EvmeNexUtils.Debug_e(TAG, "Buy repeat!");
            return;
        } else {
            beInPurchase = true;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(DELAY);
                        beInPurchase = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();

        }
        Agent.payID = payID;
        // The bean supplies the name, price and id doSDKPay puts into the request.
        currPayBean = evmeNexPay.GetPayBeanByPayID(Agent.payID);
        EvmeNexUtils.Debug_e(TAG, "------------Billing:" + Agent.payID);

        // The pay request runs on the UI thread because the pay screen is launched from this
        // activity.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                doSDKPay();//执行支付逻辑
            }
        });

    }

    /**
     * 执行支付逻辑
     * 你可以通过这里进行华为支付
     */
    private void doSDKPay() {
        // Builds a CNY, CN, consumable, HMS-channel request from currPayBean; the result flows to
        // getBuyIntentWithPrice and then dealSuccess.
        PurchaseIntentWithPriceReq mPurchaseIntentWithPriceReq = new PurchaseIntentWithPriceReq();
        // 货币： 中国-CNY
        mPurchaseIntentWithPriceReq.setCurrency("CNY");
        // 商户侧保留信息
        // 开发者一定要保证该值只有开发者自己能够解析
        mPurchaseIntentWithPriceReq.setDeveloperPayload("test");
        // 静态参数：0-消耗商品；可以被再次购买。1-非消耗商品；禁止再次购买。
        // 2-自动续期订阅商品，HUAWEI IAP 会在用户成功支付后为用户自动续期; 订阅后请先检查该用户当前是否已经有订阅关系(调用查询权益接口或接收订阅关系状态变化通知),如果已经订阅，请只替换支付的token
        // 3-非续期订阅商品，HUAWEI IAP 支持非续期订阅，提供订阅付费行为，但不会自动续费；该类型订阅允许同一用户同时持有同一商品的多份权益，因此即使查询到已有该商品的订阅关系，也可以继续订阅，每次订阅都会确认一份新权益。
        mPurchaseIntentWithPriceReq.setPriceType(0);
        // 支付渠道：0-不指定支付渠道，1-华为支付通道，2-第三方支付
        mPurchaseIntentWithPriceReq.setSdkChannel("1");
        // 商品名称： 请与配置时使用的销售产品名称一致。如果不一致，会导致跳转CP页面支付。
        mPurchaseIntentWithPriceReq.setProductName(currPayBean.getPayName());
        // 商品价格
        mPurchaseIntentWithPriceReq.setAmount(currPayBean.getPayPrice());
        // 商品ID： 请与配置时使用的商品ID一致。
        mPurchaseIntentWithPriceReq.setProductId(currPayBean.getPayID());
        // 收费点
        mPurchaseIntentWithPriceReq.setServiceCatalog("X6");
        // 国家
        mPurchaseIntentWithPriceReq.setCountry("CN");
        getBuyIntentWithPrice(this, mPurchaseIntentWithPriceReq);
    }

    /**
     * The price is turned into whole cents by truncation: price "6" and info "gem" give
     * "_600_gem_<tradeNo>_prd"; a non-numeric price throws NumberFormatException.
     */
    public String getOrder(String price, String orderInfo) {
        cpOrderID =
                "_" + (int) (Float.parseFloat(price) * 100) + "_" + orderInfo + "_"
                        + EvmeNexUtils.getPayTradeNo() + "_prd";
        EvmeNexUtils.Debug_e(TAG, "------------getOrder:" + cpOrderID);
        return cpOrderID;
    }

    /**
     * Reports "SUCCESS;0;<payID>;result:0" on the UI thread; a bean with payID "p1" yields
     * "SUCCESS;0;p1;result:0", and a null bean reuses the last static payID.
     */
    @Override
    public void paySuccess(final PayBean payBean) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                beInPurchase = false;
                EvmeNexUtils.Debug_e(TAG, "paySuccess:" + payBean);
                if (payBean != null)
                    payID = payBean.payID;
                UnityPlayer.UnitySendMessage(gameObjectForPay, methodForPay,
                        "SUCCESS;0;" + payID + ";result:0");
            }
        });
    }

    /**
     * Reports "FAILED;<errMsg>;<payID>;result:"; the empty message from handlePayResult gives
     * "FAILED;;p1;result:" for payID "p1".
     */
    @Override
    public void payError(final PayBean payBean, final String errMsg) {//支付失败后的回调
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                beInPurchase = false;
                EvmeNexUtils.Debug_e(TAG, "payError:" + payBean + errMsg);
                if (payBean != null)
                    payID = payBean.payID;
                UnityPlayer.UnitySendMessage(gameObjectForPay, methodForPay,
                        "FAILED;" + errMsg + ";" + payID + ";result:");
            }
        });
    }

    /**
     * Sends an empty string to the exit target stored by InitExit, and only while m_bIsDefaultExit
     * is true.
     */
    public void Exit() {

        EvmeNexUtils.Debug_e(TAG, "m_bIsDefaultExit:" + m_bIsDefaultExit);
        EvmeNexUtils.Debug_e(TAG, "gameobject:" + gameObjectForExit + "--method:" + methodForExit);
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (m_bIsDefaultExit) {
                    UnityPlayer.UnitySendMessage(gameObjectForExit,
                            methodForExit, "");
                }
            }
        });
    }

    /**
     * finish is requested and then the process is killed at once, so nothing queued after this
     * call runs.
     */
    public void YDExit() {
        EvmeNexUtils.Debug_e(TAG, "Unity exit game!");
        finish();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public void InitExit(String gameobject, String method) {
        gameObjectForExit = gameobject;
        methodForExit = method;
        EvmeNexUtils.Debug_e(TAG,
                "------------Exit_Init:gameObject" + gameobject + " method:" + method);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows the buoy on every resume; onPause hides it again.
        showFloatWindowNewWay();

        // 原生广告被点击后返回时移除广告视图
        if (nativeAd!=null){
            EvmeNexUtils.Debug_e(TAG, "---onResume: nativeAd.isClicked()--->" + nativeAd.isClicked()+
                    "\n nativeAdContainer != null--->" + ((nativeAdContainer != null)));
        }
        // A clicked native ad is removed on return, so the interstitial does not stay on screen.
        if (nativeAd != null && nativeAd.isClicked() && nativeAdContainer != null ){
            EvmeNexUtils.Debug_e(TAG, "---onResume:nativeAdContainer.removeAllViews()");
            nativeAdContainer.removeAllViews();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        hideFloatWindowNewWay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Sends GAMEEND each time the activity stops; it sends nothing until gameBegin has stored
        // a session id.
        gameEnd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Stores the Unity target and method on the plugin controller; OnOpenURL_Result later sends to
     * them.
     */
    public void InitWebView(String target, String method) {
        EvmeNexUtils.Debug_e(TAG,
                "------------InitWebView: target:" + target + ", callback method:" + method);

        getPGPluginsController().callback_Target = target;
        getPGPluginsController().callback_Method = method;
    }

    public void OpenURL(String url) {
        EvmeNexUtils.Debug_e(TAG, "------------OpenURL: " + url);

        // The URL is stored on the controller and read back on the UI thread, so the latest
        // OpenURL call decides which URL opens.
        getPGPluginsController().url_open = url;

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getPGPluginsController().OpenURL(Agent.this, getPGPluginsController().url_open);
            }
        });
    }

    @Override
    public void OnOpenURL_Result(final String result) {
        EvmeNexUtils.Debug_e(TAG, "------------OpenURL_CallBack: " + result);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UnityPlayer.UnitySendMessage(getPGPluginsController().callback_Target,
                        getPGPluginsController().callback_Method,
                        getPGPluginsController().callback_Result);
            }
        });

    }

    /**
     * Empty; native interstitials are loaded through ShowChaPing.
     */
    public void ShowChapingAdv() {

    }

    /**
     * Only logs; purchase restore runs through QueryOrderSuccee.
     */
    public void ReplenishiPay() {
        EvmeNexUtils.Debug_e(TAG, "ReplenishiPay");
    }

    public int isMusicEnabled() {
        return evmeNexPay.isMusicEnabled();
    }

    /**
     * Falls back to "1.0" when the package lookup throws.
     */
    public String GetVersionName() {
        String VersionName = "1.0";

        try {
            VersionName = this.getPackageManager().getPackageInfo(
                    this.getPackageName(), 0).versionName;
        } catch (Exception e) {
        }
        return VersionName;
    }

    /**
     * Falls back to 1 when the package lookup throws.
     */
    public int GetVersionCode() {
        int VersionCode = 1;
        try {
            VersionCode = this.getPackageManager().getPackageInfo(
                    this.getPackageName(), 0).versionCode;
        } catch (Exception e) {
        }
        return VersionCode;
    }

    public String GetChannelID() {
        return ConnectNetMessage.getInstance(this).getChannel();
    }

    public void InitSocalShare(String gameobject, String method) {
        // Static fields are written through this, so the last call sets them for every instance.
        this.gameObjectForSocial = gameobject;
        this.methodForScial = method;
        EvmeNexUtils.Debug_e(TAG,
                "------------Social_Init:gameObject" + gameobject + " method:" + method);

    }

    /**
     * Posts to the UI thread, so ad callbacks and other threads can call it directly.
     */
    private void showToast(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(Agent.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fixed values that Init sends to zzzNewLogic, joined in the order id, key, URL, DB type.
     */
    public String GetDBType() {
        return "PRD";
    }

    public String GetIDG() {
        return "YOUR_GAME_ID";
    }

    public String GetKEY() {
        return "YOUR_APP_KEY";
    }

    /**
     * true selects the https endpoint on the 2.0 path and false the http endpoint on the 1.6 path;
     * Init always passes false.
     */
    public String GetURL(boolean isFreePay) {

        return isFreePay ? "https://api.example/2.0/manager_channel_name.php"
                : "http://api.example/1.6/manager_channel_name.php";
    }

    /**
     * Entry points with no body; closeSpot and isVideoRevive always return true.
     */
    public void More() {
    }

    public void UserIdInit(String userId) {
    }

    public boolean closeSpot(int type) {
        return true;
    }

    void initAds() {
    }

    public boolean isVideoRevive() {
        return true;
    }

    public void onUseItem(String item, String number, String price, String source) {
    }

    public void showOffers() {
    }

    public void showOffersDialog() {
    }

    public void showSpot() {
    }

    public void showVideo() {
    }
}
