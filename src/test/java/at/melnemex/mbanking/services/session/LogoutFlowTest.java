package at.melnemex.mbanking.services.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import at.dravolio.mbanking.app.AppComponent;
import at.dravolio.mbanking.app.DravolioApp;
import at.dravolio.mbanking.app.DravolioBaseApp;
import org.robolectric.annotation.Config;
import at.melnemex.mbanking.models.AuthenticationMethod;
import at.melnemex.mbanking.models.Login;
import at.melnemex.mbanking.models.pfm.PfmCategory;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The session as the app's object graph (AppComponent) builds it: logged-in rule, expiry by the login's timeout, and logout clearing it all. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LogoutFlowTest.GraphApp.class)
public class LogoutFlowTest {

    /** The app with its object graph; its start (push, GMS, logging) is left out, as no such services run here. */
    public static class GraphApp extends DravolioApp {
        @Override public void onCreate() {}
    }

    private final SessionManager session = (SessionManager) AppComponent.accessSessionProvider(
            (AppComponent) ((DravolioBaseApp) (Application) ApplicationProvider.getApplicationContext()).generatedComponent()).get();

    private void logIn(int timeoutMinutes, long secondsAgo) {
        Login login = new Login();
        login.setSessionTimeoutInMinutes(timeoutMinutes);
        AuthenticationMethod method = new AuthenticationMethod();
        method.setMethodName("kobil");
        login.setAuthenticationMethod(method);
        session.session.login = login;
        session.session.sessionId = "S-1";
        session.session.lastUpdate = System.currentTimeMillis() - secondsAgo * 1000L;
    }

    @Test
    public void aSessionIsLoggedInWithAnIdAndAMethodAndExpiresAfterItsTimeout() {
        assertFalse(session.isLoggedIn());
        assertFalse(session.isSessionExpired());
        logIn(15, 890);
        assertTrue(session.isLoggedIn());
        assertFalse(session.isSessionExpired());
        logIn(15, 905);
        assertTrue(session.isSessionExpired());
        session.session.sessionId = "  ";
        assertFalse(session.isLoggedIn());
        assertFalse(session.isSessionExpired());
    }

    @Test
    public void logoutClearsTheSessionTokensAndCaches() {
        logIn(15, 10);
        List<Object> list = new ArrayList<>(List.of("x"));
        session.session.agreements = list;
        session.session.recipients = new ArrayList<>(list);
        session.session.orders = new ArrayList<>(list);
        session.session.availableFeatures.add("EBOX");
        session.authenticationState.setAccessToken("a");
        session.authenticationState.setRefreshToken("r");
        session.authenticationState.setAccessTokenExpiresAt(OffsetDateTime.now());
        session.pfmCache.categories.add(new PfmCategory("c1", "Food", "EXPENSE", 0, "", false, null));

        session.logout();

        assertFalse(session.isLoggedIn());
        assertFalse(session.isSessionExpired());
        assertNull(session.session.sessionId);
        assertNull(session.session.login);
        assertNull(session.session.agreements);
        assertNull(session.session.recipients);
        assertNull(session.session.orders);
        assertTrue(session.session.availableFeatures.isEmpty());
        assertNull(session.authenticationState.getAccessToken());
        assertNull(session.authenticationState.getRefreshToken());
        assertNull(session.authenticationState.getAccessTokenExpiresAt());
        assertEquals(0, session.pfmCache.categories.size());
    }
}
