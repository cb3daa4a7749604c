/*
 * Pairs each of the three remaining credit types of a standing order with a string code and a
 * string resource id for its label; getByCode matches the code exactly and returns null when
 * nothing matches.
 */
package at.melnemex.mbanking.models;

import at.melnemex.mbanking.R;

import org.apache.commons.lang3.StringUtils;

/**
 * Enumeration for the Remaining Credit Type used in standing orders.
 *
 */
public enum StandingOrderRemainingCreditType {
    AMOUNT("AMOUNT", R.string.standingorder_amounttype_amount),
    ENTIRE("ENTIRE", R.string.standingorder_amounttype_entire),
    ENTIREMINUS("ENTIREMINUS", R.string.standingorder_amounttype_entireminus),
    ;


    private final String code;
    private final int nameResourceId;

    StandingOrderRemainingCreditType(String code, int nameResourceId) {
        this.code = code;
        this.nameResourceId = nameResourceId;
    }

    /**
     * E.g. "ENTIREMINUS" gives ENTIREMINUS, but "EntireMinus" or null gives null.
     */
    public static StandingOrderRemainingCreditType getByCode(String code) {
        for(StandingOrderRemainingCreditType srct : StandingOrderRemainingCreditType.values()) {
            if (StringUtils.equals(srct.code, code)) {
                return srct;
            }
        }
        return null;
    }

    public String getCode(){
        return code;
    }

    public int getNameResourceId() {
        return nameResourceId;
    }
}
