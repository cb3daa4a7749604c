package at.privatra.sdk.token;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The wallet's cards, as the server lists them, are kept under the session secret. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CardCacheTest {

    private static final byte[] PIN = "1234".getBytes(StandardCharsets.UTF_8);
    private TokenPreferences preferences;

    @Before
    public void open() throws Exception {
        FakeAndroidKeyStore.install();
        TokenPreferences.instance = null;
        preferences = TokenPreferences.getInstance(ApplicationProvider.getApplicationContext(),
                new TokenSecureKeyStore("test", false), BCRandomMode.URANDOM);
        preferences.storage.putStringWithSecret("KEY_UNLOCK_TOKEN", "PRIVATRA_SDK_SHARED_PREFERENCES", PIN);
    }

    private CardCache cache(byte[] secret) {
        CardCache cache = new CardCache();
        cache.preferences = preferences;
        cache.secret = secret;
        return cache;
    }

    @Test
    public void serverCardsAreStoredAndReadBackWithTheirUsedTokens() throws Exception {
        preferences.saveCards(PIN, BCTokenJsonExtensionsKt.fromJsonArray("[{\"id\":\"7\",\"reference\":\"r7\",\"state\":\"ACTIVE\","
                + "\"contract_id\":\"k7\",\"bank\":{\"name\":\"Bank\"},\"features\":{\"bluebuy\":true},\"show_privatra_logo\":true},"
                + "{\"id\":\"8\",\"reference\":\"r8\",\"state\":\"PREVIEW\",\"contract_id\":\"k8\"}]", BCTokenDtoCardResponse.class));
        cache(PIN).addUsedToken("r7", new BCTokenDtoUsedToken("t1", new Date(0L)));

        CardCache reopened = cache(PIN);
        List<BCCard> cards = reopened.getCards();
        assertEquals(2, cards.size());
        BCCard first = cards.get(0);
        assertEquals(BCCardState.ACTIVE, first.getState());
        assertEquals("Bank", first.getName());
        assertTrue(first.isBlueBuy());
        assertEquals(Arrays.asList("7", "8"), reopened.getCardOrder());
        assertEquals("t1", reopened.cards.get("r7").getUsedTokens().get(0).getId());
        assertEquals("8", reopened.getCardId("r8"));
    }

    @Test
    public void cardsStayClosedWithoutTheSessionSecret() {
        assertThrows(BCTokenSDKLockedException.class, () -> cache(null).getCards());
    }
}
