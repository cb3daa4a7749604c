/*
 * A Dagger factory that builds BackendServiceImpl from six providers. get() resolves five
 * dependencies at once on each call. It wraps the session service provider in a Lazy, so that
 * dependency is created only when the service first asks for it. create and newInstance are static
 * entry points: the first wraps providers, and the second builds a service straight from ready
 * instances.
 */
package at.melnemex.mbanking.services.backend;

import android.content.Context;

import at.melnemex.mbanking.business.mapper.MapperContract;
import at.melnemex.mbanking.helpers.SharedPreferencesSettings;
import at.melnemex.mbanking.services.backend.model.BackendInterface;
import at.melnemex.mbanking.services.disposer.DisposerService;

import dagger.Lazy;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackendServiceImpl_Factory implements Factory<BackendServiceImpl> {
  private final Provider<MapperContract> accountMapperProvider;

  private final Provider<BackendInterface> backendInterfaceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DisposerService> disposerServiceProvider;

  private final Provider<SharedPreferencesSettings> globalSettingsProvider;

  /**
   * A raw Provider with no type argument; get() never fetches its value but only wraps it, so the
   * type it yields is checked only where the Lazy is read.
   */
  private final Provider bankingSessionServiceProvider;

  public BackendServiceImpl_Factory(
      Provider<MapperContract> accountMapperProvider,
      Provider<BackendInterface> backendInterfaceProvider,
      Provider<Context> contextProvider,
      Provider<DisposerService> disposerServiceProvider,
      Provider<SharedPreferencesSettings> globalSettingsProvider,
      Provider bankingSessionServiceProvider) {
    this.accountMapperProvider = accountMapperProvider;
    this.backendInterfaceProvider = backendInterfaceProvider;
    this.contextProvider = contextProvider;
    this.disposerServiceProvider = disposerServiceProvider;
    this.globalSettingsProvider = globalSettingsProvider;
    this.bankingSessionServiceProvider = bankingSessionServiceProvider;
  }

  @Override
  public BackendServiceImpl get() {
    // Each call takes fresh values from the providers and builds a new service, and the argument
    // order must match the BackendServiceImpl constructor; DoubleCheck.lazy keeps the first
    // session service it resolves, so later Lazy.get calls return that same instance.
    return newInstance(
        accountMapperProvider.get(),
        backendInterfaceProvider.get(),
        contextProvider.get(),
        disposerServiceProvider.get(),
        globalSettingsProvider.get(),
        dagger.internal.DoubleCheck.lazy(dagger.internal.Providers.asDaggerProvider(bankingSessionServiceProvider)));
  }

  public static BackendServiceImpl_Factory create(
      Provider<MapperContract> accountMapperProvider,
      Provider<BackendInterface> backendInterfaceProvider,
      Provider<Context> contextProvider,
      Provider<DisposerService> disposerServiceProvider,
      Provider<SharedPreferencesSettings> globalSettingsProvider,
      Provider bankingSessionServiceProvider) {
    return new BackendServiceImpl_Factory(
        accountMapperProvider,
        backendInterfaceProvider,
        contextProvider,
        disposerServiceProvider,
        globalSettingsProvider,
        bankingSessionServiceProvider);
  }

  /**
   * Bypasses all providers; the caller supplies the Lazy and so decides when the session service
   * is resolved.
   */
  public static BackendServiceImpl newInstance(MapperContract accountMapper,
      BackendInterface backendInterface, Context context, DisposerService disposerService,
      SharedPreferencesSettings globalSettings, Lazy bankingSessionService) {
    return new BackendServiceImpl(accountMapper, backendInterface, context, disposerService, globalSettings, bankingSessionService);
  }
}
