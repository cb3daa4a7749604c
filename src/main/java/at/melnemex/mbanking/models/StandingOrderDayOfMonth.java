package at.melnemex.mbanking.models;

import at.melnemex.mbanking.R;

/**
 * Enumeration for the day of month on which a standing order is executed. Each code equals its
 * constant name, so valueOf(code) finds the day.
 */
public enum StandingOrderDayOfMonth {
    DAY01("DAY01", R.string.standingorder_dayofmonth01),
    DAY02("DAY02", R.string.standingorder_dayofmonth02),
    DAY03("DAY03", R.string.standingorder_dayofmonth03),
    DAY04("DAY04", R.string.standingorder_dayofmonth04),
    DAY05("DAY05", R.string.standingorder_dayofmonth05),
    DAY06("DAY06", R.string.standingorder_dayofmonth06),
    DAY07("DAY07", R.string.standingorder_dayofmonth07),
    DAY08("DAY08", R.string.standingorder_dayofmonth08),
    DAY09("DAY09", R.string.standingorder_dayofmonth09),
    DAY10("DAY10", R.string.standingorder_dayofmonth10),
    DAY11("DAY11", R.string.standingorder_dayofmonth11),
    DAY12("DAY12", R.string.standingorder_dayofmonth12),
    DAY13("DAY13", R.string.standingorder_dayofmonth13),
    DAY14("DAY14", R.string.standingorder_dayofmonth14),
    DAY15("DAY15", R.string.standingorder_dayofmonth15),
    DAY16("DAY16", R.string.standingorder_dayofmonth16),
    DAY17("DAY17", R.string.standingorder_dayofmonth17),
    DAY18("DAY18", R.string.standingorder_dayofmonth18),
    DAY19("DAY19", R.string.standingorder_dayofmonth19),
    DAY20("DAY20", R.string.standingorder_dayofmonth20),
    DAY21("DAY21", R.string.standingorder_dayofmonth21),
    DAY22("DAY22", R.string.standingorder_dayofmonth22),
    DAY23("DAY23", R.string.standingorder_dayofmonth23),
    DAY24("DAY24", R.string.standingorder_dayofmonth24),
    DAY25("DAY25", R.string.standingorder_dayofmonth25),
    DAY26("DAY26", R.string.standingorder_dayofmonth26),
    DAY27("DAY27", R.string.standingorder_dayofmonth27),
    DAY28("DAY28", R.string.standingorder_dayofmonth28),
    DAY29("DAY29", R.string.standingorder_dayofmonth29),
    DAY30("DAY30", R.string.standingorder_dayofmonth30),
    DAY31("DAY31", R.string.standingorder_dayofmonth31),
    ;

    private final String code;
    private final int stringRes;

    StandingOrderDayOfMonth(String code, int stringRes) {
        this.code = code;
        this.stringRes = stringRes;
    }

    public String getCode() {
        return code;
    }

    public int getStringRes() {
        return stringRes;
    }
}
