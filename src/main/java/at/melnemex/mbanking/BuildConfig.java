package at.melnemex.mbanking;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import at.melnemex.mbanking.models.DrawerItemConfig;
import at.melnemex.mbanking.models.DrawerItemIdentifier;
import at.melnemex.mbanking.services.disposer.model.LabeledValue;

/**
 * The build's configuration, as the build writes it for the app's package; read by reflection
 * through ThemeAndFlavorResolver.readBuildConfigField. The maps are keyed by environment (TEST,
 * INTEGRATION, PRODUCTION). All environments point at the backend stand-in on this machine
 * (stubs/backend): its base URL comes from the system property "backend.url" (a test sets it to
 * BankServer.getBackendUrl() before the app starts), else http://127.0.0.1:8080/international-services.
 * The stand-in speaks plain HTTP, so no certificate is pinned for it. Its Helios services are reached as
 * https://<service>.<host>/api/, the host from the system property "helios.host" (a test sets it to
 * BankServer.getHeliosHost()), else helios.test:8443; the names resolve to 127.0.0.1 through
 * stubs/backend/hosts and its self-signed certificate is trusted through stubs/backend/helios-trust.p12
 * (both given to the test JVM in pom.xml); no certificate is pinned for it either.
 */
public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "at.dravolio.mbanking";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "development";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.0";

  private static final String BACKEND_URL = System.getProperty("backend.url", "http://127.0.0.1:8080/international-services");

  public static final String[] ENVIRONMENTS = new String[] {"TEST", "INTEGRATION", "PRODUCTION"};
  public static final HashMap<String, String> BACKEND_URLS = byEnvironment(BACKEND_URL);
  public static final HashMap<String, String> BACKEND_WS_URLS = byEnvironment(BACKEND_URL.replaceFirst("^http", "ws") + "/websocket");
  public static final HashMap<String, String> CERTIFICATE_FINGERPRINT = new HashMap<>();
  public static final HashMap<String, String> HELIOS_BACKEND_URLS = byEnvironment(System.getProperty("helios.host", "helios.test:8443"));
  public static final HashMap<String, String> HELIOS_CERTIFICATE_FINGERPRINT = new HashMap<>();
  // The web pages' base: the app appends their paths (limits/limit-app.html ...).
  public static final HashMap<String, String> AEM_URL = byEnvironment(BACKEND_URL.replaceFirst("/international-services$", "/aem/"));
  public static final ArrayList<LabeledValue> DISPOSERS = new ArrayList<>();
  // Backend account category -> AccountCategory: 1 current accounts, 2 savings accounts.
  public static final HashMap<Integer, String> ACCOUNT_CATEGORIES = new HashMap<>();
  static {
    ACCOUNT_CATEGORIES.put(1, "ACCOUNT");
    ACCOUNT_CATEGORIES.put(2, "SAVINGS_ACCOUNT");
  }
  // No monitoring server here: without an app id and beacon URL the agent is not configured.
  public static final HashMap<String, String> DYNATRACE_APP_IDS = new HashMap<>();
  public static final HashMap<String, String> DYNATRACE_URLS = new HashMap<>();
  // The scheme of the app's own links (at.melnemex.mbanking://privatra/onboarding/end ...), which the payment SDK
  // takes as the app's scheme (appScheme) for the links that return to the app.
  public static final String PRIVATRA_RETURN_LINK = "at.melnemex.mbanking";
  // The host app as the payment SDK names it to its server (X-Sdk-Host), which registers only hosts it verified.
  public static final String SDK_HOST = APPLICATION_ID;
  public static final String CHAT_VISOR_TENANT_ID = "";
  public static final String CHAT_VISOR_TENANT_TOKEN = "";
  public static final HashMap<String, String> CHAT_VISOR_TENANT_SERVERS = new HashMap<>();
  public static final boolean CHAT_VISOR_USER_TAGGING = false;

  public static final List<DrawerItemConfig> NAVIGATION_ITEMS = Arrays.asList(
      new DrawerItemConfig(DrawerItemIdentifier.Login.INSTANCE),
      new DrawerItemConfig(DrawerItemIdentifier.Logout.INSTANCE),
      new DrawerItemConfig(DrawerItemIdentifier.BankingSection.INSTANCE),
      new DrawerItemConfig(DrawerItemIdentifier.FinancialOverview.INSTANCE),
      new DrawerItemConfig(DrawerItemIdentifier.Transfer.INSTANCE),
      new DrawerItemConfig(DrawerItemIdentifier.SelfTransfer.INSTANCE),
      new DrawerItemConfig(DrawerItemIdentifier.StandingOrder.INSTANCE),
      new DrawerItemConfig(DrawerItemIdentifier.TransferState.INSTANCE),
      new DrawerItemConfig(DrawerItemIdentifier.PFM.INSTANCE),
      new DrawerItemConfig(DrawerItemIdentifier.SecurityOrderSection.INSTANCE),
      new DrawerItemConfig(DrawerItemIdentifier.SecurityOrder.INSTANCE),
      new DrawerItemConfig(DrawerItemIdentifier.SecurityOrderBook.INSTANCE),
      new DrawerItemConfig(DrawerItemIdentifier.ServiceSection.INSTANCE),
      new DrawerItemConfig(DrawerItemIdentifier.EService.INSTANCE),
      new DrawerItemConfig(DrawerItemIdentifier.EBox.INSTANCE),
      new DrawerItemConfig(DrawerItemIdentifier.PushNotifications.INSTANCE),
      new DrawerItemConfig(DrawerItemIdentifier.AEM.INSTANCE),
      new DrawerItemConfig(DrawerItemIdentifier.EAM.INSTANCE),
      new DrawerItemConfig(DrawerItemIdentifier.Privatra.INSTANCE),
      new DrawerItemConfig(DrawerItemIdentifier.MessageSection.INSTANCE),
      new DrawerItemConfig(DrawerItemIdentifier.News.INSTANCE),
      new DrawerItemConfig(DrawerItemIdentifier.CurrencyConverter.INSTANCE),
      new DrawerItemConfig(DrawerItemIdentifier.ContactSection.INSTANCE),
      new DrawerItemConfig(DrawerItemIdentifier.ContactFeedback.INSTANCE),
      new DrawerItemConfig(DrawerItemIdentifier.Settings.INSTANCE),
      new DrawerItemConfig(DrawerItemIdentifier.FaqImprint.INSTANCE));

  private static HashMap<String, String> byEnvironment(String url) {
    HashMap<String, String> urls = new HashMap<>();
    for (String environment : ENVIRONMENTS) {
      urls.put(environment, url);
    }
    return urls;
  }
}
