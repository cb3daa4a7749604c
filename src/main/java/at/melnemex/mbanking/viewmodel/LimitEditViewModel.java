/*
 * Turns a LimitEdit into bindable state for four limit sliders (foyer, ATM, cashpoint, online CZ)
 * and two section visibilities. bindLimits is the single entry: it keeps the LimitEdit and, for
 * each limit, converts its min, max and step into slider positions and formats the current amount
 * in the LimitEdit's currency. Slider fields hold step counts, not money, so position p stands for
 * min + p * step.
 */
package at.melnemex.mbanking.viewmodel;

import android.content.Context;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import at.melnemex.mbanking.models.Amount;
import at.melnemex.mbanking.models.eservice.limit.LimitEdit;
import at.melnemex.mbanking.services.session.SessionEntryPoint;

import org.slf4j.Logger;

import java.math.BigDecimal;

public final class LimitEditViewModel extends ViewModel {
    public Logger logger;

    public SessionEntryPoint sessionService;

    public Context context;

    /**
     * Raw ObservableFields that bindLimits fills with Integer step counts; the String fields
     * beside them hold formatted money.
     */
    public ObservableField cashpointSliderMax = new ObservableField<>();
    public ObservableField cashpointSliderValue = new ObservableField<>();
    public ObservableField<String> cashpointLimitText = new ObservableField<>();
    public ObservableField<String> cashpointLimitSubtext = new ObservableField<>();

    public ObservableField foyerSliderMax = new ObservableField<>();
    public ObservableField foyerSliderValue = new ObservableField<>();
    public ObservableField<String> foyerLimitText = new ObservableField<>();
    public ObservableField<String> foyerLimitSubtext = new ObservableField<>();

    public ObservableField atmSliderMax = new ObservableField<>();
    public ObservableField atmSliderValue = new ObservableField<>();
    public ObservableField<String> atmLimitText = new ObservableField<>();
    public ObservableField<String> atmLimitSubtext = new ObservableField<>();

    public ObservableField onlineCzSliderMax = new ObservableField<>();
    public ObservableField onlineCzSliderValue = new ObservableField<>();
    public ObservableField<String> onlineCzLimitText = new ObservableField<>();
    public ObservableField<String> onlineCzLimitSubtext = new ObservableField<>();

    public ObservableField<Integer> onlineBankingCzVisibility = new ObservableField<>();
    public ObservableField<Integer> selfServiceVisibility = new ObservableField<>();

    public LimitEdit limitEdit;

    /**
     * Wraps the whole-unit amount and currency code in an Amount backed by a BigDecimal and hands
     * it to the shared formatter; a null amount fails when it is unboxed.
     */
    public static String formatAmount(String currency, Integer amount) {
        return org.chromium.support_lib_boundary.util.b_2.formatAmount(
                new Amount(BigDecimal.valueOf(amount.intValue()), currency));
    }

    public final void bindLimits(LimitEdit limitEdit) {
        this.limitEdit = limitEdit;

        // Integer division gives the number of steps in the range: min 0, max 2000 and step 100
        // make the slider run from 0 to 20. A step of zero throws ArithmeticException.
        foyerSliderMax.set((limitEdit.getLimitFoyerMax() - limitEdit.getLimitFoyerMin()) /
                limitEdit.getLimitFoyerStep());
        // The current limit is expressed in the same steps and truncated, so with min 0, step 100
        // and a limit of 750 the slider sits at 7, which maps back to 700.
        foyerSliderValue.set((limitEdit.getLimitFoyer() - limitEdit.getLimitFoyerMin()) /
                limitEdit.getLimitFoyerStep());
        // Text and subtext receive the same formatted amount.
        foyerLimitText.set(formatAmount(limitEdit.getCurrency(), limitEdit.getLimitFoyer()));
        foyerLimitSubtext.set(formatAmount(limitEdit.getCurrency(), limitEdit.getLimitFoyer()));

        atmSliderMax.set((limitEdit.getLimitAtmMax() - limitEdit.getLimitAtmMin()) /
                limitEdit.getLimitAtmStep());
        atmSliderValue.set((limitEdit.getLimitAtm() - limitEdit.getLimitAtmMin()) /
                limitEdit.getLimitAtmStep());
        atmLimitText.set(formatAmount(limitEdit.getCurrency(), limitEdit.getLimitAtm()));
        atmLimitSubtext.set(formatAmount(limitEdit.getCurrency(), limitEdit.getLimitAtm()));

        cashpointSliderMax.set((limitEdit.getLimitCashpointMax() - limitEdit.getLimitCashpointMin()) /
                limitEdit.getLimitCashpointStep());
        cashpointSliderValue.set((limitEdit.getLimitCashpoint() - limitEdit.getLimitCashpointMin()) /
                limitEdit.getLimitCashpointStep());
        cashpointLimitText.set(formatAmount(limitEdit.getCurrency(), limitEdit.getLimitCashpoint()));
        cashpointLimitSubtext.set(formatAmount(limitEdit.getCurrency(), limitEdit.getLimitCashpoint()));

        onlineCzSliderMax.set((limitEdit.getLimitOnlineCzMax() - limitEdit.getLimitOnlineCzMin()) /
                limitEdit.getLimitOnlineCzStep());
        onlineCzSliderValue.set((limitEdit.getLimitOnlineCz() - limitEdit.getLimitOnlineCzMin()) /
                limitEdit.getLimitOnlineCzStep());
        onlineCzLimitText.set(formatAmount(limitEdit.getCurrency(), limitEdit.getLimitOnlineCz()));
        onlineCzLimitSubtext.set(formatAmount(limitEdit.getCurrency(), limitEdit.getLimitOnlineCz()));

        // Only an explicit TRUE shows a section; false or null hides it with GONE, which also
        // frees its layout space.
        onlineBankingCzVisibility.set(Boolean.TRUE.equals(
                limitEdit.getChangeOnlineBankingLimitCZ()) ? View.VISIBLE : View.GONE);
        selfServiceVisibility.set(Boolean.TRUE.equals(
                limitEdit.getChangeSelfServiceLimit()) ? View.VISIBLE : View.GONE);
    }
}
