/*
 * A Dagger factory for WebSocketServiceImpl. get() reads the URL, session entry point and Gson
 * from their providers on every call and builds a new service, which in turn creates its own
 * OkHttp client and event listener. create wraps providers, while newInstance takes ready values.
 */
package at.melnemex.mbanking.services.backend;

import at.melnemex.mbanking.services.session.SessionEntryPoint;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebSocketServiceImpl_Factory implements Factory<WebSocketServiceImpl> {
  private final Provider<String> webSocketUrlProvider;

  private final Provider<SessionEntryPoint> bankingSessionServiceProvider;

  private final Provider<Gson> gsonProvider;

  public WebSocketServiceImpl_Factory(Provider<String> webSocketUrlProvider,
      Provider<SessionEntryPoint> bankingSessionServiceProvider, Provider<Gson> gsonProvider) {
    this.webSocketUrlProvider = webSocketUrlProvider;
    this.bankingSessionServiceProvider = bankingSessionServiceProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public WebSocketServiceImpl get() {
    // Nothing is cached here, so two get() calls give two separate services, each with its own
    // client.
    return newInstance(webSocketUrlProvider.get(), bankingSessionServiceProvider.get(), gsonProvider.get());
  }

  public static WebSocketServiceImpl_Factory create(Provider<String> webSocketUrlProvider,
      Provider<SessionEntryPoint> bankingSessionServiceProvider, Provider<Gson> gsonProvider) {
    return new WebSocketServiceImpl_Factory(webSocketUrlProvider, bankingSessionServiceProvider, gsonProvider);
  }

  public static WebSocketServiceImpl newInstance(String webSocketUrl,
      SessionEntryPoint bankingSessionService, Gson gson) {
    return new WebSocketServiceImpl(webSocketUrl, bankingSessionService, gson);
  }
}
