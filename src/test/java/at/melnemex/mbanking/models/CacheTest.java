package at.melnemex.mbanking.models;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import at.melnemex.mbanking.entitymanager.Message;

import org.junit.Test;

/** A cached response goes stale maxAge after its time stamp; a caller may allow it extra age. */
public class CacheTest {

    private final long tenMinutesAgo = System.currentTimeMillis() - 600_000L;
    private final Cache fiveMinuteCache = new Cache(Message.ResponseType.CONVERTER_EXCHANGE_RATE, tenMinutesAgo, 300_000L);

    @Test
    public void extraAgeIsCountedFromTheEndOfTheEntrysOwnMaxAge() {
        assertTrue(fiveMinuteCache.isStale(0L));
        assertTrue(fiveMinuteCache.isStale(200_000L));
        assertFalse(fiveMinuteCache.isStale(400_000L));
    }

    @Test
    public void aFiniteMaxAgeExpiresWhileNeverDoesNot() {
        assertTrue(fiveMinuteCache.isStale());
        assertFalse(new Cache(Message.ResponseType.ATM, tenMinutesAgo, Cache.EXPIRATION_NEVER).isStale());
    }
}
