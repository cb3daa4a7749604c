/*
 * Groups one SyncServiceParameter per synced area: ads, ATMs, card blocking, branches, help and
 * feedback, and the imprint URL. Each field is independent and null until set, and the class only
 * stores and returns them, with no defaults or checks.
 */
package at.melnemex.mbanking.services.backend.model.requests;

import at.melnemex.mbanking.service.request.parameter.SyncServiceParameter;

public class SyncRequest {

    /**
     * Each setter stores the given reference, so a SyncServiceParameter shared between areas, or
     * changed after being set, is seen through every getter that returns it.
     */
    private SyncServiceParameter ads;
    private SyncServiceParameter atm;
    private SyncServiceParameter blockCard;
    private SyncServiceParameter branch;
    private SyncServiceParameter helpAndFeedback;
    private SyncServiceParameter imprintUrl;

    public SyncServiceParameter getAds() {
        return ads;
    }

    public SyncServiceParameter getAtm() {
        return atm;
    }

    public SyncServiceParameter getBlockCard() {
        return blockCard;
    }

    public SyncServiceParameter getBranch() {
        return branch;
    }

    public SyncServiceParameter getHelpAndFeedback() {
        return helpAndFeedback;
    }

    public SyncServiceParameter getImprintUrl() {
        return imprintUrl;
    }

    public void setAds(SyncServiceParameter ads) {
        this.ads = ads;
    }

    public void setAtm(SyncServiceParameter atm) {
        this.atm = atm;
    }

    public void setBlockCard(SyncServiceParameter blockCard) {
        this.blockCard = blockCard;
    }

    public void setBranch(SyncServiceParameter branch) {
        this.branch = branch;
    }

    public void setHelpAndFeedback(SyncServiceParameter helpAndFeedback) {
        this.helpAndFeedback = helpAndFeedback;
    }

    public void setImprintUrl(SyncServiceParameter imprintUrl) {
        this.imprintUrl = imprintUrl;
    }

}
