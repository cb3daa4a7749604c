/*
 * Dispatches focus changes for three different fragments through one listener class, with the mode
 * selecting both the behaviour and the fragment type to cast to.
 */
package at.melnemex.mbanking.fragments;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class FragmentFocusListener implements View.OnFocusChangeListener {
    public final int mode;

    public final Fragment fragment;

    /**
     * The mode must match the fragment's type: 0 needs a LoginFragment, 1 a
     * ConstantSymbolFragment, and anything else a SepaTemplateSelectionFragment, or the cast
     * throws a ClassCastException when focus changes.
     */
    public FragmentFocusListener(Fragment fragment, int i) {
        super();
        mode = i;
        this.fragment = fragment;
    }



    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
                switch (mode) {
            case 0:
                // Clears the masked placeholder once the field gains focus.
                if (hasFocus) {
                    if(((LoginFragment) this.fragment).binding.loginForm.bankingNumberInput.getText().toString().contains("•")) {
                        ((LoginFragment) this.fragment).binding.loginForm.bankingNumberInput.setText("");
                    }
                }
                             return;
            case 1:
                // Only losing focus acts, and the stored filter text is dropped before the adapter
                // filter runs.
                if (!hasFocus) {
                
                    ((at.melnemex.mbanking.fragments.transfers.regular.ConstantSymbolFragment) this.fragment).filterText = null;
                    ((at.melnemex.mbanking.fragments.transfers.regular.ConstantSymbolFragment) this.fragment).adapter.getFilter().filter(null);
                }
                return;
            // Every mode other than 0 and 1 lands here and expects a SepaTemplateSelectionFragment.
            default:
                if (!hasFocus) {
                    ((at.melnemex.mbanking.fragments.transfers.regular.SepaTemplateSelectionFragment) this.fragment).filterText = null;
                }
        }
    }
}
