package at.melnemex.mbanking.features.splash.privatra;

import static at.melnemex.mbanking.features.depot.DepotScreensTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import at.melnemex.mbanking.StandInRunner;
import at.melnemex.mbanking.activities.DeepLinkDispatcherActivity;
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity;
import at.privatra.sdk.bluecodesdk.business.token.BCWrapper;
import at.privatra.sdk.bluecodesdk.features.main.MainFragment;
import at.privatra.sdk.bluecodesdk.features.privatra.BCUiPrivatraFragmentImpl;
import at.privatra.sdk.bluecodesdk.injection.KoinContext;
import at.privatra.sdk.bluecodesdk.public_.BCUiSdk;
import at.privatra.sdk.bluecodesdk.rust.models.Tutorial;
import at.privatra.sdk.bluecodesdk.rust.models.TutorialPage;
import at.privatra.sdk.token.BCCardMenu;
import at.privatra.sdk.token.BCCardMenuSectionItem;
import at.privatra.sdk.token.FakeAndroidKeyStore;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import paymentserver.PaymentServer;

/**
 * The Privatra Pay screen as an Austrian user reaches it from the onboarding's end link after a login: the
 * payment SDK, set up at the app's start, shows its fragment, registers the device with the payment server's
 * stand-in, takes a PIN and then unlocks with it.
 */
@RunWith(StandInRunner.class)
@Config(qualifiers = "de-rAT")
public class PrivatraPayScreenTest {

    private static PaymentServer payments;

    @BeforeClass
    public static void startPayments() throws Exception {
        FakeAndroidKeyStore.install();  // the device's key store, there before the app starts
        payments = PaymentServer.start();
    }

    @AfterClass
    public static void stopPayments() throws Exception {
        payments.stop();
    }

    /** Runs a suspending call of the SDK on the main dispatcher, as the app's coroutines call it. */
    @SuppressWarnings("unchecked")
    private static <T> T call(Function2<CoroutineScope, Continuation<? super T>, Object> block) throws InterruptedException {
        Deferred<T> result = BuildersKt.async(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, block);
        await(result::isCompleted);
        return result.getCompleted();
    }

    private static void loadedPages(View v, List<String> out) {
        if (v instanceof WebView && shadowOf((WebView) v).getLastLoadedUrl() != null) out.add(shadowOf((WebView) v).getLastLoadedUrl());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) loadedPages(((ViewGroup) v).getChildAt(i), out);
    }

    private static void noErrors(List<Throwable> errors) {
        if (!errors.isEmpty()) throw new AssertionError("the screen failed", errors.get(0));
    }

    @Test
    public void thePayScreenRegistersTheDeviceTakesAPinAndShowsTheCardMenu() throws Exception {
        StandInRunner.await(StandInRunner.logIn().getFeatures());  // as LoginFragment does after the login
        List<Throwable> errors = new ArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> errors.add(e));
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> errors.add(e));  // the SDK's worker threads
        // the onboarding's end link, with no splash before it: the app's start has set the SDK up
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("at.melnemex.mbanking://privatra/onboarding/end"))
                .setClass(ApplicationProvider.getApplicationContext(), DeepLinkDispatcherActivity.class);
        Intent intent;
        try (ActivityController<DeepLinkDispatcherActivity> d = Robolectric.buildActivity(DeepLinkDispatcherActivity.class, link).setup()) {
            intent = shadowOf(d.get()).getNextStartedActivity();
        }
        assertEquals("Privatra Pay Screen", intent.getStringExtra("compose_direction_bundle"));
        try (ActivityController<ComposeScreensContainerActivity> c = Robolectric.buildActivity(ComposeScreensContainerActivity.class, intent).setup()) {
            await(() -> c.get().getSupportFragmentManager().findFragmentByTag("BCUiPrivatraFragmentImpl") != null);
            Fragment sdk = c.get().getSupportFragmentManager().findFragmentByTag("BCUiPrivatraFragmentImpl");
            // the SDK's main page, in the user's language, in its web view
            List<String> pages = new ArrayList<>();
            await(() -> { pages.clear(); if (sdk.getView() != null) loadedPages(sdk.getView(), pages); return !errors.isEmpty() || !pages.isEmpty(); });
            noErrors(errors);
            assertTrue(sdk instanceof BCUiPrivatraFragmentImpl);
            assertTrue(sdk.getChildFragmentManager().getFragments().get(0) instanceof MainFragment);
            assertTrue(pages.toString(), pages.get(0).startsWith("https://appassets.androidplatform.net/assets/web/main.html?"));
            assertTrue(pages.toString(), pages.get(0).contains("currentLanguage=DE"));

            assertFalse(BCUiSdk.Companion.isSdkRegistered());
            assertTrue(call((scope, cont) -> BCUiSdk.Companion.setupPin("1357", cont)));
            assertTrue(BCUiSdk.Companion.isSdkRegistered());
            assertEquals("PT00000001", BCUiSdk.Companion.privatraId());

            call((scope, cont) -> BCUiSdk.Companion.lock(cont));
            assertFalse(BCUiSdk.Companion.isSdkUnlocked());
            assertFalse(call((scope, cont) -> BCUiSdk.Companion.unlock("2468", cont)));
            assertFalse(BCUiSdk.Companion.isSdkUnlocked());
            assertTrue(call((scope, cont) -> BCUiSdk.Companion.unlock("1357", cont)));
            assertTrue(BCUiSdk.Companion.isSdkUnlocked());

            // the settings sheet's card menu, as the SDK's RequestSettings loads it
            BCWrapper wrapper = KoinContext.INSTANCE.getKoin().get(JvmClassMappingKt.getKotlinClass(BCWrapper.class), null, null);
            BCCardMenu menu = call((scope, cont) -> wrapper.loadSettings(cont));
            assertEquals("Privatra", menu.getWalletSection().getDisplayName());
            List<String> items = new ArrayList<>();
            for (BCCardMenuSectionItem item : menu.getWalletSection().getItems()) items.add(item.getDisplayTitle());
            assertEquals(List.of("Payments", "Help", "Terms of use"), items);
            assertEquals("PT00000001-CR1", call((scope, cont) -> BCUiSdk.Companion.requestCardRequestToken(cont)));

            // the SDK's screens' PIN change (AuthorizationHandler), tutorial (RequestTutorialDataHandler) and card list (CardsHandler)
            assertTrue(call((scope, cont) -> wrapper.changePin("1357", "8642", cont)));
            call((scope, cont) -> BCUiSdk.Companion.lock(cont));
            assertFalse(call((scope, cont) -> BCUiSdk.Companion.unlock("1357", cont)));  // the old PIN is refused
            assertTrue(call((scope, cont) -> BCUiSdk.Companion.unlock("8642", cont)));
            Tutorial tutorial = call((scope, cont) -> wrapper.loadTutorial(cont));
            List<String> titles = new ArrayList<>();
            for (TutorialPage page : tutorial.getPages()) titles.add(page.getTitle());
            assertEquals(List.of("Pay with your phone", "Your PIN"), titles);
            assertEquals(List.of(), call((scope, cont) -> wrapper.getOnlineCards(List.of(), cont)));  // no card onboarded yet
            for (int i = 0; i < 25; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20); }  // the unlocks' tasks end on their threads
            noErrors(errors);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(null);
        }
    }
}
