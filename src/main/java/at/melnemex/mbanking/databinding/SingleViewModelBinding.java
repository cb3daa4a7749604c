/*
 * Abstract base for a layout that includes a contact-data binding and takes one nullable
 * SigningContract view model; subclasses supply setViewModel.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.melnemex.mbanking.viewmodel.SigningContract;

public abstract class SingleViewModelBinding extends ViewDataBinding {
    @NonNull
    public final ContactDataBinding itemBinding;

    @Nullable
    public SigningContract mViewModel;

    public SingleViewModelBinding(
        DataBindingComponent _bindingComponent,
        View _root,
        ContactDataBinding itemBinding
    )
    {
        // Reserves one observable field slot for change tracking.
        super((Object) _bindingComponent, _root, 1);

        this.itemBinding = itemBinding;
    }

    public abstract void setViewModel(@Nullable SigningContract var);
}
