package at.privatra.sdk.network

import java.io.IOException
import java.net.InetAddress
import java.net.Socket
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import javax.net.ssl.KeyManager
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager

/**
 * SSL socket factory whose sockets only enable TLSv1.2.
 */
class BCRestTLSSocketFactory
/**
 * Creates the factory on top of a TLSv1.2 [SSLContext] initialised with the given managers.
 *
 * @param keyManagers  key managers, or null for the default
 * @param trustManager trust managers, or null for the default
 * @param rand         random source, or null for the default
 * @throws NoSuchAlgorithmException if TLSv1.2 is not available
 * @throws KeyManagementException if the context cannot be initialised
 */
@Throws(KeyManagementException::class, NoSuchAlgorithmException::class)
constructor(keyManagers: Array<KeyManager>?, trustManager: Array<TrustManager>?, rand: SecureRandom?) : SSLSocketFactory() {

    // Every socket comes from this delegate, which is built on a context using the caller's
    // managers.
    private val internalSSLSocketFactory: SSLSocketFactory

    init {
        val context = SSLContext.getInstance("TLSv1.2")
        context.init(keyManagers, trustManager, rand)
        internalSSLSocketFactory = context.socketFactory
    }

    @Throws(IOException::class)
    override fun createSocket(socket: Socket, host: String, port: Int, autoClose: Boolean): Socket? {
        // Protocols are narrowed before the socket is returned. A socket that is not an SSLSocket
        // is returned unchanged.
        val s = internalSSLSocketFactory.createSocket(socket, host, port, autoClose)
        if (s is SSLSocket) {
            s.enabledProtocols = arrayOf("TLSv1.2")
        }
        return s
    }

    override fun getDefaultCipherSuites(): Array<String> {
        return internalSSLSocketFactory.defaultCipherSuites
    }

    override fun getSupportedCipherSuites(): Array<String> {
        return internalSSLSocketFactory.supportedCipherSuites
    }

    // The overloads taking an InetAddress always throw, so callers must connect by host name.
    @Throws(IOException::class)
    override fun createSocket(host: InetAddress, port: Int): Socket {
        throw IOException("NOT SUPPORTED")
    }

    @Throws(IOException::class)
    override fun createSocket(host: String, port: Int): Socket? {
        val s = internalSSLSocketFactory.createSocket(host, port)
        if (s is SSLSocket) {
            s.enabledProtocols = arrayOf("TLSv1.2")
        }
        return s
    }

    @Throws(IOException::class)
    override fun createSocket(address: InetAddress, port: Int, localAddress: InetAddress, localPort: Int): Socket {
        throw IOException("NOT SUPPORTED")
    }

    @Throws(IOException::class)
    override fun createSocket(host: String, port: Int, localHost: InetAddress, localPort: Int): Socket? {
        val s = internalSSLSocketFactory.createSocket(host, port, localHost, localPort)
        if (s is SSLSocket) {
            s.enabledProtocols = arrayOf("TLSv1.2")
        }
        return s
    }
}
