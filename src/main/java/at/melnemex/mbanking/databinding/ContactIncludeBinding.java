package at.melnemex.mbanking.databinding;

import at.melnemex.mbanking.BR;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.viewmodel.ContactDataSigningViewModel;

/**
 * fragment_settings_contactdata (DataBinderMapperImpl case 80): the contact data form
 * (form_contact_data, slot 1) bound to the view model's contact data. ContactDataFragment finds the
 * code inputs by their "input_" tags in the form's ets_codes.
 */
public final class ContactIncludeBinding extends FragmentSettingsContactdataBinding {

    private static final IncludedLayouts sIncludes = new IncludedLayouts(2);
    static {
        sIncludes.setIncludes(0, new String[] {"form_contact_data"}, new int[] {1}, new int[] {R.layout.form_contact_data});
    }

    public final ContactDataBinding contactInclude;

    public long dirtyFlags;

    public ContactIncludeBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, null));
    }

    private ContactIncludeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((LinearLayout) bindings[0]).setTag(null);
        contactInclude = (ContactDataBinding) bindings[1];
        setContainedBinding(contactInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(ContactDataSigningViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        if ((flags & 0x3L) != 0) {
            contactInclude.setViewModel(mViewModel == null ? null : mViewModel.getContactData());
        }
        executeBindingsOn(contactInclude);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return contactInclude.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        contactInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        contactInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((ContactDataSigningViewModel) variable);
            return true;
        }
        return false;
    }
}
