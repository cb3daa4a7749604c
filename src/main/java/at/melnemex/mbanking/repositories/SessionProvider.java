/*
 * Wraps an already built SessionEntryPoint as a dagger.Lazy whose get returns that same stored
 * instance on every call, creating nothing itself.
 */
package at.melnemex.mbanking.repositories;

import at.melnemex.mbanking.services.session.SessionEntryPoint;

public final class SessionProvider implements dagger.Lazy<SessionEntryPoint> {
  public final SessionEntryPoint session;

  public SessionProvider(SessionEntryPoint session) {
    this.session = session;
  }

  @Override
  public final SessionEntryPoint get() {
    return session;
  }
}
