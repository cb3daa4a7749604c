/*
 * Holds the views of an amount entry layout (an amount text input, submit and cancel buttons, and
 * an included loading-view binding) together with a PfmObserver model for a concrete subclass to
 * bind.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.melnemex.mbanking.viewmodel.pfm.PfmObserver;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * The view fields are fixed at construction. mViewModel is set only through setViewModel.
 */
public abstract class AmountInputBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;

    public final TextInputEditText amountInput;

    public final MaterialButton submitButton;

    public final LoadingViewBinding inputLayout;

    public final MaterialButton cancelButton;
    public PfmObserver mViewModel;

    public AmountInputBinding(DataBindingComponent dataBindingComponent, View view, TextInputEditText textInputEditText, MaterialButton materialButton, LoadingViewBinding loadingViewBinding, MaterialButton materialButton2) {
        // The 5 is the local observable field count given to ViewDataBinding, so a subclass may
        // register observables under local ids 0 to 4.
        super((Object) dataBindingComponent, view, 5);
        this.amountInput = textInputEditText;
        this.submitButton = materialButton;
        this.inputLayout = loadingViewBinding;
        this.cancelButton = materialButton2;
    }

    public abstract void setViewModel(PfmObserver pfmObserver);

    /**
     * Returns mViewModel as it stands, with no default, so callers get null until a model has been
     * assigned.
     */
    public PfmObserver getViewModel() {
        return mViewModel;
    }
}
