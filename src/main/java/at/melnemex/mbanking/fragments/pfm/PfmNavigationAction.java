/*
 * A zero-argument action that launches one of two activities from the stored Context, picked by
 * kind, and returns Unit.INSTANCE.
 */
package at.melnemex.mbanking.fragments.pfm;

import android.content.Context;
import android.content.Intent;

import at.melnemex.mbanking.activities.pfm.PFMCategoriesActivity;
import at.melnemex.mbanking.activities.signing.SigningActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PfmNavigationAction implements Function0<Unit> {

    // 0 opens the PFM categories, any other value starts signing the PFM deactivation
    public final int kind;
    public final Context context;

    public PfmNavigationAction(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0: {
                final Context context = this.context;
                context.startActivity(new Intent(context, PFMCategoriesActivity.class));
                return Unit.INSTANCE;
            }
            default: {
                final Context context = this.context;
                    final Intent intent = new Intent(context, SigningActivity.class);
                    // SigningActivity learns what to sign from the TRANSACTION_TYPE extra, here
                    // PFM_DEACTIVATION; startActivity is used, so no result comes back to this
                    // caller.
                    intent.putExtra("TRANSACTION_TYPE", "PFM_DEACTIVATION");
                    context.startActivity(intent);
                    return Unit.INSTANCE;
            }
        }
    }
}
