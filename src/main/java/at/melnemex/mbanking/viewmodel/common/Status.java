package at.melnemex.mbanking.viewmodel.common;

/**
 * The kind of a Result2 by name: SUCCESS for kind 1, ERROR for kind 2 (see of).
 */
public enum Status {
    SUCCESS,
    ERROR;

    /** The name of a Result2's kind (its status). */
    public static Status of(int kind) {
        return kind == 1 ? SUCCESS : ERROR;
    }
}
