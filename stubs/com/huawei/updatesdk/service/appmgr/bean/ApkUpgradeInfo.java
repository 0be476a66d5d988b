/* Stand-in for HMS update SDK's new-version information (HMS, not served by any registry). */
package com.huawei.updatesdk.service.appmgr.bean;

import java.io.Serializable;

public class ApkUpgradeInfo implements Serializable {
}
