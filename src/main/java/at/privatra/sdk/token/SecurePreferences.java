/*
 * Encrypted key-value store on top of Android SharedPreferences. On first construction it creates
 * a random 16-byte data key, encrypts it with the key store's RSA public key, and stores it
 * Base64-encoded together with a random IV shared by every entry. Values are encrypted through
 * TokenCrypto with keys derived from that wrapped key: the default key (null secret) serves the
 * plain getters and putters, and the secret key serves putEncrypted and getRawBytes. Access with a
 * secret is gated by checkSecret, which decrypts a marker entry and sets unlocked. Derived keys
 * are cached in fields, and rekeyStorage and changeSecret re-encrypt stored entries and replace
 * those cached keys.
 */
package at.privatra.sdk.token;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public final class SecurePreferences {
    public final SharedPreferences prefs;
    /**
     * Cached IV used for every entry; it stays null until getIv loads it or generateIv or
     * rekeyStorage sets it.
     */
    public byte[] iv;
    /**
     * Passed to every TokenCrypto call and used by ensureInitialized as an index into the padding
     * mapping; rekeyStorage forces it to 2.
     */
    public int securityMode;
    public final TokenSecureKeyStore keyPairProvider;
    public final BCRandomMode randomMode;
    /**
     * Key derived from the caller's secret; once cached, later calls reuse it and ignore the
     * secret they pass for derivation.
     */
    public SecretKeySpec key;
    /**
     * Key derived from a new secret while changeSecret rewrites entries; it becomes key when the
     * rewrite finishes.
     */
    public SecretKeySpec pendingKey;
    /**
     * Key derived with a null secret, used for entries that need no unlock.
     */
    public SecretKeySpec defaultKey;
    /**
     * Once true, checkSecret returns without decrypting anything, so the cached key stays in use
     * until this flag is cleared from outside.
     */
    public boolean unlocked;

    public SecurePreferences(Context context, TokenSecureKeyStore keyPairProvider, int securityMode, BCRandomMode randomMode) throws at.privatra.sdk.token.TokenSdkException {
        this.iv = null;
        this.keyPairProvider = keyPairProvider;
        // Mode 0 is Context.MODE_PRIVATE.
        this.prefs = context.getSharedPreferences("at.privatra.sdk.token.BCTokenSharedPreferences", 0);
        this.securityMode = securityMode;
        this.randomMode = randomMode;

        try {
            this.ensureInitialized();
        } catch (Exception e) {
            throw new TokenSdkException("Failed to initialize Crypto.", e);
        }
    }

    /**
     * Returns null, not an exception, when the entry is missing or cannot be decrypted.
     */
    public final byte[] getBytes(String key) {
        byte[] value = null;

        try {
            value = this.getDecrypted(key);
        } catch (Exception e) {
            BCLog.e("BCTokenSharedPreferences", "Failed to getString " + key + " from shared preferences!");
        }

        return value;
    }

    public final boolean getBoolean(String key, boolean defaultValue) {
        boolean value = defaultValue;

        try {
            // Only the first byte counts: any nonzero value reads as true. An empty or unreadable
            // value falls back to defaultValue.
            value = this.getDecrypted(key)[0] != 0;
        } catch (Exception e) {
            BCLog.e("BCTokenSharedPreferences", "Failed to getBoolean " + key + " from shared preferences!");
        }

        return value;
    }

    public final int getInt(int defaultValue, String key) {
        int value = defaultValue;

        try {
            // Reads the first four bytes as a big-endian int, which matches the layout putInt
            // writes; fewer than four bytes throws and returns defaultValue.
            value = ByteBuffer.wrap(this.getDecrypted(key)).getInt();
        } catch (Exception e) {
            BCLog.e("BCTokenSharedPreferences", "Failed to getInt " + key + " from shared preferences!");
        }

        return value;
    }

    public final String getString(String key, String defaultValue) {
        String value = defaultValue;

        try {
            value = new String(this.getDecrypted(key), StandardCharsets.UTF_8);
        } catch (Exception e) {
            BCLog.e("BCTokenSharedPreferences", "Failed to getString " + key + " from shared preferences!");
        }

        return value;
    }

    /**
     * Secret-protected read; a wrong secret, missing entry or decryption failure all yield null.
     */
    public final String getStringWithKey(byte[] secret, String key) {
        String value = null;

        try {
            value = new String(this.getRawBytes(key, secret), StandardCharsets.UTF_8);
        } catch (Exception e) {
            BCLog.e("BCTokenSharedPreferences", "Failed to getString " + key + " from shared preferences!");
        }

        return value;
    }

    /**
     * Uses the default key, derived on first use; apply() commits the edit asynchronously.
     */
    public final void putBytes(String key, byte[] value) throws TokenSdkException {
        if (this.defaultKey == null) {
            this.defaultKey = this.deriveKey(null);
        }

        String encoded = TokenCrypto.encrypt(this.defaultKey, value, this.securityMode, this.getIv());
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putString(key, encoded);
        editor.apply();
    }

    public final void putBoolean(String key, boolean value) throws TokenSdkException {
        byte v = (byte) (value ? 1 : 0);

        try {
            this.putBytes(key, new byte[]{v});
        } catch (Exception e) {
            throw new TokenSdkException("Failed to putBoolean " + key + " to shared preferences!", e);
        }
    }

    public final void putInt(int value, String key) throws TokenSdkException {
        // Big-endian layout, e.g. 258 becomes {0, 0, 1, 2}, which getInt reads back as 258.
        byte[] bytes = new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};

        try {
            this.putBytes(key, bytes);
        } catch (Exception e) {
            throw new TokenSdkException("Failed to putInt " + key + " to shared preferences!", e);
        }
    }

    public final void putString(String key, String value) throws TokenSdkException {
        try {
            this.putBytes(key, value.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new TokenSdkException("Failed to putString " + key + " to shared preferences!", e);
        }
    }

    /**
     * Pending writes skip the secret check because they carry the new secret, which nothing stored
     * can verify yet. The marker entry also skips it, since it is the entry checkSecret reads.
     */
    public final void putEncrypted(byte[] secret, String key, byte[] value, boolean pending) throws TokenSdkException {
        if (!pending && key.compareTo("KEY_UNLOCK_TOKEN") != 0) {
            this.checkSecret(secret);
        }

        String encoded = null;
        if (pending) {
            // Derived once and reused, so every entry rewritten in one changeSecret call shares
            // the same pending key.
            if (this.pendingKey == null) {
                this.pendingKey = this.deriveKey(secret);
            }

            encoded = TokenCrypto.encrypt(this.pendingKey, value, this.securityMode, this.getIv());
        } else {
            if (this.key == null) {
                this.key = this.deriveKey(secret);
            }

            encoded = TokenCrypto.encrypt(this.key, value, this.securityMode, this.getIv());
        }

        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putString(key, encoded);
        editor.apply();
    }

    public final void putStringWithSecret(String key, String value, byte[] secret) throws TokenSdkException {
        try {
            this.putEncrypted(secret, key, value.getBytes(StandardCharsets.UTF_8), false);
        } catch (Exception e) {
            throw new TokenSdkException("Failed to putString " + key + " to shared preferences!", e);
        }
    }

    /**
     * Builds a fresh IV and data key, wraps the key with the public key, and re-encrypts every
     * entry except the wrapped key and IV. Names in excludedKeys go under the new default key, and
     * all others go under the new secret key. Reads inside the loop still use the old IV, keys and
     * mode, because the fields change only after apply(). If a read throws, the editor is never
     * applied, so storage stays as it was.
     */
    public final void rekeyStorage(byte[] secret, List excludedKeys) throws TokenSdkException, BCTokenMessageException, IOException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        byte[] seed = DeviceSeed.deviceSeed;
        byte[] newIv = new byte[16];
        (new BCTokenSecurePRNG.LinuxPRNGSecureRandom(this.randomMode)).engineNextBytes(newIv);
        byte[] newKey = new byte[16];
        (new BCTokenSecurePRNG.LinuxPRNGSecureRandom(this.randomMode)).engineNextBytes(newKey);
        String transform;
        // The lookup yields 2, so the OAEP transform is chosen, matching the mode 2 passed to
        // deriveKey below.
        switch (new int[]{1, 2}[1]) {
            case 1:
                transform = "RSA/ECB/PKCS1Padding";
                break;
            case 2:
                transform = "RSA/ECB/OAEPPadding";
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }

        Cipher cipher = Cipher.getInstance(transform);
        TokenSecureKeyStore keyPairProvider = this.keyPairProvider;
        // Mode 1 is Cipher.ENCRYPT_MODE.
        cipher.init(1, keyPairProvider.getPublicKey());
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        CipherOutputStream cout = new CipherOutputStream(output, cipher);
        cout.write(newKey);
        cout.close();
        String encryptedKey = Base64.encodeToString(output.toByteArray(), 0);
        // The decoded bytes are exactly what deriveKey will read back from the stored Base64
        // string later.
        byte[] encryptedKeyBytes = Base64.decode(encryptedKey, 0);
        SecretKeySpec newDefaultKey = TokenCrypto.deriveKey(keyPairProvider, encryptedKeyBytes, null, 2);
        SecretKeySpec newSecretKey = TokenCrypto.deriveKey(keyPairProvider, encryptedKeyBytes, secret, 2);
        SharedPreferences prefs = this.prefs;
        SharedPreferences.Editor editor = prefs.edit();

        // The marker entry is included here, and it is read without a secret check because
        // getRawBytes skips that check for it.
        for (String key : prefs.getAll().keySet()) {
            if (key.compareTo("KEY_ENCRYPTED_KEY") != 0 && key.compareTo("KEY_CRYPTO_IV") != 0) {
                editor.putString(key, excludedKeys.contains(key) ? TokenCrypto.encrypt(newDefaultKey, this.getDecrypted(key), 2, newIv) : TokenCrypto.encrypt(newSecretKey, this.getRawBytes(key, secret), 2, newIv));
            }
        }

        editor.putString("KEY_CRYPTO_IV", Base64.encodeToString(newIv, 0));
        editor.putString("KEY_ENCRYPTED_KEY", encryptedKey);
        editor.apply();
        // The fields are updated only after the rewritten entries are applied, so later reads use
        // the new IV, keys and mode together.
        this.securityMode = 2;
        this.iv = newIv;
        this.defaultKey = newDefaultKey;
        this.key = newSecretKey;
        // Cleared so a later changeSecret derives its pending key under the new wrapped key.
        this.pendingKey = null;
    }

    /**
     * Verifies the old secret, then decrypts every entry except the wrapped key, marker, IV and
     * ignoredKeys into memory before writing any. A failed read therefore aborts before anything
     * is rewritten. Ignored entries are left as stored.
     */
    public final void changeSecret(byte[] secret, byte[] newSecret, String[] ignoredKeys) throws TokenSdkException {
        this.checkSecret(secret);
        // Dropped so the pending key is derived from newSecret, not reused from an earlier call.
        this.pendingKey = null;

        try {
            Map<String, byte[]> values = new LinkedHashMap<>();
            keys:
            for (String key : this.prefs.getAll().keySet()) {
                if (key.compareTo("KEY_ENCRYPTED_KEY") != 0 && key.compareTo("KEY_UNLOCK_TOKEN") != 0 && key.compareTo("KEY_CRYPTO_IV") != 0) {
                    for (String excluded : ignoredKeys) {
                        if (excluded.compareTo(key) == 0) {
                            continue keys;
                        }
                    }

                    values.put(key, this.getRawBytes(key, secret));
                }
            }

            for (Map.Entry<String, byte[]> entry : values.entrySet()) {
                // pending = true both skips the secret check and encrypts under pendingKey derived
                // from newSecret.
                this.putEncrypted(newSecret, entry.getKey(), entry.getValue(), true);
            }
        } catch (Exception e) {
            throw new TokenSdkException("Failed to change secret for stored shared preferences.", e);
        }

        // If no entry was rewritten, pendingKey is still null here; the marker write below then
        // derives key from newSecret.
        this.key = this.pendingKey;
        this.pendingKey = null;
        // Rewrites the marker under the new key, so the next checkSecret accepts only newSecret.
        this.putStringWithSecret("KEY_UNLOCK_TOKEN", "PRIVATRA_SDK_SHARED_PREFERENCES", newSecret);
    }

    /**
     * Decrypts the marker with the given secret and compares it to the fixed expected string.
     * getRawBytes skips this check for the marker, which avoids recursion.
     */
    public final void checkSecret(byte[] secret) throws TokenSdkException {
        if (!this.unlocked) {
            String value = this.getStringWithKey(secret, "KEY_UNLOCK_TOKEN");
            if (value != null && value.compareTo("PRIVATRA_SDK_SHARED_PREFERENCES") == 0) {
                this.unlocked = true;
            } else {
                this.unlocked = false;
                // getRawBytes has just derived and cached a key from the rejected secret; clearing
                // it keeps that key from serving later reads.
                this.key = null;
                throw new TokenSdkException("Shared preferences are locked - wrong secret!");
            }
        }

    }

    /**
     * Checks the secret for every entry except the marker, derives the secret key on first use,
     * then decrypts the stored string.
     */
    public final byte[] getRawBytes(String key, byte[] secret) throws TokenSdkException {
        if (key.compareTo("KEY_UNLOCK_TOKEN") != 0) {
            this.checkSecret(secret);
        }

        String encoded = this.prefs.getString(key, null);
        if (this.key == null) {
            this.key = this.deriveKey(secret);
        }

        return TokenCrypto.decrypt(this.key, encoded, this.securityMode, this.getIv());
    }

    /**
     * Default-key read with no unlock check.
     */
    public final byte[] getDecrypted(String key) throws TokenSdkException {
        String encoded = this.prefs.getString(key, null);
        if (this.defaultKey == null) {
            this.defaultKey = this.deriveKey(null);
        }

        return TokenCrypto.decrypt(this.defaultKey, encoded, this.securityMode, this.getIv());
    }

    /**
     * Every key comes from the stored wrapped data key, so it throws until ensureInitialized has
     * stored one.
     */
    public final SecretKeySpec deriveKey(byte[] secret) throws TokenSdkException {
        String encrypted = this.prefs.getString("KEY_ENCRYPTED_KEY", null);
        if (encrypted == null) {
            throw new TokenSdkException("Crypto not initialized!");
        } else {
            byte[] bits = Base64.decode(encrypted, 0);
            return TokenCrypto.deriveKey(this.keyPairProvider, bits, secret, this.securityMode);
        }
    }

    /**
     * Loads and caches the stored IV on first call; returns null while none is stored.
     */
    public final byte[] getIv() {
        if (this.iv == null) {
            String ivEncoded = this.prefs.getString("KEY_CRYPTO_IV", null);
            if (ivEncoded == null) {
                return null;
            }

            this.iv = Base64.decode(ivEncoded, 0);
        }

        return this.iv;
    }

    public final void generateIv() throws TokenSdkException {
        try {
            byte[] seed = DeviceSeed.deviceSeed;
            byte[] ivBytes = new byte[16];
            (new BCTokenSecurePRNG.LinuxPRNGSecureRandom(this.randomMode)).engineNextBytes(ivBytes);
            this.iv = ivBytes;
            SharedPreferences.Editor editor = this.prefs.edit();
            editor.putString("KEY_CRYPTO_IV", Base64.encodeToString(ivBytes, 0));
            editor.apply();
        } catch (Exception e) {
            throw new TokenSdkException("Crypto not initialized!");
        }
    }

    /**
     * Runs only when no wrapped key is stored yet, so an existing data key is never replaced here.
     * securityMode must be 1 or 2: 0 ends in an exception, and other values fall outside the
     * mapping.
     */
    public final void ensureInitialized() {
        try {
            SharedPreferences prefs = this.prefs;
            if (prefs.getString("KEY_ENCRYPTED_KEY", null) == null) {
                int mode = this.securityMode;
                byte[] seed = DeviceSeed.deviceSeed;
                byte[] newKey = new byte[16];
                (new BCTokenSecurePRNG.LinuxPRNGSecureRandom(this.randomMode)).engineNextBytes(newKey);
                int[] modeMapping = new int[]{1, 2};
                if (mode == 0) {
                    throw null;
                }
                String transform;
                switch (modeMapping[mode - 1]) {
                    case 1:
                        transform = "RSA/ECB/PKCS1Padding";
                        break;
                    case 2:
                        transform = "RSA/ECB/OAEPPadding";
                        break;
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }

                Cipher cipher = Cipher.getInstance(transform);
                cipher.init(1, this.keyPairProvider.getPublicKey());
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                CipherOutputStream cout = new CipherOutputStream(output, cipher);
                cout.write(newKey);
                cout.close();
                String encryptedKey = Base64.encodeToString(output.toByteArray(), 0);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("KEY_ENCRYPTED_KEY", encryptedKey);
                editor.apply();
                // The IV is generated only alongside a new data key; both are stored with apply().
                this.generateIv();
            }
        } catch (Throwable thrown) {
            // Rethrows any failure unchanged without declaring it; the constructor wraps it in
            // TokenSdkException.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
