// Stand-in for Huawei's task success callback (com.huawei.hmf:tasks, served only from Huawei's own
// repository).
package com.huawei.hmf.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
