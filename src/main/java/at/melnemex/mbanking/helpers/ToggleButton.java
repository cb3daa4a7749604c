/*
 * A MaterialButton that toggle can only switch on; clearing its checked state needs another call
 * such as setChecked(false). Both constructors pass their arguments straight to MaterialButton.
 */
package at.melnemex.mbanking.helpers;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

public class ToggleButton extends MaterialButton
{
    public ToggleButton(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
    }


    public ToggleButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public final void toggle()
    {
        // a checked button is not unchecked by toggling
        if (!this.isChecked())
        {
            super.toggle();
        }
    }
}
