package at.privatra.sdk.token;

import android.util.Base64;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The value crypto of SecurePreferences. The stored 16-byte key is wrapped with the key store's
 * RSA key (PKCS#1 padding in security mode 1, OAEP in mode 2); with a secret, the AES key is the
 * first 16 bytes of SHA-256 over the unwrapped key and the secret. Values are AES/CBC/PKCS5 under
 * the stored IV and kept as Base64.
 */
public final class TokenCrypto {
    private TokenCrypto() {
    }

    public static SecretKeySpec deriveKey(TokenSecureKeyStore keyPairProvider, byte[] wrappedKey, byte[] secret, int securityMode) throws TokenSdkException {
        try {
            Cipher cipher = Cipher.getInstance(securityMode == 1 ? "RSA/ECB/PKCS1Padding" : "RSA/ECB/OAEPPadding");
            cipher.init(Cipher.DECRYPT_MODE, keyPairProvider.getPrivateKey());
            byte[] key = cipher.doFinal(wrappedKey);
            if (secret != null) {
                MessageDigest digest = MessageDigest.getInstance("SHA-256");
                digest.update(key);
                digest.update(secret);
                byte[] hash = digest.digest();
                key = new byte[16];
                System.arraycopy(hash, 0, key, 0, 16);
            }
            return new SecretKeySpec(key, "AES");
        } catch (Exception e) {
            throw new TokenSdkException("Failed to derive key.", e);
        }
    }

    public static String encrypt(SecretKeySpec key, byte[] value, int securityMode, byte[] iv) throws TokenSdkException {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
            return Base64.encodeToString(cipher.doFinal(value), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new TokenSdkException("Failed to encrypt.", e);
        }
    }

    /** A missing value (null) stays null. */
    public static byte[] decrypt(SecretKeySpec key, String encoded, int securityMode, byte[] iv) throws TokenSdkException {
        if (encoded == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));
            return cipher.doFinal(Base64.decode(encoded, Base64.NO_WRAP));
        } catch (Exception e) {
            throw new TokenSdkException("Failed to decrypt.", e);
        }
    }
}
