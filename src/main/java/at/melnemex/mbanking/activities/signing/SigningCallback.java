/*
 * Adapts a BaseSigningFragment to a Kotlin one-argument function. The int fixed at construction
 * picks one of three fragment actions. invoke ignores its argument and always returns Unit.
 */
package at.melnemex.mbanking.activities.signing;

import android.content.Intent;

import at.melnemex.mbanking.activities.AuthorizationDeviceSelectionActivity;
import at.melnemex.mbanking.viewmodel.BaseTransactionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.parceler.Parcels;

public final class SigningCallback implements Function1 {
    // Selects which fragment action this instance forwards to.
    public final int switchingField;
    public final BaseSigningFragment fragment;

    public SigningCallback(BaseSigningFragment fragment, int switchingField) {
        this.switchingField = switchingField;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.switchingField) {
            // Opens AuthorizationDeviceSelectionActivity for a result with request code 1. It
            // passes the view model's devices, wrapped by Parceler, under the key "extra". The
            // cast fails if the view model is not a BaseTransactionViewModel.
            case 0: {
                BaseSigningFragment fragment = this.fragment;
                Intent intent = new Intent(fragment.getContext(), AuthorizationDeviceSelectionActivity.class);
                intent.putExtra("extra", Parcels.wrap(((BaseTransactionViewModel) fragment.getViewModel()).devices));
                fragment.startActivityForResult(intent, 1);
                return Unit.INSTANCE;
            }
            case 1:
                this.fragment.proceedWithSigning();
                return Unit.INSTANCE;
            // Any value other than 0 or 1, such as 2 or -1, cancels signing.
            default:
                this.fragment.cancelSigning();
                return Unit.INSTANCE;
        }
    }
}
