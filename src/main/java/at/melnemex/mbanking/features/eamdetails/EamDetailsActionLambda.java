/*
 * Turns a fixed integer id into one or two action objects sent to a callback, so a single
 * no-argument function class covers many different actions. Each instance keeps its id and
 * callback from construction. invoke switches on the id, sends the matching actions in order and
 * returns Unit.
 */
package at.melnemex.mbanking.features.eamdetails;

import at.melnemex.mbanking.features.financialoverview.RefreshAccountsAction;
import at.melnemex.mbanking.features.orderrecipients.detail.ClearFields;
import at.melnemex.mbanking.features.orderrecipients.detail.DismissError;
import at.melnemex.mbanking.features.orderrecipients.detail.OnDeleteButtonClicked;
import at.melnemex.mbanking.features.orderrecipients.detail.SaveRequested;
import at.melnemex.mbanking.features.orderrecipients.list.DismissAction;
import at.melnemex.mbanking.features.orderrecipients.list.SaveRecipient;
import at.melnemex.mbanking.features.securitiesbook.orderbooksearch.ResetFilters;
import at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo.ProceedAction;
import at.melnemex.mbanking.features.securitiesorder.securitiesselectionform.ConfirmBailInAction;
import at.melnemex.mbanking.features.securitiesorder.securitiesselectionform.RefreshPortfolioAction;
import at.melnemex.mbanking.features.securitiesorder.securityorder.ErrorDismissed;
import at.melnemex.mbanking.features.securitiesorder.securityorder.ReloadAction;
import at.melnemex.mbanking.features.securitiesorder.securityorder.ResetOrder;
import at.melnemex.mbanking.features.securitiesorder.securityorder.SubmitOrder;
import at.melnemex.mbanking.features.securitydetails.LoadSecurityAction;
import at.melnemex.mbanking.features.securitydetails.SellAction;
import at.melnemex.mbanking.features.splash.OnBooleanAction;
import at.melnemex.mbanking.features.splash.OnOpenQrCodeScanner;
import at.melnemex.mbanking.features.splash.OnShowCameraPermissionDialog;
import at.melnemex.mbanking.features.splash.OnShowCameraPermissionPermanentlyDeniedDialog;

import kotlin.Unit;

public final class EamDetailsActionLambda implements kotlin.jvm.functions.Function0<Unit> {
    /**
     * Receives each action: once per call, or twice for ids 2 and 6.
     */
    public final kotlin.jvm.functions.Function1<Object, ?> $callback;
    /**
     * Chooses the branch in invoke; ids 0 to 24 have their own cases, and every other value takes
     * the default.
     */
    public final int $classId;

    /**
     * The id is the second constructor argument; neither field changes after construction.
     */
    public EamDetailsActionLambda(kotlin.jvm.functions.Function1 callback, int i) {
        this.$classId = i;
        this.$callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        switch (this.$classId) {
            case 0:
                // DeleteEamAction is the only action here taken from this class's own package.
                this.$callback.invoke(DeleteEamAction.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.$callback.invoke(RefreshAccountsAction.INSTANCE);
                return Unit.INSTANCE;
            // Both actions go through the same callback in one call, ClearFields first and
            // SaveRequested second.
            case 2: {
                ClearFields clearFields = ClearFields.INSTANCE;
                kotlin.jvm.functions.Function1<Object, ?> callback = this.$callback;
                callback.invoke(clearFields);
                callback.invoke(SaveRequested.INSTANCE);
                return Unit.INSTANCE;
            }
            case 3:
                this.$callback.invoke(ClearFields.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                this.$callback.invoke(DismissError.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                this.$callback.invoke(OnDeleteButtonClicked.INSTANCE);
                return Unit.INSTANCE;
            // DismissAction goes out before SaveRecipient; id 7 sends DismissAction on its own.
            case 6: {
                DismissAction dismissAction = DismissAction.INSTANCE;
                kotlin.jvm.functions.Function1<Object, ?> callback = this.$callback;
                callback.invoke(dismissAction);
                callback.invoke(SaveRecipient.INSTANCE);
                return Unit.INSTANCE;
            }
            case 7:
                this.$callback.invoke(DismissAction.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                this.$callback.invoke(ResetFilters.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                // Ids 9 and 10 pass null as the action, so the callback has to accept a null
                // argument.
                this.$callback.invoke(null);
                return Unit.INSTANCE;
            case 10:
                this.$callback.invoke(null);
                return Unit.INSTANCE;
            case 11:
                this.$callback.invoke(ProceedAction.INSTANCE);
                return Unit.INSTANCE;
            case 12:
                this.$callback.invoke(RefreshPortfolioAction.INSTANCE);
                return Unit.INSTANCE;
            case 13:
                this.$callback.invoke(ConfirmBailInAction.INSTANCE);
                return Unit.INSTANCE;
            case 14:
                // Ids 14, 15 and 16 all send the same ErrorDismissed action.
                this.$callback.invoke(ErrorDismissed.INSTANCE);
                return Unit.INSTANCE;
            case 15:
                this.$callback.invoke(ErrorDismissed.INSTANCE);
                return Unit.INSTANCE;
            case 16:
                this.$callback.invoke(ErrorDismissed.INSTANCE);
                return Unit.INSTANCE;
            // 17 is the order form's reset button, 18 its next button.
            case 17:
                this.$callback.invoke(ResetOrder.INSTANCE);
                return Unit.INSTANCE;
            case 18:
                this.$callback.invoke(SubmitOrder.INSTANCE);
                return Unit.INSTANCE;
            case 19:
                this.$callback.invoke(ReloadAction.INSTANCE);
                return Unit.INSTANCE;
            case 20:
                this.$callback.invoke(SellAction.INSTANCE);
                return Unit.INSTANCE;
            case 21:
                this.$callback.invoke(LoadSecurityAction.INSTANCE);
                return Unit.INSTANCE;
            case 22:
                // Ids 22 to 25 build a new action object on every call, each carrying a fixed
                // boolean (true only for 22); the other ids reuse shared INSTANCE objects.
                this.$callback.invoke(new OnOpenQrCodeScanner(true));
                return Unit.INSTANCE;
            case 23:
                this.$callback.invoke(new OnBooleanAction(false));
                return Unit.INSTANCE;
            case 24:
                this.$callback.invoke(new OnShowCameraPermissionDialog(false));
                return Unit.INSTANCE;
            default:
                // Reached for id 25 and for any id above 25 or below 0, so an unknown id sends
                // this action with false and does not fail.
                this.$callback.invoke(new OnShowCameraPermissionPermanentlyDeniedDialog(false));
                return Unit.INSTANCE;
        }
    }
}
