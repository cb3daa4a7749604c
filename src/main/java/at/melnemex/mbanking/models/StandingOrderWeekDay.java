/*
 * Pairs the five weekdays Monday to Friday offered for standing orders with a string code and a
 * string resource id for the label. getByCode does an exact, null-safe code match and returns null
 * when nothing matches.
 */
package at.melnemex.mbanking.models;

import at.melnemex.mbanking.R;

import org.apache.commons.lang3.StringUtils;

/**
 * Enumeration for weekdays of standing order.
 *
 */
public enum StandingOrderWeekDay {
    MONDAY("MONDAY", R.string.standingorder_weekday_monday),
    TUESDAY("TUESDAY", R.string.standingorder_weekday_tuesday),
    WEDNESDAY("WEDNESDAY", R.string.standingorder_weekday_wednesday),
    THURSDAY("THURSDAY", R.string.standingorder_weekday_thursday),
    FRIDAY("FRIDAY", R.string.standingorder_weekday_friday),
    ;

    private final String code;
    private final int nameResourceId;

    StandingOrderWeekDay(String code, int nameResourceId) {
        this.code = code;
        this.nameResourceId = nameResourceId;
    }

    /**
     * There is no weekend constant, so "SATURDAY" or "SUNDAY" also yields null.
     */
    public static StandingOrderWeekDay getByCode(String code) {
        for(StandingOrderWeekDay standingOrderWeekDay : StandingOrderWeekDay.values()) {
            if (StringUtils.equals(standingOrderWeekDay.code, code)) {
                return standingOrderWeekDay;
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
