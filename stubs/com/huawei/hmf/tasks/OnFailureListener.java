/* Stand-in for Huawei's task API (HMS, not served by any registry). */
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
