/*
 * Declares the session operations used across the app, mostly as raw Observables whose item types
 * callers must know.
 */
package at.melnemex.mbanking.services.session;

import at.melnemex.mbanking.models.AppFeature;
import at.melnemex.mbanking.models.AuthenticationMethod;
import at.melnemex.mbanking.models.SubPortal;
import at.melnemex.mbanking.models.TransactionType;
import at.melnemex.mbanking.models.TransferData;
import at.melnemex.mbanking.models.pushnotification.AbstractPushNotificationSetting;

import io.reactivex.Observable;

import java.util.List;

/**
 * The banking session service: login state, the session's cached backend data and logout.
 */
public interface SessionEntryPoint {

    Observable changeSubPortal(String portalId);

    /**
     * SessionResetAction calls this with types 2 and 3 while switching sub-portals.
     */
    void disposeCacheSubscriptions(int type);

    Observable getAuthorizationDevices(boolean force);

    Observable getFeatures();

    Observable getElectronicCashAccounts();

    Observable getTransactionResult(String transactionId, TransactionType transactionType);

    Observable updatePushNotificationSetting(AbstractPushNotificationSetting setting);

    Observable getEboxStatistics();

    Observable getSigningAuthorizationDevices();

    Observable getPushNotificationSettings(boolean force);

    AuthenticationMethod getAuthenticationMethod();

    Observable getPushNotificationConfiguration();

    String getPortalId();

    Observable sendTransfer(TransferData data);

    Observable getEServiceOrderStateAccounts();

    boolean hasFeature(AppFeature feature);

    boolean isLoggedIn();

    Observable getStandingOrders();

    /**
     * SessionResetAction searches this list by portal id when switching to a sub-portal.
     */
    List getSubPortals();

    void clearCaches();

    void clearAccountCaches();

    /**
     * SessionStepFunction calls this before storing a new login, and its run method calls it as an
     * Action.
     */
    void logout();

    boolean isSessionExpired();

    SubPortal getSubPortal();

    void resetScaLimits();

    /**
     * SessionStepFunction calls this after storing a new login, and after replacing the sub-portal
     * list from a strong-authentication result.
     */
    void selectDefaultSubPortal();
}
