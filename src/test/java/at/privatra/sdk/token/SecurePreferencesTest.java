package at.privatra.sdk.token;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The SDK keeps its values encrypted; those stored under the user's secret open only with it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SecurePreferencesTest {

    private static final byte[] PIN = "1234".getBytes(StandardCharsets.UTF_8);
    private static final byte[] OTHER = "9999".getBytes(StandardCharsets.UTF_8);

    private Application context;
    private TokenSecureKeyStore keyStore;
    private SecurePreferences storage;

    @Before
    public void open() throws Exception {
        FakeAndroidKeyStore.install();
        context = ApplicationProvider.getApplicationContext();
        keyStore = new TokenSecureKeyStore("test", false);
        TokenPreferences.instance = null;
        storage = TokenPreferences.getInstance(context, keyStore, BCRandomMode.URANDOM).storage;
        storage.putStringWithSecret("KEY_UNLOCK_TOKEN", "PRIVATRA_SDK_SHARED_PREFERENCES", PIN);
        storage.putString("KEY_PRIVATRA_ID", "p-1");
        storage.putStringWithSecret("KEY_SALT", "salt", PIN);
    }

    private SecurePreferences reopen() throws Exception {
        return new SecurePreferences(context, keyStore, 2, BCRandomMode.URANDOM);
    }

    @Test
    public void storedValuesReadBackEncryptedAndOnlyUnderTheirSecret() throws Exception {
        assertFalse(storage.prefs.getString("KEY_SALT", "").contains("salt"));
        assertEquals("p-1", reopen().getString("KEY_PRIVATRA_ID", null));
        assertEquals("salt", reopen().getStringWithKey(PIN, "KEY_SALT"));

        SecurePreferences locked = reopen();
        assertNull(locked.getStringWithKey(OTHER, "KEY_SALT"));
        assertThrows(TokenSdkException.class, () -> locked.checkSecret(OTHER));
    }

    @Test
    public void aChangedSecretOpensTheSecretValuesAndLeavesTheOthers() throws Exception {
        storage.changeSecret(PIN, OTHER, TokenPreferences.preferenceKeys);

        assertEquals("salt", reopen().getStringWithKey(OTHER, "KEY_SALT"));
        assertEquals("p-1", reopen().getString("KEY_PRIVATRA_ID", null));
        assertThrows(TokenSdkException.class, () -> reopen().checkSecret(PIN));
    }

    @Test
    public void aStoreMovedToTheNewSecurityModeKeepsItsValues() throws Exception {
        storage.prefs.edit().clear().commit();
        SecurePreferences legacy = new SecurePreferences(context, keyStore, 1, BCRandomMode.URANDOM);
        legacy.putStringWithSecret("KEY_UNLOCK_TOKEN", "PRIVATRA_SDK_SHARED_PREFERENCES", PIN);
        legacy.putString("KEY_PRIVATRA_ID", "p-1");
        legacy.putStringWithSecret("KEY_SALT", "salt", PIN);

        legacy.rekeyStorage(PIN, Arrays.asList(TokenPreferences.preferenceKeys));

        assertEquals("p-1", reopen().getString("KEY_PRIVATRA_ID", null));
        assertEquals("salt", reopen().getStringWithKey(PIN, "KEY_SALT"));
    }
}
