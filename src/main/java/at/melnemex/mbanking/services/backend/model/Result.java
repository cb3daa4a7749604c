/*
 * Status payload of a request: an optional code, a level, a message and nested sub-results, with a
 * readable toString.
 */
package at.melnemex.mbanking.services.backend.model;

import at.melnemex.mbanking.services.backend.BackendErrorCode;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * This object holds the information about a result of a request
 */
public class Result {
    /**
     * Boxed Integer, so a missing code stays null and reaches the lookup in toString as null.
     */
    @SerializedName("code")
    private Integer code;
    @SerializedName("level")
    private String level;
    @SerializedName("message")
    private String message;
    /**
     * Each element is itself a Result, so results nest to any depth; it starts null rather than
     * empty, so null-check before iterating.
     */
    @SerializedName("suberrors")
    private List<Result> suberrors = null;

    public Integer getCode() {
        return code;
    }

    public String getLevel() {
        return level;
    }

    public String getMessage() {
        return message;
    }

    public List<Result> getSuberrors() {
        return suberrors;
    }

    public void setCode(final Integer code) {
        this.code = code;
    }

    public void setLevel(final String level) {
        this.level = level;
    }

    public void setMessage(final String message) {
        this.message = message;
    }

    public void setSuberrors(final List<Result> suberrors) {
        this.suberrors = suberrors;
    }

    @Override
    public String toString() {
        // The code is printed through BackendErrorCode's lookup, not raw; a null level or message
        // prints as the text null.
        return "Result: code=" + BackendErrorCode.getByStatusCode(code) + ", level=" + level + ", message="
                + message;
    }
}
