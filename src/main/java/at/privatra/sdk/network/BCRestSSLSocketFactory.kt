/*
 * Builds TLSv1.2 socket factories and contexts for REST calls, optionally presenting a client
 * certificate kept in the Android keystore. Each public method that takes a certificate spec
 * passes it through getKeyManagers. That method returns null when no spec is given, so
 * SSLContext.init falls back to its default key managers. Otherwise it returns a single key
 * manager bound to the spec's certificate and private key. Trust is never customised here: every
 * context gets null trust managers, and getTrustManager separately exposes the platform's default
 * X509 trust manager.
 */
package at.privatra.sdk.network

import java.io.IOException
import java.net.Socket
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.Principal
import java.security.PrivateKey
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.KeyManager
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509ExtendedKeyManager
import javax.net.ssl.X509TrustManager

class BCRestSSLSocketFactory {

    @Throws(CertificateException::class, NoSuchAlgorithmException::class, KeyStoreException::class, IOException::class, KeyManagementException::class)
    fun getDefaultSSLSocketFactory(): SSLSocketFactory {
        // Key managers, trust managers and random source are all null, so defaults apply, but the
        // returned factory still enables only TLSv1.2 on the sockets it creates.
        return BCRestTLSSocketFactory(null, null, null)
    }

    @Throws(CertificateException::class, UnrecoverableKeyException::class, NoSuchAlgorithmException::class, KeyManagementException::class, KeyStoreException::class, IOException::class)
    fun getSSLContext(certificateSpec: BCRestRequestCertificateSpec?): SSLContext {
        val sslContext = SSLContext.getInstance("TLSv1.2")
        // Null trust managers and a null random source make init use the platform defaults, so
        // only client authentication differs from a default context.
        sslContext.init(getKeyManagers(certificateSpec), null, null)
        return sslContext
    }

    @Throws(CertificateException::class, UnrecoverableKeyException::class, NoSuchAlgorithmException::class, KeyManagementException::class, KeyStoreException::class, IOException::class)
    fun getSSLSocketFactory(certificateSpec: BCRestRequestCertificateSpec?): SSLSocketFactory {
        // Uses the same key managers as getSSLContext, wrapped so that each socket the factory
        // creates enables only TLSv1.2.
        return BCRestTLSSocketFactory(getKeyManagers(certificateSpec), null, null)
    }

    @Throws(NoSuchAlgorithmException::class, CertificateException::class, KeyStoreException::class, IOException::class)
    fun getTrustManager(): X509TrustManager? {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // The cast selects the KeyStore overload of init, and a null keystore makes the factory
        // use the default trust store.
        factory.init(null as KeyStore?)
        val trustManagers = factory.trustManagers
        // Only the first manager is returned, and an empty array yields null.
        return if (trustManagers.isNotEmpty()) trustManagers[0] as X509TrustManager
        else null
    }

    companion object {

        private fun getKeyManagers(certificateSpec: BCRestRequestCertificateSpec?): Array<KeyManager>? {
            if (certificateSpec == null) {
                BCLog.d("BCRestSSLSocketFactory", "No client certificate set.")
                return null
            }
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            // The Android keystore must be loaded before lookups; it takes no stream or password.
            keyStore.load(null)
            // If the alias has no entry, getCertificate returns null and the cast to a non-null
            // X509Certificate throws, so a wrong spec fails here rather than during the handshake.
            val certificate = keyStore.getCertificate(certificateSpec.clientCertificateAlias) as X509Certificate
            val privateKey = keyStore.getKey(certificateSpec.clientCertificatePrivateKeyAlias, null) as PrivateKey
            // This manager is client-only: it always proposes the spec's certificate alias,
            // whatever key types or issuers are requested, and it offers no server aliases.
            val keyManager = object : X509ExtendedKeyManager() {
                override fun chooseClientAlias(keyType: Array<String>, issuers: Array<Principal>?, socket: Socket): String? {
                    return certificateSpec.clientCertificateAlias
                }

                override fun chooseServerAlias(keyType: String, issuers: Array<Principal>?, socket: Socket): String? {
                    return null
                }

                override fun getCertificateChain(alias: String): Array<X509Certificate> {
                    // The chain holds just this one certificate and is returned for any alias, so
                    // no intermediate certificates are included.
                    return arrayOf(certificate)
                }

                override fun getClientAliases(keyType: String, issuers: Array<Principal>?): Array<String>? {
                    return arrayOf(certificateSpec.clientCertificateAlias)
                }

                override fun getPrivateKey(alias: String): PrivateKey? {
                    // The lookup compares against the certificate alias, not the private-key alias
                    // used to load the key; any other alias gets null.
                    return if (alias.compareTo(certificateSpec.clientCertificateAlias) == 0) privateKey else {
                        BCLog.e("ContentValues", "Failed to load private key with alias $alias")
                        null
                    }
                }

                override fun getServerAliases(keyType: String, issuers: Array<Principal>?): Array<String>? {
                    return null
                }
            }
            BCLog.d("BCRestSSLSocketFactory", "Loaded client certificate.")
            return arrayOf<KeyManager>(keyManager)
        }
    }
}
