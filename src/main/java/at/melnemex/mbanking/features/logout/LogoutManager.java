/*
 * Keeps the session entry point passed to its constructor, next to a class-wide SLF4J logger; it
 * holds no other state.
 */
package at.melnemex.mbanking.features.logout;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import at.melnemex.mbanking.services.session.SessionEntryPoint;

public final class LogoutManager {
    public static final Logger logger = LoggerFactory.getLogger(LogoutManager.class);
    public final SessionEntryPoint sessionService;

    public LogoutManager(SessionEntryPoint sessionService) {
        this.sessionService = sessionService;
    }
}
