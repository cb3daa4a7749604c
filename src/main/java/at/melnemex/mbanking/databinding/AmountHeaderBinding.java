/*
 * Abstract holder for a header layout that keeps a title text view and a progress bar as final
 * fields and watches no observable fields.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AmountHeaderBinding extends ViewDataBinding {

    public final TextView titleText;
    public final ProgressBar progressBar;

    public AmountHeaderBinding(DataBindingComponent bindingComponent, View root, TextView titleText, ProgressBar progressBar) {

        // The third argument is the number of local observable slots; zero means nothing in this
        // layout is registered for change callbacks.
        super((Object) bindingComponent, root, 0);
        this.titleText = titleText;
        this.progressBar = progressBar;
    }


}
