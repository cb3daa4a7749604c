package at.melnemex.mbanking.viewmodel.common;

/**
 * The outcome of a request as the older screens read it: status 1 marks success with data and
 * status 2 marks failure with error. The other field is always null.
 */
public final class Resource<T> {
    public final int status;
    public final T data;
    public final Throwable error;

    public Resource(int status, T data, Throwable error) {
        this.status = status;
        this.data = data;
        this.error = error;
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(1, data, null);
    }

    public static <T> Resource<T> failure(Throwable error) {
        return new Resource<>(2, null, error);
    }
}
