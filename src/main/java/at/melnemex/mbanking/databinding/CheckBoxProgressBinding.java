/*
 * Abstract holder that pairs a check box, its label and a progress bar. It keeps the three views
 * in final fields and passes 0 to ViewDataBinding, so it observes no fields and any binding logic
 * comes from subclasses.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CheckBoxProgressBinding extends ViewDataBinding {
    public CheckBoxProgressBinding(DataBindingComponent bindingComponent, View root, AppCompatCheckBox checkBox, TextView label, ProgressBar progressBar) {
        super((Object) bindingComponent, root, 0);
        this.checkBox = checkBox;
        this.label = label;
        this.progressBar = progressBar;
    }
    public final AppCompatCheckBox checkBox;
    public final TextView label;
    public final ProgressBar progressBar;
}
