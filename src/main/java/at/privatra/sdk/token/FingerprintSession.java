/*
 * Keeps a secret encrypted under an AES/CBC key in the Android Keystore and tracks the biometric
 * prompt around it. ensureKey creates the key once under a fixed alias. encryptAndStore encrypts
 * bytes and saves the IV, the ciphertext and an active flag to the secure preferences, and
 * decryptStored reverses this using the saved IV. Both need biometrics to be available, and
 * decryptStored also needs the active flag. The prompt, cancellationSignal and cancelled fields
 * are shared with BCBiometricAuthCallback, and cancelAuthentication tears both handles down.
 */
package at.privatra.sdk.token;

import android.content.Context;
import android.os.CancellationSignal;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.concurrent.ExecutorService;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public final class FingerprintSession {
    /**
     * Replaced on each initCipher call, so it holds the mode and IV of the most recent call only.
     */
    public Cipher cipher;
    public Context context;
    public CancellationSignal cancellationSignal;
    public BCTokenFingerprintManager$FingerprintCallback callback;
    public ExecutorService executor;
    public BiometricPrompt prompt;
    public TokenPreferences storage;
    /**
     * Starts null and must be assigned before ensureKey, initCipher, encryptAndStore or
     * decryptStored. Each of these loads it with a null parameter.
     */
    public KeyStore keyStore = null;
    /**
     * Set whenever a prompt or a cancellation signal is cancelled; nothing here resets it.
     */
    public boolean cancelled = false;

    /**
     * Returns null when the active flag is false, biometrics are unavailable, no ciphertext is
     * stored, or initialising or decrypting throws. Otherwise it returns the plaintext.
     */
    public static byte[] decryptStored(FingerprintSession fingerprintSession) {
        byte[] decrypted = null;
        if (fingerprintSession.storage.storage.getBoolean("KEY_FINGERPRINT_ACTIVE", false) && fingerprintSession.canAuthenticate()) {
            byte[] bytes = fingerprintSession.storage.storage.getBytes("KEY_FINGERPRINT");
            if (bytes != null) {
                try {
                    // Mode 2 is Cipher.DECRYPT_MODE, which uses the IV saved by encryptAndStore.
                    fingerprintSession.initCipher(2);
                    decrypted = fingerprintSession.cipher.doFinal(bytes);
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        }
        return decrypted;
    }

    public final boolean canAuthenticate() {
        // 0 is BiometricManager.BIOMETRIC_SUCCESS, so every other status reports false.
        return BiometricManager.from(this.context).canAuthenticate() == 0;
    }

    /**
     * Does nothing when biometrics are unavailable, leaving any previously stored entries as they
     * were.
     */
    public final void encryptAndStore(byte[] data) {
        TokenPreferences tokenPreferences = this.storage;
        if (canAuthenticate()) {
            byte[] encrypted;
            try {
                // Mode 1 is Cipher.ENCRYPT_MODE with no IV supplied, so the cipher picks one. It
                // is saved before encrypting because decryption needs it, and a failed save is
                // only logged.
                initCipher(1);
                byte[] iv = this.cipher.getIV();
                try {
                    try {
                        tokenPreferences.storage.putBytes("KEY_FINGERPRINT_IV", iv);
                    } catch (Exception e) {
                        throw new TokenSdkException("Failed to putBytes " + "KEY_FINGERPRINT_IV" + " to shared preferences!", e);
                    }
                } catch (TokenSdkException e) {
                    BCLog.e("BCTokenSharedPreferencesManager", "Failed to put FINGERPRINT IV to shared preferences!");
                }
                // If this call or initCipher throws, encrypted stays null and the stored secret is
                // wiped below.
                encrypted = this.cipher.doFinal(data);
            } catch (Exception e) {
                e.getMessage();
                encrypted = null;
            }
            // The active flag is set only after a successful encryption, and only after the
            // ciphertext write has been attempted.
            if (encrypted != null) {
                try {
                    try {
                        tokenPreferences.storage.putBytes("KEY_FINGERPRINT", encrypted);
                    } catch (Exception e) {
                        throw new TokenSdkException("Failed to putBytes " + "KEY_FINGERPRINT" + " to shared preferences!", e);
                    }
                } catch (TokenSdkException e) {
                    BCLog.e("BCTokenSharedPreferencesManager", "Failed to put FINGERPRINT to shared preferences!");
                }
                try {
                    tokenPreferences.storage.putBoolean("KEY_FINGERPRINT_ACTIVE", true);
                } catch (TokenSdkException e) {
                    BCLog.e("BCTokenSharedPreferencesManager", "Failed to put FINGERPRINT ACTIVE to shared preferences!");
                }
            } else {
                // When encryption fails, any running authentication is cancelled and the old
                // ciphertext and flag are removed, so decryptStored returns null. The IV entry
                // remains.
                cancelAuthentication();
                SecurePreferences securePreferences = tokenPreferences.storage;
                securePreferences.prefs.edit().remove("KEY_FINGERPRINT").apply();
                securePreferences.prefs.edit().remove("KEY_FINGERPRINT_ACTIVE").apply();
            }
        }
    }

    /**
     * Generates the key only when the alias is absent, so an existing key, and the data encrypted
     * with it, survive repeated calls. Purpose 3 is PURPOSE_ENCRYPT | PURPOSE_DECRYPT, and CBC
     * with PKCS7 matches the transformation used in initCipher. Checked failures are rethrown as
     * RuntimeException.
     */
    public final void ensureKey() {
        try {
            this.keyStore.load(null);
            if (this.keyStore.getKey("at.privatra.sdk.token.BC_TOKEN_FINGERPRINT", null) == null) {
                KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
                keyGenerator.init(new KeyGenParameterSpec.Builder("at.privatra.sdk.token.BC_TOKEN_FINGERPRINT", 3).setBlockModes(KeyProperties.BLOCK_MODE_CBC).setUserAuthenticationRequired(false).setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7).build());
                keyGenerator.generateKey();
            }
        } catch (IOException | InvalidAlgorithmParameterException | KeyStoreException | NoSuchAlgorithmException | NoSuchProviderException | CertificateException | UnrecoverableKeyException e) {
            throw new RuntimeException(e);
        }
    }

    public final void initCipher(int mode) {
        try {
            this.cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            try {
                this.keyStore.load(null);
                SecretKey key = (SecretKey) this.keyStore.getKey("at.privatra.sdk.token.BC_TOKEN_FINGERPRINT", null);
                // Decryption must be given the IV saved at encryption time. An IV of the wrong
                // length makes init throw, and that is wrapped as a RuntimeException.
                if (mode == 2) {
                    this.cipher.init(2, key, new IvParameterSpec(this.storage.getFingerprintIv()));
                } else {
                    this.cipher.init(1, key);
                }
            } catch (KeyPermanentlyInvalidatedException invalidated) {
                // an invalidated key leaves the cipher uninitialized
            } catch (KeyStoreException | CertificateException | UnrecoverableKeyException | IOException | NoSuchAlgorithmException | InvalidKeyException | InvalidAlgorithmParameterException e2) {
                throw new RuntimeException("Failed to init Cipher", e2);
            }
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e3) {
            throw new RuntimeException("Failed to get an instance of Cipher", e3);
        }
    }

    /**
     * Each handle is cancelled and released only if it is present, so a repeat call, or a call
     * with nothing running, changes nothing.
     */
    public final void cancelAuthentication() {
        CancellationSignal cancellationSignal = this.cancellationSignal;
        if (cancellationSignal != null) {
            this.cancelled = true;
            cancellationSignal.cancel();
            this.cancellationSignal = null;
        }
        BiometricPrompt biometricPrompt = this.prompt;
        if (biometricPrompt != null) {
            this.cancelled = true;
            biometricPrompt.cancelAuthentication();
            this.prompt = null;
        }
    }
}
