/*
 * Stand-in for HUAWEI ID sign-in (HMS account, a sign-in service not served by any registry). No
 * account is signed in on this device, so silent sign-in fails and the sign-in screen is needed;
 * its result comes back in the HUAWEIID_SIGNIN_RESULT extra.
 */
package com.huawei.hms.support.hwid.service;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

public class HuaweiIdAuthService {

    /** The sign-in screen's action; no screen of this stand-in answers it. */
    public static final String ACTION_SIGN_IN = "com.huawei.hms.account.action.SIGN_IN";

    public Task<AuthHuaweiId> silentSignIn() {
        return new Task<>(null, new ApiException(new Status(2002, "no account signed in on this device", null)));
    }

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN);
    }
}
