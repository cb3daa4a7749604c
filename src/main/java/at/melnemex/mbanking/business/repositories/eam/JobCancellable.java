/*
 * Adapts a coroutine Job to RxJava's Cancellable: cancelling on the Rx side cancels the job
 * without a cause.
 */
package at.melnemex.mbanking.business.repositories.eam;

import io.reactivex.functions.Cancellable;
import kotlinx.coroutines.Job;

public final class JobCancellable implements Cancellable {

    public final Job job;

    @Override
    public final void cancel() {

        job.cancel(null);
    }

    public JobCancellable(final Job job) {
        this.job = job;
    }
}
