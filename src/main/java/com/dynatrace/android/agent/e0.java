/*
 * Holds a message and a kind; c() always throws com.google.gson.s_2 with that message, so it never
 * returns a value.
 */
package com.dynatrace.android.agent;

public final class e0 implements com.google.gson.internal.p_2 {
    public final int a;
    public final String b;

    public e0(String message, int kind) {
        this.a = kind;
        this.b = message;
    }

    public e0(String ignored, String message) {
        this.a = 0;
        this.b = message;
    }

    @Override
    public Object c() {
        throw new com.google.gson.s_2(this.b);
    }

    @Override
    public String toString() {
        // Kind 2 with message "x" gives "<x>"; any other kind, including the 0 set by the
        // two-string constructor, uses Object.toString.
        switch (this.a) {
            case 2:
                return "<" + this.b + '>';
            default:
                return super.toString();
        }
    }
}
