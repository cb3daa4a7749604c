package at.melnemex.mbanking.tasks;

import java.util.List;

/**
 * Holds either an error or a result list. Each constructor sets the other field to null.
 */
public final class TaskResult {

    public final Exception error;
    public final List result;

    /**
     * Creates a task result with the given exception.
     *
     * @param exception the exception
     */
    public TaskResult(Exception exception) {
        this.error = exception;
        this.result = null;
    }

    /**
     * Creates a task result with the given result.
     *
     * @param result the result
     */
    public TaskResult(List result) {
        this.result = result;
        this.error = null;
    }
}
