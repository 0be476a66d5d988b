/* Stand-in for Huawei's task API (HMS, not served by any registry). */
package com.huawei.hmf.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
