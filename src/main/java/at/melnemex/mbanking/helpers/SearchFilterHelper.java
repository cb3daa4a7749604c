/*
 * Decides whether an e-box search filter can run: it needs a non-empty e-box uuid, both date
 * bounds, and search text that is more than whitespace.
 */
package at.melnemex.mbanking.helpers;

import at.melnemex.mbanking.models.EBoxSearchFilter;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class SearchFilterHelper {
    public static final Logger log = LoggerFactory.getLogger(SearchFilterHelper.class);

    public static boolean isValid(EBoxSearchFilter filter) {
        // The filter must not be null, since its getters are called directly.
        final boolean basicValid = StringUtils.isNotEmpty(filter.getEboxUuid()) && filter.getFromDate() != null && filter.getToDate() != null;
        // Text such as "  " fails here even when the uuid and both dates are set.
        final boolean isContentFilterValid = StringUtils.isNotBlank(filter.getText());
        boolean isValid = basicValid && isContentFilterValid;
        log.debug("search filter isValid=" + isValid + " ebox uuid=" + filter.getEboxUuid());
        return isValid;
    }
}
