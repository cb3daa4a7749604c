/*
 * Base binding for a layout with a progress bar and a recycler view, plus a view model typed as
 * PushPermissionContract; two observable slots are reserved for a subclass.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import at.melnemex.mbanking.viewmodel.PushPermissionContract;

public abstract class ProgressRecyclerBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * The constructor does not assign this, so it stays null until set elsewhere.
     */
    public PushPermissionContract viewModel;

    public ProgressRecyclerBinding(final DataBindingComponent dataBindingComponent, final View view, final ProgressBar progressBar, final RecyclerView recyclerView) {
        super((Object) dataBindingComponent, view, 2);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }
}
