/*
 * Resets session caches as a Consumer, choosing the work by kind; the consumed value is ignored in
 * every branch. Kinds 0 to 2 each remove one entry, keyed by the given string, from one of the
 * session's maps. Any other kind treats the string as a portal id and resets the session for that
 * sub-portal. Each branch reads sessionManager.session when it runs, so it acts on the current
 * session.
 */
package at.melnemex.mbanking.services.session;

import at.melnemex.mbanking.models.SubPortal;
import at.melnemex.mbanking.repositories.InvestmentOrderRepository;
import at.melnemex.mbanking.repositories.orderrecipients.OrderRecipientRepository;
import at.melnemex.mbanking.services.account.AccountService;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class SessionResetAction implements Consumer {
    public final int kind;
    public final SessionManager sessionManager;
    /**
     * A map key for kinds 0 to 2, a portal id for every other kind.
     */
    public final String key;

    public SessionResetAction(SessionManager sessionManager, String str, int i) {
        this.kind = i;
        this.sessionManager = sessionManager;
        this.key = str;
    }

    public final void accept(Object obj) {
        SessionManager manager;
        switch (this.kind) {
            // Removing an absent key leaves the HashMap unchanged, so the action can run more than
            // once.
            case 0:
                manager = this.sessionManager;
                manager.getClass();
                SessionManager.LOG.getClass();
                manager.session.subscriptionsById.remove(this.key);
                return;
            case 1:
                manager = this.sessionManager;
                manager.getClass();
                SessionManager.LOG.getClass();
                manager.session.pendingByKey.remove(this.key);
                return;
            case 2:
                manager = this.sessionManager;
                manager.getClass();
                SessionManager.LOG.getClass();
                manager.session.pendingRecipients.remove(this.key);
                return;
            // Clears the cached lists, maps and subscriptions before the new sub-portal is set, so
            // data loaded for the previous portal is dropped.
            default:
                manager = this.sessionManager;
                manager.getClass();
                SessionManager.LOG.getClass();
                SessionState session = manager.session;
                session.getClass();
                session.agreements = null;
                session.recipients = null;
                session.orders = null;
                session.pendingByKey.clear();
                session.subscriptionsById.clear();
                this.sessionManager.disposeCacheSubscriptions(2);
                // The switch counts as activity, so expiry is measured from now; timestamp goes back to 0.
                session.lastUpdate = System.currentTimeMillis();
                session.timestamp = 0;
                this.sessionManager.disposeCacheSubscriptions(3);
                this.sessionManager.disposeCacheSubscriptions(2);
                session.privatraAccounts = null;
                session.recipientGroups = null;
                // Linear search with StringUtils.equals, which treats two nulls as equal. If
                // nothing matches, subPortal stays null and the session ends up with no
                // sub-portal. Example: key "B" with portals A, B, C stops at B.
                List subPortals = this.sessionManager.getSubPortals();
                SubPortal subPortal = null;
                for (SubPortal subPortal2 : (List<SubPortal>) subPortals) {
                    if (org.apache.commons.lang3.StringUtils.equals(this.key, subPortal2.getPortalId())) {
                        subPortal = subPortal2;
                        break;
                    }
                }
                session.subPortal = subPortal;
                ((AccountService) this.sessionManager.accountServiceProvider.get()).clearAll();
                session.availableFeatures.clear();
                ((InvestmentOrderRepository) this.sessionManager.accountServiceProvider2.get()).clear();
                ((OrderRecipientRepository) this.sessionManager.orderRecipientsRepositoryProvider.get()).recipients.clear();
                return;
        }
    }
}
