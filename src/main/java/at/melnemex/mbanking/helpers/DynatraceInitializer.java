/*
 * Restarts the Dynatrace agent for a given BankingEnvironment. initDynatrace first runs a guarded
 * stop step under the lock object from u_2.a. It then looks up the application id and beacon URL
 * for the environment in two BuildConfig maps, checks and reshapes both into a configuration, and
 * passes that to u_2.d with the Application and, for an Activity context, the activity. An
 * unusable URL or id leaves the configuration null, and it is still passed on.
 */
package at.melnemex.mbanking.helpers;

import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;

import com.dynatrace.android.agent.p_2;
import com.dynatrace.android.agent.u_2;
import com.dynatrace.android.agent.x_2;

import at.melnemex.mbanking.services.disposer.model.BankingEnvironment;

import java.util.Map;

public abstract class DynatraceInitializer
{
    public static final org.slf4j.Logger LOG = org.slf4j.LoggerFactory.getLogger(DynatraceInitializer.class);



    /**
     * Shuts down a running Dynatrace agent and starts it again with the corresponding credentials.
     *
     * @param disposition Indicates which credentials/URL to be used for dynatrace.
     * @param contextWrapper Context of the application.
     */


    public static void initDynatrace(BankingEnvironment disposition, ContextWrapper contextWrapper)
    {
        // shut down a running agent first
        Object shutdownLock = u_2.a;
        // Breaking out of this labeled block skips the rest of the stop step, including the start
        // call after the synchronized section. The environment setup below runs either way.
        shutdown:
        {
            synchronized (shutdownLock)
            {
                // The stop step goes ahead only when u_2.b flips from true to false in this one
                // compareAndSet. Two concurrent callers therefore cannot both run it, and a
                // repeated call finds the flag already false.
                if (!u_2.b.compareAndSet(true, false))
                {
                    if (x_2.a)
                    {
                        com.dynatrace.android.agent.util.a_2.h("Not initialized - skip shutdown");
                    }
                    break shutdown;
                }
                com.dynatrace.android.agent.l.d("agent shutdown");
                Thread.UncaughtExceptionHandler currentHandler = Thread.getDefaultUncaughtExceptionHandler();
                // The default uncaught-exception handler is replaced by crash.b_2.c only when the
                // current one is an instance of crash.a_2; any other handler stays in place.
                if (currentHandler != null
                        && currentHandler instanceof com.dynatrace.android.agent.crash.a_2)
                {
                    Thread.setDefaultUncaughtExceptionHandler(com.dynatrace.android.agent.crash.b_2.c);
                    if (x_2.a)
                    {
                        com.dynatrace.android.agent.util.a_2.h("Unregistered agent crash handler");
                    }
                }
                else if (x_2.a)
                {
                    com.dynatrace.android.agent.util.a_2.h("There is no agent crash handler to be unregistered.");
                }
                com.dynatrace.android.agent.crash.b_2.a = false;
                com.dynatrace.android.agent.m crashListener = com.dynatrace.android.agent.l.m;
                if (crashListener != null)
                {
                    com.dynatrace.android.agent.crash.b_2.b.remove(crashListener);
                }
                com.dynatrace.android.agent.l.j.h();
            }
            new at.privatra.sdk.token.libraries.com.squareup.okio.c_2().start();
        }

        // Both fields must exist in BuildConfig. Otherwise readBuildConfigField returns null and
        // the map lookups below throw a NullPointerException.
        Map<String, String> appIdMap = (Map<String, String>) ThemeAndFlavorResolver.readBuildConfigField(contextWrapper, "DYNATRACE_APP_IDS");
        Map<String, String> urlMap = (Map<String, String>) ThemeAndFlavorResolver.readBuildConfigField(contextWrapper, "DYNATRACE_URLS");
        com.dynatrace.android.agent.conf.b_2 configBuilder;
        String appID = null;
        String URL = null;

        // COMPLETED selects the TEST entries, FORCED the INTEGRATION entries and CANCELLED the
        // PRODUCTION entries. Any other environment leaves appID and URL null, and a null
        // disposition throws here.
        if (disposition.equals(BankingEnvironment.COMPLETED))
        {
            appID = appIdMap.get("TEST");
            URL = urlMap.get("TEST");
        }
        else if (disposition.equals(BankingEnvironment.FORCED))
        {
            appID = appIdMap.get("INTEGRATION");
            URL = urlMap.get("INTEGRATION");
        }
        else if (disposition.equals(BankingEnvironment.CANCELLED))
        {
            appID = appIdMap.get("PRODUCTION");
            URL = urlMap.get("PRODUCTION");
        }

        configBuilder = new com.dynatrace.android.agent.conf.b_2(appID, URL);

        // Field a is set before the builder's fields are copied into config, so that constructor
        // argument position always receives true.
        configBuilder.a = true;

        com.dynatrace.android.agent.conf.a_2 config = null;

        String trimmedBeaconUrl = null;
        String trimmedApplicationId = null;


        if (URL != null)
        {
            // Group 1 is the optional http or https scheme. Group 2 is the host with optional user
            // info before an @ and an optional numeric port. Group 3 is everything after the next
            // slash, up to any question mark.
            String urlRegex = "^(https?://)?([^\\s/$.?#](?::?[^\\s?]*\\@)?[^\\s/:?]*(?::[\\d]+)?)(?:/|$)([^\\s?]*)";
            trimmedBeaconUrl = URL.trim();
            if (trimmedBeaconUrl.length() <= 0)
            {
                trimmedBeaconUrl = null;
            }

            String normalizedUrl = null;
            if (trimmedBeaconUrl != null)
            {
                java.util.regex.Matcher urlMatcher = java.util.regex.Pattern
                    .compile(urlRegex)
                    .matcher(trimmedBeaconUrl);
                urlMatcher.find();
                // matches() tests the whole trimmed string, so text with a question mark or inner
                // whitespace is rejected even when find() located a prefix.
                if (!urlMatcher.matches())
                {
                    normalizedUrl = null;
                }
                else
                {
                    java.lang.String protocol = urlMatcher.group(1);
                    java.lang.String host = urlMatcher.group(2);
                    java.lang.String port = urlMatcher.group(3);
                    if (host != null && !host.isEmpty())
                    {
                        if (port != null && !port.isEmpty())
                        {
                            StringBuilder sb = new StringBuilder();
                            sb.append(protocol == null ? "https://" : protocol);
                            sb.append(host);
                            if (!port.isEmpty())
                            {
                                sb.append("/");
                                if (port.endsWith("/"))
                                {
                                    int len = port.length();
                                    sb.append(port, 0, len - 1);
                                }
                                else
                                {
                                    sb.append(port);
                                }
                            }

                            normalizedUrl = sb.toString();
                        }
                        else
                        {
                            normalizedUrl = null;
                        }
                    }
                    else
                    {
                        normalizedUrl = null;
                    }
                }
            }

            // Without a usable URL, config stays null and the application id is never examined.
            if (normalizedUrl == null)
            {
                com.dynatrace.android.agent.util.a_2.a();
                com.dynatrace.android.agent.util.a_2.a();
            }
            else
            {
                String normalizedApplicationId = null;

                // A null or blank application id also leaves config null.
                if (appID != null)
                {
                    normalizedApplicationId = appID.trim();
                    if (normalizedApplicationId.length() <= 0)
                    {
                        normalizedApplicationId = null;
                    }
                }

                if (normalizedApplicationId == null)
                {
                    com.dynatrace.android.agent.util.a_2.a();
                    com.dynatrace.android.agent.util.a_2.a();
                }
                else
                {
                    trimmedApplicationId = com.dynatrace.android.agent.util.a_2.e(250, normalizedApplicationId);
                    // Underscores in a_2.g's result are replaced with %5F before it becomes the
                    // second constructor argument.
                    String htmlEncodedAppId = com.dynatrace.android.agent.util.a_2.g(trimmedApplicationId).replaceAll("_", "%5F");
                    int applicationIDLength = configBuilder.j;
                    boolean sslPinningEnabled = configBuilder.a;
                    String[] sslPinningCertificates = configBuilder.b;
                    String[] sslPinningSelfSignedCACertificates = configBuilder.c;
                    boolean sslStrictMode = configBuilder.k;
                    int sslCipherSecurityLevel = configBuilder.e;
                    int ipAddressMasking = configBuilder.f;
                    boolean sslCertificateRevocationTransparencyEnabled = configBuilder.g;
                    boolean sslCertificateRevocationOCSPStaplingEnabled = configBuilder.h;
                    boolean capture = configBuilder.d;
                    boolean userOptIn = configBuilder.i;
                    config = new com.dynatrace.android.agent.conf.a_2(trimmedApplicationId, htmlEncodedAppId, normalizedUrl, sslCipherSecurityLevel, ipAddressMasking, sslCertificateRevocationTransparencyEnabled, sslCertificateRevocationOCSPStaplingEnabled, capture, sslPinningEnabled, userOptIn, sslPinningCertificates, sslPinningSelfSignedCACertificates, applicationIDLength, sslStrictMode);
                }
            }
        }
        else
        {
            com.dynatrace.android.agent.util.a_2.a();
        }

        // An Application is used as is. An Activity contributes its application context, cast to
        // Application, and itself. Any other wrapper supplies only its application context, which
        // must be an Application for the cast to succeed.
        if (contextWrapper instanceof Application)
        {
            u_2.d((Application) contextWrapper, null, config);
        }
        else if (contextWrapper instanceof Activity)
        {
            u_2.d((Application) (
                (Activity) contextWrapper).getApplicationContext(), (Activity) contextWrapper, config);
        }
        else
        {
            u_2.d((Application) contextWrapper.getApplicationContext(), null, config);
        }
    }



    /**
     * Gets a p_2 from u_2.a for the action, passes the second argument to its d, then calls its a.
     */
    public static void reportEvent(String action, String event)
    {
        p_2 session;
        session = u_2.a(action);
        session.d(event);
        session.a();
    }



    /**
     * Makes the same three calls as reportEvent; only the parameter name differs.
     */
    public static void reportAction(String action, String value)
    {
        p_2 session;
        session = u_2.a(action);
        session.d(value);
        session.a();
    }
}
