/*
 * Declares the view-holding base for a completion screen made of an info box and a button bar with
 * primary and secondary buttons. It also holds a view model field for subclasses to fill, and adds
 * no binding logic of its own.
 */
package at.melnemex.mbanking.databinding;

public abstract class FragmentPinReorderSigningCompletionBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final at.melnemex.mbanking.uielements.InfoBox infoBox;

    public final com.google.android.material.button.MaterialButton primaryButton;

    public final android.widget.LinearLayout buttonBar;

    public final com.google.android.material.button.MaterialButton secondaryButton;
    // variables
    public at.melnemex.mbanking.viewmodel.signing.PinReorderEditViewModel viewModel;

    public FragmentPinReorderSigningCompletionBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root_
        , at.melnemex.mbanking.uielements.InfoBox infoBox, com.google.android.material.button.MaterialButton primaryButton, android.widget.LinearLayout buttonBar
        , com.google.android.material.button.MaterialButton secondaryButton
    ) {
        // The base class is told to track one observed local field.
        super((Object) bindingComponent, root_, 1);
        this.infoBox = infoBox;
        this.primaryButton = primaryButton;
        this.buttonBar = buttonBar;
        this.secondaryButton = secondaryButton;
    }
}
