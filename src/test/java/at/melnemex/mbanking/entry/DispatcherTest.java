package at.melnemex.mbanking.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static at.melnemex.mbanking.features.depot.DepotScreensTest.await;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;
import at.melnemex.mbanking.R;
import at.melnemex.mbanking.StandInRunner;
import at.melnemex.mbanking.activities.AdviserActivity;
import at.melnemex.mbanking.features.depot.DepotScreensTest;
import at.melnemex.mbanking.helpers.SelectableDrawerItem;
import at.melnemex.mbanking.activities.ChooseSubPortalActivity;
import at.melnemex.mbanking.activities.DeepLinkDispatcherActivity;
import at.melnemex.mbanking.activities.EBoxActivity;
import at.melnemex.mbanking.activities.EamDeepLinkDispatcherActivity;
import at.melnemex.mbanking.activities.ElectronicCashOverviewActivity;
import at.melnemex.mbanking.features.activities.FinancialOverviewActivity;
import at.melnemex.mbanking.activities.LoginActivity;
import at.melnemex.mbanking.activities.PushNotificationDeepLinkDispatcherActivity;
import at.melnemex.mbanking.activities.PushNotifcationSubportalChangingActivity;
import at.melnemex.mbanking.activities.ShortcutDispatcherActivity;
import at.melnemex.mbanking.activities.TransferStateActivity;
import at.melnemex.mbanking.activities.privatra.PrivatraOnboardingActivity;
import at.melnemex.mbanking.activities.transfer.TransferActivity;
import at.melnemex.mbanking.models.SubPortal;
import at.melnemex.mbanking.services.session.SessionManager;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** App shortcuts, deep links and notification taps reach their dispatchers from outside (the manifest) and lead
 *  to their screens: through the login while logged out, which then forwards. The portal chooser (a long press
 *  on the drawer's other portal) changes the portal at the stand-in, and the screens behind it follow. */
@RunWith(StandInRunner.class)
public class DispatcherTest {

    private static Intent started(Class<? extends Activity> type, Intent intent) {
        try (ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup()) {
            assertTrue(controller.get().isFinishing());
            return shadowOf(controller.get()).getNextStartedActivity();
        }
    }

    @Test
    public void aShortcutGoesThroughTheLoginAndADeepLinkStartsTheOnboarding() throws Exception {
        Intent login = started(ShortcutDispatcherActivity.class,
                new Intent().putExtra("destination", "TransferActivity").putExtra("transfer_mode", "sepa"));
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        Intent transfer = login.getParcelableExtra("forwardIntent");
        assertEquals(TransferActivity.class.getName(), transfer.getComponent().getClassName());
        assertEquals("SEPA", transfer.getStringExtra("TRANSFER_MODE"));

        SessionManager session = StandInRunner.logIn();
        Intent forwarded = started(LoginActivity.class, login);
        assertEquals(TransferActivity.class.getName(), forwarded.getComponent().getClassName());

        Intent onboarding = started(DeepLinkDispatcherActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("app://privatra/onboarding/start?return_link=https://shop.example/back&card_request_token=T1")));
        assertEquals(PrivatraOnboardingActivity.class.getName(), onboarding.getComponent().getClassName());
        assertEquals("https://shop.example/back", session.session.returnLink);
        assertEquals("T1", session.session.cardRequestToken);
    }

    @Test
    public void aPushWithoutAPortalOpensItsScreenAndKeepsThePortal() throws Exception {
        SessionManager session = StandInRunner.logIn();
        String portal = ((SubPortal) session.getSubPortal()).getPortalId();
        // the push's data names no portal: "Ebox;E-1;" splits into two fields
        Intent target = started(PushNotifcationSubportalChangingActivity.class, new Intent().putExtra("data", "Ebox;E-1;"));
        assertEquals(EBoxActivity.class.getName() + " E-1", target.getComponent().getClassName() + " " + target.getStringExtra("ebox_uuid"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(portal, ((SubPortal) session.getSubPortal()).getPortalId());
    }

    private static String resolved(Intent intent) {
        android.content.pm.ResolveInfo info = ApplicationProvider.getApplicationContext().getPackageManager()
                .resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return info == null ? null : info.activityInfo.name;
    }

    @Test
    public void linksNotificationTapsAndShortcutsResolveToTheirDispatchers() throws Exception {
        String android = "http://schemas.android.com/apk/res/android";
        Intent onboarding = new Intent(Intent.ACTION_VIEW, Uri.parse("at.melnemex.mbanking://privatra/onboarding/end"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        assertEquals(DeepLinkDispatcherActivity.class.getName(), resolved(onboarding));
        assertEquals(null, resolved(new Intent(Intent.ACTION_VIEW, Uri.parse("at.melnemex.mbanking://shop/onboarding/end"))));
        Intent payment = new Intent(Intent.ACTION_VIEW, Uri.parse("at.melnemex.mbanking://eam?code=4711"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        assertEquals(EamDeepLinkDispatcherActivity.class.getName(), resolved(payment));
        // the payment link goes, whole, to the EAM screen (through the login)
        Intent eam = started(EamDeepLinkDispatcherActivity.class, payment);
        assertEquals(LoginActivity.class.getName(), eam.getComponent().getClassName());
        String route = ((Intent) eam.getParcelableExtra("forwardIntent")).getStringExtra("compose_direction_bundle");
        assertTrue(route, route.startsWith("EAM screen/") && route.contains("4711"));
        assertEquals(PushNotificationDeepLinkDispatcherActivity.class.getName(), resolved(new Intent("NOTIFICATION_CLICK")
                .setPackage(ApplicationProvider.getApplicationContext().getPackageName())));

        // each shortcut of the launcher's shortcuts resource is routed to its screen
        List<String> targets = new ArrayList<>();
        XmlResourceParser xml = ApplicationProvider.getApplicationContext().getResources().getXml(R.xml.shortcuts);
        Intent shortcut = null;
        for (int event = xml.next(); event != XmlResourceParser.END_DOCUMENT; event = xml.next()) {
            if (event == XmlResourceParser.START_TAG && xml.getName().equals("intent")) {
                shortcut = new Intent(xml.getAttributeValue(android, "action")).setClassName(
                        xml.getAttributeValue(android, "targetPackage"), xml.getAttributeValue(android, "targetClass"));
            } else if (event == XmlResourceParser.START_TAG && xml.getName().equals("extra")) {
                shortcut.putExtra(xml.getAttributeValue(android, "name"), xml.getAttributeValue(android, "value"));
            } else if (event == XmlResourceParser.END_TAG && xml.getName().equals("intent")) {
                assertEquals(ShortcutDispatcherActivity.class.getName(), resolved(shortcut));
                Intent forward = started(ShortcutDispatcherActivity.class, shortcut).getParcelableExtra("forwardIntent");
                targets.add(forward.getComponent().getClassName() + " " + forward.getStringExtra("TRANSFER_MODE"));
            }
        }
        assertEquals(List.of(TransferActivity.class.getName() + " SEPA", TransferActivity.class.getName() + " SELF",
                TransferStateActivity.class.getName() + " null", EBoxActivity.class.getName() + " null",
                ElectronicCashOverviewActivity.class.getName() + " null",
                at.melnemex.mbanking.features.activities.FinancialOverviewActivity.class.getName() + " null"), targets);
    }

    @Test
    public void thePortalChooserChangesThePortalAndTheScreensBehindFollow() throws Exception {
        SessionManager session = StandInRunner.logIn();
        assertTrue(accounts(session.session.sessionId).size() > 0);
        ActivityController<AdviserActivity> behind = Robolectric.buildActivity(AdviserActivity.class).setup();
        // the drawer lists the user's other portal under the current one; a long press on it opens the chooser
        shadowOf(Looper.getMainLooper()).idle();
        AdviserActivity drawer = behind.get();
        long current = ((SubPortal) session.getSubPortal()).getPortalAccountHeaderId();
        SelectableDrawerItem portal = (SelectableDrawerItem) drawer.slider.getAdapter().getItem(drawer.slider.getAdapter().getPosition(current));
        DepotScreensTest.tap(DepotScreensTest.drawerRow(drawer, current));  // the current portal's row lists the others under it
        View row = DepotScreensTest.drawerRow(drawer, ((com.mikepenz.materialdrawer.model.interfaces.IDrawerItem<?>) portal.getSubItems().get(0)).getIdentifier());  // the other portal's row, in the opened drawer
        DepotScreensTest.reach(row);
        assertTrue(row.performLongClick());  // the finger's long press on the row
        Intent choose = shadowOf(drawer).getNextStartedActivity();
        assertEquals(ChooseSubPortalActivity.class.getName(), choose.getComponent().getClassName());
        ActivityController<ChooseSubPortalActivity> chooser = Robolectric.buildActivity(ChooseSubPortalActivity.class, choose).setup();
        ListView portals = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("Berger Consulting", portals.getAdapter().getItem(1));
        DepotScreensTest.show(chooser.get());  // the chooser's list, laid out
        View choice = portals.getChildAt(1);
        DepotScreensTest.reach(choice);
        assertTrue("disabled: " + choice, portals.getAdapter().isEnabled(1));
        portals.performItemClick(choice, 1, portals.getItemIdAtPosition(1));  // as a finger's tap on the row does
        await(() -> chooser.get().isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("P3", ((SubPortal) session.getSubPortal()).getPortalId());
        // the screen behind heard of the change: it closed and opens the new portal's financial overview
        assertTrue(behind.get().isFinishing());
        assertEquals(FinancialOverviewActivity.class.getName(), shadowOf(behind.get()).getNextStartedActivity().getComponent().getClassName());
        // the stand-in answers the session's account request for the new portal, which holds none of the private portal's
        assertEquals(0, accounts(session.session.sessionId).size());
    }

    /** The accounts that the stand-in answers to the session's account request (SecuritiesService.loadAccounts). */
    private static com.google.gson.JsonArray accounts(String sessionId) throws Exception {
        return StandInRunner.atTheBank(sessionId, "getAccountsRequest", new com.google.gson.JsonObject()).getAsJsonArray("accounts");
    }
}
