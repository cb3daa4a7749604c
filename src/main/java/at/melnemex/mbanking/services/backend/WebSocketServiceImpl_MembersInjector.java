/*
 * Fills three fields of a WebSocketServiceImpl instance: its web socket URL, its
 * BankingSessionService and its Gson. injectMembers takes one value from each Provider, in the
 * order URL, session service, Gson. It hands each value to a static setter that writes the field
 * directly. The static setters can also be called on their own with values already at hand.
 */
package at.melnemex.mbanking.services.backend;

import o0.BankingSessionService;

import r2.Gson;

import q5.Provider;

import t4.MembersInjector;

public final class WebSocketServiceImpl_MembersInjector implements MembersInjector<WebSocketServiceImpl> {
  public final Provider<String> webSocketUrlProvider;

  public final Provider<BankingSessionService> bankingSessionServiceProvider;

  public final Provider<Gson> gsonProvider;

  public WebSocketServiceImpl_MembersInjector(Provider<String> webSocketUrlProvider,
      Provider<BankingSessionService> bankingSessionServiceProvider,
      Provider<Gson> gsonProvider) {
    this.webSocketUrlProvider = webSocketUrlProvider;
    this.bankingSessionServiceProvider = bankingSessionServiceProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Equivalent to the constructor. The providers are stored but not called until injectMembers
   * runs.
   */
  public static MembersInjector<WebSocketServiceImpl> create(
      Provider<String> webSocketUrlProvider,
      Provider<BankingSessionService> bankingSessionServiceProvider,
      Provider<Gson> gsonProvider) {
    return new WebSocketServiceImpl_MembersInjector(webSocketUrlProvider, bankingSessionServiceProvider, gsonProvider);
  }

  @Override
  public void injectMembers(WebSocketServiceImpl instance) {
    // get is called anew on every injectMembers call, so each instance receives whatever its
    // provider returns at that moment.
    injectWebSocketUrl(instance, webSocketUrlProvider.get());
    injectBankingSessionService(instance, bankingSessionServiceProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  /**
   * Assigns the field directly, so webSocketUrl, bankingSessionService and gson must stay
   * non-private in WebSocketServiceImpl for this class to reach them.
   */
  public static void injectWebSocketUrl(WebSocketServiceImpl instance, String webSocketUrl) {
    instance.webSocketUrl = webSocketUrl;
  }

  public static void injectBankingSessionService(WebSocketServiceImpl instance,
      BankingSessionService bankingSessionService) {
    instance.bankingSessionService = bankingSessionService;
  }

  public static void injectGson(WebSocketServiceImpl instance, Gson gson) {
    instance.gson = gson;
  }
}
