/*
 * Writes a SessionEntryPoint into an EntityManager's public field. injectMembers takes the service
 * from a Provider on each call. The static method takes it directly, which is how EntityManager's
 * initializer uses it without any Provider.
 */
package at.melnemex.mbanking.entitymanager;

import at.melnemex.mbanking.services.session.SessionEntryPoint;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EntityManager_MembersInjector implements MembersInjector<EntityManager> {
  public final Provider<SessionEntryPoint> bankingSessionServiceProvider;

  public EntityManager_MembersInjector(Provider<SessionEntryPoint> bankingSessionServiceProvider) {

    this.bankingSessionServiceProvider = bankingSessionServiceProvider;
  }

  public static MembersInjector<EntityManager> create(Provider<SessionEntryPoint> bankingSessionServiceProvider) {
    return new EntityManager_MembersInjector(bankingSessionServiceProvider);
  }

  @Override
  public void injectMembers(EntityManager instance) {

    // The provider is asked again on every call, so a provider that creates new objects gives each
    // instance its own service.
    injectBankingSessionService(instance, bankingSessionServiceProvider.get());
  }

    public static void injectBankingSessionService(
      EntityManager instance, SessionEntryPoint bankingSessionService) {
    // A null service is stored as is, and hasActiveSession would then throw NullPointerException.
    instance.bankingSessionService = bankingSessionService;
  }
}
