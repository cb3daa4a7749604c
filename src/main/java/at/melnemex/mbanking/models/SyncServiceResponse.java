/*
 * Holds the result of a sync call as six independent parts: ads, ATM, block card, branch, help and
 * feedback, and imprint entries, each typed by its own service entity class. Nothing is set at
 * construction, so every getter returns null until its setter has been called, and callers should
 * check each part on its own.
 */
package at.melnemex.mbanking.models;

import at.melnemex.mbanking.service.serviceentity.ServiceSyncAds;
import at.melnemex.mbanking.service.serviceentity.ServiceSyncAtm;
import at.melnemex.mbanking.service.serviceentity.ServiceSyncBlockCard;
import at.melnemex.mbanking.service.serviceentity.ServiceSyncBranch;
import at.melnemex.mbanking.service.serviceentity.ServiceSyncHelpAndFeedback;
import at.melnemex.mbanking.service.serviceentity.ServiceSyncImprint;

/**
 * Container object for sync service response.
 */
public class SyncServiceResponse {
    private ServiceSyncAds ads;
    private ServiceSyncAtm atm;
    private ServiceSyncBlockCard blockCard;
    private ServiceSyncBranch branch;
    private ServiceSyncHelpAndFeedback helpAndFeedback;
    /**
     * Holds a ServiceSyncImprint object, not a URL string, despite the field name.
     */
    private ServiceSyncImprint imprintUrl;

    public ServiceSyncAds getAds() {
        return ads;
    }

    public ServiceSyncAtm getAtm() {
        return atm;
    }

    public ServiceSyncBlockCard getBlockCard() {
        return blockCard;
    }

    public ServiceSyncBranch getBranch() {
        return branch;
    }

    public ServiceSyncHelpAndFeedback getHelpAndFeedback() {
        return helpAndFeedback;
    }

    public ServiceSyncImprint getImprintUrl() {
        return imprintUrl;
    }

    public void setAds(ServiceSyncAds ads) {
        this.ads = ads;
    }

    public void setAtm(ServiceSyncAtm atm) {
        this.atm = atm;
    }

    public void setBlockCard(ServiceSyncBlockCard blockCard) {
        this.blockCard = blockCard;
    }

    public void setBranch(ServiceSyncBranch branch) {
        this.branch = branch;
    }

    public void setHelpAndFeedback(ServiceSyncHelpAndFeedback helpAndFeedback) {
        this.helpAndFeedback = helpAndFeedback;
    }

    public void setImprintUrl(ServiceSyncImprint imprintUrl) {
        this.imprintUrl = imprintUrl;
    }
}
