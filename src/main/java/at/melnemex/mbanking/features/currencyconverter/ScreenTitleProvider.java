/*
 * Computes an action bar title string during composition for one of four screens, chosen by
 * variant. Each branch casts stateHolder's value to that screen's state type, opens a replace
 * group with its own key, reads a string resource or a state field, and closes the group before
 * returning. Variants 1 and 2 follow the same rule: a cancel order wins, otherwise the order type
 * picks the buy, sell or summary title, and a missing order or type falls back to summary.
 */
package at.melnemex.mbanking.features.currencyconverter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.res.StringResources_androidKt;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.business.models.InvestmentOrder;
import at.melnemex.mbanking.business.models.InvestmentOrderType;
import at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo.InvestmentOrderTypeMapping;
import at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo.SecuritiesOrderInfoState;
import at.melnemex.mbanking.features.securitiesorder.securitiesordersummary.SecuritiesOrderSummaryState;
import at.melnemex.mbanking.features.securitiesorder.securitiesordersummary.SummaryOrderTypeMapping;
import at.melnemex.mbanking.features.securitiesorder.securityorder.SecurityOrderState;

import kotlin.jvm.functions.Function2;

public final class ScreenTitleProvider implements Function2 {
    /**
     * Chooses both the branch and the state type stateHolder must hold: 0 for favorites, 1 for
     * order info, 2 for order summary, anything else for security order.
     */
    public final int variant;
    /**
     * Holds a value of a different type per variant; a mismatch throws ClassCastException at the
     * cast.
     */
    public final State stateHolder;


    public ScreenTitleProvider(State state, int variant) {
        this.variant = variant;
        this.stateHolder = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Assigned on every path of variants 1 and 2 that returns; the one exception path leaves
        // it unset.
        String actionBarTitle;
        switch (this.variant) {
            case 0:
                Composer favoritesComposer = (Composer) composerArg;
                int favoritesChanged = ((Number) changedArg).intValue();
                // Outer group for this branch, matched by endReplaceGroup just before the return.
                favoritesComposer.startReplaceGroup(1151082003);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1151082003, favoritesChanged, -1, "at.melnemex.mbanking.features.currencyconverter.CurrencyConverterChooseFavoritesScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CurrencyConverterChooseFavoritesScreen.kt:38)");
                }
                // Concatenates with no separator: for example, a selection amount of 3 yields "3"
                // followed directly by the resource text.
                String favoritesTitle = ((CurrencyConverterChooseFavouritesUiState) this.stateHolder.getValue()).getSelectionAmount() + StringResources_androidKt.stringResource(R.string.currencyconverterchoosefavorites_actionbartitle, favoritesComposer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                favoritesComposer.endReplaceGroup();
                return favoritesTitle;
            case 1:
                Composer infoComposer = (Composer) composerArg;
                int infoChanged = ((Number) changedArg).intValue();
                // Outer group whose key equals the trace key; every nested group below closes
                // before it does.
                infoComposer.startReplaceGroup(1901039464);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1901039464, infoChanged, -1, "at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo.SecuritiesOrderInfoScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SecuritiesOrderInfoScreen.kt:93)");
                }
                // The cancel check runs first, so a cancel order shows the cancel title whatever
                // its order type.
                if (((SecuritiesOrderInfoState) this.stateHolder.getValue()).isCancelOrder()) {
                    infoComposer.startReplaceGroup(1803544104);
                    String cancelTitle = StringResources_androidKt.stringResource(R.string.actionbar_title_security_order_cancel, infoComposer, 0);
                    infoComposer.endReplaceGroup();
                    actionBarTitle = cancelTitle;
                } else {
                    infoComposer.startReplaceGroup(1803666616);
                    InvestmentOrder investmentOrder = ((SecuritiesOrderInfoState) this.stateHolder.getValue()).getOrder();
                    InvestmentOrderType orderType = investmentOrder != null ? investmentOrder.getOrderType() : null;
                    // The index is -1 when there is no order or the order has no type; otherwise
                    // it is looked up in the mapping by the enum's ordinal.
                    int orderTypeIndex = orderType == null ? -1 : InvestmentOrderTypeMapping.$EnumSwitchMapping$0[orderType.ordinal()];
                    if (orderTypeIndex != -1) {
                        // Example: if the mapping gives 1 for the order's type, the buy title is
                        // chosen; 2 gives sell and 3 gives summary.
                        if (orderTypeIndex == 1) {
                            infoComposer.startReplaceGroup(58185834);
                            actionBarTitle = StringResources_androidKt.stringResource(R.string.actionbar_title_security_order_buy, infoComposer, 0);
                            infoComposer.endReplaceGroup();
                        } else if (orderTypeIndex == 2) {
                            infoComposer.startReplaceGroup(58189419);
                            actionBarTitle = StringResources_androidKt.stringResource(R.string.actionbar_title_security_order_sell, infoComposer, 0);
                            infoComposer.endReplaceGroup();
                        } else if (orderTypeIndex == 3) {
                            infoComposer.startReplaceGroup(58193294);
                            actionBarTitle = StringResources_androidKt.stringResource(R.string.actionbar_title_security_order_summary, infoComposer, 0);
                            infoComposer.endReplaceGroup();
                        } else {
                            // The group is opened and closed before throwing, so start and end
                            // calls stay paired in this branch.
                            infoComposer.startReplaceGroup(58183458);
                            infoComposer.endReplaceGroup();
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                    } else {
                        // The no-type fallback reuses the index-3 group key because it shows the
                        // same summary title.
                        infoComposer.startReplaceGroup(58193294);
                        actionBarTitle = StringResources_androidKt.stringResource(R.string.actionbar_title_security_order_summary, infoComposer, 0);
                        infoComposer.endReplaceGroup();
                    }
                    // Closes the non-cancel group opened before the order lookup.
                    infoComposer.endReplaceGroup();
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                // Closes the outer branch group, after the trace end, in reverse order of opening.
                infoComposer.endReplaceGroup();
                return actionBarTitle;
            // Same title rules as variant 1, but reads SecuritiesOrderSummaryState and uses its
            // own mapping and group keys.
            case 2:
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                composer.startReplaceGroup(1161829668);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1161829668, changed, -1, "at.melnemex.mbanking.features.securitiesorder.securitiesordersummary.SecuritiesOrderSummaryScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SecuritiesOrderSummaryScreen.kt:74)");
                }
                if (((SecuritiesOrderSummaryState) this.stateHolder.getValue()).isCancelOrder()) {
                    composer.startReplaceGroup(-1953051064);
                    actionBarTitle = StringResources_androidKt.stringResource(R.string.actionbar_title_security_order_cancel, composer, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1952928552);
                    InvestmentOrder summaryOrder = ((SecuritiesOrderSummaryState) this.stateHolder.getValue()).getOrder();
                    InvestmentOrderType summaryOrderType = summaryOrder != null ? summaryOrder.getOrderType() : null;
                    // A null order or a null type yields -1, which selects the summary fallback
                    // below.
                    int summaryOrderTypeIndex = summaryOrderType == null ? -1 : SummaryOrderTypeMapping.$EnumSwitchMapping$0[summaryOrderType.ordinal()];
                    if (summaryOrderTypeIndex != -1) {
                        if (summaryOrderTypeIndex == 1) {
                            composer.startReplaceGroup(1322478666);
                            actionBarTitle = StringResources_androidKt.stringResource(R.string.actionbar_title_security_order_buy, composer, 0);
                            composer.endReplaceGroup();
                        } else if (summaryOrderTypeIndex == 2) {
                            composer.startReplaceGroup(1322482251);
                            actionBarTitle = StringResources_androidKt.stringResource(R.string.actionbar_title_security_order_sell, composer, 0);
                            composer.endReplaceGroup();
                        } else if (summaryOrderTypeIndex == 3) {
                            composer.startReplaceGroup(1322486126);
                            actionBarTitle = StringResources_androidKt.stringResource(R.string.actionbar_title_security_order_summary, composer, 0);
                            composer.endReplaceGroup();
                        } else {
                            // Any mapped index other than 1, 2 or 3 ends up here and throws after
                            // closing its group.
                            composer.startReplaceGroup(1322476290);
                            composer.endReplaceGroup();
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                    } else {
                        // Uses the same key as the index-3 group, which renders the same summary
                        // resource.
                        composer.startReplaceGroup(1322486126);
                        actionBarTitle = StringResources_androidKt.stringResource(R.string.actionbar_title_security_order_summary, composer, 0);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                composer.endReplaceGroup();
                return actionBarTitle;
            // Reached for variant 3 or any value other than 0, 1 and 2; no resource lookup is
            // made.
            default:
                Composer orderComposer = (Composer) composerArg;
                int orderChanged = ((Number) changedArg).intValue();
                orderComposer.startReplaceGroup(765775736);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(765775736, orderChanged, -1, "at.melnemex.mbanking.features.securitiesorder.securityorder.SecurityOrderScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SecurityOrderScreen.kt:96)");
                }
                // The title comes straight from the state, so it may be whatever the state holds,
                // including null.
                String title = ((SecurityOrderState) this.stateHolder.getValue()).getTitle();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                orderComposer.endReplaceGroup();
                return title;
        }
    }
}
