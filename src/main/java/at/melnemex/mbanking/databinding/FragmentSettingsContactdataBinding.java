package at.melnemex.mbanking.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.melnemex.mbanking.viewmodel.ContactDataViewModel2;

/**
 * Base of fragment_settings_contactdata's binding: the contact data form bound to
 * ContactDataViewModel2 (variable 16).
 */
public abstract class FragmentSettingsContactdataBinding extends ViewDataBinding {

    public ContactDataViewModel2 mViewModel;

    public FragmentSettingsContactdataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super((Object) bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(ContactDataViewModel2 viewModel);

    public ContactDataViewModel2 getViewModel() {
        return mViewModel;
    }
}
