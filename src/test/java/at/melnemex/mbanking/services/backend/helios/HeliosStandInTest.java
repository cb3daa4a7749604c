package at.melnemex.mbanking.services.backend.helios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static at.melnemex.mbanking.features.depot.DepotScreensTest.await;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import androidx.test.core.app.ApplicationProvider;
import at.melnemex.mbanking.StandInRunner;
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The app's Helios REST calls (https://<service>.helios.test/api/, see BuildConfig) against the stand-in's Helios part. */
@RunWith(StandInRunner.class)
public class HeliosStandInTest {

    private static WebView webView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = webView(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }

    @Test
    public void theTransactionLimitPageOpensWithALinkCode() throws Exception {
        StandInRunner.logIn();
        List<Throwable> errors = new ArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> errors.add(error));
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ComposeScreensContainerActivity.class)
                .putExtra("compose_direction_bundle", "Transaction Limit WebView Screen/ip");
        ComposeScreensContainerActivity activity = Robolectric.buildActivity(ComposeScreensContainerActivity.class, intent).setup().get();
        await(() -> !errors.isEmpty() || webView(activity.getWindow().getDecorView()) != null
                && shadowOf(webView(activity.getWindow().getDecorView())).getLastLoadedUrl() != null);
        assertEquals(List.of(), errors);
        String url = shadowOf(webView(activity.getWindow().getDecorView())).getLastLoadedUrl();
        assertTrue("limit page: " + url, url != null && url.matches(".*/limits/limit-app\\.html\\?limit=ip&portalId=.*&code=\\d{6}&mode="));
        String code = url.replaceAll(".*&code=(\\d+).*", "$1");
        try (Scanner in = new Scanner(new URL(url).openStream(), "UTF-8")) {  // what the web view shows
            String page = in.useDelimiter("\\A").next();
            assertTrue(page, page.contains("Limit ip of Anna Berger, link code " + code + "."));
        }
    }

    /** A tap on a link of the page, as the web view asks its client. */
    private static boolean tapLink(WebView view, String url) {
        return shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        });
    }

    @Test
    public void onATabletWithNoDialerAPhoneLinkLeavesTheLimitPageOpenAndAWebLinkLoadsInIt() throws Exception {
        StandInRunner.logIn();
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ComposeScreensContainerActivity.class)
                .putExtra("compose_direction_bundle", "Transaction Limit WebView Screen/ip");
        ComposeScreensContainerActivity activity = Robolectric.buildActivity(ComposeScreensContainerActivity.class, intent).setup().get();
        await(() -> webView(activity.getWindow().getDecorView()) != null);
        WebView view = webView(activity.getWindow().getDecorView());
        shadowOf((Application) ApplicationProvider.getApplicationContext()).checkActivities(true);  // no dialer, no mail app
        assertTrue(tapLink(view, "tel:+4315050"));
        String help = "https://online.bank.example/help?contact=mailto:service@bank.example";
        tapLink(view, help);
        assertEquals(help, shadowOf(view).getLastLoadedUrl());
    }
}
