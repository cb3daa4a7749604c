package at.melnemex.mbanking.entitymanager;

import o0.c0_2;

import t4.a;

public final class EntityManager_MembersInjector implements a<EntityManager> {
  public final q5.a<c0_2> bankingSessionServiceProvider;

  public EntityManager_MembersInjector(q5.a<c0_2> bankingSessionServiceProvider) {

    this.bankingSessionServiceProvider = bankingSessionServiceProvider;
  }

  public static a<EntityManager> create(q5.a<c0_2> bankingSessionServiceProvider) {
    return new EntityManager_MembersInjector(bankingSessionServiceProvider);
  }

  @Override
  public void injectMembers(EntityManager instance) {

    // The provider is asked again on every call, so each injection gets its current value.
    injectBankingSessionService(instance, bankingSessionServiceProvider.get());
  }

    /**
     * Static so it can be used without an injector instance; any earlier value is overwritten.
     */
    public static void injectBankingSessionService(
      EntityManager instance, c0_2 bankingSessionService) {
    instance.bankingSessionService = bankingSessionService;
  }
}
