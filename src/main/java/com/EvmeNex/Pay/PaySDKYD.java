/*
 * Backend for the YD type: pay only stores the listener in the inherited field without invoking
 * it, music is reported enabled, and Exit does nothing.
 */
package com.EvmeNex.Pay;

import android.app.Activity;

public class PaySDKYD extends PayBase {

    private static final String TAG = "PaySDKYD";



    public PaySDKYD(Activity c) {
        super(c);

    }



    @Override
    public void pay(IPayListener listener) {
        iPayListener = listener;
    }


    @Override
    public void More() {
        super.More();
    }


    @Override
    public void Exit() {
    }

    @Override
    public int isMusicEnabled() {
        return 1;
    }
}
