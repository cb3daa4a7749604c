/*
 * Pairs each standing order execution type with a string code; fromCode compares codes ignoring
 * case, so "sepa_instant_payment" gives INSTANT, and it returns null for unknown or null codes.
 */
package at.melnemex.mbanking.models;

/**
 * Enumeration for Standing Order Execution Types.
 *
 */
public enum StandingOrderExecutionType {
    STANDARD("STANDARD"),
    /**
     * Its code differs from its constant name.
     */
    INSTANT("SEPA_INSTANT_PAYMENT"),;

    private final String code;

    StandingOrderExecutionType(String code) {
        this.code = code;
    }

    public static StandingOrderExecutionType fromCode(String code) {
        for(StandingOrderExecutionType standingOrderExecutionType : StandingOrderExecutionType.values()) {
            if (standingOrderExecutionType.getCode().equalsIgnoreCase(code)) {
                return standingOrderExecutionType;
            }
        }
        return null;
    }

    public String getCode(){
        return code;
    }
}
