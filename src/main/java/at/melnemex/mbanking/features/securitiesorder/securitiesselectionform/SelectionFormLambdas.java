/*
 * Provides six small composable functions, each returning either a theme color or a localized
 * string for the info box and the action bar. One class serves all of them: the kind field set at
 * construction decides which body invoke runs, and the static instances below name each kind.
 * Every body opens a replace group with its own key, emits trace events only while tracing is
 * active, reads its value, and closes the group before returning.
 */
package at.melnemex.mbanking.features.securitiesorder.securitiesselectionform;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.res.StringResources_androidKt;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.ui.theme.ThemeKt;

import kotlin.jvm.functions.Function2;

public final class SelectionFormLambdas implements Function2 {
    /**
     * Chooses the body in invoke; values 0 to 4 map to the named cases, and any other value,
     * including 5, returns the action bar title.
     */
    public final int kind;
    /**
     * Shared stateless instances, so callers can pass the same object on every composition instead
     * of allocating a new lambda.
     */
    public static final SelectionFormLambdas titleColor = new SelectionFormLambdas(0);
    public static final SelectionFormLambdas closeLabel = new SelectionFormLambdas(1);
    public static final SelectionFormLambdas bodyColor = new SelectionFormLambdas(2);
    public static final SelectionFormLambdas accentColor = new SelectionFormLambdas(3);
    public static final SelectionFormLambdas borderColor = new SelectionFormLambdas(4);
    public static final SelectionFormLambdas actionBarTitle = new SelectionFormLambdas(5);

    /**
     * Any int is accepted; a value outside 0 to 4 behaves like actionBarTitle because it falls
     * through to the default branch.
     */
    public SelectionFormLambdas(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // The second argument is only used as the changed mask of the trace event.
                int intValue = ((Number) obj2).intValue();
                composer.startReplaceGroup(-813125940);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-813125940, intValue, -1, "at.melnemex.mbanking.features.securitiesorder.securitiesselectionform.InfoBoxSection.<anonymous>.<anonymous> (SecuritiesSelectionFormScreen.kt:230)");
                }
                // Reads titleColor from the extended theme resolved through MaterialTheme, so the
                // color follows whichever theme is current at this point of composition.
                long titleColorValue = ThemeKt.getExtendedTheme(MaterialTheme.INSTANCE, composer, MaterialTheme.$stable).getTitleColor();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                // Color is a value class over a long, so the raw long is boxed here to fit the
                // Object return type.
                return Color.box_impl(titleColorValue);
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                composer2.startReplaceGroup(-278321031);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-278321031, intValue2, -1, "at.melnemex.mbanking.features.securitiesorder.securitiesselectionform.InfoBoxSection.<anonymous>.<anonymous> (SecuritiesSelectionFormScreen.kt:236)");
                }
                // Looked up through the composer, so the label follows the resources of the
                // current configuration.
                String stringResource = StringResources_androidKt.stringResource(R.string.investor_profile_infoBox_close, composer2, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer2.endReplaceGroup();
                return stringResource;
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                composer3.startReplaceGroup(1826309829);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1826309829, intValue3, -1, "at.melnemex.mbanking.features.securitiesorder.securitiesselectionform.InfoBoxSection.<anonymous>.<anonymous> (SecuritiesSelectionFormScreen.kt:229)");
                }
                // Same pattern as the title color, reading bodyColor; the color cases differ only
                // in the getter and the group key.
                long bodyColorValue = ThemeKt.getExtendedTheme(MaterialTheme.INSTANCE, composer3, MaterialTheme.$stable).getBodyColor();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer3.endReplaceGroup();
                return Color.box_impl(bodyColorValue);
            case 3:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Number) obj2).intValue();
                composer4.startReplaceGroup(1922256584);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1922256584, intValue4, -1, "at.melnemex.mbanking.features.securitiesorder.securitiesselectionform.InfoBoxSection.<anonymous>.<anonymous> (SecuritiesSelectionFormScreen.kt:232)");
                }
                // Accent color from the same extended theme, boxed like the other colors.
                long accentColorValue = ThemeKt.getExtendedTheme(MaterialTheme.INSTANCE, composer4, MaterialTheme.$stable).getAccentColor();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer4.endReplaceGroup();
                return Color.box_impl(accentColorValue);
            case 4:
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Number) obj2).intValue();
                composer5.startReplaceGroup(-909072695);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-909072695, intValue5, -1, "at.melnemex.mbanking.features.securitiesorder.securitiesselectionform.InfoBoxSection.<anonymous>.<anonymous> (SecuritiesSelectionFormScreen.kt:231)");
                }
                // Border color, fetched and boxed the same way.
                long borderColorValue = ThemeKt.getExtendedTheme(MaterialTheme.INSTANCE, composer5, MaterialTheme.$stable).getBorderColor();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer5.endReplaceGroup();
                return Color.box_impl(borderColorValue);
            default:
                Composer composer6 = (Composer) obj;
                int intValue6 = ((Number) obj2).intValue();
                // The trace label names the screen body rather than the info box, because this
                // case serves the action bar title.
                composer6.startReplaceGroup(1223184706);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1223184706, intValue6, -1, "at.melnemex.mbanking.features.securitiesorder.securitiesselectionform.SecuritiesSelectionFormScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SecuritiesSelectionFormScreen.kt:68)");
                }
                // Reached for kind 5, the actionBarTitle instance, and for any kind outside 0 to
                // 4.
                String stringResource2 = StringResources_androidKt.stringResource(R.string.actionbar_title_order_selection_form, composer6, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer6.endReplaceGroup();
                return stringResource2;
        }
    }
}
