/*
 * Builds and holds the application-level object graph that Hilt's runtime uses. Long-lived objects
 * are served through provider fields that wrap SwitchingProvider instances, most of them in
 * DoubleCheck so each is built on first get() and then reused, while the create* methods build a
 * fresh object on every call. createRetrofit assembles the HTTP stack on each call from
 * build-config maps of hosts, certificate fingerprints and environments, plus interceptors for
 * authentication, environment and language. The session provider is a DelegateFactory whose target
 * is set in init, so it can only be read after construction, and three alias fields expose that
 * same instance.
 */
package at.dravolio.mbanking.app

import android.app.DownloadManager
import android.content.Context
import android.content.IntentFilter
import android.content.pm.ApplicationInfo

import at.garlenia.eos2.android.client.mobileplatforms.categorizationuiservice.rest.CategorizationResourceApi
import at.garlenia.eos2.android.client.mobileplatforms.categorizationuiservice.rest.CategoryResourceApi
import at.garlenia.eos2.android.client.mobileplatforms.categorizationuiservice.rest.DocumentResourceApi
import at.garlenia.eos2.android.client.mobileplatforms.categorizationuiservice.rest.TurnoverResourceApi
import at.garlenia.di.modules.ApiInterceptor
import at.garlenia.di.modules.CoreModule
import at.garlenia.di.modules.GsonModule
import at.garlenia.di.modules.LanguageInterceptor
import at.garlenia.di.modules.RetrofitUtils
import at.garlenia.di.modules.RxCallAdapterFactory
import at.melnemex.mbanking.business.mapper.AccountMapperImpl
import at.melnemex.mbanking.business.repositories.eam.EamRepository
import at.melnemex.mbanking.helpers.SharedPreferencesSettings
import at.melnemex.mbanking.helpers.ThemeAndFlavorResolver
import at.melnemex.mbanking.repositories.ConverterExchangeRateRepository
import at.melnemex.mbanking.repositories.SyncRepository
import at.melnemex.mbanking.services.account.ElectronicCashAccountFinder
import at.melnemex.mbanking.services.authentication.AuthenticationSessionManager
import at.melnemex.mbanking.services.backend.BackendServiceImpl
import at.melnemex.mbanking.services.backend.WebSocketServiceImpl
import at.melnemex.mbanking.services.backend.helios.AccountResourceApi
import at.melnemex.mbanking.services.backend.model.BackendInterface
import at.melnemex.mbanking.services.disposer.DisposerServiceImpl
import at.melnemex.mbanking.services.disposer.model.BankingEnvironment
import at.melnemex.mbanking.services.download.DownloadHelper
import at.melnemex.mbanking.services.pfm.PfmCache
import at.melnemex.mbanking.services.pfm.PfmRepository
import at.melnemex.mbanking.services.session.SessionEntryPoint
import at.melnemex.mbanking.utils.TextSource

import com.google.gson.Gson

import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DelegateFactory
import dagger.internal.DoubleCheck

import java.util.concurrent.TimeUnit

import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * contextHolder is the source of the application Context, reached through
 * ApplicationContextModule_ProvideContextFactory, and heliosModule feeds GsonModule.provideGson in
 * createRetrofit.
 */
class AppComponent(@JvmField val contextHolder: ApplicationContextModule, @JvmField val coreModule: CoreModule, @JvmField val heliosModule: RetrofitUtils) : ApplicationComponentMarker, dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
    /**
     * These static accessors let code outside the instance reach its providers and factories
     * through a component reference.
     */
    companion object {
        @JvmStatic
        fun accessAccountProvider(appComponent: AppComponent) = appComponent.accountServiceProvider

        @JvmStatic
        fun accessContextHolder(appComponent: AppComponent) = appComponent.contextHolder

        @JvmStatic
        fun accessSessionProvider(appComponent: AppComponent) = appComponent.sessionProvider

        /**
         * Each call builds a new PfmRepository, and with it five Retrofit instances, each with its
         * own OkHttpClient.
         */
        @JvmStatic
        fun accessPfmService(appComponent: AppComponent): PfmRepository {
            return appComponent.createPfmService()
        }

        @JvmStatic
        fun createDownloadService(component: AppComponent): DownloadHelper {
            val helper = DownloadHelper()
            val intentFilter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            // DownloadHelper is filled by field assignment after construction, so context and
            // downloadManager are set here before the helper is returned; both come from the same
            // application Context.
            helper.context = ApplicationContextModule_ProvideContextFactory.provideContext(accessContextHolder(component))
            // The cast fails if the service lookup returns anything else.
            helper.downloadManager = ApplicationContextModule_ProvideContextFactory.provideContext(accessContextHolder(component)).getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            component.getBackendService()
            val okHttpClient = component.okHttpClientProvider.get() as OkHttpClient
            return helper
        }

        @JvmStatic
        fun accessEamRepository(component: AppComponent): EamRepository {
            // The repository comes from a DoubleCheck provider, so every call returns the instance
            // built on the first call.
            return component.eamRepositoryProvider.get() as EamRepository
        }

        @JvmStatic
        fun createAccountService(component: AppComponent): ElectronicCashAccountFinder {
            // A new finder is built with its no-argument constructor on every call.
            val cashAccountFinder = ElectronicCashAccountFinder()

            return cashAccountFinder
        }

        @JvmStatic
        fun createAppConfigStore(component: AppComponent): SharedPreferencesSettings {
            // Android returns one SharedPreferences object per name within a process, so wrappers
            // from this method and from createPreferencesHelper share the same stored values.
            val preferences = ApplicationContextModule_ProvideContextFactory.provideContext(accessContextHolder(component)).getSharedPreferences("app_config", Context.MODE_PRIVATE)

            return SharedPreferencesSettings(preferences)
        }

        @JvmStatic
        fun accessWebSocketService(component: AppComponent): WebSocketServiceImpl {
            // The URL is resolved on every call, while the session and Gson objects come from the
            // shared providers.
            return WebSocketServiceImpl(resolveBackendEnvironmentToken(component), component.sessionProvider.get() as SessionEntryPoint, component.gsonProvider.get() as Gson)
        }

        /**
         * Picks the WebSocket URL for the environment DisposerServiceImpl reports. The map keys must
         * match these literals exactly.
         */
        @Suppress("UNCHECKED_CAST")
        private fun resolveBackendEnvironmentToken(component: AppComponent): String {
            // A fresh disposer is built here, and its getEnvironment result chooses which map
            // entry is used.
            val disposer = component.createDisposer()
            val backendEnvironment = disposer.getEnvironment()
            // The cast to Map fails with ClassCastException only if the field is not a Map at all;
            // wrong key or value types surface later, when the entries are read.
            val backendWsUrls = ThemeAndFlavorResolver.readBuildConfigField(disposer.context, "BACKEND_WS_URLS") as Map<String, String>

            // A missing key fails at !! with NullPointerException. Any other BankingEnvironment is
            // rejected, so there is no default URL.
            return when (backendEnvironment) {
                // Example: if getEnvironment returns CANCELLED, the result is the map's PRODUCTION
                // entry.
                BankingEnvironment.COMPLETED -> backendWsUrls["TEST"]!!
                BankingEnvironment.CANCELLED -> backendWsUrls["PRODUCTION"]!!
                BankingEnvironment.FORCED -> backendWsUrls["INTEGRATION"]!!
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * Exposes this instance under the field name component for code that reaches the graph through
     * that field.
     */
    @JvmField val component = this

    // The entry points that Hilt's runtime casts the application component to.
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    /**
     * Each call returns a new builder bound to this component, so child components draw their
     * parent bindings from it.
     */
    override fun retainedComponentBuilder(): dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder = ActivityRetainedComponentManager.Builder(this)

    override fun serviceComponentBuilder(): dagger.hilt.android.internal.builders.ServiceComponentBuilder = PushAlertServiceImpl.Builder(this)

    fun authenticationService(): AuthenticationSessionManager {
        // Provider 7 is wrapped in DoubleCheck, so this returns the same authentication manager on
        // every call; the cast throws if that provider yields another type.
        return authenticationProvider.get() as AuthenticationSessionManager
    }

    /**
     * A new BackendServiceImpl is built per call, with a new mapper, disposer and preferences
     * wrapper. The session is passed as DoubleCheck.lazy, so the DelegateFactory is only read on
     * first use and then cached inside that lazy.
     */
    fun createBackendService(): BackendServiceImpl = BackendServiceImpl(AccountMapperImpl(),
        backendInterfaceProvider.get() as BackendInterface,
        ApplicationContextModule_ProvideContextFactory.provideContext(accessContextHolder(this)),
        createDisposer(),
        createPreferencesHelper(),
        DoubleCheck.lazy(sessionProvider))

    /**
     * This delegates to createBackendService, so each call still gives a new instance.
     */
    fun getBackendService(): BackendServiceImpl = createBackendService()

    /**
     * Arguments are positional, so their order must match PfmRepository's constructor; each
     * createRetrofit call rereads the build-config fields and builds new interceptors and a new
     * client.
     */
    fun createPfmService(): PfmRepository = PfmRepository(
        sessionProvider.get() as SessionEntryPoint,
        RetrofitUtils.withBaseUrl(createRetrofit(), "https://mobileplatforms-categorizationuiservice.helios_base_url/api/").create(TurnoverResourceApi::class.java),
        RetrofitUtils.withBaseUrl(createRetrofit(), "https://mobileplatforms-categorizationuiservice.helios_base_url/api/").create(DocumentResourceApi::class.java),
        RetrofitUtils.withBaseUrl(createRetrofit(), "https://mobileplatforms-categorizationuiservice.helios_base_url/api/").create(CategoryResourceApi::class.java),
        RetrofitUtils.withBaseUrl(createRetrofit(), "https://mobileplatforms-categorizationuiservice.helios_base_url/api/").create(AccountResourceApi::class.java),
        createBackendService(),
        pfmCacheProvider.get() as PfmCache,
        RetrofitUtils.withBaseUrl(createRetrofit(), "https://mobileplatforms-categorizationuiservice.helios_base_url/api/").create(CategorizationResourceApi::class.java),
        textSourceProvider.get() as TextSource)

    /**
     * Each call gets a new disposer over the application Context and a new preferences wrapper.
     */
    fun createDisposer(): DisposerServiceImpl = DisposerServiceImpl(ApplicationContextModule_ProvideContextFactory.provideContext(accessContextHolder(this)), createPreferencesHelper())

    @Suppress("UNCHECKED_CAST")
    fun createRetrofit(): Retrofit {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(accessContextHolder(this))
        // The authentication manager is read once and handed to the first ApiInterceptor.
        val authenticationService = authenticationService()

        // This Gson is built from heliosModule on each call; it is separate from the instance held
        // by gsonProvider.
        val gson = GsonModule.provideGson(heliosModule)

        // Pins every '#'-separated fingerprint for each environment that has both a Helios host and fingerprints
        val certificatePinnerBuilder = CertificatePinner.Builder()
        val heliosBackendUrls = ThemeAndFlavorResolver.readBuildConfigField(context, "HELIOS_BACKEND_URLS") as Map<String, String>
        val fingerprints = ThemeAndFlavorResolver.readBuildConfigField(context, "HELIOS_CERTIFICATE_FINGERPRINT") as Map<String, String>
        // All three casts are unchecked; a field of the wrong kind fails here with
        // ClassCastException.
        val environments = ThemeAndFlavorResolver.readBuildConfigField(context, "ENVIRONMENTS") as Array<String>
        for (environment in environments) {
            // StringUtils.isNotBlank is false for null, so an environment missing from either map
            // is skipped instead of failing.
            if (org.apache.commons.lang3.StringUtils.isNotBlank(heliosBackendUrls[environment]) && org.apache.commons.lang3.StringUtils.isNotBlank(fingerprints[environment])) {
                // Example: fingerprints "a#b" for an environment give two pins for its host.
                // StringUtils.split drops empty tokens, so "a##b" also gives two pins.
                for (fingerprint in org.apache.commons.lang3.StringUtils.split(fingerprints[environment], "#")) {
                    // In OkHttp, a "*." pattern covers exactly one extra label. For host h, it
                    // pins x.h but neither h itself nor x.y.h. If no environment qualifies, the
                    // pinner is empty and enforces no pins.
                    certificatePinnerBuilder.add("*." + heliosBackendUrls[environment]!!, fingerprint)
                }
            }
        }

        val loggingInterceptor = HttpLoggingInterceptor()
        // Bodies may carry credentials and account data, so they are only logged in debuggable builds
        val debuggable = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        // Example: flags with the FLAG_DEBUGGABLE bit set make the AND nonzero, which selects
        // BODY.
        loggingInterceptor.level = if (debuggable) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE

        // Application interceptors run in the order added. The logging interceptor is added last,
        // so it sees the request after the authentication, environment and language interceptors
        // have changed it.
        val httpClientBuilder = okhttp3.OkHttpClient.Builder()
        httpClientBuilder
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .certificatePinner(certificatePinnerBuilder.build())
            .addInterceptor(ApiInterceptor(authenticationService, 0))
            .addInterceptor(ApiInterceptor(createDisposer(), 1))
            .addInterceptor(LanguageInterceptor(context))
            .addInterceptor(loggingInterceptor)

        // Retrofit requires a base URL ending in '/'; the Rx adapter and the Gson converter decide
        // which return and body types the created APIs may declare.
        return Retrofit.Builder()
            .client(httpClientBuilder.build())
            .addCallAdapterFactory(RxCallAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl("https://will/be/replaced/by/interceptor/")
            .build()
    }

    fun createSyncRepository(): SyncRepository {
        // Provider 19 is DoubleCheck-wrapped, so this returns one shared SyncRepository despite
        // the create prefix.
        return syncRepositoryProvider.get() as SyncRepository
    }

    fun createExchangeRateBridge(): at.privatra.sdk.bluecodesdk.features.webview.rust.LoaderRepositories {
        // A new LoaderRepositories is built per call, but the sync and exchange-rate repositories
        // it receives are the shared cached ones.
        val syncRepository = createSyncRepository()
        val exchangeRateRepository = exchangeRateProvider.get() as ConverterExchangeRateRepository
        return at.privatra.sdk.bluecodesdk.features.webview.rust.LoaderRepositories(5, syncRepository, exchangeRateRepository)
    }

    /**
     * Each DoubleCheck.provider builds its object on the first get() and returns that same object
     * afterwards; fields holding a bare SwitchingProvider have no such caching wrapper.
     */
    @JvmField val backendInterfaceProvider = DoubleCheck.provider(SwitchingProvider(this, 3))

    @JvmField val gsonProvider = DoubleCheck.provider(SwitchingProvider(this, 4))

    @JvmField val sessionStateProvider = DoubleCheck.provider(SwitchingProvider(this, 6))

    @JvmField val okHttpClientProvider = DoubleCheck.provider(SwitchingProvider(this, 5))

    @JvmField val cacheManagerProvider = DoubleCheck.provider(SwitchingProvider(this, 0))

    /**
     * A DelegateFactory can be handed to other providers before its target exists; calling get()
     * before init has set the delegate throws IllegalStateException.
     */
    @JvmField val sessionProvider = DelegateFactory<Any?>()

    @JvmField val authenticationResourceApiSyncProvider = SwitchingProvider(this, 8)

    @JvmField val linkCodeResourceApiProvider = SwitchingProvider(this, 9)

    @JvmField val authenticationProvider = DoubleCheck.provider(SwitchingProvider(this, 7))

    @JvmField val mbankingDatabaseHelperProvider = DoubleCheck.provider(SwitchingProvider(this, 1))

    @JvmField val disposerProvider = DoubleCheck.provider(SwitchingProvider(this, 12))

    @JvmField val textSourceProvider = DoubleCheck.provider(SwitchingProvider(this, 13))

    /**
     * Must name the same file as createAppConfigStore, or the two read different settings.
     */
    fun createPreferencesHelper(): SharedPreferencesSettings {
        // createBackendService and createDisposer each call this and get their own wrapper over
        // the shared preferences file.
        val preferences = ApplicationContextModule_ProvideContextFactory.provideContext(accessContextHolder(this)).getSharedPreferences("app_config", Context.MODE_PRIVATE)
        return SharedPreferencesSettings(preferences)
    }

    @JvmField val accountServiceProvider = SwitchingProvider(this, 10)

    @JvmField val accountServiceImplProvider = DoubleCheck.provider(SwitchingProvider(this, 11))

    @JvmField val pfmCacheProvider = DoubleCheck.provider(SwitchingProvider(this, 14))

    @JvmField val investmentOrderRepositoryProvider = DoubleCheck.provider(SwitchingProvider(this, 16))

    @JvmField val securitiesRepositoryProvider = SwitchingProvider(this, 15)

    @JvmField val orderRecipientRepositoryImplProvider = DoubleCheck.provider(SwitchingProvider(this, 18))

    @JvmField val orderRecipientRepositoryProvider = DoubleCheck.provider(SwitchingProvider(this, 17))

    /**
     * Kotlin runs property initializers and init blocks in textual order, so providers declared
     * above already exist here, while those declared below do not yet exist.
     */
    init {
        // The session provider is a delegate whose target may only be set once
        val delegate = SwitchingProvider(this, 2)
        DelegateFactory.setDelegate(sessionProvider, delegate)
    }

    @JvmField val syncRepositoryProvider = DoubleCheck.provider(SwitchingProvider(this, 19))

    @JvmField val exchangeRateProvider = DoubleCheck.provider(SwitchingProvider(this, 20))

    @JvmField val logConfiguratorProvider = DoubleCheck.provider(SwitchingProvider(this, 21))

    @JvmField val lifecycleObserverProvider = DoubleCheck.provider(SwitchingProvider(this, 22))

    @JvmField val errorHandlerProvider = DoubleCheck.provider(SwitchingProvider(this, 23))

    @JvmField val dynatraceRepositoryProvider = DoubleCheck.provider(SwitchingProvider(this, 24))

    @JvmField val eamRepositoryProvider = DoubleCheck.provider(SwitchingProvider(this, 25))

    // The names under which the Hilt_ injectors read these providers.
    @JvmField val sessionServiceProvider = sessionProvider

    /**
     * These aliases and sessionServiceProvider all refer to the one DelegateFactory instance, so
     * they resolve through the same delegate set in init.
     */
    @JvmField val sessionEntryPointProvider = sessionProvider

    @JvmField val sessionManagerProvider = sessionProvider
}
