/*
 * Pairs each calendar month of a standing order with a string code and a string resource id for
 * its displayed name. getByCode scans the twelve constants with a case-sensitive, null-safe
 * comparison, so "MARCH" gives MARCH while "march", null or an unknown code gives null.
 */
package at.melnemex.mbanking.models;

import at.melnemex.mbanking.R;

import org.apache.commons.lang3.StringUtils;

/**
 * Enumeration for month of standing order.
 *
 */
public enum StandingOrderMonth {
    JANUARY("JANUARY", R.string.standingorder_month_january),
    FEBRUARY("FEBRUARY", R.string.standingorder_month_february),
    MARCH("MARCH", R.string.standingorder_month_march),
    APRIL("APRIL", R.string.standingorder_month_april),
    MAY("MAY", R.string.standingorder_month_may),
    JUNE("JUNE", R.string.standingorder_month_june),
    JULY("JULY", R.string.standingorder_month_july),
    AUGUST("AUGUST", R.string.standingorder_month_august),
    SEPTEMBER("SEPTEMBER", R.string.standingorder_month_september),
    OCTOBER("OCTOBER", R.string.standingorder_month_october),
    NOVEMBER("NOVEMBER", R.string.standingorder_month_november),
    DECEMBER("DECEMBER", R.string.standingorder_month_december),
    ;

    private final String code;
    /**
     * An Android string resource id for showing the month's name.
     */
    private final int nameResourceId;

    StandingOrderMonth(String code, int nameResourceId) {
        this.code = code;
        this.nameResourceId = nameResourceId;
    }

    /**
     * A linear scan, so each call makes at most twelve comparisons before falling through to null.
     */
    public static StandingOrderMonth getByCode(String code) {
        for(StandingOrderMonth standingOrderMonth : StandingOrderMonth.values()) {
            if (StringUtils.equals(standingOrderMonth.code, code)) {
                return standingOrderMonth;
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
