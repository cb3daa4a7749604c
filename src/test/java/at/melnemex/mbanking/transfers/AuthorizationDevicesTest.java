package at.melnemex.mbanking.transfers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static at.melnemex.mbanking.features.depot.DepotScreensTest.await;
import static at.melnemex.mbanking.features.depot.DepotScreensTest.tap;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import at.melnemex.mbanking.R;
import at.melnemex.mbanking.StandInRunner;
import at.melnemex.mbanking.activities.AddAuthorizationDeviceActivity;
import at.melnemex.mbanking.activities.AuthorizationDeviceDetailActivity;
import at.melnemex.mbanking.activities.AuthorizationDeviceListActivity;
import at.melnemex.mbanking.activities.SettingsActivity;
import at.melnemex.mbanking.fragments.AddAuthorizationDeviceFragment;
import at.melnemex.mbanking.fragments.AuthorizationDeviceDetailFragment;
import at.melnemex.mbanking.fragments.SettingsFragment;
import at.melnemex.mbanking.services.session.SessionManager;
import at.melnemex.mbanking.viewmodel.BaseTransactionViewModel;
import at.melnemex.mbanking.fragments.AuthorizationDeviceListFragment;
import at.melnemex.mbanking.models.AuthorizationDevice;
import at.melnemex.mbanking.models.AuthorizationDeviceState;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Signing and authorization devices against the stand-in, through the app's own screens. */
@RunWith(StandInRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class AuthorizationDevicesTest {

    /** The stand-in's devices of the logged-in user. */
    @SuppressWarnings("unchecked")
    private static List<AuthorizationDevice> devices(SessionManager session) throws Exception {
        return (List<AuthorizationDevice>) StandInRunner.await(session.getAuthorizationDevices(true));
    }

    @Test
    public void theListsAddButtonAddsADeviceWhoseActivationQrTheScreenShowsThatTheListThenNamesAndWhoseDetailLocksItAtTheBank() throws Exception {
        SessionManager session = StandInRunner.logIn();
        List<Throwable> errors = new ArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> errors.add(e));
        Intent add;
        try (ActivityController<AuthorizationDeviceListActivity> c = fromSettings()) {
            tap(c.get().findViewById(R.id.menu_item_add_device));
            add = shadowOf(c.get()).getNextStartedActivityForResult().intent;
        }
        assertEquals(AddAuthorizationDeviceActivity.class.getName(), add.getComponent().getClassName());
        try (ActivityController<AddAuthorizationDeviceActivity> c = Robolectric.buildActivity(AddAuthorizationDeviceActivity.class, add).setup()) {
            AddAuthorizationDeviceFragment form = (AddAuthorizationDeviceFragment) c.get().getSupportFragmentManager().findFragmentById(R.id.content);
            await(() -> !errors.isEmpty() || ((BaseTransactionViewModel) form.viewModel).selectedDevice != null);
            assertEquals("Anna's phone", form.binding.confirmButton.getText().toString());  // the device that signs
            assertEquals("Device name", form.binding.inputLayout.getHint().toString());
            form.binding.inputText.setText("Anna's tablet");
            tap(form.binding.cancelButton);  // generate the activation code
            // the bank's socket tells the screen that the signed order is done; the screen fetches the code and hides the form
            await(() -> !errors.isEmpty() || form.binding.inputText.getVisibility() == View.GONE);
            assertEquals(List.of(), errors);
            // the screen shows the activation data as a QR code, which a scanner reads
            android.graphics.Bitmap qr = ((android.graphics.drawable.BitmapDrawable) form.binding.iconView.getDrawable()).getBitmap();
            assertTrue(form.binding.iconView.isShown());
            int[] pixels = new int[qr.getWidth() * qr.getHeight()];
            qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
            String read = new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
                    new com.google.zxing.RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
            AuthorizationDevice added = devices(session).get(1);
            assertEquals("Anna's tablet", added.name);
            assertTrue(read, read.matches(added.id + ":\\d{8}"));
        }
        Intent detail;  // the list opened again shows both devices' names, drawn whole in the window; a row opens its device
        try (ActivityController<AuthorizationDeviceListActivity> c = fromSettings()) {
            AuthorizationDeviceListFragment list = (AuthorizationDeviceListFragment) c.get().getSupportFragmentManager().findFragmentById(R.id.content);
            await(() -> list.adapter.getItemCount() == 2 || !errors.isEmpty());
            assertEquals(List.of(), errors);
            at.melnemex.mbanking.features.depot.DepotScreensTest.show(c.get());
            List<String> names = new ArrayList<>();
            for (int i = 0; i < list.binding.recyclerView.getChildCount(); i++) {
                TextView name = list.binding.recyclerView.getChildAt(i).findViewById(R.id.title);
                at.melnemex.mbanking.entry.LoginScreenTest.readable(name);
                Rect seen = new Rect();
                assertTrue(name.getGlobalVisibleRect(seen) && seen.width() == name.getWidth() && name.getLayout().getLineCount() == 1);
                names.add(name.getText().toString());
            }
            assertEquals(List.of("Anna's phone", "Anna's tablet"), names);
            tap(list.binding.recyclerView.getChildAt(1));
            detail = shadowOf(c.get()).getNextStartedActivityForResult().intent;
        }
        assertEquals(AuthorizationDeviceDetailActivity.class.getName(), detail.getComponent().getClassName());
        try (ActivityController<AuthorizationDeviceDetailActivity> c = Robolectric.buildActivity(AuthorizationDeviceDetailActivity.class, detail).setup()) {
            AuthorizationDeviceDetailFragment fragment = (AuthorizationDeviceDetailFragment)
                    c.get().getSupportFragmentManager().findFragmentById(R.id.content);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Anna's tablet", fragment.binding.inputField.getText().toString());  // the name field shows the tapped device
            tap(fragment.binding.secondButton);
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog confirm = (AlertDialog) ((DialogFragment) fragment.getParentFragmentManager().findFragmentByTag("lockDialog")).getDialog();
            assertEquals("Lock", confirm.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
            at.melnemex.mbanking.entry.LoginScreenTest.readable(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
            tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
            await(() -> !errors.isEmpty() || c.get().isFinishing());  // back to the list, which says the device is locked
            assertEquals(List.of(), errors);
            assertEquals(2, shadowOf(c.get()).getResultCode());
        }
        assertEquals(AuthorizationDeviceState.LOCKED, devices(session).get(1).state);
    }

    /** The device list as a user opens it: the devices row of the settings. */
    private static ActivityController<AuthorizationDeviceListActivity> fromSettings() {
        Intent open;
        try (ActivityController<SettingsActivity> c = Robolectric.buildActivity(SettingsActivity.class).setup()) {
            tap(((SettingsFragment) c.get().getSupportFragmentManager().findFragmentById(R.id.content)).devicesView);
            open = shadowOf(c.get()).getNextStartedActivity();
        }
        return Robolectric.buildActivity(AuthorizationDeviceListActivity.class, open).setup();
    }
}
