/*
 * Declares the view-holding base for a signing screen with a content frame, a drawer and an
 * included toolbar binding. Subclasses add the binding logic, and the base class is told to track
 * one observed field.
 */
package at.melnemex.mbanking.databinding;

public abstract class SigningActivityBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final android.widget.FrameLayout contentFrame;

    public final androidx.drawerlayout.widget.DrawerLayout drawer;

    public final at.melnemex.mbanking.databinding.ToolbarBinding toolbarBinding;

    public SigningActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root_
        , android.widget.FrameLayout contentFrame, androidx.drawerlayout.widget.DrawerLayout drawer, at.melnemex.mbanking.databinding.ToolbarBinding toolbarBinding
    ) {
        super((Object) bindingComponent, root_, 1);
        this.contentFrame = contentFrame;
        this.drawer = drawer;
        this.toolbarBinding = toolbarBinding;
    }
}
