package at.melnemex.mbanking.services.session;

import at.melnemex.mbanking.models.EboxStatistic;
import at.melnemex.mbanking.models.KycStateData;
import at.melnemex.mbanking.models.Login;
import at.melnemex.mbanking.models.PushNotificationConfiguration;
import at.melnemex.mbanking.models.SubPortal;
import at.melnemex.mbanking.models.pushnotification.PushNotificationSettings;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Mutable per-session data reached through SessionManager. Fields start as null or zero until the
 * session steps fill them.
 */
public final class SessionState {

	public static final Logger LOG = LoggerFactory.getLogger(SessionState.class);

	public long timestamp;

	public String sessionId;

	public String userName;

	public String language;

	public Login login;

	/**
	 * A reset sets this to Long.MIN_VALUE, below any real clock value, while timestamp goes to 0.
	 */
	public long lastUpdate;

	public String token;

	public Locale locale;

	public List agreements;

	public List orders;

	public List recipients;

	public List recipientGroups;

	public EboxStatistic eboxStatistic;

	public ArrayList privatraAccounts;

	public HashMap cache;

	public String bankingUrl;

	/**
	 * Steps append to this list and the reset clears it, so it must be non-null before either
	 * runs.
	 */
	public ArrayList availableFeatures;

	public List authorizationDevices;
	public HashMap subscriptionsById;

	public HashMap pendingMap;
	public HashMap pendingRecipients;
	public HashMap pendingByKey;
	public HashMap pendingOrders;
	public HashMap pendingOrderActions;
	public String pushToken;
	/** From a Privatra onboarding deep link (return_link, card_request_token), for the onboarding. */
	public String returnLink;
	public String cardRequestToken;

	public PushNotificationConfiguration pushNotificationConfiguration;
	public PushNotificationSettings pushNotificationSettings;
	public KycStateData kycStateData;
	public SubPortal subPortal;

	/** The statements loaded per account (StatementsData), kept in subscriptionsById. */
	public HashMap getStatementsByAccount() {
		return subscriptionsById;
	}

	/** The time of the last sync (SyncCoroutine); 0 until the first one or after a reset. */
	public long getLastSyncTime() {
		return timestamp;
	}

	public void setLastSyncDate(long time) {
		timestamp = time;
	}

	/** The same rule as SessionManager.isSessionExpired: whole seconds since lastUpdate over the timeout. */
	public boolean isExpired() {
		return sessionId != null && login != null
				&& (System.currentTimeMillis() - lastUpdate) / 1000L > login.getSessionTimeoutInMinutes() * 60L;
	}
}
