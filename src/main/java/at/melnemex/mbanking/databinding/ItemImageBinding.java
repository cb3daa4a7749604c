/*
 * Declares the binding base for a row with a label and an icon. Subclasses must implement
 * setViewModel, and the base class is told to track three observed fields.
 */
package at.melnemex.mbanking.databinding;

public abstract class ItemImageBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final android.widget.TextView label;

    public final android.widget.ImageView icon;
    // variables
    public at.melnemex.mbanking.viewmodel.FieldGroup mViewModel;

    public ItemImageBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root_
        , android.widget.TextView label, android.widget.ImageView icon
    ) {
        super((Object) bindingComponent, root_, 3);
        this.label = label;
        this.icon = icon;
    }

    public abstract void setViewModel(at.melnemex.mbanking.viewmodel.FieldGroup ViewModel);
}
