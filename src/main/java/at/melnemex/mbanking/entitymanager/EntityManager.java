package at.melnemex.mbanking.entitymanager;

import f.a;

import o0.c0_2;

/**
 * Singleton giving access to the banking session state.
 */
public class EntityManager {

	public static final String TAG = EntityManager.class.getName();

	public static final EntityManager instance = new EntityManager();

    /**
     * Public and non-final so EntityManager_MembersInjector can assign it; calls below fail with
     * NullPointerException until it is set.
     */
    public c0_2 bankingSessionService;



	static public EntityManager getInstance() {
		return instance;
    }

	{
        // Instance initializer; for the static instance it runs once while the class is
        // initialised.
        a.a.F0(this);
    }

	@Deprecated
	public void clearSession () {
		bankingSessionService.v0();
	}

	/**
	 * checks if there is an active session
	 */
	public boolean hasActiveSession () {
		return bankingSessionService.G() && !bankingSessionService.R();
    }
}
