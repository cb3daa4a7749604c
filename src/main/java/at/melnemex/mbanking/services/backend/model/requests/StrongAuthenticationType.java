package at.melnemex.mbanking.services.backend.model.requests;

import org.apache.commons.lang3.StringUtils;

/**
 * Each code equals its constant's name.
 */
public enum StrongAuthenticationType {

    LOGIN("LOGIN"), UPGRADE("UPGRADE");

    private final String code;

    private StrongAuthenticationType(String code) {
        this.code = code;
    }

    /**
     * Returns the first constant in declaration order for which StringUtils.equals holds, or null when none
     * does.
     */
    public static StrongAuthenticationType getByCode(String code) {
        for (StrongAuthenticationType strongAuthenticationType : values()) {
            if (StringUtils.equals(strongAuthenticationType.getCode(), code)) {
                return strongAuthenticationType;
            }
        }
        return null;
    }

    public String getCode() {
        return code;
    }

}
