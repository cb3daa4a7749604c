package at.melnemex.mbanking.services.backend.model.requests;

import org.apache.commons.lang3.StringUtils;

/**
 * Each code equals its constant's name, but lookups compare codes, not names.
 */
public enum EBoxConfirmationType {

    READ("READ"), ACCEPTED("ACCEPTED");

    private final String code;

    private EBoxConfirmationType(String code) {
        this.code = code;
    }

    /**
     * Returns the first constant in declaration order for which StringUtils.equals holds, or null if none does.
     * Callers must handle null.
     */
    public static EBoxConfirmationType getByCode(String code) {
        for (EBoxConfirmationType confirmationType: values()) {
            if (StringUtils.equals(confirmationType.getCode(), code)) {
                return confirmationType;
            }
        }
        return null;
    }

    public String getCode() {
        return code;
    }

}
