/* Stand-in for an HMS in-app purchases result (HMS billing, not served by any registry). */
package com.huawei.hms.iap.entity;

public class ConsumeOwnedPurchaseResult {
}
