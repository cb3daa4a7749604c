/*
 * Supplies OrderRecipientRestClientImpl instances to Dagger. The factory holds one provider per
 * constructor argument. On each get() it pulls a fresh value from each provider before calling the
 * constructor. The banking session provider is the exception: it is handed over as a Lazy, so it
 * is resolved only when the client first uses it. create() and the constructor only store
 * providers, and nothing is resolved until get().
 */
package at.melnemex.mbanking.services.backend.orderrecipients;

import android.content.Context;

import at.melnemex.mbanking.services.backend.model.BackendInterface;
import at.melnemex.mbanking.services.disposer.DisposerService;
import at.melnemex.mbanking.services.settings.SettingsService;
import at.melnemex.mbanking.utils.TextSource;

import dagger.Lazy;
import dagger.internal.Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Providers;

import javax.inject.Provider;

public final class OrderRecipientRestClientImpl_Factory implements Factory<OrderRecipientRestClientImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  /**
   * Raw Provider that is never called directly; get() wraps it into a Lazy instead.
   */
  private final Provider bankingSessionServiceProvider;

  private final Provider<DisposerService> disposerServiceProvider;

  private final Provider<BackendInterface> backendInterfaceProvider;

  private final Provider<TextSource> dispatcherProvider;

  public OrderRecipientRestClientImpl_Factory(Provider<Context> contextProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider bankingSessionServiceProvider,
      Provider<DisposerService> disposerServiceProvider,
      Provider<BackendInterface> backendInterfaceProvider, Provider<TextSource> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.settingsServiceProvider = settingsServiceProvider;
    this.bankingSessionServiceProvider = bankingSessionServiceProvider;
    this.disposerServiceProvider = disposerServiceProvider;
    this.backendInterfaceProvider = backendInterfaceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public OrderRecipientRestClientImpl get() {
    // Every call builds a new client. DoubleCheck.lazy caches the session value after first
    // access, but only inside that one Lazy, so two clients each resolve it separately.
    return newInstance(contextProvider.get(), settingsServiceProvider.get(), DoubleCheck.lazy(Providers.asDaggerProvider(bankingSessionServiceProvider)), disposerServiceProvider.get(), backendInterfaceProvider.get(), dispatcherProvider.get());
  }

  public static OrderRecipientRestClientImpl_Factory create(Provider<Context> contextProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider bankingSessionServiceProvider,
      Provider<DisposerService> disposerServiceProvider,
      Provider<BackendInterface> backendInterfaceProvider, Provider<TextSource> dispatcherProvider) {
    return new OrderRecipientRestClientImpl_Factory(contextProvider, settingsServiceProvider, bankingSessionServiceProvider, disposerServiceProvider, backendInterfaceProvider, dispatcherProvider);
  }

  /**
   * Direct construction path for callers that already hold the values; no providers are involved
   * and the caller supplies the Lazy itself.
   */
  public static OrderRecipientRestClientImpl newInstance(Context context,
      SettingsService settingsService, Lazy bankingSessionService,
      DisposerService disposerService, BackendInterface backendInterface, TextSource dispatcher) {
    return new OrderRecipientRestClientImpl(context, settingsService, bankingSessionService, disposerService, backendInterface, dispatcher);
  }
}
