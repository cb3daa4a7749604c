/*
 * Returns the account configuration title as a String from a composable Function2, shared through
 * the single INSTANCE. invoke casts its arguments to a Composer and a change mask, opens a replace
 * group and looks up the string resource. It then closes the group and returns the string. The
 * mask is used only for tracing.
 */
package at.melnemex.mbanking.features.accountsettings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import at.melnemex.mbanking.R;

public final class AccountSettingsTitleLambda implements kotlin.jvm.functions.Function2 {

    /**
     * The class keeps no state, so one shared instance can serve every caller.
     */
    public static final AccountSettingsTitleLambda INSTANCE = new AccountSettingsTitleLambda();

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        int intValue = ((Number) object2).intValue();
        composer.startReplaceGroup(-1676043901);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1676043901, intValue, -1, "at.melnemex.mbanking.features.accountsettings.AccountSettingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AccountSettingsScreen.kt:62)");
        }

        String stringResource = StringResources_androidKt.stringResource(R.string.actionbar_title_account_configuration, composer, 0);

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // The group is closed after tracing ends, in the reverse order of opening, which keeps the
        // starts and ends balanced.
        composer.endReplaceGroup();
        return stringResource;
    }
}
