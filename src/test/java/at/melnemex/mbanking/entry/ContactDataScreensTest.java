package at.melnemex.mbanking.entry;

import static at.melnemex.mbanking.features.depot.DepotScreensTest.await;
import static at.melnemex.mbanking.features.depot.DepotScreensTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.StandInRunner;
import at.melnemex.mbanking.activities.SettingsActivity;
import at.melnemex.mbanking.activities.signing.SigningActivity;
import at.melnemex.mbanking.databinding.ContactDataBinding;
import at.melnemex.mbanking.databinding.ContactIncludeBinding;
import at.melnemex.mbanking.databinding.SigningFragmentBinding;
import at.melnemex.mbanking.fragments.ContactDataFragment;
import at.melnemex.mbanking.fragments.SettingsFragment;
import at.melnemex.mbanking.models.ContactDataAgreement;
import at.melnemex.mbanking.services.session.SessionManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** The contact data from the settings: the bank's data in the form, a changed street signed and stored at the bank. */
@RunWith(StandInRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContactDataScreensTest {

    @Test
    public void aStreetChangedInTheSettingsIsStoredAtTheBank() throws Exception {
        List<Throwable> errors = new ArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> errors.add(error));
        SessionManager session = StandInRunner.logIn();
        Intent open;
        try (ActivityController<SettingsActivity> c = Robolectric.buildActivity(SettingsActivity.class).setup()) {
            SettingsFragment settings = (SettingsFragment) c.get().getSupportFragmentManager().findFragmentById(R.id.content);
            tap(settings.contactDataLayout);
            open = shadowOf(c.get()).getNextStartedActivity();
        }
        try (ActivityController<SigningActivity> c = Robolectric.buildActivity(SigningActivity.class, open).setup()) {
            ContactDataFragment f = (ContactDataFragment) c.get().getSupportFragmentManager().getFragments().get(0);
            ContactDataBinding form = ((ContactIncludeBinding) DataBindingUtil.getBinding(
                    ((ViewGroup) f.requireView().findViewById(R.id.content)).getChildAt(0))).contactInclude;
            await(() -> !errors.isEmpty() || "Ringstrasse 1".equals(form.streetEditText.getText().toString()));
            assertEquals(List.of(), errors);
            assertEquals("Anna", form.firstNameEditText.getText().toString());
            assertEquals("Wien", form.cityEditText.getText().toString());
            assertEquals(c.get().getString(R.string.agreement_contactdata_street), form.streetLayout.getHint().toString());
            form.streetEditText.setText("Opernring 2");  // the user types the new street
            form.houseNumberEditText.setText("4");
            tap(form.saveButton);
            await(() -> !errors.isEmpty() || form.backButton.isShown());
            SigningFragmentBinding signing = (SigningFragmentBinding) DataBindingUtil.getBinding(f.requireView());
            tap(signing.retryButton);  // authorize, with the user's one device
            await(() -> !errors.isEmpty() || c.get().isFinishing());
            assertEquals(List.of(), errors);
            assertTrue("the screen closes once the bank has the change", c.get().isFinishing());
        }
        ContactDataAgreement stored = (ContactDataAgreement) StandInRunner.await(
                session.backendService.getContactData(session.session.sessionId, session.getPortalId()));
        assertEquals("Opernring 2", stored.getNotificationStreet());
    }
}
