package at.melnemex.mbanking.features.splash.privatra;

import static at.melnemex.mbanking.features.depot.DepotScreensTest.await;
import static at.melnemex.mbanking.features.depot.DepotScreensTest.show;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentManager;
import androidx.test.core.app.ApplicationProvider;

import at.melnemex.mbanking.StandInRunner;
import at.melnemex.mbanking.features.depot.DepotScreensTest;
import at.melnemex.mbanking.activities.DeepLinkDispatcherActivity;
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity;
import at.privatra.sdk.bluecodesdk.features.main.MainFragment;
import at.privatra.sdk.bluecodesdk.features.scan.BCUiScanFragmentImpl;
import at.privatra.sdk.bluecodesdk.features.webview.onboarding.OnboardingWebView;
import at.privatra.sdk.bluecodesdk.features.webview.onboarding.OnboardingWebViewJSBridge;
import at.privatra.sdk.bluecodesdk.injection.DependencyProvider;
import at.privatra.sdk.bluecodesdk.public_.BCUiSdk;
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge;
import at.privatra.sdk.token.BCTokenSdkManager;
import at.privatra.sdk.token.FakeAndroidKeyStore;
import at.privatra.sdk.token.injection.BCTokenDependencyProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplication;

import paymentserver.PaymentServer;

/**
 * The Privatra Pay screen as an Austrian user reaches it from the onboarding's end link after a login: the payment SDK,
 * set up at the app's start, shows its page; what the user does on the page reaches the SDK as the page's bridge events
 * (handed to the screen's bridge with NativeJsBridge.send_native_event, as the native library does), and the SDK's
 * answers to the page are the bridge's native calls (PageSide). The payment server's stand-in registers the device.
 */
@RunWith(StandInRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "de-rAT", shadows = PrivatraPayScreenTest.PageSide.class)
public class PrivatraPayScreenTest {

    /** The page's side of the bridge: the SDK's answers, as the native library hands them to the page. */
    @Implements(NativeJsBridge.class)
    public static class PageSide {
        static final List<String> ANSWERS = new ArrayList<>();

        @Implementation protected static void setupPinComplete(long bridge, String sdkState) { ANSWERS.add("setupPinComplete"); }
        @Implementation protected static void setupPinFailed(long bridge) { ANSWERS.add("setupPinFailed"); }
        @Implementation protected static void unlockSuccessful(long bridge) { ANSWERS.add("unlockSuccessful"); }
        @Implementation protected static void unlockFailed(long bridge) { ANSWERS.add("unlockFailed"); }
        @Implementation protected static void setSettings(long bridge, String settings) { ANSWERS.add("setSettings " + settings); }
        @Implementation protected static void setNewPinResult(long bridge, String data) { ANSWERS.add("setNewPinResult " + data); }
        @Implementation protected static void setTutorial(long bridge, String tutorial) { ANSWERS.add("setTutorial " + tutorial); }
        @Implementation protected static void setOnlineCards(long bridge, String cards) { ANSWERS.add("setOnlineCards " + cards); }
        @Implementation protected static void failedToFetchOnlineCards(long bridge) { ANSWERS.add("failedToFetchOnlineCards"); }
        @Implementation protected static void hasOnboardedCards(long bridge, boolean value) { ANSWERS.add("hasOnboardedCards " + value); }
        @Implementation protected static void resetPrivatraSuccessful(long bridge, boolean data) { ANSWERS.add("resetPrivatraSuccessful"); }
        @Implementation protected static void onboardingWillClose(long bridge) { ANSWERS.add("onboardingWillClose"); }
    }

    private static PaymentServer payments;  // a fresh payment server (its own data) for each test
    private static final String PIN = "1357";  // the PIN set up on the page

    @BeforeClass
    public static void installTheKeyStore() throws Exception {
        FakeAndroidKeyStore.install();  // the device's key store, there before the app starts
    }

    private static final List<Throwable> errors = new ArrayList<>();
    private static ActivityController<ComposeScreensContainerActivity> screen;  // one Pay screen for the class's tests
    private static Fragment sdk;

    /** The Pay screen from the onboarding's end link, with no splash before it: the app's start has set the SDK up. The
     *  class's tests share the one screen, as the page stays open while the user works on it (and a sandbox's second
     *  Compose screen would stay blank). */
    @Before
    public void openThePayScreen() throws Exception {
        StandInRunner.await(StandInRunner.logIn().getFeatures());  // as LoginFragment does after the login
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> errors.add(e));
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> errors.add(e));  // the SDK's worker threads
        payments = PaymentServer.start();
        if (screen != null) {
            assertFalse(BCUiSdk.Companion.isSdkRegistered());  // the last test's device was reset
            return;
        }
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("at.melnemex.mbanking://privatra/onboarding/end"))
                .setClass(ApplicationProvider.getApplicationContext(), DeepLinkDispatcherActivity.class);
        Intent intent;
        try (ActivityController<DeepLinkDispatcherActivity> d = Robolectric.buildActivity(DeepLinkDispatcherActivity.class, link).setup()) {
            intent = shadowOf(d.get()).getNextStartedActivity();
        }
        assertEquals("Privatra Pay Screen", intent.getStringExtra("compose_direction_bundle"));
        screen = Robolectric.buildActivity(ComposeScreensContainerActivity.class, intent).setup();
        await(() -> { show(screen.get()); return !errors.isEmpty() || screen.get().getSupportFragmentManager().findFragmentByTag("BCUiPrivatraFragmentImpl") != null
                && DependencyProvider.INSTANCE.getBridgeEventHandler().getMainBridgeOrNull() != null; });  // drawn frame by frame, as a device draws it
        noErrors();
        sdk = screen.get().getSupportFragmentManager().findFragmentByTag("BCUiPrivatraFragmentImpl");
    }

    /** The user resets Privatra on the page (BridgeEvent.ResetPrivatra), as the settings offer: the SDK deletes its wallet
     *  at the payment server and clears its stored registration, so the next test starts unregistered. */
    @After
    public void resetThePayScreen() throws Exception {
        try {
            if (BCUiSdk.Companion.isSdkRegistered()) send(10, "", "resetPrivatraSuccessful");
            await(() -> !errors.isEmpty() || !BCUiSdk.Companion.isSdkRegistered());
        } finally {
            payments.stop();
            Thread.setDefaultUncaughtExceptionHandler(null);
        }
        noErrors();
    }

    private static void noErrors() {
        if (!errors.isEmpty()) throw new AssertionError("the screen failed", errors.get(0));
    }

    /** The page sends an event to the Pay screen's bridge; returns the SDK's answer once the page has it. */
    private String send(int type, String payload, String answer) throws InterruptedException {
        PageSide.ANSWERS.clear();
        DependencyProvider.INSTANCE.getBridgeEventHandler().getMainBridge().send_native_event(type, payload);
        await(() -> !errors.isEmpty() || PageSide.ANSWERS.stream().anyMatch(a -> a.startsWith(answer)));
        noErrors();
        return PageSide.ANSWERS.stream().filter(a -> a.startsWith(answer)).findFirst().get();
    }

    /** The PIN set up on the page (BridgeEvent.SetupPin). */
    private void pinSetUp() throws InterruptedException {
        assertEquals("setupPinComplete", send(4, "{\"pin\":\"" + PIN + "\",\"enableBiometrics\":false}", "setupPin"));
        assertTrue(BCUiSdk.Companion.isSdkRegistered());
    }

    /** The PIN entered on the page's PIN view (BridgeEvent.EnterPin), after the page has locked the SDK (RequestLockSdk). */
    private String enter(String entered) throws InterruptedException {
        DependencyProvider.INSTANCE.getBridgeEventHandler().getMainBridge().send_native_event(44, "");
        await(() -> !errors.isEmpty() || !BCUiSdk.Companion.isSdkUnlocked());
        return send(5, entered, "unlock");
    }

    private static void loadedPages(View v, List<String> out) {
        if (v instanceof WebView && shadowOf((WebView) v).getLastLoadedUrl() != null) out.add(shadowOf((WebView) v).getLastLoadedUrl());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) loadedPages(((ViewGroup) v).getChildAt(i), out);
    }

    private static void mainPages(View v, List<View> out) {
        if (v instanceof WebView && String.valueOf(shadowOf((WebView) v).getLastLoadedUrl()).contains("/main.html?")) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) mainPages(((ViewGroup) v).getChildAt(i), out);
    }

    /** The SDK's bottom sheet (tag "BottomSheet"), wherever the SDK's fragments hold it; null while none is open. */
    private static Fragment sheet(FragmentManager fm) {
        Fragment found = fm.findFragmentByTag("BottomSheet");
        for (Fragment f : fm.getFragments()) if (found == null) found = sheet(f.getChildFragmentManager());
        return found;
    }

    /** The page opens a sheet (BridgeEvent.OpenBottomSheet) and, once it shows, a second one on it: back shows the
     *  first one again, and back on the first one closes the sheet. */
    @Test
    public void backOnASheetShowsTheOneBeforeItAndClosesTheLastOne() throws Exception {
        FragmentManager fm = screen.get().getSupportFragmentManager();
        for (int open = 1; open <= 2; open++) {
            DependencyProvider.INSTANCE.getBridgeEventHandler().getMainBridge().send_native_event(8, "{\"contentType\":\"custom\",\"title\":\"Sheet " + open + "\"}");
            int shown = open;
            await(() -> !errors.isEmpty() || sheet(fm) != null && sheet(fm).getChildFragmentManager().getBackStackEntryCount() == shown);
        }
        noErrors();
        Fragment sheet = sheet(fm);
        DepotScreensTest.tap(sheet.requireView().findViewById(at.privatra.sdk.bluecodesdk.R.id.backButton));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, sheet.getChildFragmentManager().getBackStackEntryCount());
        DepotScreensTest.tap(sheet.requireView().findViewById(at.privatra.sdk.bluecodesdk.R.id.backButton));
        await(() -> !errors.isEmpty() || sheet(fm) == null);
        noErrors();
    }

    private static OnboardingWebView onboardingPage(View v) {
        OnboardingWebView found = v instanceof OnboardingWebView ? (OnboardingWebView) v : null;
        if (v instanceof ViewGroup) for (int i = 0; found == null && i < ((ViewGroup) v).getChildCount(); i++) found = onboardingPage(((ViewGroup) v).getChildAt(i));
        return found;
    }

    /** The onboarding sheet that the page opens (BridgeEvent.OpenBottomSheet) once the SDK is set up: its page. */
    private OnboardingWebView openOnboarding(FragmentManager fm) throws InterruptedException {
        pinSetUp();
        enter(PIN);
        DependencyProvider.INSTANCE.getBridgeEventHandler().getMainBridge().send_native_event(8, "{\"contentType\":\"onboarding\"}");
        await(() -> !errors.isEmpty() || sheet(fm) != null && sheet(fm).getView() != null && onboardingPage(sheet(fm).getView()) != null);
        noErrors();
        return onboardingPage(sheet(fm).getView());
    }

    /** The page closes its sheet (BridgeEvent.CloseBottomSheet). */
    private void closeSheet(FragmentManager fm) throws InterruptedException {
        DependencyProvider.INSTANCE.getBridgeEventHandler().getMainBridge().send_native_event(9, "");
        await(() -> !errors.isEmpty() || sheet(fm) == null);
        noErrors();
    }

    /** The onboarding page opens an external page that allows to resume, then one that does not: the onboarding may no
     *  longer be resumed. */
    @Test
    public void anExternalPageOpenedWithoutResumeEndsTheAllowedResume() throws Exception {
        FragmentManager fm = screen.get().getSupportFragmentManager();
        OnboardingWebViewJSBridge page = (OnboardingWebViewJSBridge) shadowOf(openOnboarding(fm)).getJavascriptInterface("privatra");
        page.native_bc_open_external_allow_resume("https://shop.example/terms");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(DependencyProvider.INSTANCE.getSettingsRepository().getAllowResumeOnboarding());
        page.native_bc_open_external("https://shop.example/help");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(DependencyProvider.INSTANCE.getSettingsRepository().getAllowResumeOnboarding());
        closeSheet(fm);
    }

    /** The onboarding page asks to refresh its history: the page's history is cleared. */
    @Test
    public void theOnboardingPageClearsItsHistory() throws Exception {
        FragmentManager fm = screen.get().getSupportFragmentManager();
        OnboardingWebView page = openOnboarding(fm);
        ((OnboardingWebViewJSBridge) shadowOf(page).getJavascriptInterface("privatra")).native_bc_refresh_history();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(page).wasClearHistoryCalled());
        closeSheet(fm);
    }

    /** The user closes the onboarding sheet with its close button: the page hears that it will close, then it closes. */
    @Test
    public void theCloseButtonTellsTheOnboardingPageItWillClose() throws Exception {
        FragmentManager fm = screen.get().getSupportFragmentManager();
        openOnboarding(fm);
        DepotScreensTest.tap(sheet(fm).requireView().findViewById(at.privatra.sdk.bluecodesdk.R.id.closeButton));
        await(() -> !errors.isEmpty() || sheet(fm) == null);
        noErrors();
        assertTrue(PageSide.ANSWERS.toString(), PageSide.ANSWERS.contains("onboardingWillClose"));
    }

    /** The system recreates the SDK's scan fragment (after a configuration change or the process's death) through its
     *  class name, as it does for every fragment it restores. */
    @Test
    public void theScanFragmentIsRecreatedByTheSystem() {
        assertTrue(new FragmentFactory().instantiate(BCUiScanFragmentImpl.class.getClassLoader(), BCUiScanFragmentImpl.class.getName()) instanceof BCUiScanFragmentImpl);
    }

    /** The user denied the location once; when the page asks for the location again, Android's dialog asks again (the
     *  app's settings page, where a permanently denied permission is given, is not opened). */
    @Test
    public void aLocationDeniedOnceIsAskedForAgain() throws Exception {
        ShadowApplication app = shadowOf((Application) ApplicationProvider.getApplicationContext());
        shadowOf(screen.get().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION, true);
        DependencyProvider.INSTANCE.getBridgeEventHandler().getMainBridge().send_native_event(71, "");  // BridgeEvent.RequestCurrentLocation
        await(() -> !errors.isEmpty() || shadowOf(screen.get()).getLastRequestedPermission() != null || app.peekNextStartedActivity() != null);
        noErrors();
        assertNull(app.peekNextStartedActivity());
        assertEquals(List.of(Manifest.permission.ACCESS_COARSE_LOCATION), List.of(shadowOf(screen.get()).getLastRequestedPermission().requestedPermissions));
    }

    @Test
    public void thePayScreenShowsTheSdksMainPageInTheUsersLanguage() throws Exception {
        List<String> pages = new ArrayList<>();
        await(() -> { pages.clear(); if (sdk.getView() != null) loadedPages(sdk.getView(), pages); return !errors.isEmpty() || !pages.isEmpty(); });
        noErrors();
        assertTrue(sdk.getChildFragmentManager().getFragments().get(0) instanceof MainFragment);
        assertTrue(pages.toString(), pages.get(0).startsWith("https://appassets.androidplatform.net/assets/web/main.html?"));
        assertTrue(pages.toString(), pages.get(0).contains("currentLanguage=DE"));
    }

    /** The main page's load ends under another query than it was opened with (the page rewrote it): the page shows. */
    @Test
    public void thePageShowsWhenItsLoadEndsUnderAnotherQuery() throws Exception {
        List<View> pages = new ArrayList<>();
        await(() -> { pages.clear(); if (sdk.getView() != null) mainPages(sdk.getView(), pages); return !errors.isEmpty() || !pages.isEmpty(); });
        noErrors();
        WebView page = (WebView) pages.get(0);
        String opened = shadowOf(page).getLastLoadedUrl();
        assertEquals(View.INVISIBLE, page.getVisibility());
        shadowOf(page).getWebViewClient().onPageFinished(page, opened.split("\\?")[0] + "?currentLanguage=DE");
        shadowOf(Looper.getMainLooper()).idle();  // the page's view shows itself through post
        assertEquals(View.VISIBLE, page.getVisibility());
    }

    @Test
    public void aPinSetUpOnThePageRegistersTheDeviceWithThePaymentServer() throws Exception {
        pinSetUp();
        assertEquals("PT00000001", BCUiSdk.Companion.privatraId());
    }

    @Test
    public void theSettingsShowTheCardMenuOfThePaymentServer() throws Exception {
        pinSetUp();
        enter(PIN);
        String menu = send(15, "", "setSettings");  // BridgeEvent.RequestSettings
        assertTrue(menu, menu.contains("Privatra") && menu.indexOf("Payments") < menu.indexOf("Help") && menu.indexOf("Help") < menu.indexOf("Terms of use"));
    }

    @Test
    public void aChangedPinUnlocksAndTheOldOneIsRefused() throws Exception {
        pinSetUp();
        enter(PIN);
        String result = send(38, "{\"oldPin\":\"" + PIN + "\",\"newPin\":\"8642\"}", "setNewPinResult");  // BridgeEvent.SetNewPin
        assertTrue(result, result.contains("true"));
        assertEquals("unlockFailed", enter(PIN));
        assertFalse(BCUiSdk.Companion.isSdkUnlocked());
        assertEquals("unlockSuccessful", enter("8642"));
        assertTrue(BCUiSdk.Companion.isSdkUnlocked());
    }

    @Test
    public void theTutorialFollowsThePinSetUp() throws Exception {
        pinSetUp();
        enter(PIN);
        String tutorial = send(11, "", "setTutorial");  // BridgeEvent.RequestTutorialData
        assertTrue(tutorial, tutorial.indexOf("Pay with your phone") >= 0 && tutorial.indexOf("Your PIN") > tutorial.indexOf("Pay with your phone"));
    }

    @Test
    public void theCardListIsEmptyBeforeACardIsOnboarded() throws Exception {
        pinSetUp();
        enter(PIN);
        assertEquals("setOnlineCards {\"data\":[]}", send(7, "", "setOnlineCards"));  // BridgeEvent.RequestOnlineCards
    }

    /** The page asks whether cards are onboarded (BridgeEvent.RequestHasOnboardedCard): the payment server counts the
     *  wallet's cards (none yet), and its count, not what the device stored before, reaches the page. */
    @Test
    public void thePageHearsTheCardCountOfThePaymentServer() throws Exception {
        pinSetUp();
        enter(PIN);
        ((BCTokenSdkManager) BCTokenDependencyProvider.INSTANCE.getTokenManager()).preferences.storage
                .putBoolean("KEY_HAS_ONBOARDED_CARDS", true);  // a card that the device knew of before
        assertEquals("hasOnboardedCards false", send(68, "", "hasOnboardedCards"));
    }
}
