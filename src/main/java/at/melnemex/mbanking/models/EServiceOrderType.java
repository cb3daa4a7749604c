/*
 * Lists four service order types, each tied to a two-letter code.
 */
package at.melnemex.mbanking.models;

public enum EServiceOrderType {

    GEO_CONTROL("GC"), LIMIT("LI"), BLOCK_CARD("BC"), PIN_REORDER("PR");
    private String code;

    private EServiceOrderType(String code){
        this.code = code;
    }

    /**
     * Matches codes ignoring case, so "gc" gives GEO_CONTROL. A null or unknown code returns null.
     */
    public static EServiceOrderType getByCode(String code) {
        for(EServiceOrderType value : EServiceOrderType.values()) {
            if(value.getCode().equalsIgnoreCase(code)) {
                return value;
            }
        }
        return null;
    }

    public String getCode() {
        return code;
    }
}
