/*
 * Keeps one shared object whose get() returns a Vector of entries, and a() removes from that
 * Vector every entry whose e flag is set. Because a() is static synchronized, purges run one at a
 * time.
 */
package com.dynatrace.android.agent;

import java.util.Collection;
import java.util.Vector;

public abstract class a_2 {
    public static final at.privatra.sdk.token.libraries.com.squareup.okhttp3.okhttp.internal.http.a_2 a;

    static {
        boolean debug = x_2.a;
        a = new at.privatra.sdk.token.libraries.com.squareup.okhttp3.okhttp.internal.http.a_2(1);
    }

    // Removes finished entries from the thread-local list.
    public static final synchronized void a() {
        Vector vector = new Vector((Collection) a.get());
        // The loop bound comes from a copied snapshot, but removals shrink the live list, so the
        // catch below ends the loop once i runs past its end.
        for (int i = 0; i < vector.size(); i++) {
            o_2 entry;
            try {
                entry = (q_2) ((Vector) a.get()).get(i);
            } catch (ArrayIndexOutOfBoundsException e) {
                break;
            }
            if (entry != null && entry.e) {
                ((Vector) a.get()).remove(entry);
                // Stepping back re-checks the element that shifted into slot i after the removal.
                i--;
            }
        }
        vector.clear();
    }
}
