/*
 * Holds a user name and password; the identifier is one constant shared by every login, whatever
 * the user.
 */
package at.melnemex.mbanking.service.request;

import com.dynatrace.apm.uem.mobile.android.UemAction;

public class LoginRequest extends AServiceRequest {

	private static final String REQID = LoginRequest.class.getSimpleName();

	private final String user;

	private String password;

	public LoginRequest(final String pUser, final String pPassword) {
		this.user = pUser;
		this.password = pPassword;
	}

    /**
     * Same as the two-argument form, but also hands the UemAction to the base class through its
     * token setter.
     */
    public LoginRequest(final String pUser, final String pPassword, final UemAction pAction) {
        this.user = pUser;
        this.password = pPassword;
        super.setDynatraceToken(pAction);
    }

	/**
	 * Lets callers get the login identifier without building a request.
	 */
	public static String getStaticRequestIdentifier() {
		return REQID;
    }

	public String getPassword() {
		return password;
	}

	@Override
	public String getRequestIdentifier() {
		return LoginRequest.getStaticRequestIdentifier();
	}

	public String getUser() {
		return this.user;
	}

}
