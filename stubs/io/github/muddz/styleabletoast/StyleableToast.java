// Stand-in for StyleableToast (io.github.muddz:styleabletoast:2.4.0, not on Maven Central): the
// message is shown as a plain android.widget.Toast; the style resource is not applied.
package io.github.muddz.styleabletoast;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.Toast;

public class StyleableToast extends LinearLayout {

    private final String text;
    private final int length;
    private final int style;
    private Toast toast;

    private StyleableToast(Context context, String text, int length, int style) {
        super(context);
        this.text = text;
        this.length = length;
        this.style = style;
    }

    public static StyleableToast makeText(Context context, String text, int length, int style) {
        return new StyleableToast(context, text, length, style);
    }

    public static StyleableToast makeText(Context context, String text, int style) {
        return new StyleableToast(context, text, Toast.LENGTH_SHORT, style);
    }

    public void show() {
        toast = Toast.makeText(getContext(), text, length);
        toast.show();
    }

    public void cancel() {
        if (toast != null) {
            toast.cancel();
        }
    }
}
