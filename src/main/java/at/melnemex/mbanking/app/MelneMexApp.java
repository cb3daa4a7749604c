/*
 * Sets up process-wide state when the application starts: Dynatrace diagnostic mode, a one-time
 * default country, log4j output to logcat and an optional daily rolling file, Firebase, the
 * payment SDK, an image cache, the session's push token and a receiver for token updates. After
 * setup, a ten-second interval hands each tick to MelneMexAppCallback, which logs out expired
 * sessions; the same callback stores a token fetched from Firebase. Process lifecycle events drive
 * the lock screen: going to the background with lock_screen on starts a five-second timer that
 * sets initialized, and returning to the foreground cancels it first. A locale change updates the
 * session and recounts messages.
 */
package at.melnemex.mbanking.app;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Environment;
import android.preference.PreferenceManager;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDexApplication;

import at.privatra.sdk.bluecodesdk.features.webview.rust.LoaderRepositories;
import at.melnemex.mbanking.features.splash.PrivatraSdkInitializer;
import at.melnemex.mbanking.helpers.DynatraceInitializer;
import at.melnemex.mbanking.helpers.SharedPreferencesSettings;
import at.melnemex.mbanking.helpers.ImageCache;
import at.melnemex.mbanking.helpers.ThemeAndFlavorResolver;
import at.melnemex.mbanking.repositories.CountMessagesCoroutine;
import at.melnemex.mbanking.service.ContextInformation;
import at.melnemex.mbanking.services.session.SessionEntryPoint;
import at.melnemex.mbanking.services.session.SessionManager;
import at.melnemex.mbanking.services.disposer.DisposerServiceImpl;
import at.melnemex.mbanking.services.disposer.model.BankingEnvironment;
import at.privatra.sdk.bluecodesdk.public_.models.BCUiEnvironment;

import com.dynatrace.apm.uem.mobile.android.UemAction;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import de.mindpipe.android.logging.log4j.LogCatAppender;
import de.mindpipe.android.logging.log4j.LogConfigurator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.future.FutureKt;

import org.apache.log4j.Category;
import org.apache.log4j.Level;
import org.apache.log4j.LogManager;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.RollingFileAppender;
import org.apache.log4j.helpers.LogLog;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class MelneMexApp extends MultiDexApplication  implements LifecycleObserver {

    /**
     * Assigned at the very start of onCreate and null before that.
     */
    public static MelneMexApp instance;
    public SessionEntryPoint sessionService;
    public SharedPreferencesSettings preferences;
    public LoaderRepositories rustBridge;
    public DisposerServiceImpl disposerService;
    /**
     * Set only when the app goes to the background with lock_screen on, and disposed when it comes
     * back to the foreground.
     */
    public Disposable lockScreenTimer;

    public Logger log;
    /**
     * Becomes true when the five-second background timer fires; nothing in this class sets it back
     * to false.
     */
    public boolean initialized = false;
    /**
     * Null until onCreate builds it from the package name; MelneMexAppCallback reads it for each
     * forced-logout broadcast.
     */
    public static String forceLogoutAction;
    /** Sent when the session changed to another portal (ChangePortalBroadcastReceiver). */
    public static final String ACTION_CHANGE_PORTAL = "at.melnemex.mbanking.CHANGE_PORTAL";

    /**
     * Raw map read by findAgent with a UUID key, so every value stored here must be a UemAction.
     */
    public final HashMap agentsByUuid = new HashMap<>();

    public abstract HashMap pushMap();

    /**
     * Returns null when no agent is stored for the UUID. Any stored value that is not a UemAction makes
     * the cast throw.
     */
    public final UemAction findAgent(UUID uuid) {
        Objects.toString(agentsByUuid.get(uuid));
        return (UemAction) agentsByUuid.get(uuid);
    }

    public LogConfigurator logConfig;

    /**
     * File logging needs both this and the file_logging preference in app_config to be true.
     */
    public abstract boolean isFileLoggingEnabled();

    public abstract HashMap agentMap();

    public abstract ContextInformation contextInformation();

    /**
     * logConfig, disposerService, preferences and sessionService are read below but not assigned
     * here, so they must be non-null before this runs.
     */
    public void onCreate() {
        com.dynatrace.android.callback.a_2.f(this);
        instance = this;

        // Aware of app lifecycles (foreground/ background)
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        // logging mode of dynatrace
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putString("CPWR_DiagMode", "1");
        editor.apply();

        SharedPreferences prefs = getSharedPreferences("app_config", Context.MODE_PRIVATE);
        // Runs once per install, because the flag reads as true until it is written false; commit
        // writes both values synchronously before startup goes on.
        if (prefs.getBoolean("first_app_start", true)) {
            String defaultCountry = Locale.getDefault().getCountry();
            prefs.edit().putString("country_list", defaultCountry).commit();
            prefs.edit().putBoolean("first_app_start", false).commit();
        }

        // Built from the package name, so the action differs per package. It must be set before
        // stayLoggedInCheck starts, because MelneMexAppCallback.accept builds its broadcast from
        // it.
        MelneMexApp.forceLogoutAction = getApplicationContext().getPackageName() + ".forceLogout";
        getApplicationContext().getPackageName();
        super.onCreate();
        // Firebase must be initialized before the FirebaseMessaging.getInstance calls further
        // down.
        FirebaseApp.initializeApp(this);

        // noch mehr logging
        logConfig.setUseFileAppender(false);
        // These defaults leave only logcat output at DEBUG unless the file-logging block below
        // turns the file appender on.
        logConfig.setRootLevel(Level.DEBUG);
        SharedPreferences prefs_file_logging = getSharedPreferences("app_config", Context.MODE_PRIVATE);
        if (isFileLoggingEnabled() && prefs_file_logging.getBoolean("file_logging", false)) {
            SimpleDateFormat yyMMdd = new SimpleDateFormat("yyMMdd");
            // The name is the external storage path, a slash, the package name, an underscore, six
            // yyMMdd digits and ".log", so the first start on a new day opens a new file.
            logConfig.setFileName(Environment.getExternalStorageDirectory().toString() + "/" + getPackageName() + "_" + yyMMdd.format(new Date()) + ".log");
            logConfig.setFilePattern("%d - [%c] -%p : %m%n");

            // 10 * 1024 * 1024 = 10,485,760 bytes; past this size the rolling appender moves the
            // file to a backup.
            logConfig.setUseFileAppender(true);       logConfig.setMaxFileSize(10 * 1024 * 1024);
            logConfig.setImmediateFlush(true);
        }

        Category rootLogger = LogManager.getRootLogger();
        // Resetting drops appenders that are already attached, so the ones added below are not
        // doubled.
        if (logConfig.isResetConfiguration()) {
            LogManager.getLoggerRepository().resetConfiguration();
        }
        LogLog.setInternalDebugging(false);

        if (logConfig.isUseFileAppender()) {
            Category logger = LogManager.getRootLogger();
            PatternLayout layout = new PatternLayout(logConfig.getFilePattern());
            String filename = logConfig.getFileName();
            RollingFileAppender rfAppender;

            try {
                // A log file that cannot be opened ends startup with a RuntimeException.
                rfAppender = new RollingFileAppender(layout, filename);
            }
            catch(IOException e) {
                throw new RuntimeException("Exception configuring log system", e);
            }

            rfAppender.setMaxBackupIndex(logConfig.getMaxBackupSize());
            rfAppender.setMaximumFileSize(logConfig.getMaxFileSize());
            rfAppender.setImmediateFlush(logConfig.isImmediateFlush());
            logger.addAppender(rfAppender);
        }

        // The logcat tag is the logger name (%c); the message uses getLogCatPattern.
        if (logConfig.isUseLogCatAppender()) {
            Category logger = LogManager.getRootLogger();
            PatternLayout layout = new PatternLayout(logConfig.getLogCatPattern());
            PatternLayout tagLayout = new PatternLayout("%c");

            LogCatAppender logcatAppender = new LogCatAppender();
            logcatAppender.setTagLayout(tagLayout);
            logcatAppender.setLayout(layout);
            logger.addAppender(logcatAppender);
        }

        rootLogger.setLevel(logConfig.getRootLevel());


        // Obtained only after log4j has been configured above.
        log = LoggerFactory.getLogger(MelneMexApp.class);

        DynatraceInitializer.initDynatrace(disposerService.getEnvironment(), this);
        // the payment SDK for every start, also one from a link or shortcut (the splash screen sets it up again)
        new PrivatraSdkInitializer(this, (String) ThemeAndFlavorResolver.readBuildConfigField(this, "SDK_HOST"),
                disposerService.getEnvironment() == BankingEnvironment.CANCELLED ? BCUiEnvironment.PRODUCTION : BCUiEnvironment.SANDBOX).run();

        // The cache is created only if none exists yet; the class lock serializes this check with
        // any other code that locks on ImageCache.class.
        synchronized (ImageCache.class) {
            if (ImageCache.instance == null) {
                ImageCache.instance = new ImageCache(0);
            }
        }
        // Started only after forceLogoutAction has been set above, because each tick may broadcast
        // it.
        stayLoggedInCheck();

        // An empty string means that no token has been stored yet.
        String gmsPushToken = preferences.prefs.getString("gms_push_token", "");
        String hmsPushToken = preferences.prefs.getString("hms_push_token", "");

        // The GMS token is preferred; the HMS token is only used without Google services
        if(ThemeAndFlavorResolver.isGmsAvailable(MelneMexApp.this.getApplicationContext()) && !ThemeAndFlavorResolver.isHuaweiAvailable(MelneMexApp.this.getApplicationContext())){
            // With no stored GMS token, the token is fetched asynchronously.
            // MelneMexAppCallback.onComplete stores it and puts it into the session.
            if(gmsPushToken.isEmpty()){
                FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new MelneMexAppCallback(this));
            }else{
                ((SessionManager) sessionService).sessionData.pushToken = gmsPushToken;
            }
        }else if(!ThemeAndFlavorResolver.isGmsAvailable(MelneMexApp.this.getApplicationContext()) && ThemeAndFlavorResolver.isHuaweiAvailable(MelneMexApp.this.getApplicationContext())){
            // With only Huawei services, no token is requested here; the session gets the stored
            // HMS token, or none until PushTokenReceiver delivers one.
            if(!hmsPushToken.isEmpty()){
                ((SessionManager) sessionService).sessionData.pushToken = hmsPushToken;
            }
        }else if(ThemeAndFlavorResolver.isGmsAvailable(MelneMexApp.this.getApplicationContext()) && ThemeAndFlavorResolver.isHuaweiAvailable(MelneMexApp.this.getApplicationContext())){
            // With both services present, the GMS path is taken just as with GMS alone; with
            // neither present, no token is set.
            if(gmsPushToken.isEmpty()){
                FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new MelneMexAppCallback(this));
            }else{
                ((SessionManager) sessionService).sessionData.pushToken = gmsPushToken;
            }
        }

        // Type 0 makes the receiver treat its owner as this application.
        PushTokenReceiver intentReceiver = new PushTokenReceiver(this, 0);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("at.melnemex.mbanking.services.pushAlert.FirebasePushAlertService.ON_NEW_TOKEN");
        intentFilter.addAction("at.melnemex.mbanking.services.pushAlert.HuaweiPushAlertService.ON_NEW_TOKEN");
        // Because the receiver is not exported, other apps cannot deliver these token actions to
        // it.
        ContextCompat.registerReceiver(this, intentReceiver, intentFilter,ContextCompat.RECEIVER_NOT_EXPORTED);

        // Errors that reach no subscriber any more (after a disposal) are dropped, not rethrown.
        RxJavaPlugins.setErrorHandler(throwable -> { });
    }

    // Checks every ten seconds whether the session has expired
    private void stayLoggedInCheck() {
        // The first tick comes after 10 s and then one every 10 s; each is observed on the main
        // thread, so accept runs there.
        Observable.interval(10000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation())
                .subscribe(new MelneMexAppCallback(this));
    }

    /**
     * ProcessLifecycleOwner, registered in onCreate, sends this when the app as a whole comes to
     * the foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        // remove timer when app resumes
        if (lockScreenTimer != null) lockScreenTimer.dispose();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onMoveToBackground() {
        // Example: leaving with lock_screen on and returning after 3 s disposes the timer before
        // it fires, so initialized is unchanged; returning after 6 s finds it already true.
        if (preferences.prefs.getBoolean("lock_screen", false)) {
            lockScreenTimer = Observable.timer(5L, TimeUnit.SECONDS)
                    .subscribe(tick -> initialized = true); // the next resume shows the lock (MelneMexBaseActivity)
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        // Only a real locale change updates the session and starts a new message count.
        if (!((SessionManager) sessionService).sessionData.locale.equals(newConfig.locale))
        {
            ((SessionManager) sessionService).sessionData.locale = newConfig.locale;

            // The count runs in GlobalScope as a future that is not awaited, so this method
            // returns at once.
            FutureKt.future(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CountMessagesCoroutine(rustBridge, null));
        }
    }
}
