/*
 * Declares the view-holding base for a transfer step. It holds a container with an included
 * button-pair header binding, a checkbox with its label, a content frame and a step widget, plus a
 * view model field. It adds no binding logic.
 */
package at.melnemex.mbanking.databinding;

public abstract class TransferStepBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final android.widget.LinearLayout container;

    public final at.melnemex.mbanking.databinding.ButtonPairBinding headerBinding;

    public final androidx.appcompat.widget.AppCompatCheckBox checkBox;

    public final android.widget.TextView label;

    public final android.widget.FrameLayout contentFrame;

    public final at.melnemex.mbanking.uielements.TransferStepWidget stepWidget;
    // variables
    public at.melnemex.mbanking.viewmodel.BlockCreditCardViewModel mViewModel;

    public TransferStepBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root_
        , android.widget.LinearLayout container, at.melnemex.mbanking.databinding.ButtonPairBinding headerBinding, androidx.appcompat.widget.AppCompatCheckBox checkBox
        , android.widget.TextView label, android.widget.FrameLayout contentFrame, at.melnemex.mbanking.uielements.TransferStepWidget stepWidget
    ) {
        // The base class is told to track four observed local fields.
        super((Object) bindingComponent, root_, 4);
        this.container = container;
        this.headerBinding = headerBinding;
        this.checkBox = checkBox;
        this.label = label;
        this.contentFrame = contentFrame;
        this.stepWidget = stepWidget;
    }
}
