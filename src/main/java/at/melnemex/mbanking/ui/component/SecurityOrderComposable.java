/*
 * Replays one of three composables from stored arguments when invoked with a Composer and flags: a
 * primary checkbox, a secondary checkbox, or the trade center section of the securities order
 * screen. The constructors set switching_field to 2, 1 and 0 in turn and store differently typed
 * values in the shared securityOrderItems, textOrNavigator and action fields. The two checkbox
 * constructors take the same types and differ only in the order of enabled and state, and that
 * order alone selects the secondary or primary checkbox. invoke casts the shared fields by
 * switching_field, so each value must stay with its own variant.
 */
package at.melnemex.mbanking.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import at.melnemex.mbanking.business.models.InvestmentOrderTradeCenter;
import at.melnemex.mbanking.features.securitiesorder.securityorder.PrepareInvestmentOrderUi;
import at.melnemex.mbanking.features.securitiesorder.securityorder.SecurityOrderScreenKt;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SecurityOrderComposable implements Function2 {
    /**
     * Holds a CheckboxState in the checkbox variants and an InvestmentOrderTradeCenter in variant
     * 2, and is typed Serializable as their common type.
     */
    public final Serializable securityOrderItems;
    public final int changedFlags;
    public final boolean checked;
    /**
     * The label String in variants 0 and 1, and the DestinationsNavigator in variant 2.
     */
    public final Object textOrNavigator;
    public final boolean enabled;
    /**
     * The change callback in variants 0 and 1, and the PrepareInvestmentOrderUi in variant 2.
     */
    public final Object action;
    // Selects which composable this lambda calls.
    public final int switching_field;

    public SecurityOrderComposable(
            com.ramcosta.composedestinations.navigation.DestinationsNavigator navigator,
            InvestmentOrderTradeCenter tradeCenter,
            PrepareInvestmentOrderUi prepareInvestmentOrderUi,
            boolean checked,
            boolean enabled,
            int changedFlags) {

        // Variant 2 has no case of its own and is reached through the default branch of invoke.
        this.switching_field = 2;
        this.textOrNavigator = navigator;
        this.securityOrderItems = tradeCenter;
        this.action = prepareInvestmentOrderUi;
        this.checked = checked;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    public SecurityOrderComposable(
            String text,
            boolean checked,
            CheckboxState state,
            boolean enabled,
            Function1 onChange,
            int changedFlags) {

        this.switching_field = 1;
        this.textOrNavigator = text;
        this.checked = checked;
        this.securityOrderItems = state;
        this.enabled = enabled;
        this.action = onChange;
        this.changedFlags = changedFlags;
    }

    public SecurityOrderComposable(
            String text,
            boolean checked,
            boolean enabled,
            CheckboxState state,
            Function1 onChange,
            int changedFlags) {

        this.switching_field = 0;
        this.textOrNavigator = text;
        this.checked = checked;
        this.enabled = enabled;
        this.securityOrderItems = state;
        this.action = onChange;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object flagsValue) {

        switch (this.switching_field) {
            case 0: {
                Composer composer = (Composer) composerValue;
                ((Integer) flagsValue).getClass();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(
                        changedFlags | 1);
                // PrimaryCheckbox takes the flags and composer first, then state, label, callback,
                // checked and enabled.
                CheckboxesKt.PrimaryCheckbox(updatedFlags, composer, (CheckboxState) securityOrderItems,
                        (String) textOrNavigator,
                        (Function1) action,
                        checked, enabled);
                break;
            }
            case 1: {
                Composer composer = (Composer) composerValue;
                ((Integer) flagsValue).getClass();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(
                        changedFlags | 1);
                CheckboxesKt.SecondaryCheckBox(updatedFlags, composer, (CheckboxState) securityOrderItems,
                        (String) textOrNavigator,
                        (Function1) action,
                        checked, enabled);
                break;
            }
            // Any value other than 0 or 1 uses this branch, so only the navigator constructor's
            // fields may arrive here without the casts failing.
            default: {
                Composer composer = (Composer) composerValue;
                ((Integer) flagsValue).getClass();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(
                        changedFlags | 1);
                SecurityOrderScreenKt.tradeCenterSection(
                        (com.ramcosta.composedestinations.navigation.DestinationsNavigator) textOrNavigator,
                        (InvestmentOrderTradeCenter) securityOrderItems, (PrepareInvestmentOrderUi) action,
                        checked, enabled, composer,
                        updatedFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
