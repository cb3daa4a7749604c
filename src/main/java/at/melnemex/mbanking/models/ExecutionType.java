/*
 * Lists two execution types, each with a code string equal to its name.
 */
package at.melnemex.mbanking.models;

import org.apache.commons.lang3.StringUtils;

public enum ExecutionType {

    STANDARD("STANDARD"),INSTANT("INSTANT");

    private final String code;

    ExecutionType(String code) {
        this.code = code;
    }

    /**
     * Exact, case-sensitive match using null-safe StringUtils.equals. A null or unknown code
     * returns null.
     */
    public static ExecutionType getByCode(String code){
        for(ExecutionType e : values()) {
            if(StringUtils.equals(e.code, code)) {
                return e;
            }
        }
        return null;
    }

    public String getCode() {
        return code;
    }
}
