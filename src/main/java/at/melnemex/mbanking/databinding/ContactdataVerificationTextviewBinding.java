/*
 * Abstract binding for one labelled text input: it keeps the label, the edit text and the
 * TextInputLayout that wraps it as final fields, set once by a subclass constructor.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ContactdataVerificationTextviewBinding extends ViewDataBinding {
    public static final int defaultLayoutId = 0;

    public final TextView label;
    public final TextInputEditText input;
    public final TextInputLayout inputLayout;

    public ContactdataVerificationTextviewBinding(DataBindingComponent bindingComponent, View root,
            TextView label, TextInputEditText input, TextInputLayout inputLayout) {
        // A local field count of 0 means this binding observes no fields, so the views change only
        // when callers set them directly.
        super((Object) bindingComponent, root, 0);
        this.label = label;
        this.input = input;
        this.inputLayout = inputLayout;
    }
}
