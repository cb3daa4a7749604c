// Stand-in for the monitoring agent's utilities (logging and text limits); the agent can't be had
// here: log calls are dropped.
package com.dynatrace.android.agent.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.concurrent.atomic.AtomicInteger;

public final class a_2 {
    /** Serial numbers for web-request tags. */
    public static final AtomicInteger a = new AtomicInteger(1);

    private a_2() {
    }

    /** Logs a warning: dropped. */
    public static void a() {
    }

    /** Logs a debug message: dropped. */
    public static void h(String message) {
    }

    /** Cuts the text to at most maxLength characters; null stays null. */
    public static String e(int maxLength, String text) {
        if (text == null || text.length() <= maxLength) {
            return text;
        }
        return text.substring(0, maxLength);
    }

    /** URL-encodes the text as UTF-8; null stays null. */
    public static String g(String text) {
        if (text == null) {
            return null;
        }
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }

    /** Cuts a URL to at most 250 characters for a tag. */
    public static String f(String url) {
        return e(250, url);
    }
}
