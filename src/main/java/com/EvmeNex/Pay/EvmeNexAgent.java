package com.EvmeNex.Pay;

import com.EvmeNex.Utils.EvmeNexUtils;

public class EvmeNexAgent {

    /**
     * A new order id for each payment.
     */
    public static String getOrderId() {
        return EvmeNexUtils.getPayTradeNo();
    }
}
