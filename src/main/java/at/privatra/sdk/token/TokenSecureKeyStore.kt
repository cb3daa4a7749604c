/*
 * Manages one Android Keystore key pair under a caller-given alias, along with shared certificate
 * entries for server and client trust. The constructor stores the alias in payload and calls
 * ensureKeyPair, which creates an RSA or EC pair through generateKeyPair only when the alias is
 * missing or renewal is forced. getPrivateKey and getPublicKey read the entry from a freshly
 * loaded AndroidKeyStore on every call. getPublicKey recreates the pair when no certificate is
 * found. The companion functions write CA and client certificates into the same keystore under
 * fixed aliases and need no instance.
 */
package at.privatra.sdk.token

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties


import java.io.ByteArrayInputStream
import java.io.InputStream
import java.math.BigInteger
import java.nio.charset.StandardCharsets
import java.security.InvalidAlgorithmParameterException
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.PrivateKey
import java.security.PublicKey
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.security.spec.ECGenParameterSpec
import java.security.spec.RSAKeyGenParameterSpec
import java.util.Calendar
import java.util.GregorianCalendar

import javax.security.auth.x500.X500Principal

class TokenSecureKeyStore {
    /**
     * The constructor sets this to 0.
     */
    @JvmField
    val kind: Int

    /**
     * This is set to the requested key type only when this instance generates the pair. If the
     * alias already existed at construction, it stays false even for an EC key, so
     * usesEcCertificate checks the stored certificate before falling back to it.
     */
    @JvmField
    var useEcKey: Boolean

    /**
     * Holds the key alias as a String, and every instance method casts it back with as String.
     */
    @JvmField
    val payload: Any?

    @Throws(BCTokenMessageException::class)
    constructor(
        keyAlias: String,
        useEc: Boolean
    ) {
        kind = 0
        payload = keyAlias
        useEcKey = false
        // renew is false here, so a pair already stored under the alias is kept as it is.
        ensureKeyPair(keyAlias, false, useEc)
    }

    @Throws(BCTokenMessageException::class)
    fun getPrivateKey(): PrivateKey {
        return try {
            val ks = KeyStore.getInstance("AndroidKeyStore").apply {
                load(null)
            }
            // The key is requested without a password. A missing alias yields null, which fails
            // the cast and surfaces as BCTokenMessageException.
            ks.getKey(payload as String, null) as PrivateKey
        } catch (e: Exception) {
            throw BCTokenMessageException("Token SDK: Failed to get private key.", e)
        }
    }

    @Throws(BCTokenMessageException::class)
    fun getPublicKey(): PublicKey {
        val keyAlias = payload as String
        try {
            val ks = KeyStore.getInstance("AndroidKeyStore").apply {
                load(null)
            }
            val certificate = ks.getCertificate(keyAlias)
            // A missing certificate means the pair is gone, so it is recreated with the remembered
            // key type before the certificate is read again.
            return if (certificate == null) {
                ensureKeyPair(keyAlias, true, useEcKey)
                ks.getCertificate(keyAlias).publicKey
            } else {
                certificate.publicKey
            }
        } catch (e: Exception) {
            throw BCTokenMessageException("Token SDK: Failed to get public key.", e)
        }
    }

    @Throws(BCTokenMessageException::class)
    fun ensureKeyPair(
        keyAlias: String,
        renew: Boolean,
        useEcKey: Boolean
    ) {
        try {
            // The old entry is deleted first so generation under the same alias starts clean. A
            // keystore error inside hasKeyAlias also leads here, because it reports false.
            if (renew || !hasKeyAlias(keyAlias)) {
                KeyStore.getInstance("AndroidKeyStore").apply {
                    load(null)
                    deleteEntry(keyAlias)
                }
                generateKeyPair(useEcKey)
                // Confirms that generation really produced the alias. This exception is itself
                // caught below and rewrapped with the initialize message.
                if (!hasKeyAlias(keyAlias)) {
                    throw BCTokenMessageException("Token SDK: Failed to generate new key pair.")
                }
                this.useEcKey = useEcKey
                BCLog.d(TAG, "Token SDK: Generated new key pair.")
            }
        } catch (e: Exception) {
            throw BCTokenMessageException("Token SDK: Failed to initialize key store.", e)
        }
    }

    @Throws(
        InvalidAlgorithmParameterException::class,
        NoSuchAlgorithmException::class,
        NoSuchProviderException::class
    )
    fun generateKeyPair(useEcKey: Boolean) {
        // An RSA generator is created first and is replaced only in the EC branch.
        var generator = KeyPairGenerator.getInstance(
            KeyProperties.KEY_ALGORITHM_RSA,
            "AndroidKeyStore"
        )

        val start = GregorianCalendar()
        // The certificate is valid from now until 30 years from now.
        val end = GregorianCalendar().apply {
            add(Calendar.YEAR, 30)
        }

        val keyAlias = payload as String
        // The serial is derived from the alias, so the same alias always gives the same serial.
        // For example, alias "a" has hashCode 97, giving serial 97.
        val serialNumber = BigInteger.valueOf(kotlin.math.abs(keyAlias.hashCode()).toLong())
        val issuer = X500Principal("CN=$keyAlias")
        val builder: KeyGenParameterSpec.Builder

        if (useEcKey) {
            generator = KeyPairGenerator.getInstance(
                KeyProperties.KEY_ALGORITHM_EC,
                "AndroidKeyStore"
            )

            builder = KeyGenParameterSpec.Builder(
                keyAlias,
                KeyProperties.PURPOSE_SIGN or KeyProperties.PURPOSE_VERIFY
            ).run {
                // EC keys use the P-256 curve and are limited to signing and verifying.
                setAlgorithmParameterSpec(ECGenParameterSpec("secp256r1"))
                setDigests(
                    KeyProperties.DIGEST_NONE,
                    KeyProperties.DIGEST_SHA256,
                    KeyProperties.DIGEST_SHA512
                )
                setKeySize(256)
            }
        } else {
            builder = KeyGenParameterSpec.Builder(
                keyAlias,
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT or KeyProperties.PURPOSE_SIGN or KeyProperties.PURPOSE_VERIFY
            ).run {
                // RSA keys are 2048 bits with public exponent F4 (65537) and serve both encryption
                // and signing.
                setAlgorithmParameterSpec(RSAKeyGenParameterSpec(2048, RSAKeyGenParameterSpec.F4))
                setBlockModes(KeyProperties.BLOCK_MODE_ECB)
                setEncryptionPaddings(
                    KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1,
                    KeyProperties.ENCRYPTION_PADDING_RSA_OAEP
                )
                setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1)
                setDigests(
                    KeyProperties.DIGEST_SHA1,
                    KeyProperties.DIGEST_SHA256,
                    KeyProperties.DIGEST_SHA512,
                    KeyProperties.DIGEST_NONE
                )
                setKeySize(2048)
            }
        }

        builder.apply {
            // The certificate's subject is CN=alias, with the serial and validity computed above.
            setCertificateSubject(issuer).setCertificateSerialNumber(serialNumber)
            setCertificateNotBefore(start.time).setCertificateNotAfter(end.time)
        }

        generator.run {
            // The provider stores the generated pair under the alias from the spec. The returned
            // pair is discarded because callers fetch the keys back by alias.
            initialize(builder.build())
            generateKeyPair()
        }
    }

    fun usesEcCertificate(): Boolean {
        return try {
            val ks = KeyStore.getInstance("AndroidKeyStore").apply {
                load(null)
            }
            val cert = ks.getCertificate(payload as String) as X509Certificate
            // For example, "SHA256withECDSA" contains EC while "SHA256withRSA" does not. Any
            // failure, such as a missing certificate, falls back to useEcKey.
            cert.sigAlgName.contains("EC")
        } catch (e: Exception) {
            useEcKey
        }
    }

    companion object {
        private const val TAG = "BCTokenSecureKeyStore"

        @JvmStatic
        @Throws(BCTokenMessageException::class)
        fun setServerCertificates(caStream: InputStream, oldCaStream: InputStream?) {
            try {
                val factory = CertificateFactory.getInstance("X.509")
                var oldCertificate: Certificate? = null
                // Both streams are closed in finally whether parsing succeeds or not, before
                // anything is written to the keystore.
                val certificate = try {
                    val caCertificate = factory.generateCertificate(caStream)
                    BCLog.d(
                        TAG,
                        "Token SDK: at.privatra.sdk.token.BC_TOKEN_CA=${(caCertificate as X509Certificate).subjectDN}"
                    )
                    if (oldCaStream != null) {
                        oldCertificate = factory.generateCertificate(oldCaStream)
                        BCLog.d(
                            TAG,
                            "Token SDK: at.privatra.sdk.token.BC_TOKEN_CA-Old=${(oldCertificate as X509Certificate).subjectDN}"
                        )
                    }
                    caCertificate
                } finally {
                    caStream.close()
                    oldCaStream?.close()
                }
                val ks = KeyStore.getInstance("AndroidKeyStore").apply {
                    load(null)
                }
                // This overwrites any earlier CA entry. When no old stream is given, an existing
                // -Old entry is left untouched.
                ks.setCertificateEntry("at.privatra.sdk.token.BC_TOKEN_CA", certificate)
                if (oldCertificate != null) {
                    ks.setCertificateEntry("at.privatra.sdk.token.BC_TOKEN_CA-Old", oldCertificate)
                }
                BCLog.d(TAG, "Token SDK: Refreshed server certificates.")
            } catch (e: Exception) {
                throw BCTokenMessageException("Token SDK: Failed to set server certificate.", e)
            }
        }

        @JvmStatic
        fun hasKeyAlias(keyAlias: String): Boolean {
            // Any keystore error reports false, which ensureKeyPair treats as a missing key and
            // answers by generating a new pair.
            return try {
                KeyStore.getInstance("AndroidKeyStore").apply {
                    load(null)
                }.containsAlias(keyAlias)
            } catch (e: Exception) {
                false
            }
        }

        @JvmStatic
        @Throws(BCTokenMessageException::class)
        fun setClientCertificate(certificatePem: String) {
            try {
                // The PEM text is parsed from its UTF-8 bytes, and each call replaces the entry
                // under the fixed X-SIGNED alias.
                val stream = ByteArrayInputStream(certificatePem.toByteArray(StandardCharsets.UTF_8))
                val certificate = CertificateFactory.getInstance("X.509")
                    .generateCertificate(stream) as X509Certificate
                val ks = KeyStore.getInstance("AndroidKeyStore").apply {
                    load(null)
                }
                ks.setCertificateEntry("at.privatra.sdk.token.BC_TOKEN_X-SIGNED", certificate)
                BCLog.d(TAG, "Token SDK: Set new client certificate.")
            } catch (e: Exception) {
                throw BCTokenMessageException("Token SDK: Failed to set client certificate.", e)
            }
        }
    }
}
