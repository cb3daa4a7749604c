package at.melnemex.mbanking.models;

import at.melnemex.mbanking.R;

import org.apache.commons.lang3.StringUtils;

/**
 * Enumeration for the execution interval of a standing order.
 */
public enum StandingOrderInterval {
    ONCE("ONCE", R.string.standingorder_interval_once),
    DAILY("DAILY", R.string.standingorder_interval_daily),
    WEEKLY01("WEEKLY01", R.string.standingorder_interval_weekly01),
    WEEKLY02("WEEKLY02", R.string.standingorder_interval_weekly02),
    MONTHLY01("MONTHLY01", R.string.standingorder_interval_monthly01),
    MONTHLY02("MONTHLY02", R.string.standingorder_interval_monthly02),
    MONTHLY03("MONTHLY03", R.string.standingorder_interval_monthly03),
    MONTHLY04("MONTHLY04", R.string.standingorder_interval_monthly04),
    MONTHLY06("MONTHLY06", R.string.standingorder_interval_monthly06),
    MONTHLY09("MONTHLY09", R.string.standingorder_interval_monthly09),
    MONTHLY12("MONTHLY12", R.string.standingorder_interval_monthly12),
    INDIVIDUAL("INDIVIDUAL", R.string.standingorder_interval_individual),
    ;

    private final String code;
    private final int nameResourceId;

    StandingOrderInterval(String code, int nameResourceId) {
        this.code = code;
        this.nameResourceId = nameResourceId;
    }

    /**
     * An exact, case-sensitive match; a null or unknown code returns null.
     */
    public static StandingOrderInterval findStandingOrderInterval(String code) {
        for (StandingOrderInterval interval : StandingOrderInterval.values()) {
            if (StringUtils.equals(interval.code, code)) {
                return interval;
            }
        }
        return null;
    }

    public String getCode() {
        return code;
    }

    public int getNameResourceId() {
        return nameResourceId;
    }
}
