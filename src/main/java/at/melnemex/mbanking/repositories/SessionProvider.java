package at.melnemex.mbanking.repositories;

import at.melnemex.mbanking.services.session.SessionEntryPoint;

public final class SessionProvider implements dagger.a_2 {
  public final SessionEntryPoint session;

  public SessionProvider(SessionEntryPoint session) {
    this.session = session;
  }

  /**
   * Every call returns the same session given at construction; nothing new is created.
   */
  @Override
  public final Object get() {
    return session;
  }
}
