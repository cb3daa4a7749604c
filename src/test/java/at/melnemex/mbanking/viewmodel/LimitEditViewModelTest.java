package at.melnemex.mbanking.viewmodel;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import at.melnemex.mbanking.models.eservice.limit.LimitEdit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Card-limit form: a LimitEdit becomes slider positions (steps above the minimum), amount labels and visible sections. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LimitEditViewModelTest {

    @Test
    public void bindLimitsSetsSlidersTextsAndSections() {
        // As LimitFormFragment.onCreate gets it.
        LimitEditViewModel vm = new ViewModelProvider(new ViewModelStore(), ViewModelProvider.NewInstanceFactory.getInstance())
                .get(LimitEditViewModel.class);
        LimitEdit edit = new LimitEdit();
        edit.setCurrency("EUR");
        edit.setLimitFoyerMin(0); edit.setLimitFoyerMax(1000); edit.setLimitFoyerStep(50); edit.setLimitFoyer(420);
        edit.setLimitAtmMin(100); edit.setLimitAtmMax(2100); edit.setLimitAtmStep(100); edit.setLimitAtm(700);
        edit.setLimitCashpointMin(0); edit.setLimitCashpointMax(300); edit.setLimitCashpointStep(25); edit.setLimitCashpoint(300);
        edit.setLimitOnlineCzMin(10); edit.setLimitOnlineCzMax(110); edit.setLimitOnlineCzStep(10); edit.setLimitOnlineCz(10);
        edit.setChangeOnlineBankingLimitCZ(true);

        vm.bindLimits(edit);

        assertEquals(20, vm.foyerSliderMax.get());
        assertEquals(8, vm.foyerSliderValue.get());
        assertEquals(20, vm.atmSliderMax.get());
        assertEquals(6, vm.atmSliderValue.get());
        assertEquals(12, vm.cashpointSliderValue.get());
        assertEquals(10, vm.onlineCzSliderMax.get());
        assertEquals(0, vm.onlineCzSliderValue.get());
        assertEquals(LimitEditViewModel.formatAmount("EUR", 420), vm.foyerLimitText.get());
        assertEquals(vm.foyerLimitText.get(), vm.foyerLimitSubtext.get());
        assertEquals(LimitEditViewModel.formatAmount("EUR", 700), vm.atmLimitText.get());
        assertEquals(Integer.valueOf(View.VISIBLE), vm.onlineBankingCzVisibility.get());
        assertEquals(Integer.valueOf(View.GONE), vm.selfServiceVisibility.get());
    }
}
