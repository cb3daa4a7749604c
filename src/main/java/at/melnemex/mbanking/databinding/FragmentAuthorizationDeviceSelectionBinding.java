/*
 * Base binding for a layout whose only referenced view is a RecyclerView, which a subclass
 * supplies.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentAuthorizationDeviceSelectionBinding extends ViewDataBinding  {

    public final RecyclerView recyclerView;

    public FragmentAuthorizationDeviceSelectionBinding(DataBindingComponent bindingComponent, View root
        , RecyclerView recyclerView
    ) {
        // Count 0: no observable fields can be registered on this binding.
        super((Object) bindingComponent, root, 0);
        this.recyclerView = recyclerView;
    }
}
