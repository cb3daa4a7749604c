/*
 * Base binding for a layout with a RelativeLayout and a RecyclerView, plus a viewModel field that
 * a subclass fills in setVariable.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RelativeRecyclerBinding extends ViewDataBinding  {

    public at.melnemex.mbanking.viewmodel.EBoxSearchContract viewModel;
    public final RelativeLayout rootLayout;
    public final RecyclerView recyclerView;

    public RelativeRecyclerBinding(DataBindingComponent bindingComponent, View root
        , RelativeLayout rootLayout
        , RecyclerView recyclerView
    ) {
        // Two observable-field slots; TextRelativeBinding uses 0 for emptyText and 1 for
        // emptyState.
        super((Object) bindingComponent, root, 2);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }
}
