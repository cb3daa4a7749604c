/*
 * Turns a request tag string back into a c0 and, once a start time is set, records one web timing
 * event for it. The constructor accepts a tag only if it splits into nine parts, its session key
 * and index match the current session, and its dash suffix is 0. Otherwise a stays null and a(url)
 * does nothing. A caller must set c to a start time first, and b then marks the event as handled.
 */
package com.dynatrace.android.agent;

import java.net.URI;

public final class d0 {
    /**
     * Set once a(url) records the event or u_2.b() is false, so later calls return early.
     */
    public boolean b = false;
    /**
     * -1 means no start time yet, and a(url) returns while it stays -1.
     */
    public long c = -1;
    /**
     * End time, taken from the session clock when the event is created.
     */
    public long d = -1;
    public final c0 a;

    static {
        boolean debug = x_2.a;
    }

    public d0(String tag) {
        c0 parsedTag;
        boolean debug = x_2.a;
        if (debug) {
            StringBuilder sb = new StringBuilder();
            sb.append("Creating new web request timing for tag ");
            sb.append(tag);
            com.dynatrace.android.agent.util.a_2.h(sb.toString());
        }
        parsedTag = null;
        com.dynatrace.android.agent.data.a_2 session = com.dynatrace.android.agent.data.a_2.a();
        if (tag == null || tag.length() < 1) {
            tag = null;
        }
        if (tag != null) {
            String[] split = tag.split("_");
            // "MT_3_7_12_3-0_x_100_5_2" splits into nine parts; a source name containing an
            // underscore gives more parts and is rejected.
            if (split.length == 9) {
                try {
                    long sessionKey = Long.valueOf(split[3]).longValue();
                    // 45 is '-'
                    int dashIndex = split[4].indexOf(45);
                    // A part without a dash gives dashIndex -1, so substring throws and the catch
                    // leaves the tag null; a non-numeric part ends the same way.
                    long sessionIndex = Long.valueOf(split[4].substring(0, dashIndex)).longValue();
                    int suffix = Integer.parseInt(split[4].substring(dashIndex + 1));
                    long currentKey = session.b;
                    if (currentKey == sessionKey) {
                        long currentIndex = session.c;
                        if (currentIndex == sessionIndex && suffix == 0) {
                            parsedTag = new c0(Integer.valueOf(split[2]).intValue(), session, split[5], Long.valueOf(split[6]).longValue(), Long.valueOf(split[7]).longValue(), Integer.valueOf(split[8]).intValue());
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        }
        this.a = parsedTag;
    }

    public final void a(String url) {
        if (url == null) {
            if (x_2.a) {
                com.dynatrace.android.agent.util.a_2.a();
                return;
            }
            return;
        }
        // URI.create throws IllegalArgumentException for a malformed url, and nothing here catches
        // it.
        URI uri = URI.create(url);
        if (uri == null) {
            if (x_2.a) {
                com.dynatrace.android.agent.util.a_2.a();
                return;
            }
            return;
        }
        if (uri.getScheme() == null) {
            if (x_2.a) {
                com.dynatrace.android.agent.util.a_2.a();
                return;
            }
            return;
        }
        if (this.c == -1) {
            return;
        }
        c0 webRequestTag = this.a;
        // A null tag, or an event that was already handled, stops here.
        if (webRequestTag == null || this.b) {
            return;
        }
        if (!u_2.b()) {
            this.b = true;
            return;
        }
        if (x_2.a) {
            StringBuilder sb = new StringBuilder("Creating web timing event for ");
            sb.append(webRequestTag);
            com.dynatrace.android.agent.util.a_2.h(sb.toString());
        }
        com.dynatrace.android.agent.data.a_2 session = webRequestTag.b;
        long currentTime = session.c();
        // b is still false on this path, so d always takes the session's current time.
        if (!this.b) {
            this.d = currentTime;
            this.b = true;
        }
        String urlText = com.dynatrace.android.agent.util.a_2.f(uri.toString());
        long start = this.c;
        long end = this.d;
        long noValue = -1;
        boolean z = !session.k;
        // The event spans c to d, the two -1 values fill fields that have no data, and the last
        // flag is the inverse of session.k.
        o_2 event = new b0(webRequestTag.d, webRequestTag.f, start, end, 0, null, urlText, noValue, noValue, session, webRequestTag.a, null, z);
        SevenZip.Compression.LZMA.b_2 state = l.a;
        l.g(event, event.l_2);
    }
}
