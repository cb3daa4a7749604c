/*
 * Holds one shared ChatApi from m0.h(), assigned in a static block only after AppSession is
 * loaded.
 */
package app.registry;

import api.ChatApi;
import kotlin.collections.m0;
import session.AppSession;

public final class ServiceRegistry {

    public static final ChatApi registry;

    static {
        // обращение к INSTANCE инициализирует AppSession
        AppSession session = AppSession.INSTANCE;
        registry = m0.h();
    }
}
