/*
 * Assigns a BankingSessionService to a SessionHandler's field, using the value returned by get()
 * on the a_2 object passed to create or to the constructor; injectMembers calls get() each time it
 * runs.
 */
package at.melnemex.mbanking.entitymanager;

import banking.BankingSessionService;

import dagger.MembersInjector;

import df.a_2;

public final class SessionHandler_MembersInjector implements MembersInjector<SessionHandler> {
  private final a_2<BankingSessionService> bankingSessionServiceProvider;

  public SessionHandler_MembersInjector(a_2<BankingSessionService> bankingSessionServiceProvider) {
    this.bankingSessionServiceProvider = bankingSessionServiceProvider;
  }

  public static MembersInjector<SessionHandler> create(a_2<BankingSessionService> bankingSessionServiceProvider) {
    return new SessionHandler_MembersInjector(bankingSessionServiceProvider);
  }

  @Override
  public final void injectMembers(SessionHandler instance) {
    injectBankingSessionService(instance, bankingSessionServiceProvider.get());
  }

  /**
   * Static, so it can set the field on any SessionHandler without an injector instance.
   */
  public static void injectBankingSessionService(SessionHandler instance, BankingSessionService bankingSessionService) {
    instance.bankingSessionService = bankingSessionService;
  }
}
