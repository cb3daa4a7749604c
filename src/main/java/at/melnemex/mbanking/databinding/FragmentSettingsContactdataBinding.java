package at.melnemex.mbanking.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.melnemex.mbanking.viewmodel.ContactDataSigningViewModel;

/**
 * Base of fragment_settings_contactdata's binding: the contact data form bound to
 * ContactDataSigningViewModel (variable 16).
 */
public abstract class FragmentSettingsContactdataBinding extends ViewDataBinding {

    public ContactDataSigningViewModel mViewModel;

    public FragmentSettingsContactdataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super((Object) bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(ContactDataSigningViewModel viewModel);

    public ContactDataSigningViewModel getViewModel() {
        return mViewModel;
    }
}
