// Stand-in for Huawei's Task (com.huawei.hmf:tasks, served only from Huawei's own repository): the
// result of an asynchronous call, handed to the listeners once it is done.
package com.huawei.hmf.tasks;

public abstract class Task<TResult> {

    public abstract Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener);

    public abstract Task<TResult> addOnFailureListener(OnFailureListener listener);
}
