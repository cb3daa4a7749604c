/*
 * Sends monitoring data over the Apache HttpClient, by GET with data in the URL, by POST of a
 * string body, or by POST of a zip file. Each call builds its own client via createHttpClient and
 * shuts its connection manager down afterwards. Replies go through a ResponseHandler, usually one
 * from getRespHandler. That handler trims the body, builds a Message through createMessage and
 * dispatches it synchronously through handleMessage. When the transport throws, a synthetic 500
 * response with the exception message as its reason is passed to the handler, so the handler still
 * reports a result. SimpleSSLSocketFactory supplies TLS sockets when HTTPS is enabled.
 */
package com.dynatrace.apm.uem.mobile.android.comm;

import android.os.Message;

import com.dynatrace.apm.uem.mobile.android.Global;
import com.dynatrace.apm.uem.mobile.android.util.Utility;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.scheme.LayeredSocketFactory;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.BrowserCompatHostnameVerifier;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.FileEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public abstract class ApacheCommHandlerActions extends AbsCommHandlerActions {
    public static final String TAG = Global.LOG_PREFIX + ApacheCommHandlerActions.class;

    /**
     * Request kinds used by performRequest's opt. createHttpClient builds no client for
     * HUC_POST_FILE_TYPE and returns null for it.
     */
    public static final int POST_TYPE = 1;
    public static final int GET_TYPE = 2;
    public static final int HUC_POST_FILE_TYPE = 3;

    /**
     * Exec a dynatrace command request.
     */
    private void execGetRequest(DefaultHttpClient httpClient, String baseUrl, String encodedData, String keyStr, ResponseHandler<Boolean> responseHandler) {

        // Plain concatenation with no separator added, so any '?' or '&' must already be part of
        // baseUrl or the data.
        String encodedUrl = baseUrl + encode(encodedData) + keyStr;

        if (Global.DEBUG)
            Utility.zlogD(TAG, String.format("Send %dbytes ... %s", encodedUrl.length(), encodedUrl));

        HttpGet getReq = new HttpGet(encodedUrl);
        if (HttpConstants.CookieString != null)
            getReq.setHeader("Cookie", HttpConstants.CookieString);

        execute(httpClient, getReq, responseHandler);
    }

    /**
     * 执行HTTP请求
     */
    private void execute(HttpClient httpClient, HttpRequestBase req, ResponseHandler<Boolean> responseHandler) {
        // On failure the handler still gets a response. That response has no entity, so
        // getRespHandler's handler takes its empty-entity branch and reports "Error - " plus the
        // exception message as a failure.
        try {
            httpClient.execute(req, responseHandler);
            if (Global.DEBUG)
                Utility.zlogD(TAG, "Send completed");
        } catch (Exception err) {
            if (Global.DEBUG)
                Utility.zlogE(TAG, "Send failed", err);

            //Dynatrace's error handling
            try {
                HttpResponse errResp = new BasicHttpResponse(
                        new ProtocolVersion("HTTP_ERROR", 1, 1), 500, "ERROR");
                errResp.setReasonPhrase(err.getMessage());
                if (responseHandler != null) {
                    responseHandler.handleResponse(errResp);
                }
            } catch (Exception e) {
                if (Global.DEBUG)
                    Utility.zlogE(TAG, "Error handling failed", e);
            }
        }
    }

    public void execGetRequest(String monitor, String encodedData, String keyStr, ResponseHandler<Boolean> responseHandler) {
        // A fresh client per request. Shutting down its connection manager afterwards releases its
        // sockets.
        DefaultHttpClient httpClient = createHttpClient(GET_TYPE);
        execGetRequest(httpClient, monitor, encodedData, keyStr, responseHandler);
        httpClient.getConnectionManager().shutdown();
    }

    /**
     * 执行POST请求
     */
    public boolean execPostDataRequest(String baseUrl, String encodedData, ResponseHandler<Boolean> responseHandler, boolean isJson) {

        // Stays 500 unless a status line is read, so an early failure makes the method return
        // false.
        int httpReturnCode = 500;

        DefaultHttpClient httpClient = createHttpClient(POST_TYPE);

        String encodedUrl = baseUrl;

        HttpResponse httpResp = null;
        try {

            if (Global.DEBUG)
                Utility.zlogD(TAG, String.format("aPOST url[%s] data[%s]", encodedUrl, encodedData));

            HttpPost postReq = new HttpPost(encodedUrl);

            if (HttpConstants.CookieString != null) {
                postReq.setHeader("Cookie", HttpConstants.CookieString);
            }

            postReq.setEntity(new StringEntity(encode(encodedData)));

            // Executes without a handler, so the status can be logged before the handler consumes
            // the same response.
            httpResp = httpClient.execute(postReq);

            String reason = null;
            if (httpResp != null) {
                StatusLine statusLine = httpResp.getStatusLine();

                if (statusLine != null) {
                    httpReturnCode = statusLine.getStatusCode();
                    reason = statusLine.getReasonPhrase();
                }
            }

            if (Global.DEBUG)
                Utility.zlogD(TAG, String.format("aPOST rc=%d reason:%s", httpReturnCode, reason));

            if (responseHandler != null) {
                // Returns the handler's verdict from inside the try block; the finally block still
                // shuts the client down.
                return responseHandler.handleResponse(httpResp);
            }

        } catch (Exception err) {

            Utility.zlogE(TAG, "Failed to aPOST message data", err);

            //Dynatrace's error handling
            try {
                HttpResponse errResp = new BasicHttpResponse(new ProtocolVersion("HTTP_ERROR", 1, 1), 500, "ERROR");
                errResp.setReasonPhrase(err.getMessage());
                responseHandler.handleResponse(errResp);
            } catch (Exception e) {
                if (Global.DEBUG)
                    Utility.zlogE(TAG, "Error handling failed", e);
            }
        } finally {
            httpClient.getConnectionManager().shutdown();
        }

        // Reached only when there is no handler or after an exception. Only exactly 200 counts
        // here, unlike the 2xx range in createMessage.
        return (HttpURLConnection.HTTP_OK == httpReturnCode);
    }

    /*
    * 执行POST文件请求
    * */
    @Override
    public int execPostFileRequest(String monitor, String reqDesc, String byteArrayPath) {

        int httpReturnCode = 500;

        DefaultHttpClient httpClient = createHttpClient(POST_TYPE);

        // The endpoint is the monitor URL followed directly by the encoded request description.
        String encodedUrl = monitor + encode(reqDesc);

        if (Global.DEBUG)
            Utility.zlogD(TAG, String.format("aPOST to %s sending byte array", encodedUrl));

        String reason = null;

        HttpResponse httpResp = null;
        try {

            HttpPost postReq = new HttpPost(encodedUrl);

            if (HttpConstants.CookieString != null) {
                postReq.setHeader("Cookie", HttpConstants.CookieString);
            }

            // The file is sent from its path with content type application/zip.
            postReq.setEntity(new FileEntity(new File(byteArrayPath), "application/zip"));

            httpResp = httpClient.execute(postReq);

            if (httpResp != null) {
                StatusLine statusLine = httpResp.getStatusLine();

                if (statusLine != null) {
                    httpReturnCode = statusLine.getStatusCode();
                    reason = statusLine.getReasonPhrase();
                }
            }

            if (Global.DEBUG)
                Utility.zlogD(TAG, String.format("aPOST rc=%d reason:%s", httpReturnCode, reason));

        } catch (Exception err) {

            Utility.zlogE(TAG, "Failed to aPOST crash data", err);
        } finally {
            httpClient.getConnectionManager().shutdown();
        }

        // This is the last status read. If the request threw before a status line arrived, it is
        // 500.
        return httpReturnCode;
    }

    /*
    * 构造HTTPClient
    * */
    private DefaultHttpClient createHttpClient(int type) {
        DefaultHttpClient httpClient = null;

        // For HUC_POST_FILE_TYPE no client is built and null is returned.
        if (type != HUC_POST_FILE_TYPE) {

            HttpParams params = new BasicHttpParams();

            // Connect & data transfer timeout
            HttpConnectionParams.setConnectionTimeout(params, HttpConstants.iCommTimeout * 1000);
            // iCommTimeout is in seconds; for example, 30 becomes 30000 ms for both the connect
            // timeout and the read timeout.
            HttpConnectionParams.setSoTimeout(params, HttpConstants.iCommTimeout * 1000);

            SchemeRegistry schemeRegistry = new SchemeRegistry();
            schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));

            // A custom scheme registry with TLS and a pooled thread-safe connection manager is
            // used only when HTTPS is enabled. Otherwise the client uses the library's default
            // registry and connection manager with these timeouts.
            if (HttpConstants.bGHttps) {
                schemeRegistry.register(new Scheme("https",
                        new SimpleSSLSocketFactory(HttpConstants.keyMgrs,
                                HttpConstants.keyStore,
                                HttpConstants.bGHttpsAnyCert), 443));
                ClientConnectionManager connMgr = new ThreadSafeClientConnManager(params, schemeRegistry);
                //增加了连接池功能
                httpClient = new DefaultHttpClient(connMgr, params);
            } else {
                httpClient = new DefaultHttpClient(params);
            }
        }

        return httpClient;
    }

    /*
    * 获取HTTP回执
    * */
    public ResponseHandler<Boolean> getRespHandler(final long responseId) {
        // Each handler is tied to one responseId. It returns the success flag that createMessage
        // decided, after handleMessage has already passed the result to the CommunicationManager.
        return new ResponseHandler<Boolean>() {

            public long mResponseId = responseId;

            @Override
            public Boolean handleResponse(HttpResponse response) {

                Message msg = null;

                // The time is taken before the body is read, so the time spent reading is not
                // included.
                long receivetime = AbsCommHandlerActions.getSystemTime();

                StatusLine statusLine = response.getStatusLine();
                HttpEntity entity = response.getEntity();

                if (entity != null) {
                    try {
                        BufferedInputStream is = new BufferedInputStream(entity.getContent());
                        // Decoded with the platform default charset.
                        String entityString = new String(Utility.readStream(is));

                        //收到的内容超过200个字符，则裁剪为200个字符
                        if (entityString.length() > 200) {
                            // Only the first 200 characters are kept, so a 350-character reply is
                            // passed on as its first 200 characters.
                            entityString = entityString.substring(0, 200);
                        }

                        msg = createMessage(mResponseId, statusLine.getStatusCode(), statusLine.getReasonPhrase(), entityString, receivetime, null);

                    } catch (IOException err) {
                        if (Global.DEBUG)
                            Utility.zlogE(TAG, "Error handling response", err);
                        // A read failure is reported with code -1, which createMessage turns into
                        // a failure carrying the exception message.
                        msg = createMessage(mResponseId, -1, null, null, receivetime, err);
                    }
                } else {
                    if (Global.DEBUG)
                        Utility.zlogD(TAG, "Empty response entity, HTTP error occurred");
                    // A response without a body, such as the synthetic error response, is reported
                    // with code -1 and its reason phrase.
                    msg = createMessage(mResponseId, -1, statusLine.getReasonPhrase(), null, receivetime, null);
                }

                handleMessage(msg);

                return msg.getData().getBoolean("RESPONSE_SUCCESS");
            }
        };
    }

    public boolean performRequest(String eventData, final String baseUrl, Map<String, String> contextProperties, int opt, String keyStr, ResponseHandler<Boolean> responseHandler) {

        // The eventData argument does not contribute to the data that is sent.
        Map<String, String> events = new HashMap<String, String>();
        if (contextProperties != null && contextProperties.size() > 0) {
            events.putAll(contextProperties);
        }

        String strData = "";
        // Values are joined with no separator and keys are dropped. The order follows HashMap
        // iteration, which is not specified.
        for (String key : events.keySet()) {

            String value = events.get(key);

            strData += value;
        }

        // For GET the result arrives only through the handler. For a file POST, keyStr is used as
        // the file path and only status 200 counts as success.
        switch (opt) {
            case GET_TYPE:
                execGetRequest(baseUrl, strData, keyStr, responseHandler);
                break;

            case HUC_POST_FILE_TYPE:
                int httpReturnCode = execPostFileRequest(baseUrl, strData, keyStr);
                return (HttpURLConnection.HTTP_OK == httpReturnCode);

            case POST_TYPE:
                return execPostDataRequest(baseUrl, strData, responseHandler, true);
        }

        // Reached for GET and for any opt value that matches no case.
        return true;
    }

    /**
     * Layered TLS socket factory. Its SSLContext uses the given key managers and a
     * LocalX509TrustManager built from the key store and the allowAnyCert flag.
     */
    public class SimpleSSLSocketFactory implements LayeredSocketFactory {

        public SSLContext context = null;
        public KeyStore keyStore = null;
        public boolean allowAnyCert = false;
        public KeyManager[] keyMgrs = null;

        private SimpleSSLSocketFactory(KeyManager[] keyManagers, KeyStore keyStore, boolean allowAnyCert) {

            this.keyMgrs = keyManagers;
            this.keyStore = keyStore;
            this.allowAnyCert = allowAnyCert;
        }

        private SSLContext createSimpleSSLContext() throws IOException {
            try {
                SSLContext context = SSLContext.getInstance("TLS");
                // No SecureRandom is passed; null lets the platform choose the default source.
                context.init(keyMgrs, new TrustManager[]{new LocalX509TrustManager(keyStore, allowAnyCert)}, null);
                return context;
            } catch (Exception e) {
                // Any setup failure is rethrown as an IOException that carries only the message
                // text.
                throw new IOException(e.getMessage());
            }
        }

        private SSLContext getSslContext() throws IOException {
            // Built on the first socket request and reused for every later socket from this
            // factory.
            if (context == null) {
                context = createSimpleSSLContext(); // lazy creation
            }
            return context;
        }

        public Socket connectSocket(Socket sock, String host, int port, InetAddress localAddress, int localPort, HttpParams params)
                throws IOException, UnknownHostException, ConnectTimeoutException {

            // A socket passed in that is not an SSLSocket fails this cast with ClassCastException.
            Socket socket = (SSLSocket) (sock != null ? sock : createSocket());
            // A local bind happens only when an address or a positive port is given. A negative
            // port becomes 0, which lets the system pick a free port.
            if (localAddress != null || localPort > 0) {

                if (localPort < 0) {
                    localPort = 0;
                }
                InetSocketAddress isa = new InetSocketAddress(localAddress, localPort);
                socket.bind(isa);
            }

            InetSocketAddress isa = new InetSocketAddress(host, port);
            // Uses the connect and read timeouts from the client params set in createHttpClient.
            socket.connect(isa, HttpConnectionParams.getConnectionTimeout(params));
            socket.setSoTimeout(HttpConnectionParams.getSoTimeout(params));

            BrowserCompatHostnameVerifier verifier = new BrowserCompatHostnameVerifier();
            // Throws if the server certificate does not match the host, after the connection is
            // made.
            verifier.verify(host, (SSLSocket) socket);

            return socket;
        }


        /**
         * Creates a new SSL socket.
         * The socket is not yet connected.
         */
        public Socket createSocket() throws IOException {

            return getSslContext().getSocketFactory().createSocket();
        }


        // non-javadoc, see interface org.apache.http.conn.scheme.LayeredSocketFactory
        public Socket createSocket(
                final Socket socket,
                final String host,
                final int port,
                final boolean autoClose)
                throws IOException, UnknownHostException {

            // Wraps an already connected socket, such as a proxy tunnel, in TLS. The host name is
            // checked only when the result is an SSLSocket.
            Socket sslSocket = getSslContext().getSocketFactory().createSocket(socket, host, port, autoClose);

            if (sslSocket instanceof SSLSocket) {
                BrowserCompatHostnameVerifier verifier = new BrowserCompatHostnameVerifier();
                verifier.verify(host, (SSLSocket) sslSocket);
            }

            return sslSocket;
        }


        /**
         * Checks whether a socket connection is secure. This factory creates TLS/SSL socket connections
         * which, by default, are considered secure.
         * Derived classes may override this method to perform runtime checks, for example based on the
         * cypher suite.
         *
         * @param socket the connected socket
         * @return <code>true</code>
         * @throws IllegalArgumentException if the argument is invalid
         */
        public boolean isSecure(Socket socket)
                throws IllegalArgumentException {

            // Every connection from this factory is reported as secure, without any runtime check.
            return true;
        }

        @Override
        public boolean equals(Object obj) {

            if (obj == null) {
                return false;
            }

            Class<?> sslUtilCls = SimpleSSLSocketFactory.class;

            // Any two instances of exactly this class are equal, whatever their key stores or
            // flags; hashCode matches this by using the class hash.
            return obj.getClass().equals(sslUtilCls);
        }

        @Override
        public int hashCode() {

            Class<?> sslUtilCls = SimpleSSLSocketFactory.class;
            return sslUtilCls.hashCode();
        }
    }
}
