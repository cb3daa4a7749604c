/*
 * Binds a frame holding a message text, a progress bar and a recycler view to a list view model.
 * executeBindings reads the model's transfersEmpty and progressVisibility fields and registers for
 * their changes. It shows the message only when the list is empty and applies the progress value
 * directly. Dirty bits: 1 means the empty flag changed, 2 means progress changed, 4 means the view
 * model was set, and 8 means full invalidation. onFieldChange sets 1 or 2, so only the matching
 * view is updated.
 */
package at.melnemex.mbanking.databinding;

import at.melnemex.mbanking.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.viewmodel.PushPermissionContract;
import at.melnemex.mbanking.viewmodel.TransferListViewModel;

public final class RecyclerProgressBinding extends ProgressRecyclerBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * This view is kept here because the superclass receives only the progress bar and the
     * recycler view.
     */
    public final TextView messageView;
    public long dirtyFlags = -1L;

    public RecyclerProgressBinding(View view, DataBindingComponent dataBindingComponent) {
        // The map has four slots: 0 is the root frame, 1 the message text, 2 the progress bar, and
        // 3 the recycler view, found by id.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, sViewsWithIds));
    }

    private RecyclerProgressBinding(DataBindingComponent dataBindingComponent, View view, Object[] allBindings) {
        super(dataBindingComponent, view, (ProgressBar) allBindings[2], (RecyclerView) allBindings[3]);
        ((FrameLayout) allBindings[0]).setTag(null);
        this.messageView = (TextView) allBindings[1];
        this.messageView.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are snapshotted and cleared under the lock before any field is read.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // A non-null model must be a TransferListViewModel, although it is declared as
        // PushPermissionContract. Any other type throws ClassCastException at the casts below.
        PushPermissionContract viewModel = this.viewModel;
        int dataVisible = 0;
        int progressVisible = 0;

        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {
                ObservableField noDataObservableField = null;
                int noDataVisible = 0;
                if (viewModel != null) {
                    noDataObservableField = ((TransferListViewModel) viewModel).transfersEmpty;
                }
                // Registering a null field removes any listener left on a previous model's field
                // in slot 0.
                this.updateRegistration(0, noDataObservableField);
                boolean noDataGetBoolean = ViewDataBinding.safeUnbox(noDataObservableField != null ? (Boolean) noDataObservableField.get() : null);
                if ((dirtyFlags & 0xdL) != 0) {
                    if (noDataGetBoolean) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                // For example, transfersEmpty true keeps 0 (View.VISIBLE), so the message shows.
                // false, or a null value unboxed to false, gives 8 (View.GONE).
                if (!noDataGetBoolean) {
                    noDataVisible = 8;
                }
                dataVisible = noDataVisible;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField progressObservableField = null;
                if (viewModel != null) {
                    progressObservableField = ((TransferListViewModel) viewModel).progressVisibility;
                }
                this.updateRegistration(1, progressObservableField);
                // A missing model or a null value gives 0, so the progress bar is shown.
                progressVisible = ViewDataBinding.safeUnbox(progressObservableField != null ? (Integer) progressObservableField.get() : null);
            }
        }
        // The message visibility is applied again only when bit 1, 4 or 8 is set; 0xe does the
        // same for the progress bar.
        if ((0xdL & dirtyFlags) != 0) {
            this.messageView.setVisibility(dataVisible);
        }
        if ((0xeL & dirtyFlags) != 0) {
            this.progressBar.setVisibility(progressVisible);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                {
                    ObservableField<Boolean> noData = (ObservableField<Boolean>) object;
                    // Only a whole-object change marks the empty flag dirty; other ids return
                    // false.
                    if (fieldId != BR._all) {
                        return false;
                    }
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                    return true;
                }
            case 1:
                {
                    ObservableField<Integer> progressVisibility = (ObservableField<Integer>) object;
                    // Likewise, slot 1 reacts only to BR._all.
                    if (fieldId != BR._all) {
                        return false;
                    }
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }
                    return true;
                }
            default:
                break;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean processed = true;
        // Only BR.viewModel is accepted. Bit 4 makes the next pass read both fields again; other
        // ids return false.
        if (BR.viewModel == variableId) {
            this.viewModel = (PushPermissionContract) variable;
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            this.notifyPropertyChanged(BR.viewModel);
            super.requestRebind();
        } else {
            processed = false;
        }
        return processed;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the recycler view is mapped by id; slots 1 and 2 are the bound message and progress
        // views.
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
}
