package at.melnemex.mbanking.entitymanager;

import android.os.SystemClock;

/**
 * Immutable pairing of a value with its creation time.
 */
public class MemCache<T> {

    private final T data;
    private final long timeout;
    private final long timestamp;

    /**
     * @param data
     *            the cached data
     * @param timeout
     *            max age in milliseconds.
     */
    public MemCache(T data, long timeout) {
        this.data = data;
        this.timeout = timeout;
        // elapsedRealtime is monotonic and counts deep sleep, so wall-clock changes do not affect
        // the age.
        this.timestamp = SystemClock.elapsedRealtime();
    }


    public long getAge() {
        return SystemClock.elapsedRealtime() - timestamp;
    }

    public T getData() {
        if (!isStale())
            return data;
        return null;
    }

    /**
     * Returns the data even if it is stale.
     */
    public T getDataEvenThoughStale() {
        return data;
    }

    public boolean isStale() {
        // Strictly greater, so at exactly timeout ms the data is still fresh. With a timeout of 0
        // it goes stale after 1 ms.
        return getAge() > timeout;
    }
}
