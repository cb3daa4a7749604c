package at.melnemex.mbanking.features.eamdetails;

import at.melnemex.mbanking.features.financialoverview.RefreshAccountsAction;
import at.melnemex.mbanking.features.orderrecipients.detail.ClearFields;
import at.melnemex.mbanking.features.orderrecipients.detail.OnDeleteButtonClicked;
import at.melnemex.mbanking.features.orderrecipients.detail.OrderRecipientDetailViewUiAction;
import at.melnemex.mbanking.features.orderrecipients.detail.SaveRequested;
import at.melnemex.mbanking.features.orderrecipients.list.DismissAction;
import at.melnemex.mbanking.features.orderrecipients.list.SaveRecipient;
import at.melnemex.mbanking.features.securitiesbook.orderbooksearch.OrderBookSearchAction;
import at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo.ProceedAction;
import at.melnemex.mbanking.features.securitiesorder.securitiesselectionform.ConfirmBailInAction;
import at.melnemex.mbanking.features.securitiesorder.securitiesselectionform.RefreshPortfolioAction;
import at.melnemex.mbanking.features.securitiesorder.securityorder.CancelOrderAction;
import at.melnemex.mbanking.features.securitiesorder.securityorder.DismissOrderAction;
import at.melnemex.mbanking.features.securitiesorder.securityorder.RetryOrderAction;
import at.melnemex.mbanking.features.securitiesorder.securityorder.SubmitOrderAction;
import at.melnemex.mbanking.features.securitydetails.LoadSecurityAction;
import at.melnemex.mbanking.features.securitydetails.SellAction;
import at.melnemex.mbanking.features.splash.OnBooleanAction;
import at.melnemex.mbanking.features.splash.OnOpenQrCodeScanner;
import at.melnemex.mbanking.features.splash.OnShowCameraPermissionDialog;
import at.melnemex.mbanking.features.splash.OnShowCameraPermissionPermanentlyDeniedDialog;

import kotlin.b0;

/**
 * One class serves many call sites. $classId selects which action or actions go to the callback,
 * so callers' ids must match the cases below.
 */
public final class EamDetailsActionLambda implements kotlin.jvm.functions.a_2 {
    public final kotlin.jvm.functions.k_2 $callback;
    public final int $classId;

    public EamDetailsActionLambda(kotlin.jvm.functions.k_2 callback, int i) {
        this.$classId = i;
        this.$callback = callback;
    }

    @Override // kotlin.jvm.functions.a_2
    public final Object invoke() {
        // Any id outside 0–24, negatives included, falls through to the default branch instead of
        // failing.
        switch (this.$classId) {
            case 0:
                this.$callback.invoke(DeleteEamAction.INSTANCE);
                return b0.a;
            case 1:
                this.$callback.invoke(RefreshAccountsAction.INSTANCE);
                return b0.a;
            // Order matters here: the fields are cleared before the save request is sent.
            case 2: {
                ClearFields clearFields = ClearFields.INSTANCE;
                kotlin.jvm.functions.k_2 callback = this.$callback;
                callback.invoke(clearFields);
                callback.invoke(SaveRequested.INSTANCE);
                return b0.a;
            }
            case 3:
                this.$callback.invoke(ClearFields.INSTANCE);
                return b0.a;
            case 4:
                this.$callback.invoke(OrderRecipientDetailViewUiAction.INSTANCE);
                return b0.a;
            case 5:
                this.$callback.invoke(OnDeleteButtonClicked.INSTANCE);
                return b0.a;
            // The dismiss is sent before SaveRecipient.
            case 6: {
                DismissAction dismissAction = DismissAction.INSTANCE;
                kotlin.jvm.functions.k_2 callback = this.$callback;
                callback.invoke(dismissAction);
                callback.invoke(SaveRecipient.INSTANCE);
                return b0.a;
            }
            case 7:
                this.$callback.invoke(DismissAction.INSTANCE);
                return b0.a;
            case 8:
                this.$callback.invoke(OrderBookSearchAction.INSTANCE);
                return b0.a;
            // Ids 9 and 10 pass null, so the callback must accept a null argument.
            case 9:
                this.$callback.invoke(null);
                return b0.a;
            case 10:
                this.$callback.invoke(null);
                return b0.a;
            case 11:
                this.$callback.invoke(ProceedAction.INSTANCE);
                return b0.a;
            case 12:
                this.$callback.invoke(RefreshPortfolioAction.INSTANCE);
                return b0.a;
            case 13:
                this.$callback.invoke(ConfirmBailInAction.INSTANCE);
                return b0.a;
            // Ids 14, 15 and 16 all send the same dismiss action.
            case 14:
                this.$callback.invoke(DismissOrderAction.INSTANCE);
                return b0.a;
            case 15:
                this.$callback.invoke(DismissOrderAction.INSTANCE);
                return b0.a;
            case 16:
                this.$callback.invoke(DismissOrderAction.INSTANCE);
                return b0.a;
            case 17:
                this.$callback.invoke(SubmitOrderAction.INSTANCE);
                return b0.a;
            case 18:
                this.$callback.invoke(CancelOrderAction.INSTANCE);
                return b0.a;
            case 19:
                this.$callback.invoke(RetryOrderAction.INSTANCE);
                return b0.a;
            case 20:
                this.$callback.invoke(SellAction.INSTANCE);
                return b0.a;
            case 21:
                this.$callback.invoke(LoadSecurityAction.INSTANCE);
                return b0.a;
            // Ids 22 and up build a new action object on every call, each with a fixed flag.
            case 22:
                this.$callback.invoke(new OnOpenQrCodeScanner(true));
                return b0.a;
            case 23:
                this.$callback.invoke(new OnBooleanAction(false));
                return b0.a;
            case 24:
                this.$callback.invoke(new OnShowCameraPermissionDialog(false));
                return b0.a;
            default:
                this.$callback.invoke(new OnShowCameraPermissionPermanentlyDeniedDialog(false));
                return b0.a;
        }
    }
}
