/*
 * Declares the binding base for a layout with one title text view and a document variable.
 * Subclasses must implement setDocument, and the base class is told to track no observed fields.
 */
package at.melnemex.mbanking.databinding;

public abstract class AgreementBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final android.widget.TextView titleView;
    // variables
    public at.melnemex.mbanking.services.backend.model.responses.AgreementDocument mDocument;

    public AgreementBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root_
        , android.widget.TextView titleView
    ) {
        super((Object) bindingComponent, root_, 0);
        this.titleView = titleView;
    }

    public abstract void setDocument(at.melnemex.mbanking.services.backend.model.responses.AgreementDocument Document);
}
