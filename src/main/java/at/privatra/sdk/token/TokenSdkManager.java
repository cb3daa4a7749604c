/*
 * Holds the token SDK's in-memory session state and persists selected values through the encrypted
 * preferences. The constructor builds a CardCache and a FingerprintSession that share the same
 * preferences, tries to prepare an Android key store key when authentication is possible, and then
 * sets every field to its initial value through reset. unlock verifies a secret against storage
 * and keeps it here and in the cache; lockSdk clears it again along with SecurePreferences' cached
 * keys. Getters load from storage on first use and cache the value in a field, and secret-guarded
 * ones throw through checkUnlocked while no secret is held. Setters write to storage, log any
 * failure, and still update the field.
 */
package at.privatra.sdk.token;

import android.content.Context;

import java.nio.ByteBuffer;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.Executors;

public final class TokenSdkManager {
    /**
     * Raw map keyed by Long notification id; takePendingNotification removes entries as they are
     * read.
     */
    public HashMap pendingNotifications;
    public String sessionId;
    public final TokenPreferences storage;
    public final FingerprintSession keyManager;
    public final CardCache sessionState;
    public HashMap<Long, NotificationMessage> notifications;

    public byte[] secret;
    public BCSdkState sdkState;
    public byte[] salt;
    /**
     * -1 means not yet loaded; getNotificationId reads storage while the value is negative.
     */
    public long notificationId;
    public int keyGeneration;
    public int keyStatus;
    public String portalUrl;
    public String newCardUrl;
    /**
     * Null after reset and unlock; hasRegisteredName and removeRegisteredName throw
     * NullPointerException until a list is assigned.
     */
    public ArrayList<String> registeredNames;
    public BCLegal legal;
    public int acceptedLegalVersion;

    public String jwtToken;
    public String activeUserId;
    public String privaTraId;
    public boolean useHeaderSignature;
    public String bottomSheetWebViewUrl;
    public String sdkHost;
    public BCUnlockType unlockType;
    public BCUiSdkConfig uiSdkConfig;
    public String certUuid;
    public boolean isShowDefaultCard;
    public boolean isShowCardSettings;

    public TokenSdkManager(final Context context, final TokenPreferences preferences) {
        this.storage = preferences;
        final CardCache session = new CardCache();
        session.preferences = preferences;
        session.secret = null;
        session.sessionId = null;
        this.sessionState = session;
        final FingerprintSession secureKeyStore = new FingerprintSession();
        secureKeyStore.executor = Executors.newSingleThreadExecutor();
        secureKeyStore.context = context;
        secureKeyStore.storage = preferences;
        // The key store is set up only when authentication is possible; any failure is swallowed,
        // so keyManager may hold no usable key.
        if (secureKeyStore.canAuthenticate()) {
            try {
                secureKeyStore.keyStore = KeyStore.getInstance("AndroidKeyStore");
                secureKeyStore.ensureKey();
                secureKeyStore.initCipher(1);
            } catch (Exception e) {
                // the key store stays unavailable
            }
        }
        this.keyManager = secureKeyStore;
        // Gives every field its initial value, e.g. notificationId -1 and unlockType unknown.
        reset();
    }

    public final void checkUnlocked() throws BCTokenSDKLockedException {
        if (this.secret == null) {
            throw new BCTokenSDKLockedException();
        }
    }

    public final PaymentRequestData takePendingNotification(final long n) {
        // The long autoboxes to Long for both get and remove, so map keys must be Long for a
        // lookup to hit.
        final PaymentRequestData pendingPaymentRequest = (PaymentRequestData) this.pendingNotifications.get(n);
        if (pendingPaymentRequest != null) {
            this.pendingNotifications.remove(Long.valueOf(n));
        }
        return pendingPaymentRequest;
    }

    public final void reset() {
        this.secret = null;
        this.sessionId = null;
        this.sdkState = null;
        this.salt = null;
        this.jwtToken = null;
        this.notificationId = -1L;
        this.keyGeneration = -1;
        this.keyStatus = -1;
        this.activeUserId = null;
        this.privaTraId = null;
        this.pendingNotifications = new HashMap();
        this.notifications = new HashMap();
        this.portalUrl = null;
        this.newCardUrl = null;
        this.bottomSheetWebViewUrl = null;
        this.registeredNames = null;
        this.unlockType = BCUnlockType.BCUnlockTypeUnknown;
        this.isShowDefaultCard = true;
        this.isShowCardSettings = true;
        this.uiSdkConfig = null;
        this.legal = null;
        this.acceptedLegalVersion = -1;
    }

    /**
     * Besides clearing this state, it drops SecurePreferences' unlocked flag and all three cached
     * keys, so the next secret access must pass checkSecret again. b also cancels any fingerprint
     * authentication.
     */
    public final void lockSdk(final boolean b) {
        this.reset();
        final CardCache sessionState = this.sessionState;
        sessionState.secret = null;
        sessionState.sessionId = null;
        final SecurePreferences storage = this.storage.storage;
        storage.unlocked = false;
        storage.key = null;
        storage.pendingKey = null;
        storage.defaultKey = null;
        if (b) {
            this.keyManager.cancelAuthentication();
        }
    }

    /**
     * Returns false without changing state when the secret fails the marker check. The flag b
     * chooses between storing the secret with the fingerprint session and cancelling it while
     * deleting both fingerprint entries.
     */
    public final boolean unlock(final byte[] secret, final boolean b) {
        final TokenPreferences storage = this.storage;
        try {
            storage.storage.checkSecret(secret);
        } catch (TokenSdkException e) {
            BCLog.e("BCTokenSharedPreferencesManager", "Secret validation failed.");
            return false;
        }
        this.secret = secret;
        this.sessionState.secret = secret;
        final FingerprintSession keyManager = this.keyManager;
        if (b) {
            keyManager.encryptAndStore(secret);
        } else {
            keyManager.cancelAuthentication();
            final SecurePreferences keyManagerPreferences = keyManager.storage.storage;
            // Two separate edits, each applied asynchronously.
            keyManagerPreferences.prefs.edit().remove("KEY_FINGERPRINT").apply();
            keyManagerPreferences.prefs.edit().remove("KEY_FINGERPRINT_ACTIVE").apply();
        }
        // Cleared on every unlock, so the name list must be reloaded before hasRegisteredName is
        // used.
        this.registeredNames = null;
        return true;
    }

    /**
     * Draws 16 new random bytes, stores them as the salt under the secret, and returns SHA-256
     * over salt followed by secret.
     */
    public final byte[] refreshSalt(final BCRandomMode random) throws BCTokenSDKLockedException, NoSuchAlgorithmException {
        this.checkUnlocked();
        final byte[] seed = DeviceSeed.deviceSeed;
        final byte[] bytes = new byte[16];
        new BCTokenSecurePRNG.LinuxPRNGSecureRandom(random).engineNextBytes(bytes);
        this.checkUnlocked();
        this.storage.saveSalt(this.secret, bytes);
        this.salt = bytes;
        return this.computeSaltDigest();
    }

    public final boolean hasRegisteredName(final String s) {
        // Exact, case-sensitive match; compareTo == 0 holds only for equal strings.
        final Iterator<String> iterator = this.registeredNames.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().compareTo(s) == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores only ids larger than the current one; getNotificationId loads the stored value first,
     * so the comparison is against the persisted id.
     */
    public final void setNotificationId(final long notificationId) throws BCTokenSDKLockedException {
        this.checkUnlocked();
        if (notificationId > this.getNotificationId()) {
            final byte[] secret = this.secret;
            final SecurePreferences preferences = this.storage.storage;
            // Eight bytes, big-endian, matching ByteBuffer.getLong in getNotificationId; e.g. 300
            // ends in bytes 1 and 44 (256 + 44).
            final byte[] value = new byte[]{
                    (byte) (notificationId >> 56), (byte) (notificationId >> 48),
                    (byte) (notificationId >> 40), (byte) (notificationId >> 32),
                    (byte) (notificationId >> 24), (byte) (notificationId >> 16),
                    (byte) (notificationId >> 8), (byte) notificationId};
            try {
                try {
                    preferences.putEncrypted(secret, "KEY_NOTIFICATION_ID", value, false);
                } catch (Exception e) {
                    throw new TokenSdkException("Failed to putLong KEY_NOTIFICATION_ID to shared preferences!", e);
                }
            } catch (TokenSdkException e) {
                BCLog.e("BCTokenSharedPreferencesManager", "Failed to put NOTIFICATION ID to shared preferences!");
            }
            // Updated even when the write failed, so memory can be ahead of storage until the next
            // lock.
            this.notificationId = notificationId;
        }
    }

    /**
     * Removes only the first matching entry; duplicates stay.
     */
    public final void removeRegisteredName(final String s) {
        final Iterator<String> iterator = this.registeredNames.iterator();
        String s2 = null;
        while (iterator.hasNext()) {
            final String s3 = iterator.next();
            if (s3.compareTo(s) == 0) {
                s2 = s3;
                break;
            }
        }
        if (s2 != null) {
            this.registeredNames.remove(s2);
        }
    }

    public final void setUseHeaderSignature(final boolean useHeaderSignature) throws BCTokenSDKLockedException {
        this.checkUnlocked();
        // The field is set before the write, so it holds the new value even when persisting fails.
        this.useHeaderSignature = useHeaderSignature;
        final byte[] secret = this.secret;
        final SecurePreferences preferences = this.storage.storage;
        final byte value = (byte) (useHeaderSignature ? 1 : 0);
        try {
            try {
                preferences.putEncrypted(secret, "KEY_USE_HEADER_SIGNATURE", new byte[]{value}, false);
            } catch (Exception e) {
                throw new TokenSdkException("Failed to putBoolean KEY_USE_HEADER_SIGNATURE to shared preferences!", e);
            }
        } catch (TokenSdkException e) {
            BCLog.e("BCTokenSharedPreferencesManager", "Failed to put USE HEADER SIGNATURE to shared preferences!");
        }
    }

    public final void setCertUuid(final String certUuid) throws BCTokenSDKLockedException {
        this.checkUnlocked();
        try {
            this.storage.storage.putStringWithSecret("KEY_CERT_UUID", certUuid, this.secret);
        } catch (TokenSdkException e) {
            BCLog.e("BCTokenSharedPreferencesManager", "Failed to put CERT UUID to shared preferences!");
        }
        this.certUuid = certUuid;
    }

    public final void setJwtToken(final String jwtToken) throws BCTokenSDKLockedException {
        this.checkUnlocked();
        try {
            this.storage.storage.putStringWithSecret("KEY_JWT_TOKEN", jwtToken, this.secret);
        } catch (TokenSdkException e) {
            BCLog.e("BCTokenSharedPreferencesManager", "Failed to put JWT TOKEN to shared preferences!");
        }
        this.jwtToken = jwtToken;
    }

    /**
     * The stored value is read once and cached; if it is missing, the field stays null and storage
     * is read again on the next call.
     */
    public final String getJwtToken() throws BCTokenSDKLockedException {
        this.checkUnlocked();
        if (this.jwtToken == null) {
            this.jwtToken = this.storage.storage.getStringWithKey(this.secret, "KEY_JWT_TOKEN");
        }
        return this.jwtToken;
    }

    /**
     * Reads through the default key, so no unlock is needed. A missing or unparsable entry leaves
     * legal null, and the next call tries again.
     */
    public final BCLegal getLegal() {
        if (this.legal == null) {
            final SecurePreferences preferences = this.storage.storage;
            BCLegal loaded = null;
            final String json = preferences.getString("KEY_LEGAL", null);
            try {
                loaded = BCLegal.fromJson(json);
            } catch (Exception e) {
                BCLog.e("BCTokenSharedPreferencesManager", "Failed to get LEGAL from shared preferences!");
            }
            this.legal = loaded;
        }
        return this.legal;
    }

    /**
     * Default-key read; needs no unlock.
     */
    public final String getNewCardUrl() {
        if (this.newCardUrl == null) {
            this.newCardUrl = this.storage.storage.getString(" KEY_NEW_CARD_URL", null);
        }
        return this.newCardUrl;
    }

    /**
     * A missing or unreadable entry becomes 0 and is cached, so storage is not read again until
     * reset sets -1.
     */
    public final long getNotificationId() throws BCTokenSDKLockedException {
        this.checkUnlocked();
        long value = 0L;
        if (this.notificationId < 0L) {
            final SecurePreferences preferences = this.storage.storage;
            try {
                value = ByteBuffer.wrap(preferences.getRawBytes("KEY_NOTIFICATION_ID", this.secret)).getLong();
            } catch (Exception e) {
                BCLog.e("BCTokenSharedPreferences", "Failed to getLong KEY_NOTIFICATION_ID from shared preferences!");
            }
            this.notificationId = value;
        }
        return this.notificationId;
    }

    public final String getPortalUrl() {
        if (this.portalUrl == null) {
            this.portalUrl = this.storage.storage.getString(" KEY_PORTAL_URL", null);
        }
        return this.portalUrl;
    }

    /**
     * Loads the salt under the secret if none is cached and returns SHA-256 of salt then secret.
     * Returns null when no salt is stored.
     */
    public final byte[] computeSaltDigest() throws BCTokenSDKLockedException, NoSuchAlgorithmException {
        this.checkUnlocked();
        final byte[] secret = this.secret;
        this.checkUnlocked();
        if (this.salt == null) {
            final SecurePreferences preferences = this.storage.storage;
            byte[] storedSalt;
            try {
                storedSalt = preferences.getRawBytes("KEY_SALT", this.secret);
            } catch (Exception e) {
                BCLog.e("BCTokenSharedPreferences", "Failed to getString KEY_SALT from shared preferences!");
                storedSalt = null;
            }
            this.salt = storedSalt;
        }
        final byte[] salt = this.salt;
        byte[] digest = null;
        if (salt != null) {
            final MessageDigest instance = MessageDigest.getInstance("SHA-256");
            instance.reset();
            instance.update(salt);
            digest = instance.digest(secret);
        }
        return digest;
    }

    /**
     * An absent entry reads as SDK_NEW; valueOf throws IllegalArgumentException for a stored name
     * that is not a constant.
     */
    public final BCSdkState getSdkState() {
        if (this.sdkState == null) {
            final String defaultState = BCSdkState.SDK_NEW.name();
            final String state = this.storage.storage.getString("KEY_STATE", defaultState);
            this.sdkState = state != null ? BCSdkState.valueOf(state) : null;
        }
        return this.sdkState;
    }
}
