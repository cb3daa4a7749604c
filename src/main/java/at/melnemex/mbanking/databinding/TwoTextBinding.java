/*
 * Abstract holder for a layout's two TextViews, which subclasses pass in through the constructor.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;

    public TwoTextBinding(DataBindingComponent _bindingComponent, @NonNull View root,  TextView firstText, TextView secondText) {
        // Passing 0 as the local field count leaves no slots for observable registration.
        super((Object) _bindingComponent, root, 0);
        this.firstText = firstText;
        this.secondText = secondText;
    }
    
}
