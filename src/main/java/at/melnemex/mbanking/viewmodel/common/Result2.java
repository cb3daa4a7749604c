package at.melnemex.mbanking.viewmodel.common;

/**
 * Kind 1 marks success with data and kind 2 marks failure with error. The other field is always
 * null.
 */
public final class Result2<T> {
    public final T data;
    public final Throwable error;
    public final int kind;

    public Result2(int kind, T data, Throwable error) {
        this.kind = kind;
        this.data = data;
        this.error = error;
    }

    /** The kind under the name the screens read it by: 1 success, 2 failure. */
    public int getStatus() {
        return kind;
    }

    public static <T> Result2<T> failure(Throwable error) {
        return new Result2<>(2, null, error);
    }

    public static <T> Result2<T> success(T data) {
        return new Result2<>(1, data, null);
    }
}
