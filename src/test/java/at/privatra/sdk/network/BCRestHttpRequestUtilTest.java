package at.privatra.sdk.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import at.privatra.sdk.core.Logger;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A request that ends without the server's answer reaches its caller as a request exception. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BCRestHttpRequestUtilTest {

    @Test
    public void aCancelledRequestEndsInARequestExceptionNamingTheCancel() throws Exception {
        BCLog.INSTANCE.setLogger(new Logger());
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            BCRestHttpRequestUtil util = new BCRestHttpRequestUtil();
            BCRestRequest request = new BCRestRequest("wallet", BCRestRequestMethod.GET, null, null);
            Future<Throwable> run = Executors.newSingleThreadExecutor().submit(() -> {
                try {
                    util.runRequest(request, "https://127.0.0.1:" + silent.getLocalPort(), false, true);
                    return null;
                } catch (Throwable t) {
                    return t;
                }
            });
            while (!run.isDone()) {
                util.cancelRequest(request);
                Thread.sleep(10);
            }
            Throwable thrown = run.get();
            assertTrue(String.valueOf(thrown), thrown instanceof BCRestHttpRequestException);
            assertEquals(CancellationException.class.getName(), thrown.getMessage());
        }
    }
}
