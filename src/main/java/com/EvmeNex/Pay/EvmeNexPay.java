/*
 * Keeps one shared instance that owns a lazily built item catalog and a payment backend, and
 * routes purchase requests to that backend. Pay looks up a key in the catalog and records the
 * order id and the matched item in static fields. It then fails, succeeds at once in free mode, or
 * hands the listener to the backend. Pay calls initPay itself whenever no backend exists or
 * PayConfig.PayType has changed since the last init. Exit and isMusicEnabled use the backend
 * directly, so initPay or a non-free Pay with a known key must run before them.
 */
package com.EvmeNex.Pay;

import android.app.Activity;

import java.util.ArrayList;

public class EvmeNexPay {

    private static final String TAG = "EvmeNexPay";
    /**
     * Built on the first call to getPayBeans; code that reads the field directly sees null until
     * then.
     */
    public ArrayList<PayBean> payBeans = null;

    public static final String Channel = "TestChannel";
    public static boolean PayCtrl = false;

    private Activity gContext;

    /**
     * Overwritten by every Pay call, and set to null when the key is not found.
     */
    public static PayBean CURRENTPAYBEAN;

    private long currentTime;

    /**
     * Replaced at the start of every Pay, before the key is checked, so a failed lookup still sets
     * a new order id.
     */
    public static String ORDERID;

    private PayBase payBase;

    private EvmeNexPay(Activity context) {

        this.gContext = context;

    }

    /**
     * Holds PayConfig.PayType as it stood after the last initPay; it is -1 before any init, which
     * matches no type constant.
     */
    private static int initPayType = -1;

    private static EvmeNexPay mEvmeNexPay;

    public ArrayList<PayBean> getPayBeans() {
        // The list is built once and reused, so every later call returns the same list and changes
        // made through it persist.
        if (payBeans == null) {
            payBeans = new ArrayList<PayBean>();
            //key  购买物品key ， name 物品名称 ， money 购买金额 ，eventId 点击购买按钮代码 ，eventId 购买成功代码

            //1. 免费礼包
            payBeans.add(new PayBean("1", "免费礼包", "2.00", "001", "002", "5139351", "", "", "", "00"));

            //2.爱心大礼包
            payBeans.add(new PayBean("2", "爱心大礼包", "0.10", "015",
                    "016", "TOOL36", "", "", "", "31"));

            //4. 土豪大礼包
            payBeans.add(new PayBean("4", "土豪大礼包", "20.00",
                    "017", "018", "TOOL37", "", "", "", "33"));

            //6.复活
            payBeans.add(new PayBean("13", "复活", "2.00", "004", "019",
                    "TOOL38", "", "", "", "34"));
            //7.超强复活
            payBeans.add(new PayBean("14", "超强复活", "4.00", "018", "020",
                    "TOOL39", "", "", "", "35"));
            //8.铁面英雄礼包
            payBeans.add(new PayBean("12", "铁面英雄礼包", "15.00", "030",
                    "049", "TOOL41", "", "", "", "36"));

            //10.一键满级
            payBeans.add(new PayBean("15", "一键满级", "12.00", "020", "022",
                    "TOOL40", "", "", "", "38"));


            //11.20棒棒糖
            payBeans.add(new PayBean("9", "20棒棒糖", "5.00", "032", "051",
                    "TOOL43", "", "", "", "45"));
            //12.100棒棒糖
            payBeans.add(new PayBean("10", "100棒棒糖", "15.00", "033", "052",
                    "TOOL44", "", "", "", "46"));
            //13.150棒棒糖
            payBeans.add(new PayBean("11", "150棒棒糖", "20.00", "014", "029",
                    "TOOL45", "", "", "", "47"));

            //14.250棒棒糖
            payBeans.add(new PayBean("17", "250棒棒糖", "30.00", "039", "054",
                    "TOOL46", "", "", "", "48"));
            //15.超级角色大礼包
            payBeans.add(new PayBean("202", "超级角色大礼包", "25.00", "031",
                    "050", "TOOL42", "", "", "", "49"));

            payBeans.add(new PayBean("230", "新春特惠", "1.00", "035", "055", "TOOL47", "", "", "", "40"));

            payBeans.add(new PayBean("231", "黄金VIP", "6.00", "036", "056", "TOOL48", "", "", "", "49"));

            payBeans.add(new PayBean("232", "白金VIP", "6.00", "037", "057", "TOOL49", "", "", "", "49"));

            payBeans.add(new PayBean("233", "钻石VIP", "6.00", "038", "058", "TOOL50", "", "", "", "49"));

        }
        return payBeans;
    }

    /**
     * Each caller's Activity replaces the one kept, so the next initPay builds on the latest.
     * This method is not synchronized.
     */
    public static EvmeNexPay getInstance(Activity context) {
        if (mEvmeNexPay == null)
            mEvmeNexPay = new EvmeNexPay(context);
        else
            mEvmeNexPay.gContext = context;
        return mEvmeNexPay;
    }


    public void More() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void Exit() {
        payBase.Exit();
    }

    public void onDestroy() {
    }


    /**
     * Every type except YD falls to the default branch, which forces PayConfig.PayType to YD; for
     * example initPay(PayConfig.LT) builds a PaySDKYD and leaves PayType at 0.
     */
    public void initPay(int initType) {

        switch (initType) {
            case PayConfig.YD:
                payBase = new PaySDKYD(gContext);
                break;

            default:
                PayConfig.PayType = PayConfig.YD;
                payBase = new PaySDKYD(gContext);
                break;

        }


        // Records the configured type, not the argument: initPay(YD) while PayType is LT stores
        // LT, so Pay's change check then passes without another init.
        initPayType = PayConfig.PayType;

    }

    public int isMusicEnabled() {

        return payBase.isMusicEnabled();

    }

    public void Pay(final String requestKey, final IPayListener iPayListener) {

        ORDERID = EvmeNexAgent.getOrderId();  //订单号

        System.out.println("------ORDERID" + ORDERID);

        CURRENTPAYBEAN = GetPayBeanByPayID(requestKey);

        // For an unknown key the listener gets payError with a null item and an empty message, and
        // no backend is touched.
        if (CURRENTPAYBEAN == null) {
            iPayListener.payError(null, "");
            return;
        }

        // Free mode reports success without building or calling a backend.
        if (PayConfig.isfree) {
            iPayListener.paySuccess(CURRENTPAYBEAN);
            return;
        }

        {
            // Rebuilds when no backend exists yet or when PayType was changed after the last init;
            // for example, after PayType is set to DX, initPay(DX) resets it to YD.
            if (payBase == null || initPayType != PayConfig.PayType) {

                initPay(PayConfig.PayType);

            }

            payBase.pay(iPayListener);


        }

    }


    /**
     * A linear scan returns the first entry whose pay ID equals payID, so with duplicate IDs the
     * earlier entry wins; a null payID matches nothing and gives null.
     */
    public PayBean GetPayBeanByPayID(String payID) {
        if (getPayBeans() == null || getPayBeans().size() == 0)
            return null;
        for (int i = 0; i < getPayBeans().size(); i++) {
            PayBean payBean = getPayBeans().get(i);
            if (payBean != null) {
                if (payBean.getPayID().equals(payID)) {
                    return payBean;
                }
            }
        }

        return null;
    }
}
