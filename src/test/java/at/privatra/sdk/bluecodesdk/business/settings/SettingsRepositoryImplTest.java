package at.privatra.sdk.bluecodesdk.business.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import androidx.core.os.LocaleListCompat;
import androidx.test.core.app.ApplicationProvider;

import at.privatra.sdk.bluecodesdk.business.models.MCommerceData;
import at.privatra.sdk.bluecodesdk.public_.models.BCUiConfig;
import at.privatra.sdk.bluecodesdk.public_.models.BCUiLanguage;
import at.privatra.sdk.token.BCLanguage;
import at.privatra.sdk.token.BCSdkState;
import at.privatra.sdk.token.BCTokenManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The payment SDK's settings: its config, the host app's deep links and the UI language. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsRepositoryImplTest {

    private BCSdkState state = BCSdkState.SDK_REGISTERED;
    private BCTokenManager.Environment environment = BCTokenManager.Environment.PRODUCTION;

    /** The token manager's answers that the settings read; languages become their locales. */
    private final BCTokenManager tokenManager = (BCTokenManager) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[]{BCTokenManager.class}, (proxy, method, args) -> {
                switch (method.getName()) {
                    case "getState": return state;
                    case "getEnvironment": return environment;
                    case "setLanguages":
                        List<?> languages = (List<?>) args[0];
                        return LocaleListCompat.create(languages.stream().map(l -> ((BCLanguage) l).getLocale()).toArray(Locale[]::new));
                    default: throw new UnsupportedOperationException(method.getName());
                }
            });

    private final SettingsRepositoryImpl settings = new SettingsRepositoryImpl(ApplicationProvider.getApplicationContext(), tokenManager);

    /** A config with the given languages and every other parameter at its default. */
    static BCUiConfig config(BCUiLanguage... languages) throws Exception {
        for (Constructor<?> c : BCUiConfig.class.getConstructors()) {
            Class<?>[] types = c.getParameterTypes();
            if (types.length < 3 || types[types.length - 2] != int.class || !types[types.length - 1].getName().contains("DefaultConstructorMarker")) continue;
            Object[] args = new Object[types.length];
            int supported = 10;
            for (int i = 0; i < types.length - 2; i++) {
                if (types[i] == boolean.class) args[i] = false;
                else if (types[i] == int.class) args[i] = 0;
            }
            args[supported] = Arrays.asList(languages);
            args[types.length - 2] = ~(1 << supported);
            return (BCUiConfig) c.newInstance(args);
        }
        throw new AssertionError("no default-argument constructor");
    }

    @Test
    public void withoutAConfigTheSettingsFailOrStayEmpty() {
        try {
            settings.getConfig();
            fail();
        } catch (Exception e) {
            assertTrue(e.getMessage().startsWith("Missing Privatra UI SDK config."));
        }
        assertNull(settings.getLoyaltyData());
        try {
            settings.getSupportedLanguages();
            fail();
        } catch (IllegalStateException expected) {
        }
        settings.setDevDebugUrl("  ");
        assertNull(settings.getDevDebugUrl());
        settings.setDevDebugUrl("https://dev/");
        assertEquals("https://dev/", settings.getDevDebugUrl());
    }

    @Test
    public void theHostAppsDeepLinkIsReadByItsHost() throws Exception {
        settings.setConfig(config(BCUiLanguage.DE));
        settings.getConfig().setUrlScheme("mbanking://lookup?data=card-7");
        assertEquals("card-7", settings.getLookupData());
        assertNull(settings.getPromoCode());
        assertNull(settings.getRetailer());
        assertNull(settings.getMCommerceData());

        settings.getConfig().setUrlScheme("mbanking://promocode?code=SPRING");
        assertEquals("SPRING", settings.getPromoCode());
        assertNull(settings.getLookupData());

        settings.getConfig().setUrlScheme("mbanking://retailer?retailerId=42");
        assertEquals("42", settings.getRetailer());

        settings.clearUrlScheme();
        assertNull(settings.getRetailer());
        assertNull(settings.getMCommerceData());
    }

    @Test
    public void mCommerceRequestsNeedARegisteredSdk() throws Exception {
        settings.setConfig(config(BCUiLanguage.DE));
        settings.getConfig().setUrlScheme("mbanking://payment-request?code=98765&price=12.50&currency=EUR");
        MCommerceData payment = settings.getMCommerceData();
        assertSame(MCommerceData.RequestType.PAYMENT_REQUEST, payment.getRequestType());
        assertEquals("12.50", payment.getPrice());

        settings.getConfig().setUrlScheme("mbanking://request-barcode");
        assertSame(MCommerceData.RequestType.BARCODE_REQUEST, settings.getMCommerceData().getRequestType());
        settings.getConfig().setUrlScheme("mbanking://vas-request?code=1");
        assertSame(MCommerceData.RequestType.VAS_REQUEST, settings.getMCommerceData().getRequestType());

        state = BCSdkState.SDK_NEW;
        assertNull(settings.getMCommerceData());
    }

    @Test
    public void aBarcodeRequestIsAlsoReadFromTheLinksPath() throws Exception {
        settings.setConfig(config(BCUiLanguage.DE));
        settings.getConfig().setUrlScheme("mbanking://privatra/request-barcode");
        assertSame(MCommerceData.RequestType.BARCODE_REQUEST, settings.getMCommerceData().getRequestType());
    }

    @Test
    public void theUiSpeaksTheFirstSupportedLanguageAndTestBackendsAreKnown() throws Exception {
        settings.setConfig(config(BCUiLanguage.IT, BCUiLanguage.DE));
        assertSame(BCUiLanguage.IT, settings.getCurrentLanguage());
        settings.setConfig(config());
        try {
            settings.getSupportedLanguages();
            fail();
        } catch (IllegalStateException expected) {
        }
        assertSame(BCUiLanguage.EN, settings.getCurrentLanguage());

        assertFalse(settings.isTestEnvironment());
        environment = BCTokenManager.Environment.STAGING;
        assertTrue(settings.isTestEnvironment());
        environment = BCTokenManager.Environment.SANDBOX;
        assertTrue(settings.isTestEnvironment());
    }
}
