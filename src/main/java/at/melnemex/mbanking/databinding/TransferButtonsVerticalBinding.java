/*
 * Base binding holding a positive and a negative button, with mTitle and mSubtitle strings that no
 * code here assigns or reads. Subclasses supply the views.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class TransferButtonsVerticalBinding extends ViewDataBinding  {

    public String mTitle;
    public String mSubtitle;
    public final MaterialButton positiveButton;
    public final MaterialButton negativeButton;

    public TransferButtonsVerticalBinding(DataBindingComponent bindingComponent, View root
        , MaterialButton positiveButton
        , MaterialButton negativeButton
    ) {
        // Count 0: this binding tracks no observable fields.
        super((Object) bindingComponent, root, 0);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }
}
