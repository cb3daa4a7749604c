/*
 * Carries the outcome of a service call as an integer code, a message and an optional array of
 * nested Result objects. Named constants give the known codes, and only code 0 counts as success.
 * All three fields stay mutable through setters after construction.
 */
package at.melnemex.mbanking.service;

public class Result {

    public static final int CODE_SUCCESS = 0;

    public static final int CODE_IMPEDE = 1;

    public static final int CODE_LOGIN_FAILED = 3;

    public static final int CODE_ERROR_HOST = 8;

    public static final int CODE_E_TEMPORARILY_UNAVAILABLE = 10;

    public static final int CODE_E_UPDATE_REQUIRED = 11;

    public static final int CODE_E_SESSION_EXPIRED = 13;


    /**
     * This constant equals 2, a value that no CODE_ constant uses, and it sits outside their
     * numeric order.
     */
    public static final int IMPEDE_NO_POPUP = 2;

    public static final int CODE_FATAL = 12;

    private int code;
    private String message;
    /**
     * Nested results may be null. Nothing in this class checks or walks them.
     */
    private Result[] suberrors;

    public Result(int code, String message, Result[] suberrors) {
        this.code = code;
        this.message = message;
        this.suberrors = suberrors;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Result[] getSuberrors() {
        return suberrors;
    }

    /**
     * Success means CODE_SUCCESS and nothing else. For example, CODE_IMPEDE (1) or CODE_FATAL (12)
     * both return false.
     */
    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuberrors(Result[] suberrors) {
        this.suberrors = suberrors;
    }

    @Override
    public String toString() {
        // Only code and message are printed, so a result with code 3 and message "x" gives "Result
        // code: 3, message: x". Suberrors are left out, and a null message prints as null.
        return String.format("Result code: %d, message: %s", this.code, this.message);
    }
}
