/*
 * Declares the view-holding base for a layout made of a drawer layout and an included toolbar
 * binding. It has no binding logic of its own, so a subclass must supply the abstract methods of
 * the data binding base class.
 */
package at.melnemex.mbanking.databinding;

public abstract class ActivityIbanScannerBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final androidx.drawerlayout.widget.DrawerLayout drawer;

    public final at.melnemex.mbanking.databinding.ToolbarBinding toolbarBinding;

    public ActivityIbanScannerBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root_
        , androidx.drawerlayout.widget.DrawerLayout drawer, at.melnemex.mbanking.databinding.ToolbarBinding toolbarBinding
    ) {
        // The third argument tells the data binding base class how many observed local fields to
        // track, here one.
        super((Object) bindingComponent, root_, 1);
        this.drawer = drawer;
        this.toolbarBinding = toolbarBinding;
    }
}
