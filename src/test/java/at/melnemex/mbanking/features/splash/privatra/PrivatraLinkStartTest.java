package at.melnemex.mbanking.features.splash.privatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import at.melnemex.mbanking.StandInRunner;
import at.melnemex.mbanking.activities.DeepLinkDispatcherActivity;
import at.melnemex.mbanking.features.depot.DepotScreensTest;
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity;
import at.privatra.sdk.bluecodesdk.features.privatra.BCUiPrivatraFragmentImpl;
import at.privatra.sdk.bluecodesdk.public_.BCUiSdk;
import at.privatra.sdk.token.FakeAndroidKeyStore;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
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
 * The payment SDK's onboarding end link starts the app (no splash screen before it, in a sandbox of its own, as a
 * cold start): the Pay screen opens with the SDK's fragment, a PIN is set up and the SDK unlocks with it, with no
 * failure on the SDK's worker threads.
 */
@RunWith(StandInRunner.class)
@Config(qualifiers = "de-rAT")
public class PrivatraLinkStartTest {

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

    @SuppressWarnings("unchecked")
    private static <T> T call(Function2<CoroutineScope, Continuation<? super T>, Object> block) throws InterruptedException {
        Deferred<T> result = BuildersKt.async(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, block);
        DepotScreensTest.await(result::isCompleted);
        return result.getCompleted();
    }

    @Test
    public void theEndLinkStartingTheAppOpensThePayScreenWhichUnlocks() throws Exception {
        StandInRunner.await(StandInRunner.logIn().getFeatures());
        List<Throwable> errors = new ArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> errors.add(e));
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> errors.add(e));  // the SDK's worker threads
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("at.melnemex.mbanking://privatra/onboarding/end"))
                .setClass(ApplicationProvider.getApplicationContext(), DeepLinkDispatcherActivity.class);
        Intent pay;
        try (ActivityController<DeepLinkDispatcherActivity> d = Robolectric.buildActivity(DeepLinkDispatcherActivity.class, link).setup()) {
            pay = shadowOf(d.get()).getNextStartedActivity();
        }
        assertEquals("Privatra Pay Screen", pay.getStringExtra("compose_direction_bundle"));
        try (ActivityController<ComposeScreensContainerActivity> c = Robolectric.buildActivity(ComposeScreensContainerActivity.class, pay).setup()) {
            DepotScreensTest.await(() -> !errors.isEmpty() || c.get().getSupportFragmentManager().findFragmentByTag("BCUiPrivatraFragmentImpl") != null);
            for (int i = 0; i < 20; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20); }
            assertEquals(List.of(), errors);
            assertTrue(c.get().getSupportFragmentManager().findFragmentByTag("BCUiPrivatraFragmentImpl") instanceof BCUiPrivatraFragmentImpl);

            assertTrue(call((scope, cont) -> BCUiSdk.Companion.setupPin("1357", cont)));
            call((scope, cont) -> BCUiSdk.Companion.lock(cont));
            assertFalse(BCUiSdk.Companion.isSdkUnlocked());
            assertTrue(call((scope, cont) -> BCUiSdk.Companion.unlock("1357", cont)));
            assertTrue(BCUiSdk.Companion.isSdkUnlocked());
            for (int i = 0; i < 25; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20); }  // the unlock's tasks end on their threads
            assertEquals(List.of(), errors);
        } finally {
            BCUiSdk.Companion.reset();  // the SDK's registration outlives the class's sandbox
            Thread.setDefaultUncaughtExceptionHandler(null);
        }
    }
}
