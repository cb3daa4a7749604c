package at.melnemex.mbanking.helpers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import at.melnemex.mbanking.models.EBoxSearchFilter;

import java.util.Date;

import org.junit.Test;

/** An e-box search runs only with a box, both dates and some text to look for. */
public class SearchFilterHelperTest {

    private static EBoxSearchFilter filter(String uuid, Date from, Date to, String text) {
        EBoxSearchFilter filter = new EBoxSearchFilter();
        filter.setEboxUuid(uuid);
        filter.setFromDate(from);
        filter.setToDate(to);
        filter.setText(text);
        return filter;
    }

    @Test
    public void everyPartOfTheFilterIsNeeded() {
        Date from = new Date(0), to = new Date();
        assertTrue(SearchFilterHelper.isValid(filter("box-1", from, to, "invoice")));
        assertFalse(SearchFilterHelper.isValid(filter("", from, to, "invoice")));
        assertFalse(SearchFilterHelper.isValid(filter(null, from, to, "invoice")));
        assertFalse(SearchFilterHelper.isValid(filter("box-1", null, to, "invoice")));
        assertFalse(SearchFilterHelper.isValid(filter("box-1", from, null, "invoice")));
        assertFalse(SearchFilterHelper.isValid(filter("box-1", from, to, "   ")));
        assertFalse(SearchFilterHelper.isValid(filter("box-1", from, to, null)));
    }
}
