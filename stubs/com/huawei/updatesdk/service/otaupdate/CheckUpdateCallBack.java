/* Stand-in for HMS update SDK's callback (HMS, not served by any registry). */
package com.huawei.updatesdk.service.otaupdate;

import android.content.Intent;

public interface CheckUpdateCallBack {
    void onUpdateInfo(Intent intent);

    void onMarketInstallInfo(Intent intent);

    void onMarketStoreError(int status);

    void onUpdateStoreError(int status);
}
