/*
 * Backs a screen with three cash-limit sliders: foyer, ATM and cashpoint. Each limit is an amount
 * between a minimum and a maximum in fixed steps, and each slider works in step indexes from 0.
 * setLimitEdit turns the amounts into slider positions and formatted texts. The slider callbacks
 * turn a position back into an amount to display, and applyLimits writes the amounts for the
 * current positions back into the same LimitEdit object. setLimitEdit must be called before any
 * other method here, because all of them read limitEdit without a check.
 */
package at.melnemex.mbanking.viewmodel;

import api.ApiService;

import android.arch.lifecycle.ViewModel;
import android.content.Context;
import android.databinding.ObservableField;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.models.Amount;
import at.melnemex.mbanking.models.eservice.limit.LimitEdit;

import logging.Logger;
import logging.LoggerFactory;

import injection.Injector;

import format.AmountFormatter;

public class ElectronicCashLimitViewModelImpl extends ViewModel implements ElectronicCashLimitViewModel {

    public Context context;

    public ApiService navigator;

    private LimitEdit limitEdit;

    private AmountFormatter formatter = AmountFormatter.getInstance();

    private Logger logger = LoggerFactory.getLogger(ElectronicCashLimitViewModelImpl.class);

    private ObservableField<Integer> foyerPosition = new ObservableField<>();
    private ObservableField<Integer> foyerMaxPosition = new ObservableField<>();
    private ObservableField<String> foyerLabel = new ObservableField<>();

    private ObservableField<Integer> atmPosition = new ObservableField<>();
    private ObservableField<Integer> atmMaxPosition = new ObservableField<>();
    private ObservableField<String> atmLabel = new ObservableField<>();

    private ObservableField<Integer> cashpointPosition = new ObservableField<>();
    private ObservableField<Integer> cashpointMaxPosition = new ObservableField<>();
    private ObservableField<String> cashpointLabel = new ObservableField<>();

    private ObservableField<String> cashpointValue = new ObservableField<>();
    private ObservableField<String> foyerValue = new ObservableField<>();

    private ObservableField<String> atmValue = new ObservableField<>();


    public ElectronicCashLimitViewModelImpl() {
        Injector.getInstance().inject(this);
    }

    /**
     * Formats an integer amount in the given currency with the shared AmountFormatter.
     */
    private String formatAmount(String currency, Integer value) {
        return formatter.format(new Amount(value, currency));
    }

    @Override
    public ObservableField<Integer> getAtmPosition() {
        return atmPosition;
    }

    @Override
    public void onAtmSliderChanged(int progress) {
        // Maps a slider index back to an amount. With min 100 and step 50, progress 6 gives 100 +
        // 6*50 = 400. Only the displayed text changes; the limit itself is unchanged.
        int value = limitEdit.getLimitAtmMin() + (progress * limitEdit.getLimitAtmStep());
        atmValue.set(formatAmount(limitEdit.getCurrency(), value));
    }

    @Override
    public void setLimitEdit(LimitEdit limitEdit) {
        this.limitEdit = limitEdit;

        // The slider range is counted in steps with integer division. With min 100, max 1000 and
        // step 50 that gives 18; a span that is not a multiple of the step is truncated, and a
        // step of 0 throws ArithmeticException.
        foyerMaxPosition.set((limitEdit.getLimitFoyerMax() - limitEdit.getLimitFoyerMin()) / limitEdit.getLimitFoyerStep());
        // The starting index uses the same rule: a current limit of 400 gives (400-100)/50 = 6.
        foyerPosition.set((limitEdit.getLimitFoyer() - limitEdit.getLimitFoyerMin()) / limitEdit.getLimitFoyerStep());
        // The label keeps the starting limit, while the value field below starts equal to it and
        // then follows the slider.
        foyerLabel.set(formatAmount(limitEdit.getCurrency(), limitEdit.getLimitFoyer()));
        foyerValue.set(formatAmount(limitEdit.getCurrency(), limitEdit.getLimitFoyer()));


        atmMaxPosition.set((limitEdit.getLimitAtmMax() - limitEdit.getLimitAtmMin()) / limitEdit.getLimitAtmStep());
        atmPosition.set((limitEdit.getLimitAtm() - limitEdit.getLimitAtmMin()) / limitEdit.getLimitAtmStep());
        // The ATM fields follow the same scheme as the foyer fields above.
        atmLabel.set(formatAmount(limitEdit.getCurrency(), limitEdit.getLimitAtm()));
        atmValue.set(formatAmount(limitEdit.getCurrency(), limitEdit.getLimitAtm()));

        // The cashpoint fields follow the same scheme.
        cashpointMaxPosition.set((limitEdit.getLimitCashpointMax() - limitEdit.getLimitCashpointMin()) / limitEdit.getLimitCashpointStep());
        cashpointPosition.set((limitEdit.getLimitCashpoint() - limitEdit.getLimitCashpointMin()) / limitEdit.getLimitCashpointStep());
        cashpointLabel.set(formatAmount(limitEdit.getCurrency(), limitEdit.getLimitCashpoint()));
        cashpointValue.set(formatAmount(limitEdit.getCurrency(), limitEdit.getLimitCashpoint()));
    }

    @Override
    public ObservableField<Integer> getAtmMaxPosition() {
        return atmMaxPosition;
    }

    @Override
    public void onCashpointSliderChanged(int progress) {
        // The same index-to-amount rule as the ATM slider, using the cashpoint min and step.
        int value = limitEdit.getLimitCashpointMin() + (progress * limitEdit.getLimitCashpointStep());
        cashpointValue.set(formatAmount(limitEdit.getCurrency(), value));
    }

    @Override
    public String getAtmMaxText() {
        return formatAmount(limitEdit.getCurrency(), limitEdit.getLimitAtmMax());
    }

    @Override
    public void onFoyerSliderChanged(int progress) {
        // The same index-to-amount rule, using the foyer min and step.
        int value = limitEdit.getLimitFoyerMin() + (progress * limitEdit.getLimitFoyerStep());
        foyerValue.set(formatAmount(limitEdit.getCurrency(), value));
    }

    @Override
    public String getAtmMinText() {
        return formatAmount(limitEdit.getCurrency(), limitEdit.getLimitAtmMin());
    }

    @Override
    public ObservableField<String> getAtmValue() {
        return atmValue;
    }

    @Override
    public ObservableField<String> getAtmLabel() {
        return atmLabel;
    }

    @Override
    public ObservableField<Integer> getCashpointPosition() {
        return cashpointPosition;
    }

    @Override
    public ObservableField<Integer> getCashpointMaxPosition() {
        return cashpointMaxPosition;
    }

    @Override
    public String getCashpointMaxText() {
        return formatAmount(limitEdit.getCurrency(), limitEdit.getLimitCashpointMax());
    }

    @Override
    public String getCashpointMinText() {
        return formatAmount(limitEdit.getCurrency(), limitEdit.getLimitCashpointMin());
    }

    @Override
    public ObservableField<String> getCashpointValue() {
        return cashpointValue;
    }

    @Override
    public ObservableField<String> getCashpointLabel() {
        return cashpointLabel;
    }

    @Override
    public LimitEdit applyLimits() {

        // Limits are rebuilt from the position fields, not the displayed value strings. The slider
        // callbacks here do not change those fields, so a new limit is written only when something
        // else updates a position. A null position throws on unboxing.
        limitEdit.setLimitAtm(limitEdit.getLimitAtmMin() + (atmPosition.get() * limitEdit.getLimitAtmStep()));
        limitEdit.setLimitFoyer(limitEdit.getLimitFoyerMin() + (foyerPosition.get() * limitEdit.getLimitFoyerStep()));
        limitEdit.setLimitCashpoint(limitEdit.getLimitCashpointMin() + (cashpointPosition.get() * limitEdit.getLimitCashpointStep()));
        // Stamps the service's current authentication method name on the edit before it is
        // returned.
        limitEdit.setAuthenticationMethodName(navigator.getAuthenticationMethod().getMethodName());

        // Returns the same instance given to setLimitEdit, now changed in place.
        return limitEdit;
    }

    @Override
    public ObservableField<Integer> getFoyerPosition() {
        return foyerPosition;
    }

    @Override
    public ObservableField<Integer> getFoyerMaxPosition() {
        return foyerMaxPosition;
    }

    @Override
    public String getFoyerMaxText() {
        return formatAmount(limitEdit.getCurrency(), limitEdit.getLimitFoyerMax());
    }

    @Override
    public String getFoyerMinText() {
        return formatAmount(limitEdit.getCurrency(), limitEdit.getLimitFoyerMin());
    }

    @Override
    public ObservableField<String> getFoyerValue() {
        return foyerValue;
    }

    @Override
    public ObservableField<String> getFoyerLabel() {
        return foyerLabel;
    }

    @Override
    public String getResetText() {
        // Both button labels come from the transfer screens' string resources.
        return context.getString(R.string.transfer_btn_reset);
    }

    @Override
    public String getNextText() {
        return context.getString(R.string.transfer_btn_next);
    }
}
