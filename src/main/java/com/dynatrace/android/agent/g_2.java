/*
 * Keeps pending segments in a delta list: each f_2 entry's b is its offset from the entry before
 * it, so running sums give absolute positions. New segments go in at offset a - b, removing an
 * entry hands its delta to the next one, and c(time) moves a. Every list edit locks on c.
 */
package com.dynatrace.android.agent;

import java.util.ArrayList;

public final class g_2 {
    public long a;
    public long b;
    public ArrayList c;
    
    static {
        boolean debug = x_2.a;
    }

    // Inserts the segment so that the entries' timeouts stay stored as deltas.
    public final void a(q_2 segment) {
        if (segment == null) {
            return;
        }
        if (x_2.a) {
            String format = String.format("Add segment %s (id=%d pid=%d) currTimeout=%s", segment.k + segment.hashCode(), Long.valueOf(segment.m), Long.valueOf(segment.d), Long.valueOf(this.b));
            com.dynatrace.android.agent.util.a_2.h(format);
        }
        synchronized (this.c) {
            // Example: deltas [3, 4] with a=10 and b=5 give remaining 5. Since 3 < 5, remaining
            // drops to 2; then 4 >= 2 becomes 2, and a new entry of 2 goes before it, giving [3,
            // 2, 2].
            long remaining = this.a - this.b;
            for (int i = 0; i < this.c.size(); i++) {
                if (((f_2) this.c.get(i)).b >= remaining) {
                    f_2 entry = (f_2) this.c.get(i);
                    entry.b -= remaining;
                    this.c.add(i, new f_2(segment, remaining));
                    return;
                }
                remaining -= ((f_2) this.c.get(i)).b;
            }
            // Past every entry, the leftover offset becomes the new last delta.
            this.c.add(new f_2(segment, remaining));
        }
    }

    public final void b() {
        synchronized (this.c) {
            // b takes the value of a only when the list is empty and b is still 0.
            if (this.c.size() <= 0 && this.b == 0) {
                this.b = this.a;
            }
        }
    }

    public final void c(long time) {
        synchronized (this.c) {
            if (time == this.a) {
                return;
            }
            this.a = time;
            // When a drops below b, the difference is added to the first delta and b is clamped to
            // a, so a - b becomes 0.
            if (this.b > time) {
                if (this.c.size() > 0) {
                    ((f_2) this.c.get(0)).b += this.b - time;
                }
                this.b = time;
            }
        }
    }

    public final void d() {
        synchronized (this.c) {
            this.c.clear();
            this.b = 0L;
        }
    }

    public final void e(o_2 segment) {
        if (segment == null) {
            return;
        }
        // Uses the same key f_2 builds, so entries made by a() are found; only the first match is
        // removed.
        String key = segment.k + segment.hashCode();
        synchronized (this.c) {
            for (int i = 0; i < this.c.size(); i++) {
                if (((f_2) this.c.get(i)).a.equals(key)) {
                    // Folding the removed delta into the next entry keeps every later entry at its
                    // absolute position.
                    if (i + 1 < this.c.size()) {
                        f_2 next = (f_2) this.c.get(i + 1);
                        next.b += ((f_2) this.c.get(i)).b;
                    } else if (this.b == 0) {
                        this.b = ((f_2) this.c.get(i)).b;
                    }
                    this.c.remove(i);
                    return;
                }
            }
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.b);
        sb.append(";");
        String result = sb.toString();
        // Produces b followed by each delta, for example "5;3;2;2;" for b=5 and deltas [3, 2, 2].
        for (int i = 0; i < this.c.size(); i++) {
            StringBuilder builder = androidx.camera.core.processing.util.a_2.u(result);
            builder.append(((f_2) this.c.get(i)).b);
            builder.append(";");
            result = builder.toString();
        }
        return result;
    }
}
