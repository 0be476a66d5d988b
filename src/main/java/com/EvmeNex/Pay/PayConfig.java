/*
 * Global payment settings: the selected type code, a free-mode flag that makes EvmeNexPay.Pay
 * succeed without charging, and the type-to-string mapping.
 */
package com.EvmeNex.Pay;

public class PayConfig {

    public static int PayType;

    public static boolean isfree = false;

    public static final int YD = 0;
    public static final int LT = 1;
    public static final int DX = 2;
    public static final int YX = 3;

    public static String getChargeType() {
        switch (PayType) {
            case YD:
                return "YD";
            case LT:
                return "LT";
            case DX:
                return "DX";
            case YX:
                return "YX";
        }
        // An unrecognized PayType gives an empty string.
        return "";
    }

}
