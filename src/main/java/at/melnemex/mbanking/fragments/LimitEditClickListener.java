/*
 * Handles clicks on the limit form of LimitFormFragment, chosen by action id. Id 0 turns the
 * slider positions in the view model into limit amounts, sets the session's authentication method
 * name, stores the edit on the form and sends it to the backend. LimitOrderHandler ids 0 to 3
 * handle subscribe, finally, success and error, and the subscription is kept in the form's
 * disposables. Any other id passes the form's stored limitEdit back to the view model.
 */
package at.melnemex.mbanking.fragments;

import android.view.View;

import at.melnemex.mbanking.models.eservice.limit.LimitEdit;
import at.melnemex.mbanking.services.backend.BackendService;
import at.melnemex.mbanking.services.session.SessionManager;
import at.melnemex.mbanking.viewmodel.LimitEditViewModel;

/**
 * Click listener of the limit form: submits the edited limits or binds the stored limits again.
 */
public final class LimitEditClickListener implements View.OnClickListener {

    public final LimitFormFragment owner;
    public final int actionId;

    public LimitEditClickListener(final LimitFormFragment parent, final int callbackActionId) {
        this.actionId = callbackActionId;
        this.owner = parent;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                LimitFormFragment form = owner;
                LimitEditViewModel viewModel = form.viewModel;
                LimitEdit limitEdit = viewModel.limitEdit;
                // The slider value is unboxed, so it must not be null here.
                int limit = ((Integer) viewModel.atmSliderValue.get()).intValue();
                // Each amount is step times slider position plus minimum. For example, step 50,
                // position 4 and minimum 100 give 300.
                limitEdit.setLimitAtm((limitEdit.getLimitAtmStep() * limit) + limitEdit.getLimitAtmMin());
                // Boolean.TRUE.equals treats a null flag as false, so foyer and online CZ limits
                // change only when the edit allows it. ATM and cashpoint limits are written on
                // every submit.
                if (Boolean.TRUE.equals(limitEdit.getChangeSelfServiceLimit())) {
                    limitEdit.setLimitFoyer(limitEdit.getLimitFoyerStep() * ((Integer) viewModel.foyerSliderValue.get()).intValue() + limitEdit.getLimitFoyerMin());
                }
                limitEdit.setLimitCashpoint(limitEdit.getLimitCashpointStep() * ((Integer) viewModel.cashpointSliderValue.get()).intValue() + limitEdit.getLimitCashpointMin());
                if (Boolean.TRUE.equals(limitEdit.getChangeOnlineBankingLimitCZ())) {
                    limitEdit.setLimitOnlineCz(limitEdit.getLimitOnlineCzStep() * ((Integer) viewModel.onlineCzSliderValue.get()).intValue() + limitEdit.getLimitOnlineCzMin());
                }
                SessionManager sessionManager = (SessionManager) viewModel.sessionService;
                // A missing authentication method sets the name to null instead of keeping an
                // earlier one.
                limitEdit.setAuthenticationMethodName(sessionManager.getAuthenticationMethod() == null ? null : sessionManager.getAuthenticationMethod().getMethodName());
                // This is the same object the view model holds, so a later rebind uses these
                // updated values.
                form.limitEdit = limitEdit;
                BackendService backendService = form.backendService;
                SessionManager formSession = (SessionManager) form.sessionManager;
                // The request takes the session id and portal id from the form's own session
                // manager, not from the view model's.
                io.reactivex.disposables.Disposable subscription = backendService.updateElectronicCashLimit(formSession.session.sessionId, limitEdit, formSession.getSubPortal().getPortalId()).doOnSubscribe(new LimitOrderHandler(form, 0)).doFinally(new LimitOrderHandler(form, 1)).subscribe(new LimitOrderHandler(form, 2), new LimitOrderHandler(form, 3));
                form.disposables.add(subscription);
                return;
            default:
                LimitFormFragment form2 = owner;
                // Rebinds from the limitEdit the form last stored.
                form2.viewModel.bindLimits(form2.limitEdit);
                return;
        }
    }
}
