/*
 * Draws or looks up the app's error texts inside Jetpack Compose, using one Function2 class whose
 * int kind selects among eleven branches, with one shared singleton per kind. invoke takes the
 * Composer and a changed-flags int. Kinds 0 to 2 draw a Text in the alert style and return Unit,
 * while higher kinds resolve a string resource inside a replace group and return that String.
 * ErrorResourceComposables wraps kinds 0 to 2 as composable lambda instances. Every branch opens
 * and closes its trace event, and for string kinds its group, in matching pairs.
 */
package at.melnemex.mbanking.errors.resourceprovider;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.ui.theme.AppTypography;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Holds no state besides kind, so each static instance can be reused on every call.
 */
public final class ErrorResourceLambdas implements Function2 {
    /**
     * Kinds 0 to 2 are the renderers that ErrorResourceComposables wraps. Their numbers must stay
     * in step with the cases in invoke.
     */
    final public static ErrorResourceLambdas securityNoAccountText = new ErrorResourceLambdas(0);
    final public static ErrorResourceLambdas appNoAccountText = new ErrorResourceLambdas(1);
    final public static ErrorResourceLambdas sessionTimeoutText = new ErrorResourceLambdas(2);

    /**
     * Kinds 3 to 10 return a String. Kinds 3, 5 and 9 resolve the same generic unknown-error
     * resource, and 10 is reached through the default branch.
     */
    final public static ErrorResourceLambdas commonHttpErrorText           = new ErrorResourceLambdas(3);
    final public static ErrorResourceLambdas priipDownloadErrorText        = new ErrorResourceLambdas(4);
    final public static ErrorResourceLambdas heliosErrorText               = new ErrorResourceLambdas(5);
    final public static ErrorResourceLambdas invalidEamUrlText             = new ErrorResourceLambdas(6);
    final public static ErrorResourceLambdas noHungaryAccountText          = new ErrorResourceLambdas(7);
    final public static ErrorResourceLambdas offlineText                   = new ErrorResourceLambdas(8);
    final public static ErrorResourceLambdas unknownErrorText              = new ErrorResourceLambdas(9);
    final public static ErrorResourceLambdas accountConfigurationErrorText = new ErrorResourceLambdas(10);

    /**
     * Set once in the constructor and read only by invoke. Values outside 0 to 9 all take the
     * default branch, so new ErrorResourceLambdas(42) behaves like accountConfigurationErrorText.
     */
    public final int kind;

    public ErrorResourceLambdas(int i) {
        kind = i;
    }

    // Kinds 0-2 render alert texts, the others return localized error messages.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // In every branch obj must be a Composer and obj2 a Number. Other types throw
        // ClassCastException, and a null obj2 fails on intValue().
        switch(kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    int intValue = ((Number) obj2).intValue();
                    // Skips drawing only when the low two bits equal 2 and the composer allows
                    // skipping. For example, intValue 6 gives 6 & 3 = 2 and skips when getSkipping
                    // is true, while intValue 3 gives 3 and always draws.
                    if ((intValue & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The start and end of the trace event sit behind the same check, so each
                        // start gets its matching end within one call.
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1959241321, intValue, -1,
                                    "at.melnemex.mbanking.errors.resourceprovider.ComposableSingletons$ErrorResourceProviderImplKt.lambda-1.<anonymous> (ErrorResourceProviderImpl.kt:129)");
                        }
                        // The string is resolved through the composer, so it follows the current
                        // configuration. It is then drawn with the alert text style from
                        // AppTypography.
                        TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.security_selection_alert_no_account,
                                composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                AppTypography.alertTextStyle(composer), composer, 0, 0, 65534);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    // Unit is returned whether the text was drawn or skipped.
                    return Unit.INSTANCE;
                }
            // Same flow as kind 0, but with the app no-account text. Kind 7 resolves the same
            // resource and returns it as a String instead of drawing it.
            case 1:
                {
                    Composer composer = (Composer) obj;
                    int intValue = ((Number) obj2).intValue();
                    if ((intValue & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-232538638, intValue, -1,
                                    "at.melnemex.mbanking.errors.resourceprovider.ComposableSingletons$ErrorResourceProviderImplKt.lambda-2.<anonymous> (ErrorResourceProviderImpl.kt:173)");
                        }
                        TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.app_alert_noaccount,
                                composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                AppTypography.alertTextStyle(composer), composer, 0, 0, 65534);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
            // Same skip, trace and draw flow as kind 0, with the session-timeout text.
            case 2:
                {
                    Composer composer = (Composer) obj;
                    int intValue = ((Number) obj2).intValue();
                    if ((intValue & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(138104862, intValue, -1,
                                    "at.melnemex.mbanking.errors.resourceprovider.ComposableSingletons$ErrorResourceProviderImplKt.lambda-3.<anonymous> (ErrorResourceProviderImpl.kt:204)");
                        }
                        TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.alert_app_session_timeout,
                                composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                AppTypography.alertTextStyle(composer), composer, 0, 0, 65534);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
            // No skip check here, because the branch must always produce a value and so runs on
            // each call. intValue only feeds the trace event.
            case 3:
                {
                    Composer composer = (Composer) obj;
                    int intValue = ((Number) obj2).intValue();
                    // The replace-group key equals the trace key, and each string kind uses its
                    // own key so the composer keeps their slots apart. The group must be closed
                    // before returning, or the composer's group nesting is left unbalanced.
                    composer.startReplaceGroup(-1939716562);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1939716562, intValue, -1,
                                "at.melnemex.mbanking.errors.resourceprovider.ErrorResourceProviderImpl.onCommonHttpError.<anonymous> (ErrorResourceProviderImpl.kt:271)");
                    }
                    // Resolves the generic unknown-error resource, also used by kinds 5 and 9.
                    String s = StringResources_androidKt.stringResource(R.string.alert_generic_unknown_error, composer,
                            0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    // Closes the group opened above before the resolved string is handed back.
                    composer.endReplaceGroup();
                    return s;
                }
            // Resolves security_order_priip_download_failed, the only branch that uses this
            // resource.
            case 4:
                {
                    Composer composer = (Composer) obj;
                    int intValue = ((Number) obj2).intValue();
                    composer.startReplaceGroup(1571174952);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1571174952, intValue, -1,
                                "at.melnemex.mbanking.errors.resourceprovider.ErrorResourceProviderImpl.onDownloadPriipException.<anonymous> (ErrorResourceProviderImpl.kt:160)");
                    }
                    String s = StringResources_androidKt.stringResource(R.string.security_order_priip_download_failed,
                            composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    composer.endReplaceGroup();
                    return s;
                }
            // Resolves the same generic unknown-error resource as kinds 3 and 9, under its own
            // group and trace key.
            case 5:
                {
                    Composer composer = (Composer) obj;
                    int intValue = ((Number) obj2).intValue();
                    composer.startReplaceGroup(-1848353825);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1848353825, intValue, -1,
                                "at.melnemex.mbanking.errors.resourceprovider.ErrorResourceProviderImpl.onHeliosException.<anonymous> (ErrorResourceProviderImpl.kt:253)");
                    }
                    String s = StringResources_androidKt.stringResource(R.string.alert_generic_unknown_error, composer,
                            0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    composer.endReplaceGroup();
                    return s;
                }
            // Resolves alert_eam_invalid_url, the only branch that uses this resource.
            case 6:
                {
                    Composer composer = (Composer) obj;
                    int intValue = ((Number) obj2).intValue();
                    composer.startReplaceGroup(-385661129);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-385661129, intValue, -1,
                                "at.melnemex.mbanking.errors.resourceprovider.ErrorResourceProviderImpl.onInvalidEamUrlException.<anonymous> (ErrorResourceProviderImpl.kt:222)");
                    }
                    String s = StringResources_androidKt.stringResource(R.string.alert_eam_invalid_url, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    composer.endReplaceGroup();
                    return s;
                }
            // Resolves app_alert_noaccount, the same resource that kind 1 draws as Text.
            case 7:
                {
                    Composer composer = (Composer) obj;
                    int intValue = ((Number) obj2).intValue();
                    composer.startReplaceGroup(1623551192);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1623551192, intValue, -1,
                                "at.melnemex.mbanking.errors.resourceprovider.ErrorResourceProviderImpl.onNoHungaryAccountFoundException.<anonymous> (ErrorResourceProviderImpl.kt:215)");
                    }
                    String s = StringResources_androidKt.stringResource(R.string.app_alert_noaccount, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    composer.endReplaceGroup();
                    return s;
                }
            // Resolves alert_response_timeout, the only branch that uses this resource.
            case 8:
                {
                    Composer composer = (Composer) obj;
                    int intValue = ((Number) obj2).intValue();
                    composer.startReplaceGroup(-618675776);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-618675776, intValue, -1,
                                "at.melnemex.mbanking.errors.resourceprovider.ErrorResourceProviderImpl.onOffline.<anonymous> (ErrorResourceProviderImpl.kt:278)");
                    }
                    String s = StringResources_androidKt.stringResource(R.string.alert_response_timeout, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    composer.endReplaceGroup();
                    return s;
                }
            // Third branch resolving the generic unknown-error resource, alongside kinds 3 and 5.
            case 9:
                {
                    Composer composer = (Composer) obj;
                    int intValue = ((Number) obj2).intValue();
                    composer.startReplaceGroup(1350162233);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1350162233, intValue, -1,
                                "at.melnemex.mbanking.errors.resourceprovider.ErrorResourceProviderImpl.onUnknown.<anonymous> (ErrorResourceProviderImpl.kt:285)");
                    }
                    String s = StringResources_androidKt.stringResource(R.string.alert_generic_unknown_error, composer,
                            0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    composer.endReplaceGroup();
                    return s;
                }
            // Handles kind 10 and any other unmatched value, including negatives.
            default:
                {
                    Composer composer = (Composer) obj;
                    int intValue = ((Number) obj2).intValue();
                    composer.startReplaceGroup(1190268710);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1190268710, intValue, -1,
                                "at.melnemex.mbanking.errors.resourceprovider.ErrorResourceProviderImpl.onUpdateAccountConfigurationException.<anonymous> (ErrorResourceProviderImpl.kt:151)");
                    }
                    // Resolves account_configuration_save_error, the only branch that uses this
                    // resource.
                    String s = StringResources_androidKt.stringResource(R.string.account_configuration_save_error,
                            composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    composer.endReplaceGroup();
                    return s;
                }
        }
    }
}
