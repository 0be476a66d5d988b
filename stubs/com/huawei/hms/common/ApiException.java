/* Stand-in for HMS's API error (HMS, not served by any registry): a failure with a status. */
package com.huawei.hms.common;

import com.huawei.hms.support.api.client.Status;

public class ApiException extends Exception {

    protected final Status status;

    public ApiException(Status status) {
        super(status.getErrorString());
        this.status = status;
    }

    public int getStatusCode() {
        return status.getStatusCode();
    }
}
