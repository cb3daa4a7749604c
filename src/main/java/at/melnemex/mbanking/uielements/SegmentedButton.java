/*
 * A RadioGroup that gives each child the shared radio selector background once inflated, so the
 * group reads as one segmented row; isChecked compares an id with the current selection.
 */
package at.melnemex.mbanking.uielements;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

import at.melnemex.mbanking.R;

public class SegmentedButton extends RadioGroup {

	public SegmentedButton(Context context) {
		super(context);
	}

	public SegmentedButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		// Return if in layout-preview
		if (isInEditMode())	return;

        int childCount = super.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = super.getChildAt(i);
            // Padding is captured before the background is set, because a background drawable can
            // replace a view's padding with its own.
            int left = view.getPaddingLeft();
            int top = view.getPaddingTop();
            int right = view.getPaddingRight();
            int bottom = view.getPaddingBottom();

            view.setBackgroundResource(R.drawable.btn_radio_selector);
            view.setPadding(left, top, right, bottom);
        }
	}

    public boolean isChecked(int id) {
        return getCheckedRadioButtonId() == id;
    }

}
