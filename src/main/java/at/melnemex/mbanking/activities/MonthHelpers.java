/*
 * Static helpers: a fixed table of month numbers 1 to 12 with a prefix copy, integer arithmetic
 * and comparison that throw on zero operands, and a one-call StyleableToast display.
 */
package at.melnemex.mbanking.activities;

import android.content.Context;

public abstract class MonthHelpers {
    public static final int[] MONTH_NUMBERS = new int[] {
            1,
            2,
            3,
            4,
            5,
            6,
            7,
            8,
            9,
            10,
            11,
            12
    };
    /**
     * Copies the first count entries, e.g. count 3 gives {1, 2, 3}; count above 12 makes arraycopy
     * throw IndexOutOfBoundsException, and a negative count fails at array creation.
     */
    public static int[] copyOfMonths(int count) {
        int[] result = new int[count];

        System.arraycopy(MONTH_NUMBERS, 0, result, 0, count);

        return result;
    }

    public static int decrement(int input) {
        if (input == 0) {
            // throw null raises a NullPointerException, so zero never reaches the subtraction.
            throw null;
        }
        return input - 1;
    }
    
    public static int subtract(int a, int b) {
        if (a == 0 || b == 0) {
            throw null;
        }
        return a - b;
    }

    public static boolean isEqual(int a, int b) {
        if (a == 0) {
            throw null;
        }
        return a == b;
    }

    public static void showToast(Context context, int duration, int style, final String text)
    {
        final io.github.muddz.styleabletoast.StyleableToast message = io.github.muddz.styleabletoast.StyleableToast.makeText(context, text, duration, style);

        message.show();
    }
}
