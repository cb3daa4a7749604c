/*
 * Concrete binding for the big data settings layout. It maps the root, the included loading view,
 * the message view and the documents container, and binds one value: the view model's loading
 * flag, which goes to the loading view's setEnabled. The dirty bits are 0x1 for a loading field
 * change, 0x2 for a loading view change, 0x4 for a new view model and 0x8 for a full invalidation.
 * setVariable and observed changes set bits and request a rebind. executeBindings takes and clears
 * the bits, re-reads the flag when any bit other than 0x2 is set, and then runs the loading view's
 * pending bindings.
 */
package at.melnemex.mbanking.databinding;

import at.melnemex.mbanking.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.viewmodel.setting.BigDataSettingsViewModel;
import at.melnemex.mbanking.viewmodel.setting.SettingsSigningCallbacks;

public final class BigDataDocumentsBinding extends AbstractBigDataBinding {
    @NonNull
    public static final SparseIntArray sViewsWithIds;
    @Nullable
    public static final IncludedLayouts sIncludes;
    public long mDirtyFlags;

    static {
        (sIncludes = new IncludedLayouts(5)).setIncludes(0, new String[]{"loading_view"}, new int[]{1}, new int[]{R.layout.loading_view});
        (sViewsWithIds = new SparseIntArray()).put(R.id.header_title_big_data, 2);
        // Slot 2, the header title, is mapped by id but kept in no field; the root in slot 0
        // carries the loading_view include, which is bound into slot 1.
        sViewsWithIds.put(R.id.message_big_data, 3);
        sViewsWithIds.put(R.id.documentsContainer, 4);
    }

    public BigDataDocumentsBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view, final LinearLayout linearLayout, final LoadingViewBinding loadingViewBinding, final TextView textView, final ConstraintLayout constraintLayout) {
        super(dataBindingComponent, view, linearLayout, loadingViewBinding, textView, constraintLayout);
    }

    /** The generated entry point (DataBinderMapperImpl case 51): maps fragment_big_data_settings's 5 slots. */
    public BigDataDocumentsBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BigDataDocumentsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (LinearLayout) bindings[4], (LoadingViewBinding) bindings[1], (TextView) bindings[3], (ConstraintLayout) bindings[0]);
        setContainedBinding(((LoadingViewBinding) bindings[1]));
        ((TextView) bindings[3]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            // Bits are copied and cleared under the lock, so a change that arrives during the pass
            // sets fresh bits for the next one.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final SettingsSigningCallbacks mViewModel = this.viewModel;
        // 0xD covers 0x1, 0x4 and 0x8. A change from the loading view alone gives 0x2 & 0xD = 0
        // and skips re-reading the flag.
        final long n = mDirtyFlags & 0xDL;
        boolean safeUnbox = false;
        if (n != 0L) {
            ObservableField<Boolean> loading;
            if (mViewModel != null) {
                // The cast requires the view model to be a BigDataSettingsViewModel at runtime.
                loading = ((BigDataSettingsViewModel) mViewModel).loading;
            } else {
                loading = null;
            }
            // Registers the field in slot 0 so that its changes reach onFieldChange with id 0;
            // passing null drops any earlier registration.
            this.updateRegistration(0, loading);
            if (loading != null) {
                // safeUnbox turns null into false, so a missing view model, field or value leaves
                // the loading view disabled.
                safeUnbox = ViewDataBinding.safeUnbox(loading.get());
            }
        }
        if (n != 0L) {
            this.loadingView.setEnabled(safeUnbox);
        }
        // This runs on every pass, even when n is 0, so changes pending in the included binding
        // are still applied.
        ViewDataBinding.executeBindingsOn(this.loadingView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (super.loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 8 is bit 0x8, which passes the 0xD mask and forces the loading flag to be read
            // again.
            this.mDirtyFlags = 8L;
        }
        super.loadingView.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        boolean changed = false;
        // Slot 0 is the loading field (bit 0x1) and slot 1 is the loading view binding (bit 0x2);
        // in both, only property id 0, a whole-object change, sets a bit.
        if (n != 0) {
            if (n != 1) {
                return false;
            }
            final LoadingViewBinding changedLoadingView = (LoadingViewBinding) o;
            if (n2 == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                    changed = true;
                }
            }
            return changed;
        }
        final ObservableField<?> changedLoading = (ObservableField<?>) o;
        if (n2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(final int n, @Nullable final Object o) {
        final boolean b;
        if (BR.viewModel == n) {
            super.viewModel = (SettingsSigningCallbacks) o;
            synchronized (this) {
                // Bit 0x4 makes the next pass register and read the new view model's loading
                // field.
                this.mDirtyFlags |= 0x4L;
            }
            this.notifyPropertyChanged(BR.viewModel);
            super.requestRebind();
            b = true;
        } else {
            b = false;
        }
        return b;
    }
}
