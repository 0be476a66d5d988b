/*
 * Callback pair through which a pay channel reports a purchase's outcome.
 */
package com.EvmeNex.Pay;

public interface IPayListener {

    void paySuccess(PayBean payBean);

    void payError(PayBean payBean, String errMsg);
}
