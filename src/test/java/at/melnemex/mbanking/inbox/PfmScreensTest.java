package at.melnemex.mbanking.inbox;

import static at.melnemex.mbanking.features.depot.DepotScreensTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import at.melnemex.mbanking.features.depot.DepotScreensTest;
import at.melnemex.mbanking.databinding.CheckBoxLabelBinding;
import androidx.test.core.app.ApplicationProvider;
import at.melnemex.mbanking.R;
import at.melnemex.mbanking.StandInRunner;
import at.melnemex.mbanking.activities.PFMAccountActivity;
import at.melnemex.mbanking.activities.signing.PfmActivationFragment;
import at.melnemex.mbanking.activities.signing.SigningActivity;
import at.melnemex.mbanking.models.AppFeature;
import at.melnemex.mbanking.models.GetFeaturesServices;
import at.melnemex.mbanking.services.session.SessionManager;
import at.melnemex.mbanking.activities.pfm.PFMCategoriesActivity;
import at.melnemex.mbanking.activities.pfm.PfmCategoryEditActivity;
import at.melnemex.mbanking.databinding.AmountInputBinding;
import at.melnemex.mbanking.databinding.FragmentPfmTopCategoryDetailBinding;
import at.melnemex.mbanking.activities.pfm.PFMDateSelectionActivity;
import at.melnemex.mbanking.activities.pfm.PFMSettingsActivity;
import at.melnemex.mbanking.fragments.pfm.PfmCategoryDetailFragment;
import at.melnemex.mbanking.fragments.pfm.PfmDateRangeFragment;
import at.melnemex.mbanking.models.pfm.DateRange;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.parceler.Parcels;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** PFM: the activation screen lists the documents the bank asks the user to accept, and authorizing them turns PFM on;
 *  an account's turnovers show its card; the date range and the categories open. */
@RunWith(StandInRunner.class)
public class PfmScreensTest {

    static void idle() throws InterruptedException {
        for (int i = 0; i < 50; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20); }
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)  // the success dialog is drawn
    @Config(qualifiers = "w360dp-h640dp")
    public void theActivationScreenListsTheDocumentsToAcceptAndAuthorizeTurnsPfmOn() throws Exception {
        activatePfm();
        at.melnemex.mbanking.entry.LoginScreenTest.png(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "pfm-activated");
    }

    /** Logs in and turns PFM on as the user does on the activation screen. */
    public static SessionManager activatePfm() throws Exception {
        List<Throwable> errors = new ArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> errors.add(error));
        SessionManager session = StandInRunner.logIn();
        StandInRunner.await(session.getFeatures()); // as the app does once logged in
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), SigningActivity.class)
                .putExtra("TRANSACTION_TYPE", "PFM_ACTIVATION");
        ActivityController<SigningActivity> c = Robolectric.buildActivity(SigningActivity.class, intent).setup();
        idle();
        assertEquals(List.of(), errors);
        PfmActivationFragment f = (PfmActivationFragment) c.get().getSupportFragmentManager().getFragments().get(0);
        assertEquals(1, f.signingContentBinding.container.getChildCount());
        CheckBoxLabelBinding terms = DataBindingUtil.getBinding(f.signingContentBinding.container.getChildAt(0));
        assertEquals("Terms of the finance manager", terms.labelText.getText().toString());
        assertFalse("authorize waits for the accepted terms", f.binding.confirmButton.isEnabled());
        DepotScreensTest.tap(terms.checkBox);
        DepotScreensTest.tap(f.signingContentBinding.consentCheckBox);
        idle();
        assertEquals(c.get().getString(R.string.transfer_btn_authorize), f.binding.confirmButton.getText().toString());
        assertTrue("authorize, with the terms accepted and the user's one device", f.binding.confirmButton.isEnabled());
        android.widget.Button device = f.binding.saveButton;  // the user's one device, named on the disabled button
        assertEquals("Anna's phone, disabled", device.getText() + (device.isEnabled() ? "" : ", disabled"));
        at.melnemex.mbanking.entry.LoginScreenTest.readableOnItsFill(device);
        DepotScreensTest.tap(f.binding.confirmButton);
        await(() -> !errors.isEmpty() || f.getChildFragmentManager().findFragmentByTag("PFM") != null);
        assertEquals(List.of(), errors);
        List<String> seen = new ArrayList<>();  // the bank's result: the activation is confirmed
        texts(((DialogFragment) f.getChildFragmentManager().findFragmentByTag("PFM")).requireDialog().getWindow().getDecorView(), seen);
        assertTrue(seen.toString(), seen.contains(c.get().getString(R.string.pfm_state_change_activation_success_message)));
        assertEquals("the dialog's title", "Note", seen.get(0));
        assertTrue("PFM is on", session.hasFeature(AppFeature.PERSONAL_FINANCE_MANAGER_ENABLED));
        assertTrue("at the bank too", ((GetFeaturesServices) StandInRunner.await(session.backendService.getFeatureList(
                session.session.sessionId, session.getPortalId()))).getAvailableFeatureTypes().contains(AppFeature.PERSONAL_FINANCE_MANAGER_ENABLED));
        return session;
    }

    @Test
    public void anAccountsTurnoversShowItsCard() throws Exception {
        List<Throwable> errors = new ArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> errors.add(error));
        StandInRunner.logIn();
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PFMAccountActivity.class)
                .putExtra("accountNumber", "12345678"); // as PfmOverviewCallback opens it
        try (ActivityController<PFMAccountActivity> c = Robolectric.buildActivity(PFMAccountActivity.class, intent).setup()) {
            idle();
            assertEquals(List.of(), errors);
            List<String> seen = new ArrayList<>();
            texts(c.get().getWindow().getDecorView(), seen);
            assertTrue(seen.toString(), seen.containsAll(List.of("Current account", "2,450.00 €")));
        }
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)  // the settings' rows are drawn
    @Config(qualifiers = "h800dp")  // a phone's height: the chart and header above the subcategories take their rows
    public void theDateRangeChoiceAndTheCategoriesOpen() throws Exception {
        List<Throwable> errors = new ArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> errors.add(error));
        StandInRunner.logIn();
        Intent range = new Intent(ApplicationProvider.getApplicationContext(), PFMDateSelectionActivity.class)  // as the overview opens it
                .putExtra("daterange", Parcels.wrap(new DateRange(LocalDate.now().minusMonths(1), LocalDate.now())));
        try (ActivityController<PFMDateSelectionActivity> c = Robolectric.buildActivity(PFMDateSelectionActivity.class, range).setup()) {
            idle();
            assertEquals(List.of(), errors);
            PfmDateRangeFragment f = (PfmDateRangeFragment) c.get().getSupportFragmentManager().getFragments().get(0);
            LocalDate oldest = java.time.Instant.ofEpochMilli(f.getMinDateMillis()).atZone(java.time.ZoneId.systemDefault()).toLocalDate();
            assertEquals(LocalDate.now().minusMonths(12), oldest);  // the build's MAX_MONTH_HISTORY_PFM
        }

        Intent categories;
        try (ActivityController<PFMSettingsActivity> c = Robolectric.buildActivity(PFMSettingsActivity.class).setup()) {
            String row = c.get().getString(R.string.pfm_settings_categories_title);
            DepotScreensTest.showing(c.get(), row);
            DepotScreensTest.tap(c.get(), row);  // the settings' categories row
            categories = shadowOf(c.get()).getNextStartedActivity();
        }
        try (ActivityController<PFMCategoriesActivity> c = Robolectric.buildActivity(PFMCategoriesActivity.class, categories).setup()) {
            idle();
            List<String> seen = new ArrayList<>();
            texts(c.get().getWindow().getDecorView(), seen);
            assertTrue(seen.toString(), seen.containsAll(List.of("Income", "Living", "Other")));
            at.melnemex.mbanking.activities.StatementDetailTest.clickRow(c.get(), "Living");
            idle();
            assertEquals(List.of(), errors);
            assertTrue(c.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof PfmCategoryDetailFragment);
            at.melnemex.mbanking.features.depot.DepotScreensTest.await(() -> seen(c.get()).containsAll(List.of("Rent", "Groceries")));

            // a category of the user's own under Living: created, then tapped and renamed
            PfmCategoryDetailFragment living = (PfmCategoryDetailFragment) c.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            DepotScreensTest.tap(((FragmentPfmTopCategoryDetailBinding) DataBindingUtil.getBinding(living.requireView())).addButton);
            saveCategory(c, "Pets", errors);
            assertTrue(seen(c.get()).toString(), seen(c.get()).containsAll(List.of("Rent", "Groceries", "Pets")));
            at.melnemex.mbanking.activities.StatementDetailTest.clickRow(c.get(), "Pets");
            idle();
            saveCategory(c, "Pet food", errors);
            assertTrue(seen(c.get()).toString(), seen(c.get()).contains("Pet food") && !seen(c.get()).contains("Pets"));

            // tapped again and deleted: the form's delete button, its confirmation, and gone from the screen and the bank
            at.melnemex.mbanking.activities.StatementDetailTest.clickRow(c.get(), "Pet food");
            idle();
            org.robolectric.shadows.ShadowActivity.IntentForResult form = shadowOf(c.get()).getNextStartedActivityForResult();
            try (ActivityController<PfmCategoryEditActivity> e = Robolectric.buildActivity(PfmCategoryEditActivity.class, form.intent).setup()) {
                idle();
                androidx.fragment.app.Fragment edit = e.get().getSupportFragmentManager().getFragments().get(0);
                DepotScreensTest.tap(((AmountInputBinding) DataBindingUtil.getBinding(edit.requireView())).cancelButton);
                idle();
                DialogFragment confirm = (DialogFragment) edit.getChildFragmentManager().findFragmentByTag("delete");
                DepotScreensTest.tap(((androidx.appcompat.app.AlertDialog) confirm.requireDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
                await(() -> !errors.isEmpty() || e.get().isFinishing());
                assertEquals(List.of(), errors);
                shadowOf(c.get()).receiveResult(form.intent, shadowOf(e.get()).getResultCode(), shadowOf(e.get()).getResultIntent());
            }
            idle();
            assertEquals(List.of(), errors);
            assertTrue(seen(c.get()).toString(), seen(c.get()).containsAll(List.of("Rent", "Groceries")) && !seen(c.get()).contains("Pet food"));
            String bank = StandInRunner.await(at.dravolio.mbanking.app.AppComponent.accessPfmService(StandInRunner.component())
                    .getCategoryApi().searchCategoriesAsParentChild()).toString();
            assertTrue(bank, bank.contains("Groceries") && !bank.contains("Pet food"));
        }
    }

    /** The category form that the categories screen opened: the name typed and saved, and its answer back on the categories screen. */
    static void saveCategory(ActivityController<PFMCategoriesActivity> c, String name, List<Throwable> errors) throws Exception {
        org.robolectric.shadows.ShadowActivity.IntentForResult form = shadowOf(c.get()).getNextStartedActivityForResult();
        assertEquals(PfmCategoryEditActivity.class.getName(), form.intent.getComponent().getClassName());
        try (ActivityController<PfmCategoryEditActivity> e = Robolectric.buildActivity(PfmCategoryEditActivity.class, form.intent).setup()) {
            idle();
            AmountInputBinding edit = DataBindingUtil.getBinding(e.get().getSupportFragmentManager().getFragments().get(0).requireView());
            edit.amountInput.setText(name);
            idle();
            DepotScreensTest.tap(edit.submitButton);
            await(() -> !errors.isEmpty() || e.get().isFinishing());
            assertEquals(List.of(), errors);
            assertTrue(e.get().isFinishing());
            shadowOf(c.get()).receiveResult(form.intent, shadowOf(e.get()).getResultCode(), shadowOf(e.get()).getResultIntent());
        }
        idle();
        assertEquals(List.of(), errors);
    }

    static List<String> seen(android.app.Activity a) {
        List<String> seen = new ArrayList<>();
        texts(a.getWindow().getDecorView(), seen);
        return seen;
    }

    static void texts(android.view.View v, List<String> out) {
        if (v.getVisibility() != android.view.View.VISIBLE) return;
        if (v instanceof android.widget.TextView) out.add(((android.widget.TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) texts(((android.view.ViewGroup) v).getChildAt(i), out);
    }
}
