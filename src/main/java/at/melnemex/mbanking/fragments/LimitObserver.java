/*
 * Applies a loaded electronic cash limit to the owning fragment. On a result without an error, it
 * copies each limit amount with its bounds and step, plus the status, currency, contract documents
 * and change flags, into owner.limitEdit and then calls renderLimits. On an error, it shows a
 * generic error toast and leaves limitEdit unchanged.
 */
package at.melnemex.mbanking.fragments;

import androidx.lifecycle.Observer;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.activities.MonthHelpers;
import at.melnemex.mbanking.models.LimitElectronicCash;
import at.melnemex.mbanking.viewmodel.common.Result2;

public final class LimitObserver implements Observer {
    public final ElectronicCashLimitFragment owner;

    public LimitObserver(ElectronicCashLimitFragment owner) {
        this.owner = owner;
    }

    @Override public final void onChanged(Object t) {
        // The emitted value must be a Result2; data is read only when error is null.
        Result2 result = (Result2) t;
        if (result.error != null) {
            owner.log.getClass();
            MonthHelpers.showToast(owner.requireContext(), 1, R.style.stylabletoast_error,
                owner.getString(R.string.alert_generic_unknown_error));
        } else {
            LimitElectronicCash limit = (LimitElectronicCash) result.data;
            // intValue drops any fractional part, so an amount of 150.75 is stored as 150; the
            // same holds for every amount below.
            owner.limitEdit.setLimitFoyer(limit.getDailySelfServiceLimit().getAmount().intValue());
            owner.limitEdit.setLimitFoyerMin(
                limit.getMinimumDailySelfServiceLimit().getAmount().intValue());
            owner.limitEdit.setLimitFoyerMax(
                limit.getMaximumDailySelfServiceLimit().getAmount().intValue());
            // One step value from the response is used for all four limit kinds: foyer, ATM,
            // cashpoint and online CZ.
            owner.limitEdit.setLimitFoyerStep(limit.getStep());
            owner.limitEdit.setLimitAtm(limit.getDailyAtmLimit().getAmount().intValue());
            owner.limitEdit.setLimitAtmMin(
                limit.getMinimumDailyAtmLimit().getAmount().intValue());
            owner.limitEdit.setLimitAtmMax(
                limit.getMaximumDailyAtmLimit().getAmount().intValue());
            owner.limitEdit.setLimitAtmStep(limit.getStep());

            owner.limitEdit.setLimitCashpoint(limit.getDailyTerminalLimit().getAmount().intValue());
            owner.limitEdit.setLimitCashpointMin(limit.getMinimumDailyTerminalLimit().getAmount().intValue());
            owner.limitEdit.setLimitCashpointMax(limit.getMaximumDailyTerminalLimit().getAmount().intValue());
            owner.limitEdit.setLimitCashpointStep(limit.getStep());
            owner.limitEdit.setLimitStatus(limit.getStatus());
            owner.limitEdit.setCurrency(limit.getCurrency());
            // Clearing first replaces the list, so a second emission does not duplicate documents.
            owner.limitEdit.getContractDocuments().clear();
            owner.limitEdit.getContractDocuments().addAll(limit.getDocuments());
            owner.limitEdit.setLimitOnlineCz(limit.getDailyOnlineBankingLimitCZ().getAmount().intValue());
            owner.limitEdit.setLimitOnlineCzMax(limit.getMaximumDailyOnlineBankingLimitCZ().getAmount().intValue());
            owner.limitEdit.setLimitOnlineCzMin(limit.getMinimumDailyOnlineBankingLimitCZ().getAmount().intValue());
            owner.limitEdit.setLimitOnlineCzStep(limit.getStep());
            owner.limitEdit.setChangeOnlineBankingLimitCZ(limit.getChangeOnlineBankingLimitCZ());
            owner.limitEdit.setChangeSelfServiceLimit(limit.getChangeSelfServiceLimit());
            // Rendering comes last, so the view reads a fully updated limitEdit.
            owner.renderLimits();
        }
    }
}
