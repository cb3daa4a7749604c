package at.melnemex.mbanking.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/** Standing order intervals and days of month are looked up by the codes the backend sends. */
public class StandingOrderScheduleTest {

    @Test
    public void intervalsAreFoundByTheirCode() {
        assertSame(StandingOrderInterval.MONTHLY03, StandingOrderInterval.findStandingOrderInterval("MONTHLY03"));
        assertNull(StandingOrderInterval.findStandingOrderInterval("monthly03"));
        assertNull(StandingOrderInterval.findStandingOrderInterval(null));
    }

    @Test
    public void everyDayOfMonthHasItsOwnCodeAndText() {
        assertEquals(31, StandingOrderDayOfMonth.values().length);
        assertSame(StandingOrderDayOfMonth.DAY15, StandingOrderDayOfMonth.valueOf(StandingOrderDayOfMonth.DAY15.getCode()));
        assertEquals(at.melnemex.mbanking.R.string.standingorder_dayofmonth15, StandingOrderDayOfMonth.DAY15.getStringRes());
    }
}
