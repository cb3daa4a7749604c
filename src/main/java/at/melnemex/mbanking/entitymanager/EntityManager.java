/*
 * Keeps one shared instance, created eagerly, whose session service is copied from
 * MelneMexApp.instance by an instance initializer. It reports an active session only when that
 * service is logged in and not expired.
 */
package at.melnemex.mbanking.entitymanager;

import at.melnemex.mbanking.app.MelneMexApp;
import at.melnemex.mbanking.services.session.SessionEntryPoint;

/**
 * Singleton giving access to the banking session state.
 */
public class EntityManager {

	public static final String TAG = EntityManager.class.getName();

	public static final EntityManager instance = new EntityManager();

    public SessionEntryPoint bankingSessionService;



	static public EntityManager getInstance() {
		return instance;
    }

	{
        // This runs while the static instance field is built, so MelneMexApp.instance must already
        // be set when this class first loads.
        EntityManager_MembersInjector.injectBankingSessionService(this, MelneMexApp.instance.sessionService);
    }

	@Deprecated
	public void clearSession () {
		bankingSessionService.logout();
	}

	/**
	 * checks if there is an active session
	 */
	public boolean hasActiveSession () {
		return bankingSessionService.isLoggedIn() && !bankingSessionService.isSessionExpired();
    }
}
