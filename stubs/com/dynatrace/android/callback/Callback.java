// Stand-in for the Dynatrace monitoring agent's connection callbacks (the agent instruments
// HttpURLConnection calls through this class). The agent can't be had here: each call only does
// what the plain connection call does, with no monitoring.
package com.dynatrace.android.callback;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;

public final class Callback {
    private Callback() {
    }

    public static void openConnection(URLConnection conn) {
    }

    public static int getResponseCode(HttpURLConnection conn) throws IOException {
        return conn.getResponseCode();
    }

    public static InputStream getInputStream(URLConnection conn) throws IOException {
        return conn.getInputStream();
    }

    public static OutputStream getOutputStream(URLConnection conn) throws IOException {
        return conn.getOutputStream();
    }
}
