/*
 * Thin static wrappers, each making one direct call into Android text-segmentation or
 * stylus-handwriting APIs.
 */
package androidx.compose.foundation.text.input.internal;

import android.text.GraphemeClusterSegmentFinder;
import android.text.SegmentFinder;
import android.text.TextPaint;
import android.widget.EditText;

import com.google.android.material.search.SearchBar;

public abstract class d_2 {
    public static GraphemeClusterSegmentFinder k(CharSequence text, TextPaint textPaint) {
        return new GraphemeClusterSegmentFinder(text, textPaint);
    }

    public static void r() {
    }

    public static void v(EditText editText) {
        editText.setIsHandwritingDelegate(true);
    }

    public static SegmentFinder l(Object segmentFinder) {
        // Unchecked cast: an argument that is not a SegmentFinder throws ClassCastException.
        return (SegmentFinder) segmentFinder;
    }

    public static void w(SearchBar searchBar, float f, float f2) {
        // Sets only the left and right offsets, from f and f2; top and bottom stay 0.
        searchBar.setHandwritingBoundsOffsets(f, 0.0f, f2, 0.0f);
    }
}
