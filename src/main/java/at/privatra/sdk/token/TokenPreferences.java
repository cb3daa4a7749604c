/*
 * Holds the SDK's process-wide SecurePreferences store and the key names used in it. getInstance
 * builds the singleton once. It clears the raw shared preferences file when that file has no state
 * entry, then picks storage mode 1 if that store already holds a state value and mode 2 otherwise.
 * UnlockTask later rekeys mode 1 storage with the PIN and switches it to mode 2. The save methods
 * write through whichever store was chosen and log the storage errors they catch.
 */
package at.privatra.sdk.token;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.LinkedList;

/**
 * SDK preference storage manager
 */
public final class TokenPreferences {

    private static final String KEY_DEVICE_ID = "KEY_DEVICE_ID";

    static final String KEY_STATE = "KEY_STATE";

    static final String KEY_NUM_OF_FAILED_UNLOCKS = "KEY_NUM_OF_FAILED_UNLOCKS";

    static final String KEY_PRIVATRA_ID = "KEY_PRIVATRA_ID";

    static final String KEY_ACTIVE_USER_ID = "KEY_ACTIVE_USER_ID";

    static final String KEY_PIN_LENGTH = "KEY_PIN_LENGTH";

    static final String KEY_FINGERPRINT = "KEY_FINGERPRINT";

    static final String KEY_FINGERPRINT_ACTIVE = "KEY_FINGERPRINT_ACTIVE";

    static final String KEY_FINGERPRINT_IV = "KEY_FINGERPRINT_IV";

    /**
     * This key and the next six start with a space, which is part of the stored key name; removing
     * it would stop reading values already saved.
     */
    final static String KEY_CARD_POS = " KEY_CARD_POS";

    final static String KEY_PORTAL_URL = " KEY_PORTAL_URL";

    final static String KEY_NEW_CARD_URL = " KEY_NEW_CARD_URL";

    final static String KEY_BOTTOM_SHEET_WEB_VIEW_URL = " KEY_BOTTOM_SHEET_WEB_VIEW_URL";

    final static String KEY_SHOW_DEFAULT_CARD = " KEY_SHOW_DEFAULT_CARD";

    final static String KEY_SHOW_CARD_SETTINGS = " KEY_SHOW_CARD_SETTINGS";

    final static String KEY_UI_SDK_CONFIG = " KEY_UI_SDK_CONFIG";

    static final String KEY_HAS_ONBOARDED_CARDS = "KEY_HAS_ONBOARDED_CARDS";

    final static String ENABLE_EXTENDED_CUSTOM_TEXT_PROVIDER = "ENABLE_EXTENDED_CUSTOM_TEXT_PROVIDER";

    public static final String KEY_LEGAL = "KEY_LEGAL";
    public static final String KEY_ACCEPTED_LEGAL_VERSION = "KEY_ACCEPTED_LEGAL_VERSION";

    /**
     * These are the keys UnlockTask passes for rekeying when migrating from mode 1. KEY_SALT and
     * KEY_CARDS, written under literal names below, are not in this list.
     */
    public static final String[] preferenceKeys = new String[]{
            KEY_DEVICE_ID,
            KEY_STATE,
            KEY_NUM_OF_FAILED_UNLOCKS, KEY_PRIVATRA_ID, KEY_ACTIVE_USER_ID, KEY_PIN_LENGTH, KEY_FINGERPRINT,
            KEY_FINGERPRINT_ACTIVE, KEY_FINGERPRINT_IV, KEY_CARD_POS,
            KEY_PORTAL_URL, KEY_NEW_CARD_URL, KEY_BOTTOM_SHEET_WEB_VIEW_URL,
            KEY_SHOW_DEFAULT_CARD, KEY_SHOW_CARD_SETTINGS, KEY_UI_SDK_CONFIG,
            KEY_HAS_ONBOARDED_CARDS,
            ENABLE_EXTENDED_CUSTOM_TEXT_PROVIDER,
            KEY_LEGAL, KEY_ACCEPTED_LEGAL_VERSION
    };

    public static final String SHARED_PREFERENCES_TAG = "BCTokenSharedPreferencesManager";

    private static final String TOKEN_SDK_PREFERENCES = "at.privatra.sdk.token.BCTokenSharedPreferences";

    public static TokenPreferences instance;

    public int storageMode;

    public SecurePreferences storage;

    public boolean initialized = false;

    public static TokenPreferences getInstance(final Context context, final TokenSecureKeyStore keyStore, final BCRandomMode randomMode) throws TokenSdkException {
        // The instance is rebuilt when missing or when initialized has been set back to false;
        // initialized only becomes true at the end of a successful build.
        if (instance == null || !instance.initialized) {
            final TokenPreferences newInstance = new TokenPreferences();

            final SharedPreferences rawSharedPreferences = context.getSharedPreferences(TOKEN_SDK_PREFERENCES, 0);
            final boolean hadLegacyStorage = rawSharedPreferences.contains(KEY_STATE);
            // A file without KEY_STATE is wiped so that leftover entries do not remain; apply
            // writes asynchronously.
            if (!hadLegacyStorage) {
                rawSharedPreferences.edit().clear().apply();
            }

            final SecurePreferences rawStorage = new SecurePreferences(context, keyStore, 2, randomMode);
            final SecurePreferences securedStorage = new SecurePreferences(context, keyStore, 1, randomMode);

            // getString returns the default when the key is absent, so a stored state equal to
            // "default_value" would also count as having no secured items.
            final boolean hasSecuredItems = !securedStorage.getString(KEY_STATE, "default_value").equals("default_value");

            if (!hasSecuredItems) {
                newInstance.storage = rawStorage;
                newInstance.storageMode = 2;
            } else {
                newInstance.storage = securedStorage;
                newInstance.storageMode = 1;
            }

            // If building either store throws, instance keeps its previous value and the next call
            // tries again.
            newInstance.initialized = true;
            instance = newInstance;
        }
        return instance;
    }

    public final void saveSalt(final byte[] secret, final byte[] salt) {
        try {
            storage.putEncrypted(secret, "KEY_SALT", salt, false);
        } catch (final Exception e) {
            BCLog.e(SHARED_PREFERENCES_TAG, "Failed to put SALT to shared preferences!");
        }
    }


    /**
     * Cards are stored as one Gson JSON string under KEY_CARDS; only TokenSdkException is caught
     * here.
     */
    public final void saveCards(final byte[] secret, final LinkedList<BCTokenDtoCardResponse> cards) {
        try {
            storage.putStringWithSecret("KEY_CARDS", BCTokenJsonExtensionsKt.getGson().toJson(cards), secret);
        } catch (final TokenSdkException e) {
            BCLog.e(SHARED_PREFERENCES_TAG, "Failed to put CARDS to shared preferences!");
        }
    }

    public final byte[] getFingerprintIv() {
        return storage.getBytes(KEY_FINGERPRINT_IV);
    }

}
