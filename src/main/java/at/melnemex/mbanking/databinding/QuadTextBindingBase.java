/*
 * Base binding that holds four TextViews and reserves no observable slots. It also offers a static
 * inflate for directdebitreturn_order_details.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class QuadTextBindingBase extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;

    static {
        DEFAULT_VALUE = 0;
    }

    public QuadTextBindingBase(DataBindingComponent bindingComponent, View root, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText) {
        // No observable slots are reserved, so a subclass has nothing registered through this
        // base.
        super((Object) bindingComponent, root, 0);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    /** Inflates directdebitreturn_order_details (the direct debit return signing content). */
    public static QuadTextBindingBase inflate(android.view.LayoutInflater inflater) {
        // Inflates with a null parent and attachToRoot false, so the caller must add the view to a
        // parent; the root's layout_ attributes are not applied without one.
        return androidx.databinding.DataBindingUtil.inflate(inflater, at.melnemex.mbanking.R.layout.directdebitreturn_order_details, null, false);
    }
}
