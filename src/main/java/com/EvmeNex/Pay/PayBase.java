package com.EvmeNex.Pay;

import android.app.Activity;

/**
 * A pay channel, built by EvmeNexPay.initPay for the current PayConfig.PayType.
 */
public abstract class PayBase {

    protected Activity activity;

    protected IPayListener iPayListener;

    public PayBase(Activity activity) {
        this.activity = activity;
    }

    public abstract void pay(IPayListener listener);

    public void More() {
    }

    public abstract void Exit();

    public abstract int isMusicEnabled();
}
