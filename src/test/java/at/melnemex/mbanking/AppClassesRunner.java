package at.melnemex.mbanking;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.internal.bytecode.ClassDetails;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.MethodRef;

/**
 * Robolectric never loads a class of a kotlin.* package in its sandbox; the shrunk build put some of
 * the app's own Compose helpers there (kotlin.reflect.MiscUtilsKt ...), which the app's screens call.
 * This runner has the sandbox load those too, as a device loads them with the app.
 */
public class AppClassesRunner extends RobolectricTestRunner {

    public AppClassesRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return withAppClasses(super.createClassLoaderConfig(method), method.getDeclaringClass());
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, java.lang.reflect.Method bootstrappedMethod) throws Throwable {
        installContentProviders(sandbox);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    private static final Set<Sandbox> STARTED = Collections.newSetFromMap(new java.util.WeakHashMap<>());

    /** The application's start runs the manifest's content providers before Application.onCreate, as
     *  Android does (androidx.startup's InitializationProvider and the initializers it names); Robolectric
     *  has the switch for it but leaves it off. A sandbox is one process: its first test starts it, and the
     *  providers' static state (initializers run, ML Kit's context) lasts for its later tests. */
    static synchronized void installContentProviders(Sandbox sandbox) throws ReflectiveOperationException {
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, STARTED.add(sandbox));
    }

    private static final Map<List<Object>, InstrumentationConfiguration> CONFIGS = new ConcurrentHashMap<>();

    /** The config, and the app's classes of kotlin.* packages; each test class gets a sandbox of its own
     *  (the app's singletons and Compose's globals start afresh), which its tests share. */
    public static InstrumentationConfiguration withAppClasses(InstrumentationConfiguration config, Class<?> testClass) {
        return CONFIGS.computeIfAbsent(List.of(config, testClass), c -> new InstrumentationConfiguration(Collections.emptyMap(), Collections.emptySet(), Collections.emptySet(),
                Collections.emptySet(), Collections.emptySet(), Collections.emptySet(), Collections.emptySet(),
                Collections.emptySet(), null) {
            @Override public boolean shouldAcquire(String name) {
                return name.startsWith("kotlin.") && isAppClass(name) || config.shouldAcquire(name);
            }
            // the payment SDK's native bridge is the sandbox's own, so that the events it sends reach the sandbox's listeners; a JVM
            // links a native library into one class loader only, so the sandbox instruments the class (and its companion) instead: loadLibrary is
            // a no-op there and its native calls answer with default values (handle 0), sending nothing back, as the library's stand-in sends nothing
            @Override public boolean shouldInstrument(ClassDetails details) {
                return config.shouldInstrument(details) || details.getName().startsWith("at.privatra.sdk.bluecodesdk.rust.NativeJsBridge");
            }
            @Override public boolean shouldAcquireResource(String name) { return config.shouldAcquireResource(name); }
            @Override public Set<MethodRef> methodsToIntercept() { return config.methodsToIntercept(); }
            @Override public Map<String, String> classNameTranslations() { return config.classNameTranslations(); }
            @Override public String remapParamType(String type) { return config.remapParamType(type); }
            @Override public String remapParams(String params) { return config.remapParams(params); }
            @Override public String mappedTypeName(String name) { return config.mappedTypeName(name); }
            @Override public boolean equals(Object other) { return other == this; }
            @Override public int hashCode() { return config.hashCode(); }
        });
    }

    /** A class of the app's tree (target/classes), not of the Kotlin libraries' jars. */
    static boolean isAppClass(String name) {
        java.net.URL url = AppClassesRunner.class.getClassLoader().getResource(name.replace('.', '/') + ".class");
        return url != null && "file".equals(url.getProtocol());
    }
}
