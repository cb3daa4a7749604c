package at.melnemex.mbanking.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.melnemex.mbanking.viewmodel.ViewModelContract;

import com.google.android.material.button.MaterialButton;

/**
 * Base of the binding for fragment_finish_privatra_onboarding (PrivatraReturnBinding): the action
 * button and the bound view model. Two observable fields are watched (the view model's first and
 * second texts).
 */
public abstract class FragmentFinishPrivatraOnboardingBinding extends ViewDataBinding {
    public final MaterialButton actionButton;

    public ViewModelContract viewModel;

    public FragmentFinishPrivatraOnboardingBinding(DataBindingComponent bindingComponent, View root, MaterialButton actionButton) {
        super((Object) bindingComponent, root, 2);
        this.actionButton = actionButton;
    }
}
