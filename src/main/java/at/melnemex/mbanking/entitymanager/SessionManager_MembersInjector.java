/*
 * Sets SessionManager's bankingSessionService field from a Dagger Provider, on each injectMembers
 * call.
 */
package at.melnemex.mbanking.entitymanager;

import banking.BankingSessionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SessionManager_MembersInjector implements MembersInjector<SessionManager> {
  private final Provider<BankingSessionService> bankingSessionServiceProvider;

  public SessionManager_MembersInjector(Provider<BankingSessionService> bankingSessionServiceProvider) {
    this.bankingSessionServiceProvider = bankingSessionServiceProvider;
  }

  public static MembersInjector<SessionManager> create(Provider<BankingSessionService> bankingSessionServiceProvider) {
    return new SessionManager_MembersInjector(bankingSessionServiceProvider);
  }

  public static void injectBankingSessionService(
      SessionManager instance, BankingSessionService bankingSessionService) {
    instance.bankingSessionService = bankingSessionService;
  }

  @Override
  public final void injectMembers(SessionManager instance) {
    // A value is fetched from the provider on each injection; whether it is a shared instance
    // depends on the provider's binding.
    injectBankingSessionService(instance, bankingSessionServiceProvider.get());
  }
}
