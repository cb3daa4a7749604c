package at.melnemex.mbanking;


import androidx.test.core.app.ApplicationProvider;
import at.dravolio.mbanking.app.AppComponent;
import at.dravolio.mbanking.app.DravolioApp;
import at.melnemex.mbanking.features.depot.DepotScreensTest;
import at.melnemex.mbanking.services.session.SessionManager;
import at.melnemex.mbanking.services.session.SessionStepFunction;
import backend.BankServer;
import chat.ChatServer;
import io.reactivex.Observable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.runner.notification.RunNotifier;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Runs a test class against stubs/backend: each class gets a fresh stand-in (its starting data) on the one
 * free port that all such classes share (and one for its Helios services over HTTPS), so the sandbox's
 * BuildConfig keeps one backend.url and helios.host; the sandbox
 * shares the stand-in's package with the runner.
 */
public class StandInRunner extends RobolectricTestRunner {
    private static int port, heliosPort, chatPort;
    private final BankServer server;
    private final ChatServer chat;

    public StandInRunner(Class<?> testClass) throws InitializationError, IOException {
        super(testClass);
        server = BankServer.start(port, heliosPort, null);
        port = server.getPort();
        heliosPort = server.getHeliosPort();
        System.setProperty("backend.url", server.getBackendUrl());
        System.setProperty("helios.host", server.getHeliosHost());
        chat = ChatServer.start(chatPort);  // the chat vendor's stand-in (stubs/chat), reached as ChatServer.running()
        chatPort = chat.getPort();
        System.setProperty("chat.host", chat.getHost());
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return AppClassesRunner.withAppClasses(new InstrumentationConfiguration.Builder(
                super.createClassLoaderConfig(method)).doNotAcquirePackage("backend").doNotAcquirePackage("paymentserver").doNotAcquirePackage("chat").build(), method.getDeclaringClass());
    }

    @Override
    protected void beforeTest(org.robolectric.internal.bytecode.Sandbox sandbox, FrameworkMethod method, java.lang.reflect.Method bootstrappedMethod) throws Throwable {
        AppClassesRunner.installContentProviders(sandbox);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    @Override
    public void run(RunNotifier notifier) {
        try { super.run(notifier); } finally { server.stop(); chat.stop(); }
    }

    /** Subscribes and runs the main looper (the app observes on it) a frame at a time, so that a pending layout's
     *  barrier can't hold the answer back, until a value or an error. */
    public static Object await(Observable<?> source) throws InterruptedException {
        AtomicReference<Object> box = new AtomicReference<>();
        source.subscribe(v -> box.compareAndSet(null, v), e -> box.compareAndSet(null, e));
        DepotScreensTest.await(() -> { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16)); return box.get() != null; });
        return box.get();
    }

    /** The app's object graph. */
    public static AppComponent component() {
        return (AppComponent) ((DravolioApp) ApplicationProvider.getApplicationContext()).generatedComponent();
    }

    /** Logs user 10000001 in as LoginFragment does; the session manager, logged in. */
    public static SessionManager logIn() throws InterruptedException {
        return logIn("10000001", "24680", "DEV1");
    }

    /** Logs the user in with the PIN as LoginFragment does, from the given device. */
    public static SessionManager logIn(String user, String pin, String device) throws InterruptedException {
        SessionManager session = (SessionManager) component().sessionManagerProvider.get();
        await(session.backendService.login(user, pin, null, 0, device, new ArrayList<>())
                .flatMap(new SessionStepFunction(session, 3)));
        if (!session.isLoggedIn()) throw new AssertionError("login to the stand-in failed");
        return session;
    }

    /** The stand-in's own answer to one request of the session (the bank's data, not the app's reading of it). */
    public static com.google.gson.JsonObject atTheBank(String sessionId, String request, com.google.gson.JsonObject fields) throws IOException {
        com.google.gson.JsonObject body = new com.google.gson.JsonObject(), entry = new com.google.gson.JsonObject();
        entry.add(request, fields);
        body.add("request", new com.google.gson.JsonArray());
        body.getAsJsonArray("request").add(entry);
        try (okhttp3.Response answer = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(System.getProperty("backend.url") + "/").header("X-3BEG-SessionId", sessionId)
                .post(okhttp3.RequestBody.create(body.toString(), okhttp3.MediaType.get("application/json"))).build()).execute()) {
            return com.google.gson.JsonParser.parseString(answer.body().string()).getAsJsonObject().getAsJsonArray("response").get(0)
                    .getAsJsonObject().getAsJsonObject(request.replaceAll("Request$", "Response"));
        }
    }
}
