package com.EvmeNex.Pay;

/**
 * One product of the catalogue in EvmeNexPay.getPayBeans.
 */
public class PayBean {

    public String payID;
    public String payName;
    public String payPrice;
    public String clickEventId;
    public String successEventId;
    public String toolCode;
    public String extra1;
    public String extra2;
    public String extra3;
    public String payPoint;

    /**
     * @param payID          key of the item bought
     * @param payName        name of the item
     * @param payPrice       amount paid, in yuan
     * @param clickEventId   event id of the buy button
     * @param successEventId event id of a purchase
     * @param toolCode       the item's tool code, such as "TOOL36"
     * @param extra1         spare, empty in the catalogue
     * @param extra2         spare, empty in the catalogue
     * @param extra3         spare, empty in the catalogue
     * @param payPoint       the item's two-digit pay point, such as "31"
     */
    public PayBean(String payID, String payName, String payPrice, String clickEventId,
                   String successEventId, String toolCode, String extra1, String extra2,
                   String extra3, String payPoint) {
        this.payID = payID;
        this.payName = payName;
        this.payPrice = payPrice;
        this.clickEventId = clickEventId;
        this.successEventId = successEventId;
        this.toolCode = toolCode;
        this.extra1 = extra1;
        this.extra2 = extra2;
        this.extra3 = extra3;
        this.payPoint = payPoint;
    }

    public String getPayID() {
        return payID;
    }

    public String getPayName() {
        return payName;
    }

    public String getPayPrice() {
        return payPrice;
    }
}
