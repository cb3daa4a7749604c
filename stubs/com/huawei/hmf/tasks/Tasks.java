// Stand-in for Huawei's Tasks helpers (com.huawei.hmf:tasks, served only from Huawei's own
// repository): a task that has already failed; its failure listeners run when added.
package com.huawei.hmf.tasks;

public final class Tasks {

    private Tasks() {
    }

    public static <TResult> Task<TResult> fromException(final Exception exception) {
        return new Task<TResult>() {
            @Override
            public Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener) {
                return this;
            }

            @Override
            public Task<TResult> addOnFailureListener(OnFailureListener listener) {
                listener.onFailure(exception);
                return this;
            }
        };
    }
}
