/*
 * Builds each object of the app's dependency graph on request, with the integer given at
 * construction choosing the recipe. get() switches on caseIndex. Each branch gathers its inputs
 * from the component's providers and factory methods, constructs the object and returns it as
 * Any?, so callers must cast the result. Inputs wrapped in DoubleCheck.lazy are not created until
 * their first get(), so an object can depend on another that is still being built. An index
 * outside 0 to 25 throws AssertionError carrying that index.
 */
package at.dravolio.mbanking.app

import android.app.Application
import android.content.Context
import at.garlenia.eos2.android.client.core.authmobileapp.rest.LinkCodeResourceApi
import at.garlenia.di.modules.ActivityTimestampInterceptor
import at.garlenia.di.modules.ApiInterceptor
import at.garlenia.di.modules.BaseUrlInterceptor
import at.garlenia.di.modules.CoreModule
import at.garlenia.di.modules.GsonModule
import at.garlenia.di.modules.RetrofitUtils
import at.garlenia.di.modules.RxCallAdapterFactory
import at.melnemex.mbanking.app.SessionLifecycleObserver
import at.melnemex.mbanking.app.MelneMexApp
import at.melnemex.mbanking.business.mapper.AccountMapperImpl
import at.melnemex.mbanking.business.networking.services.SecuritiesService
import at.melnemex.mbanking.business.networking.services.InvestmentOrderService
import at.melnemex.mbanking.business.repositories.eam.EamRepository
import at.melnemex.mbanking.database.CacheManager
import at.melnemex.mbanking.database.MbankingDatabaseHelper
import at.melnemex.mbanking.errors.ErrorHandler
import at.melnemex.mbanking.errors.resourceprovider.SessionErrorDialogHolder
import at.melnemex.mbanking.helpers.ThemeAndFlavorResolver
import at.melnemex.mbanking.helpers.SharedPreferencesSettings
import at.melnemex.mbanking.models.KycStateData
import at.melnemex.mbanking.repositories.ConverterExchangeRateRepository
import at.melnemex.mbanking.repositories.InvestmentOrderRepository
import at.melnemex.mbanking.repositories.SyncRepository
import at.melnemex.mbanking.repositories.DynatraceRepository
import at.melnemex.mbanking.repositories.orderrecipients.OrderRecipientRepository
import at.melnemex.mbanking.services.account.AccountService
import at.melnemex.mbanking.services.authentication.AuthenticationResourceApiSync
import at.melnemex.mbanking.services.authentication.AuthenticationSessionManager
import at.melnemex.mbanking.services.backend.BackendServiceImpl
import at.melnemex.mbanking.services.backend.PolymorphDeserializer
import at.melnemex.mbanking.services.backend.helios.CustomerResourceApi
import at.melnemex.mbanking.services.backend.helios.ValidationResourceApi
import at.melnemex.mbanking.services.backend.model.AbstractPushNotificationSetting
import at.melnemex.mbanking.services.backend.model.BackendInterface
import at.melnemex.mbanking.services.backend.orderrecipients.OrderRecipientRestClientImpl
import at.melnemex.mbanking.services.disposer.DisposerServiceImpl
import at.melnemex.mbanking.services.download.DownloadHelper
import at.melnemex.mbanking.services.pfm.PfmCache
import at.melnemex.mbanking.services.pfm.PfmRepository
import at.melnemex.mbanking.services.session.SessionEntryPoint
import at.melnemex.mbanking.services.session.SessionManager
import at.melnemex.mbanking.services.session.SessionState
import at.melnemex.mbanking.utils.DefaultTextSource
import at.melnemex.mbanking.utils.TextSource
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.Preconditions
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import java.util.Locale
import java.util.concurrent.TimeUnit
import dagger.hilt.android.internal.Contexts
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.apache.commons.lang3.StringUtils
import org.apache.log4j.Level
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Dagger provider that creates the binding selected by [caseIndex] on demand.
 */
class SwitchingProvider(val component: AppComponent, val caseIndex: Int) : Provider<Any?> {
     /**
      * Each call runs the chosen branch again and constructs a new object. Nothing is cached at
      * this level, so any sharing of instances comes from how the component's own providers are
      * wrapped.
      */
     override fun get(): Any? =
        when (caseIndex) {
          // Makes the cache manager with a no-argument constructor and then assigns the database
          // helper as a property. The helper must be set before the cache is used.
          0 -> {
              val databaseHelper: MbankingDatabaseHelper =
                  (component.mbankingDatabaseHelperProvider.get() as MbankingDatabaseHelper)
              val result: CacheManager = CacheManager()
              result.databaseHelper = databaseHelper
              result
          }
          1 -> {
              // Preconditions.checkNotNullFromProvides throws NullPointerException when the
              // context is null, so the helper is never built without one.
              val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder)
              Preconditions.checkNotNullFromProvides(context)
              MbankingDatabaseHelper(context)
          }
          2 -> {
              // The backend service and authentication session manager come from component factory
              // methods. The remaining inputs come from providers.
              val backendService: BackendServiceImpl = component.createBackendService()
              val sessionState: SessionState = (component.sessionStateProvider.get() as
                      SessionState)
              val authenticationSessionManager: AuthenticationSessionManager = component.authenticationService()
              // Account service, securities repository and order recipient repository are passed
              // as Lazy handles. Building the session manager therefore does not build them, and
              // each is created on its first get() and reused after that.
              val accountServiceLazy = DoubleCheck.lazy(component.accountServiceProvider)
              val pfmCache: PfmCache = (component.pfmCacheProvider.get() as PfmCache)
              val securitiesServicesLazy = DoubleCheck.lazy(component.securitiesRepositoryProvider)
              val orderRecipientRepositoryLazy = DoubleCheck.lazy(component.orderRecipientRepositoryProvider)
              // SessionManager takes seven arguments in a fixed order, and its constructor
              // determines which argument is which. The two lazies of repositories must stay in
              // this order.
              SessionManager(backendService, sessionState, authenticationSessionManager, accountServiceLazy, pfmCache, securitiesServicesLazy, orderRecipientRepositoryLazy)
          }
          3 -> {
              val gson: Gson = (component.gsonProvider.get() as Gson)
              val client: OkHttpClient = (component.okHttpClientProvider.get() as
                      OkHttpClient)
              // Only the null check matters here. It throws if the application context is null,
              // and the returned context is not kept.
              Preconditions.checkNotNullFromProvides(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder))
              val environmentResolver: DisposerServiceImpl = component.createDisposer()
              // The !! makes a null backend URL for the current environment fail with
              // NullPointerException before Retrofit is built.
              val serverUrl: String = environmentResolver.getBackendUrl(environmentResolver.environment)!!
              val baseUrl: String = StringUtils.removeEnd(serverUrl, "international-services")
              // Unlike branch 12, this builder adds RxCallAdapterFactory, so BackendInterface
              // methods may return reactive types. Requests run through the client from
              // okHttpClientProvider.
              val result: BackendInterface = Retrofit.Builder().baseUrl(baseUrl)
                      .addCallAdapterFactory(RxCallAdapterFactory())
                      .addConverterFactory(GsonConverterFactory.create(gson)).callFactory(client).build()
                      .create(BackendInterface::class.java)
              Preconditions.checkNotNullFromProvides(result)
              result
          }
          4 -> {
              val gsonBuilder: GsonBuilder = GsonBuilder()
              // Registers PolymorphDeserializer for AbstractPushNotificationSetting, so JSON
              // declared as that abstract type is handed to the deserializer rather than to Gson's
              // reflective adapter.
              gsonBuilder.registerTypeAdapter(AbstractPushNotificationSetting::class.java, PolymorphDeserializer<AbstractPushNotificationSetting>())
              gsonBuilder.create()
          }
          5 -> {
              val coreModule: CoreModule = component.coreModule
              val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder)
              Preconditions.checkNotNullFromProvides(context)
              // The Gson instance is fetched but not kept. Only the provider call itself happens
              // here.
              component.gsonProvider.get() as Gson
              val sessionState: SessionState = (component.sessionStateProvider.get() as
                      SessionState)
              val environmentResolver: DisposerServiceImpl = component.createDisposer()
              // The application context must be a MelneMexApp. Any other Application fails here
              // with ClassCastException.
              val app: MelneMexApp = (context as MelneMexApp)
              app.contextInformation()
              // OkHttp runs application interceptors in the order they are added, so the steps
              // below fix the order requests pass through them.
              val builder: OkHttpClient.Builder = OkHttpClient.Builder()
              // Full request and response bodies are logged only when file logging is enabled.
              // Because the logger is added first, it sees each request before the later
              // interceptors change it.
              if (app.isFileLoggingEnabled()) {
                  val loggingInterceptor: HttpLoggingInterceptor = HttpLoggingInterceptor()
                  loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
                  builder.addInterceptor(loggingInterceptor)
              }
              // BaseUrlInterceptor gets the core module and the environment resolver, and the
              // interceptors added after it see the request it passes on.
              builder.addInterceptor(BaseUrlInterceptor(coreModule, environmentResolver))
              // Two ActivityTimestampInterceptor instances share the same SessionState and differ
              // only in their second constructor argument.
              builder.addInterceptor(ActivityTimestampInterceptor(sessionState, 0))
              try {
                  builder.addInterceptor(
                          ActivityTimestampInterceptor(sessionState, 1))
              } catch (t: Throwable) {
                  t.message
              }
              // The pinning tables are read from BuildConfig fields by name through
              // ThemeAndFlavorResolver. The casts fail with ClassCastException if a field has
              // another type.
              val pinnerBuilder: CertificatePinner.Builder = CertificatePinner.Builder()
              val backendUrls: Map<String, String> = (ThemeAndFlavorResolver.readBuildConfigField(context, "BACKEND_URLS") as Map<String, String>)
              val fingerprints: Map<String, String> = (ThemeAndFlavorResolver.readBuildConfigField(context, "CERTIFICATE_FINGERPRINT") as Map<String, String>)
              val environments: Array<String> = (ThemeAndFlavorResolver.readBuildConfigField(context, "ENVIRONMENTS") as Array<String>)
              // An environment is pinned only when both its backend URL and its fingerprint entry
              // are non-blank. Missing or blank entries skip that environment, and its host gets
              // no pin.
              for (envName in environments) {
                  if (StringUtils.isNotBlank(backendUrls[envName]) && StringUtils.isNotBlank(fingerprints[envName])) {
                      // several pins for one environment are separated by '#'
                      val pins: Array<String> = StringUtils.split(fingerprints[envName], "#")
                      var index: Int = 0
                      val length: Int = pins.size
                      while (index < length) {
                          val pin: Array<String> = arrayOf(pins[index])
                          pinnerBuilder.add(StringUtils.removeEnd(StringUtils.removeStart(backendUrls[envName], "https://"), "/"), *pin)
                          index++
                      }
                  }
              }
              // All environments' pins go into one CertificatePinner, so this single client checks
              // whichever configured host it connects to.
              val pinnedBuilder: OkHttpClient.Builder = builder.certificatePinner(pinnerBuilder.build())
              val unit: TimeUnit = TimeUnit.SECONDS
              // Connect timeout is 30 seconds and read timeout 60 seconds. The write timeout stays
              // at OkHttp's default.
              val result: OkHttpClient = pinnedBuilder.connectTimeout(30L, unit).readTimeout(60L, unit).build()
              Preconditions.checkNotNullFromProvides(result)
              result
          }
          6 -> {
              // Every map and list starts empty and every optional part starts null, apart from
              // kycStateData, which gets a fresh KycStateData. The fields later written during the
              // session therefore start out blank.
              val result: SessionState = SessionState()
              result.pushNotificationSettings = null
              result.pendingMap = HashMap<Any?, Any?>()
              result.timestamp = 0L
              result.eboxStatistic = null
              result.pushNotificationConfiguration = null
              result.kycStateData = KycStateData()
              result.authorizationDevices = null
              result.subscriptionsById = HashMap<Any?, Any?>()
              // Long.MIN_VALUE is smaller than every other Long, so it compares as older than any
              // real time value.
              result.lastUpdate = Long.MIN_VALUE
              HashMap<Any, Any>()
              result.pendingOrderActions = HashMap<Any?, Any?>()
              result.pendingByKey = HashMap<Any?, Any?>()
              result.pendingOrders = HashMap<Any?, Any?>()
              result.pendingRecipients = HashMap<Any?, Any?>()
              result.privatraAccounts = null
              result.availableFeatures = ArrayList<Any?>()
              ArrayList<Any>()
              // The locale is the JVM default at the moment this state is built. Later changes to
              // the default are not picked up here.
              result.locale = Locale.getDefault()
              result
          }
          7 -> {
              // All three inputs are Lazy. The session is taken lazily because the session manager
              // in branch 2 itself takes an authentication session manager, so building this
              // object must not build the session.
              val sessionLazy = DoubleCheck.lazy(component.sessionProvider) as dagger.Lazy<SessionManager>
              val authenticationResourceApiLazy = DoubleCheck.lazy(component.authenticationResourceApiSyncProvider) as dagger.Lazy<AuthenticationResourceApiSync>
              val linkCodeResourceApiLazy = DoubleCheck.lazy(component.linkCodeResourceApiProvider) as dagger.Lazy<LinkCodeResourceApi>
              AuthenticationSessionManager(sessionLazy, authenticationResourceApiLazy, linkCodeResourceApiLazy)
          }
          8 -> {
              val heliosModule: RetrofitUtils = component.heliosModule
              // The session is fetched but not kept. The context line after it only runs the null
              // check.
              component.sessionProvider.get() as SessionEntryPoint
              Preconditions.checkNotNullFromProvides(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder))
              val environmentResolver: DisposerServiceImpl = component.createDisposer()
              // This branch builds its own OkHttpClient instead of using okHttpClientProvider.
              // BASIC logging is always on here, whatever the file logging setting.
              val apiInterceptor: ApiInterceptor = ApiInterceptor(environmentResolver, 1)
              val loggingInterceptor: HttpLoggingInterceptor = HttpLoggingInterceptor()
              loggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC
              val client: OkHttpClient = OkHttpClient.Builder().addInterceptor(loggingInterceptor).addInterceptor(apiInterceptor)
                      .build()
              Preconditions.checkNotNullFromProvides(client)
              // Gson here comes from GsonModule with the helios module, not from gsonProvider, so
              // the polymorphic adapter from branch 4 is not registered on it.
              val gson: Gson = GsonModule.provideGson(heliosModule)
              // Retrofit needs a base URL at build time. RetrofitUtils.withBaseUrl then supplies
              // the Retrofit from which this API is created.
              val retrofit: Retrofit = Retrofit.Builder().client(client)
                      .addCallAdapterFactory(RxCallAdapterFactory())
                      .addConverterFactory(GsonConverterFactory.create(gson))
                      .baseUrl("https://will/be/replaced/by/interceptor/").build()
              val result: AuthenticationResourceApiSync = RetrofitUtils.withBaseUrl(retrofit, "https://core-authmobileapp.helios_base_url/api/")
                      .create(AuthenticationResourceApiSync::class.java)
              result
          }
          9 -> {
              // Uses the component's shared Retrofit setup and changes only the base URL for this
              // API.
              val retrofit: Retrofit = component.createRetrofit()
              val result: LinkCodeResourceApi = RetrofitUtils.withBaseUrl(retrofit, "https://core-authmobileapp.helios_base_url/api/")
                      .create(LinkCodeResourceApi::class.java)
              result
          }
          10 -> {
              // Forwards to the implementation provider, so this binding returns whatever that
              // provider returns.
              val accountServiceImpl: AccountService = (component.accountServiceImplProvider.get() as
                      AccountService)
              accountServiceImpl
          }
          11 -> {
              // Builds the network layer first, with the session passed lazily and a fresh
              // AccountMapperImpl. That layer is then combined with the application, the PFM
              // service and a text source.
              val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder)
              Preconditions.checkNotNullFromProvides(context)
              val preferencesHelper: SharedPreferencesSettings = component.createPreferencesHelper()
              val environmentResolver: DisposerServiceImpl = component.createDisposer()
              val sessionLazy = DoubleCheck.lazy(component.sessionProvider) as dagger.Lazy<SessionEntryPoint>
              val backendInterface: BackendInterface = (component.backendInterfaceProvider.get() as BackendInterface)
              val accountMapper: AccountMapperImpl = AccountMapperImpl()
              val textSource: TextSource = (component.textSourceProvider.get() as
                      TextSource)
              val networkService: SecuritiesService = SecuritiesService(context, preferencesHelper, environmentResolver, sessionLazy, backendInterface, accountMapper, textSource)
              // Contexts.getApplication resolves the Application from the application context. The
              // null check throws if none is found.
              val application: Application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder))
              Preconditions.checkNotNullFromProvides(application)
              val pfmService: PfmRepository = component.createPfmService()
              // The text source is read from its provider again for this argument rather than
              // reusing the one given to SecuritiesService above.
              val result: AccountService = AccountService(networkService, application, pfmService, (component.textSourceProvider.get() as TextSource))
              result
          }
          12 -> {
              val gson: Gson = (component.gsonProvider.get() as Gson)
              val client: OkHttpClient = (component.okHttpClientProvider.get() as
                      OkHttpClient)
              Preconditions.checkNotNullFromProvides(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder))
              val environmentResolver: DisposerServiceImpl = component.createDisposer()
              // Same base URL rule as branch 3, but without !!. A null URL gives null from
              // removeEnd, and the assignment to a non-null String then throws
              // NullPointerException.
              val baseUrl: String = StringUtils.removeEnd(environmentResolver.getBackendUrl(environmentResolver.environment), "international-services")
              // No call adapter factory is added, so BackendInterface methods created from this
              // Retrofit may only use return types that Retrofit handles by default.
              val retrofit: Retrofit = Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create(gson)).callFactory(client).build()
              val result: BackendInterface = retrofit.create(BackendInterface::class.java)
              Preconditions.checkNotNullFromProvides(result)
              result
          }
          13 -> {
              DefaultTextSource()
          }
          14 -> {
              val textSource: TextSource = (component.textSourceProvider.get() as TextSource)
              // The PFM cache receives the text source at construction.
              val result: PfmCache = PfmCache(textSource)
              result
          }
          15 -> {
              // Forwards to the investment order repository provider.
              val securitiesServicesImpl: InvestmentOrderRepository =
                  (component.investmentOrderRepositoryProvider.get() as InvestmentOrderRepository)
              securitiesServicesImpl
          }
          16 -> {
              // The session is passed lazily. The backend interface, account service and text
              // source come from providers and are built when this branch runs.
              val sessionLazy = DoubleCheck.lazy(component.sessionProvider) as dagger.Lazy<SessionEntryPoint>
              val backendInterface: BackendInterface =
                  (component.backendInterfaceProvider.get() as BackendInterface)
              val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder)
              Preconditions.checkNotNullFromProvides(context)
              val preferencesHelper: SharedPreferencesSettings = component.createPreferencesHelper()
              val environmentResolver: DisposerServiceImpl = component.createDisposer()
              val accountMapper: AccountMapperImpl = AccountMapperImpl()
              val networkService: InvestmentOrderService = InvestmentOrderService(sessionLazy, backendInterface, context, preferencesHelper, environmentResolver, accountMapper)
              // The download service comes from a static factory on AppComponent that takes the
              // component as its argument.
              val downloadService: DownloadHelper = AppComponent.createDownloadService(component)
              val accountService: AccountService = (component.accountServiceProvider.get() as AccountService)
              val result: InvestmentOrderRepository = InvestmentOrderRepository(networkService, downloadService, accountService, (component.textSourceProvider.get() as TextSource))
              result
          }
          17 -> {
              // Forwards to the order recipient implementation provider.
              val orderRecipientRepositoryImpl: OrderRecipientRepository =
                  (component.orderRecipientRepositoryImplProvider.get() as OrderRecipientRepository)
              orderRecipientRepositoryImpl
          }
          18 -> {
              val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder)
              Preconditions.checkNotNullFromProvides(context)
              val preferencesHelper: SharedPreferencesSettings = component.createPreferencesHelper()
              val sessionLazy = DoubleCheck.lazy(component.sessionProvider) as dagger.Lazy<SessionEntryPoint>
              val environmentResolver: DisposerServiceImpl = component.createDisposer()
              val backendInterface: BackendInterface =
                  (component.backendInterfaceProvider.get() as BackendInterface)
              val textSource: TextSource = (component.textSourceProvider.get() as
                      TextSource)
              // Only the REST client touches the backend. The repository receives just that
              // client.
              val restClient: OrderRecipientRestClientImpl = OrderRecipientRestClientImpl(context,
                      preferencesHelper, sessionLazy, environmentResolver, backendInterface, textSource)
              val result: OrderRecipientRepository = OrderRecipientRepository(restClient)
              result
          }
          19 -> {
              // Branches 19 and 20 take the same seven inputs in the same order. The session and
              // the cache manager come straight from providers, not as lazies.
              val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder)
              Preconditions.checkNotNullFromProvides(context)
              val backendInterface: BackendInterface =
                  (component.backendInterfaceProvider.get() as BackendInterface)
              val sessionEntryPoint: SessionEntryPoint = (component.sessionProvider.get() as
                      SessionEntryPoint)
              val cacheManager: CacheManager = (component.cacheManagerProvider.get() as CacheManager)
              val textSource: TextSource = (component.textSourceProvider.get() as TextSource)
              val environmentResolver: DisposerServiceImpl = component.createDisposer()
              val preferencesHelper: SharedPreferencesSettings = component.createPreferencesHelper()
              // Argument order must match the SyncRepository constructor: context, backend,
              // session, cache, text source, environment resolver, preferences.
              val result: SyncRepository = SyncRepository(context,
                      backendInterface, sessionEntryPoint, cacheManager, textSource, environmentResolver, preferencesHelper)
              result
          }
          20 -> {
              val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder)
              Preconditions.checkNotNullFromProvides(context)
              val backendInterface: BackendInterface =
                  (component.backendInterfaceProvider.get() as BackendInterface)
              val sessionEntryPoint: SessionEntryPoint = (component.sessionProvider.get() as
                      SessionEntryPoint)
              val cacheManager: CacheManager = (component.cacheManagerProvider.get() as CacheManager)
              val textSource: TextSource = (component.textSourceProvider.get() as TextSource)
              val environmentResolver: DisposerServiceImpl = component.createDisposer()
              val preferencesHelper: SharedPreferencesSettings = component.createPreferencesHelper()
              // Same argument order as branch 19, but for the exchange rate repository.
              val result: ConverterExchangeRateRepository = ConverterExchangeRateRepository(context,
                      backendInterface, sessionEntryPoint, cacheManager, textSource, environmentResolver, preferencesHelper)
              result
          }
          21 -> {
              // Configures log4j output for both logcat and a file. Nothing in this branch applies
              // the configuration.
              val result: de.mindpipe.android.logging.log4j.LogConfigurator = de.mindpipe.android.logging.log4j.LogConfigurator()
              result.setRootLevel(Level.DEBUG)
              // In log4j patterns, %d is the date, %p the level, %c the logger category, %C the
              // calling class, %m the message and %n a line break.
              result.setFilePattern("%d - [%p::%c::%C] - %m%n")
              result.setLogCatPattern("%m%n")
              result.setFileName("android-log4j.log")
              result.setMaxBackupSize(5)
              // The log file rolls over at 524288 bytes (512 KiB), keeping up to 5 backups. With
              // immediate flush on, each entry is written out as soon as it is logged.
              result.setMaxFileSize(524288L)
              result.setImmediateFlush(true)
              result.setUseLogCatAppender(true)
              result.setUseFileAppender(true)
              // With reset on, any earlier log4j setup is cleared when this configuration is
              // applied.
              result.setResetConfiguration(true)
              result
          }
          22 -> {
              val sessionEntryPoint: SessionEntryPoint = (component.sessionProvider.get() as
                      SessionEntryPoint)
              // The observer receives the session entry point at construction.
              val result: SessionLifecycleObserver = SessionLifecycleObserver(sessionEntryPoint)
              result
          }
          23 -> {
              // The application and the context both come from the same contextHolder, and each
              // gets its own null check.
              val application: Application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder))
              Preconditions.checkNotNullFromProvides(application)
              val listener: SevenZip.Compression.LZMA.b_2 = SevenZip.Compression.LZMA.b_2(application, 16)
              val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(component.contextHolder)
              Preconditions.checkNotNullFromProvides(context)
              val sessionEntryPoint: SessionEntryPoint = (component.sessionProvider.get() as
                      SessionEntryPoint)
              // The dialog holder pairs the context with the session entry point. ErrorHandler
              // receives it together with the listener built above.
              val dialogHolder: SessionErrorDialogHolder = SessionErrorDialogHolder(context, sessionEntryPoint)
              val result: ErrorHandler = ErrorHandler(listener, dialogHolder)
              result
          }
          24 -> {
              val result: DynatraceRepository = DynatraceRepository()
              // A LinkedHashMap keeps entries in insertion order when iterated.
              result.entries = LinkedHashMap<Any?, Any?>()
              result
          }
          25 -> {
              // createRetrofit is called separately for each API, and both are pointed at the same
              // base URL through withBaseUrl.
              val retrofit: Retrofit = component.createRetrofit()
              val validationApi: ValidationResourceApi = RetrofitUtils.withBaseUrl(retrofit,
                      "https://mobileplatforms-eamuiservice.helios_base_url/api/")
                      .create(ValidationResourceApi::class.java)
              val customerRetrofit: Retrofit = component.createRetrofit()
              val customerApi: CustomerResourceApi = RetrofitUtils.withBaseUrl(customerRetrofit,
                      "https://mobileplatforms-eamuiservice.helios_base_url/api/")
                      .create(CustomerResourceApi::class.java)
              val textSource: TextSource = (component.textSourceProvider.get() as
                      TextSource)
              // Both resource APIs and the text source are built when this branch runs and are
              // passed to the repository in this order.
              val result: EamRepository = EamRepository(validationApi, customerApi, textSource)
              result
          }
          else -> throw AssertionError(caseIndex)
        }
}
