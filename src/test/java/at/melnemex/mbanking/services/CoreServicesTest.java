package at.melnemex.mbanking.services;

import static at.melnemex.mbanking.StandInRunner.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static at.melnemex.mbanking.features.depot.DepotScreensTest.await;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import androidx.test.core.app.ApplicationProvider;
import at.dravolio.mbanking.app.AppComponent;
import at.melnemex.mbanking.BuildConfig;
import at.melnemex.mbanking.StandInRunner;
import at.melnemex.mbanking.activities.AccountActivity;
import at.melnemex.mbanking.activities.EBoxActivity;
import at.melnemex.mbanking.activities.LoginActivity;
import at.melnemex.mbanking.activities.PushNotifcationSubportalChangingActivity;
import at.melnemex.mbanking.models.Login;
import at.melnemex.mbanking.services.disposer.DisposerServiceImpl;
import at.melnemex.mbanking.services.disposer.model.BankingEnvironment;
import at.melnemex.mbanking.services.download.DownloadHelper;
import at.melnemex.mbanking.services.pushAlert.FirebasePushAlertService;
import at.melnemex.mbanking.services.pushAlert.HMSPushAlertService;
import at.melnemex.mbanking.services.session.SessionManager;
import at.melnemex.mbanking.services.session.SessionStepFunction;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import java.io.File;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** Non-screen services through the app's object graph against stubs/backend: a new push token
 *  registered at the backend, push messages shown as notifications that open their own targets, the
 *  environment choice moving the backend URL, a download saved. */
@RunWith(StandInRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class CoreServicesTest {

    /** The stand-in's push state of the logged-in user, as its settings answer carries it. */
    private static JsonObject pushState(String sessionId) throws Exception {
        return StandInRunner.atTheBank(sessionId, "getPushNotificationSettingsRequest", new JsonObject());
    }

    @Test
    public void newFirebaseTokenIsRegisteredAtLogin() throws Exception {
        FirebasePushAlertService service = Robolectric.buildService(FirebasePushAlertService.class).create().get();
        service.onNewToken("fcm-token-1");
        shadowOf(Looper.getMainLooper()).idle();

        SessionManager session = StandInRunner.logIn();
        assertEquals("fcm-token-1", session.session.pushToken);
        // LoginFragment: the session's push token is registered right after login
        Object answer = await(session.backendService.updatePushNotificationRegistration(session.session.sessionId, session.session.pushToken));
        assertEquals(Boolean.TRUE, answer);
        JsonObject push = pushState(session.session.sessionId);
        assertEquals("fcm-token-1", push.get("fcmToken").getAsString());
        assertEquals("FIREBASE_ANDROID", push.get("platform").getAsString());
    }

    @Test
    public void pushMessagesBecomeNotificationsThatOpenTheirOwnTargets() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // the manifest gives each messaging library's events to the app's service
        assertEquals(FirebasePushAlertService.class.getName(), app.getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0).get(0).serviceInfo.name);
        assertEquals(HMSPushAlertService.class.getName(), app.getPackageManager().queryIntentServices(
                new Intent("com.huawei.push.action.MESSAGING_EVENT").setPackage(app.getPackageName()), 0).get(0).serviceInfo.name);
        FirebasePushAlertService service = Robolectric.buildService(FirebasePushAlertService.class).create().get();
        for (String data : new String[] {"Ebox;E-1;P1", "AccountBalance;12345678;P1"}) {
            Bundle message = new Bundle();
            message.putString("gcm.n.e", "1");
            message.putString("gcm.n.title", "Bank");
            message.putString("gcm.n.body", data);
            message.putString("data", data);
            service.onMessageReceived(new RemoteMessage(message));
        }
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(2, shown.size());
        StandInRunner.logIn();
        List<String> opened = new ArrayList<>();
        for (Notification notification : shown) {
            // a tap: the login forwards to the push's target, which opens the screen its data names
            Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
            assertEquals(LoginActivity.class.getName(), tap.getComponent().getClassName());
            Intent forwarded = shadowOf(Robolectric.buildActivity(LoginActivity.class, tap).setup().get()).getNextStartedActivity();
            assertEquals(PushNotifcationSubportalChangingActivity.class.getName(), forwarded.getComponent().getClassName());
            Intent target = shadowOf(Robolectric.buildActivity(PushNotifcationSubportalChangingActivity.class, forwarded).setup().get())
                    .getNextStartedActivity();
            opened.add(notification.extras.getString(Notification.EXTRA_TEXT) + " -> " + target.getComponent().getClassName()
                    + " " + target.getStringExtra("ebox_uuid") + " " + target.getStringExtra("accountNumber"));
        }
        opened.sort(null);
        assertEquals(List.of("AccountBalance;12345678;P1 -> " + AccountActivity.class.getName() + " null 12345678",
                "Ebox;E-1;P1 -> " + EBoxActivity.class.getName() + " E-1 null"), opened);
    }

    /** A Huawei push message (from HMS's server, which the stand-in service hands on) is shown as the bank's notification. */
    @Test
    public void anHmsPushMessageBecomesANotification() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        HMSPushAlertService service = Robolectric.buildService(HMSPushAlertService.class).create().get();
        service.onMessageReceived(new com.huawei.hms.push.RemoteMessage(Map.of("data", "Ebox;E-2;P1"),
                new com.huawei.hms.push.RemoteMessage.Notification("Bank", "A new message in your e-box")));
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Bank", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("A new message in your e-box", shown.get(0).extras.getString(Notification.EXTRA_TEXT));
        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(LoginActivity.class.getName(), tap.getComponent().getClassName());  // the tap opens the login, which forwards to the e-box
    }

    /** A Firebase message with a data payload only (no notification part) is taken without a crash. */
    @Test
    public void aDataOnlyFirebasePushIsTaken() {
        FirebasePushAlertService service = Robolectric.buildService(FirebasePushAlertService.class).create().get();
        Bundle message = new Bundle();
        message.putString("data", "Ebox;E-3;P1");
        service.onMessageReceived(new RemoteMessage(message));
        Application app = ApplicationProvider.getApplicationContext();
        assertEquals(0, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().size());
    }

    /** A Huawei message with a data entry but no notification block is still shown, with its tap target. */
    @Test
    public void aDataOnlyHmsPushBecomesANotification() {
        Application app = ApplicationProvider.getApplicationContext();
        HMSPushAlertService service = Robolectric.buildService(HMSPushAlertService.class).create().get();
        service.onMessageReceived(new com.huawei.hms.push.RemoteMessage(Map.of("data", "Ebox;E-3;P1"), null));
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals(LoginActivity.class.getName(), shadowOf(shown.get(0).contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void environmentChoiceMovesTheBackendUrl() throws Exception {
        AppComponent component = StandInRunner.component();
        SessionManager session = (SessionManager) component.sessionManagerProvider.get();
        DisposerServiceImpl disposer = component.createDisposer();
        int closedPort;
        try (ServerSocket s = new ServerSocket(0)) { closedPort = s.getLocalPort(); }
        String integration = BuildConfig.BACKEND_URLS.get("INTEGRATION");
        BuildConfig.BACKEND_URLS.put("INTEGRATION", "http://127.0.0.1:" + closedPort + "/international-services");
        try {
            assertEquals(BankingEnvironment.COMPLETED, disposer.getEnvironment()); // development flavor: TEST
            // SettingsFragment's backend spinner (DisposerSelectionListener) stores the label
            component.createPreferencesHelper().prefs.edit().putString("selecte_disposer", "INTEGRATION").commit();
            assertEquals(BankingEnvironment.FORCED, disposer.getEnvironment());
            assertEquals("INTEGRATION", disposer.getSelectedDisposer().label);
            Object refused = await(session.backendService.login("10000001", "24680", null, 0, "DEV1", new ArrayList<>()));
            assertTrue("login on INTEGRATION: " + refused, refused instanceof Throwable && String.valueOf(refused).contains(":" + closedPort));

            component.createPreferencesHelper().prefs.edit().putString("selecte_disposer", "TEST").commit();
            Object login = await(session.backendService.login("10000001", "24680", null, 0, "DEV1", new ArrayList<>())
                    .flatMap(new SessionStepFunction(session, 3)));
            assertTrue("login on TEST: " + login, login instanceof Login);
        } finally {
            BuildConfig.BACKEND_URLS.put("INTEGRATION", integration);
            component.createPreferencesHelper().prefs.edit().remove("selecte_disposer").commit();
        }
    }

    @Test
    public void downloadedDocumentIsSavedAndOpened() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        DownloadHelper downloads = AppComponent.createDownloadService(StandInRunner.component());
        byte[] pdf = "%PDF-1.4\n%%EOF\n".getBytes(StandardCharsets.US_ASCII);
        File source = File.createTempFile("terms", ".pdf");
        Files.write(source.toPath(), pdf);
        // BigDataSettingsFragment: a document's URL is downloaded under its name
        downloads.downloadUrl(Uri.fromFile(source), "terms.pdf");
        File saved = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "terms.pdf");
        await(() -> shadowOf(app).peekNextStartedActivity() != null);  // the saved document is opened
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertTrue(saved.exists());
        assertArrayEquals(pdf, Files.readAllBytes(saved.toPath()));
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("application/pdf", opened.getType());
    }

    @Test
    public void theSharedSessionProviderAnswersASingleSessionQueryWithThatSession() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        com.sylator.android.liveview.sessionSharing.SharedSessionProvider.setUpSharedSession(app, new ArrayList<>(), app.getPackageName());
        Uri sessions = com.sylator.android.liveview.sessionSharing.SharedSessionProvider.OWN_CONTENT_URI;
        for (String id : new String[] {"1001", "1002"}) {
            android.content.ContentValues row = new android.content.ContentValues();
            row.put("session_id", id);
            row.put("share_id", "S" + id);
            row.put("tenant_id", "T");
            row.put("initiator_application_id", app.getPackageName());
            row.put("session_state", "ONGOING");
            app.getContentResolver().insert(sessions, row);
        }
        try (android.database.Cursor one = app.getContentResolver().query(Uri.withAppendedPath(sessions, "1002"), null, null, null, null)) {
            assertEquals(1, one.getCount());
            one.moveToFirst();
            assertEquals("S1002", one.getString(one.getColumnIndexOrThrow("share_id")));
        }
    }

    /** The chat started through its service (an intent with the tenant's id) is the tenant's: the visitor's session stays. */
    @Test
    public void theChatServiceTakesTheTenantOfItsIntent() {
        String visitorSession = session.AppSession.INSTANCE.getVisitorSessionId();
        Robolectric.buildService(com.sylator.android.chat.StartChatService.class,
                new Intent().putExtra("tenantId", BuildConfig.CHAT_VISOR_TENANT_ID)).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BuildConfig.CHAT_VISOR_TENANT_ID, session.AppSession.INSTANCE.getTenantId());
        assertEquals(visitorSession, session.AppSession.INSTANCE.getVisitorSessionId());
    }

    /** The live view server, the listener's request pointed at it, for two links: it records each link it opens and
     *  the page change of each message, and answers the close handshake. */
    private static okhttp3.mockwebserver.MockWebServer liveViewServer(List<String> received, List<okhttp3.WebSocket> opened) {
        okhttp3.WebSocketListener server = new okhttp3.WebSocketListener() {
            @Override public void onOpen(okhttp3.WebSocket s, okhttp3.Response r) { opened.add(s); }
            @Override public void onClosing(okhttp3.WebSocket s, int code, String reason) { s.close(code, null); }
            @Override public void onMessage(okhttp3.WebSocket s, okio.ByteString bytes) {
                try { received.add(com.sylator.liveview.Message.ProtoMessageList.parseFrom(bytes.toByteArray()).getMessages(0).getPageChange()); }
                catch (Exception e) { received.add(e.toString()); }
            }
        };
        okhttp3.mockwebserver.MockWebServer web = new okhttp3.mockwebserver.MockWebServer();
        web.enqueue(new okhttp3.mockwebserver.MockResponse().withWebSocketUpgrade(server));
        web.enqueue(new okhttp3.mockwebserver.MockResponse().withWebSocketUpgrade(server));
        app.socket.SocketListener.request = new okhttp3.Request.Builder().url(web.url("/api/in/imws")).build();
        return web;
    }

    @Test
    public void aLiveViewMessageQueuedBeforeTheSocketOpensIsSentOnceAlsoAfterAReconnect() throws Exception {
        List<String> received = java.util.Collections.synchronizedList(new ArrayList<>());
        List<okhttp3.WebSocket> opened = java.util.Collections.synchronizedList(new ArrayList<>());
        try (okhttp3.mockwebserver.MockWebServer web = liveViewServer(received, opened)) {
            // a page change recorded before the socket is there waits for it
            app.socket.SocketTransport.INSTANCE.enqueue(com.sylator.liveview.Message.ProtoMessage.newBuilder().setPageChange("AccountActivity"));
            app.socket.SocketListener.INSTANCE.connect(app.autoclick.HttpClientHolder.getClient());
            await(() -> received.size() == 1);
            // the link fails and the listener connects again
            app.socket.SocketListener.socket.cancel();
            await(() -> opened.size() == 2);
            Thread.sleep(500);
            assertEquals(List.of("AccountActivity"), received);
        } finally {
            app.socket.SocketListener.INSTANCE.setActive(false);
            if (app.socket.SocketListener.socket != null) app.socket.SocketListener.socket.cancel();
        }
    }

    @Test
    public void liveViewMessagesRecordedWhileTheSocketOpensAreAllKept() throws Exception {
        app.socket.SocketListener.request = null;
        app.socket.SocketListener.socket = null;  // no link yet: every message waits
        app.socket.SocketListener.pendingMessages.clear();
        okhttp3.WebSocket socket = app.autoclick.HttpClientHolder.getClient().newWebSocket(new okhttp3.Request.Builder().url("ws://127.0.0.1:1/").build(), new okhttp3.WebSocketListener() {});
        okhttp3.Response response = new okhttp3.Response.Builder().request(socket.request()).protocol(okhttp3.Protocol.HTTP_1_1).code(101).message("").build();
        Thread recorder = new Thread(() -> { for (int i = 0; i < 100000; i++) app.socket.SocketListener.INSTANCE.sendOrQueue(com.sylator.liveview.Message.ProtoMessageList.getDefaultInstance()); });
        try {
            recorder.start();
            while (recorder.isAlive()) app.socket.SocketListener.INSTANCE.onOpen(socket, response);
            assertEquals(100000, app.socket.SocketListener.pendingMessages.size());
        } finally {
            recorder.join();
            app.socket.SocketListener.INSTANCE.setActive(false);
            app.socket.SocketListener.pendingMessages.clear();
        }
    }

    @Test
    public void aLiveViewSocketThatFailsAgainAndAgainLeavesNoThreadRunning() throws Exception {
        app.socket.SocketListener.request = null;
        okhttp3.WebSocket socket = app.autoclick.HttpClientHolder.getClient().newWebSocket(new okhttp3.Request.Builder().url("ws://127.0.0.1:1/").build(), new okhttp3.WebSocketListener() {});
        app.socket.SocketListener.INSTANCE.setActive(true);
        java.util.Set<Thread> before = Thread.getAllStackTraces().keySet();
        try {
            for (int i = 0; i < 3; i++) app.socket.SocketListener.INSTANCE.onFailure(socket, new java.io.IOException("down"), null);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));  // the delayed reconnects are due
            await(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> (t.getName().equals("Delay runner") || t.getName().equals("Interval runner")) && !before.contains(t)));
        } finally {
            app.socket.SocketListener.INSTANCE.setActive(false);
        }
    }

    @Test
    public void aLiveViewMessageAfterEightIdleSecondsOpensTheSocketAgain() throws Exception {
        List<String> received = java.util.Collections.synchronizedList(new ArrayList<>());
        try (okhttp3.mockwebserver.MockWebServer web = liveViewServer(received, new ArrayList<>())) {
            app.socket.SocketListener.INSTANCE.setClosed(false);  // the first link, so the heartbeat keeps checking
            app.socket.SocketListener.INSTANCE.connect(app.autoclick.HttpClientHolder.getClient());
            // nothing is sent for more than eight seconds: the heartbeat closes the link
            Thread.sleep(8000);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));  // the heartbeat's next check
            await(() -> app.socket.SocketListener.INSTANCE.getClosed());
            // the next page change opens it again and is sent
            app.socket.SocketTransport.INSTANCE.enqueue(com.sylator.liveview.Message.ProtoMessage.newBuilder().setPageChange("EBoxActivity"));
            await(() -> received.size() == 1);
            assertEquals(List.of("EBoxActivity"), received);
        } finally {
            app.socket.SocketListener.INSTANCE.setActive(false);
            if (app.socket.SocketListener.socket != null) app.socket.SocketListener.socket.cancel();
        }
    }
}
