package at.melnemex.mbanking.inbox;

import static at.melnemex.mbanking.features.depot.DepotScreensTest.await;
import static at.melnemex.mbanking.features.depot.DepotScreensTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.view.View;
import android.widget.TextView;
import app.constants.ChatOverlay;
import at.melnemex.mbanking.BuildConfig;
import at.melnemex.mbanking.R;
import at.melnemex.mbanking.StandInRunner;
import at.melnemex.mbanking.activities.AdviserActivity;
import chat.ChatServer;
import com.sylator.app.communication.shared.CommunicationChannel;
import java.util.ArrayList;
import java.util.List;
import options.DefaultOptions;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import session.AppSession;
import status.PendingMessage;

/** Contact: a logged-in user sees their adviser, and the chat button opens the chat at the chat vendor's stand-in. */
@RunWith(StandInRunner.class)
public class AdviserScreenTest {

    @Test
    public void theContactScreenShowsTheUsersAdviserWhoseChatOpens() throws Exception {
        List<Throwable> errors = new ArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> errors.add(error));
        StandInRunner.logIn();
        ActivityController<AdviserActivity> c = Robolectric.buildActivity(AdviserActivity.class).setup();
        await(() -> !errors.isEmpty() || "Clara Wagner".equals(((TextView) c.get().findViewById(R.id.adviserLabel)).getText().toString()));
        assertEquals(List.of(), errors);
        assertEquals(View.VISIBLE, c.get().findViewById(R.id.adviser_container).getVisibility());

        // the feedback buttons show their words, and a mail to the adviser greets her by name
        assertEquals(c.get().getString(R.string.help_feedback_opinion), ((TextView) c.get().findViewById(R.id.feedback_opinion_button)).getText().toString());
        assertEquals(c.get().getString(R.string.help_rate_app), ((TextView) c.get().findViewById(R.id.feedback_rate_button)).getText().toString());
        tap(((ViewGroup) c.get().findViewById(R.id.adviser_buttons)).getChildAt(1));
        Intent mail = shadowOf(c.get()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT), mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("Dear Clara Wagner,"));
        tap(c.get().findViewById(R.id.start_chat_button));
        // the chat shows over the screen, and its session at the vendor's server is open
        await(() -> c.get().getWindow().findViewById(1367691736) != null);
        ChatOverlay overlay = (ChatOverlay) c.get().getWindow().findViewById(1367691736);
        assertNotNull(overlay);
        await(() -> overlay.fragment != null && overlay.fragment.getView() != null);
        assertTrue(overlay.fragment.closeButton.isShown());
        // a page of the chat server asks for the camera and gets it; a page from elsewhere is refused
        android.webkit.WebChromeClient chrome = shadowOf(overlay.fragment.webView).getWebChromeClient();
        List<String> answers = new ArrayList<>();
        chrome.onPermissionRequest(cameraRequest("https://" + AppSession.INSTANCE.getServerHost() + "/", answers));
        chrome.onPermissionRequest(cameraRequest("https://pages.example.com/", answers));
        assertEquals(List.of("granted", "denied"), answers);
        // Close stands out from the overlay behind it
        int text = overlay.fragment.closeButton.getCurrentTextColor();
        int back = ((android.graphics.drawable.ColorDrawable) overlay.fragment.getView().getBackground()).getColor();
        assertTrue(Integer.toHexString(text) + " on " + Integer.toHexString(back), Math.abs(luminance(text) - luminance(back)) > 0.5);
        String tenant = BuildConfig.CHAT_VISOR_TENANT_ID;
        String visitor = AppSession.INSTANCE.getActionTracker().a();
        String sessionId = (String) AppSession.INSTANCE.getActionTracker().d;
        await(() -> { ChatServer.Visitor v = ChatServer.running().visitor(tenant, visitor);
            return v != null && v.sessions.containsKey(sessionId) && v.sessions.get(sessionId).chatOpen; });
        ChatServer.Session opened = ChatServer.running().visitor(tenant, visitor).sessions.get(sessionId);
        assertTrue("the chat did not open at the stand-in", opened.chatOpen);
        assertEquals(visitor, opened.customerId);
        assertEquals(AdviserActivity.class.getName(), opened.page);
        // the lines the user writes into the chat reach the session once each
        DefaultOptions.client.send("WC", CommunicationChannel.WC, "", null, "Hello, I have a question");
        DefaultOptions.client.send("WC", CommunicationChannel.WC, "", null, "It is about my card");  // before the first one's answer
        // both posts answered: the client holds no chat line that it may still send
        await(() -> opened.transcript.size() >= 2 && !posting(CommunicationChannel.WC));
        List<String> lines = new ArrayList<>(opened.transcript);
        java.util.Collections.sort(lines);  // the two posts may arrive in either order
        assertEquals(List.of("Hello, I have a question", "It is about my card"), lines);
        assertEquals(List.of(), errors);
    }

    private static android.webkit.PermissionRequest cameraRequest(String origin, List<String> answers) {
        return new android.webkit.PermissionRequest() {
            @Override public android.net.Uri getOrigin() { return android.net.Uri.parse(origin); }
            @Override public String[] getResources() { return new String[] {RESOURCE_VIDEO_CAPTURE}; }
            @Override public void grant(String[] resources) { answers.add("granted"); }
            @Override public void deny() { answers.add("denied"); }
        };
    }

    /** Whether the chat client still holds messages of the channel to post. */
    private static boolean posting(CommunicationChannel channel) {
        synchronized (AppSession.INSTANCE.getPendingItems()) {
            for (Object m : AppSession.INSTANCE.getPendingItems()) if (m instanceof PendingMessage && ((PendingMessage) m).getChannel() == channel) return true;
        }
        return false;
    }

    private static double luminance(int color) {
        return (0.2126 * android.graphics.Color.red(color) + 0.7152 * android.graphics.Color.green(color) + 0.0722 * android.graphics.Color.blue(color)) / 255;
    }
}
