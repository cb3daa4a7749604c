/*
 * Mutable bean holding a conference's state: acceptance and rejection flags, the active tab, a
 * co-browsing flag, the controller type, display name, video quality, and several identifiers and
 * tokens. Every field has a plain getter and setter with no validation or side effects, so any
 * combination of values can be stored.
 */
package com.sylator.app.calling.model;

public class ConferencePayloadDTO {
    public static final String VISITOR_ID_PREFIX = "_visitor_";
    /**
     * Starts false, like every boolean field here, until a setter runs; accepted and rejected are
     * stored separately, so both may be true at once.
     */
    private boolean accepted;
    private String activeTab;
    private boolean coBrowsingActive;
    /**
     * Null until setControllerType runs, and a switch over a null getControllerType() throws
     * NullPointerException.
     */
    private ControllerType controllerType;
    private String displayName;
    private String etherpadAuthorId;
    private String etherpadSessionId;
    private String jitsiParticipantId;
    /**
     * Token and id strings are kept exactly as passed, null included, with no trimming or checks.
     */
    private String jitsiToken;
    private boolean keepUserAccepted;
    private boolean rejected;
    private boolean rejectedUserRejoinRequest;
    private String servicesToken;
    private boolean startedOverWebsite;
    /**
     * Also null until set, so callers must handle a missing quality.
     */
    private VideoQuality videoQuality;

    /**
     * Leaves all fields at their defaults: false for booleans, null for strings and enums.
     */
    public ConferencePayloadDTO() {
    }

    public String getActiveTab() {
        return this.activeTab;
    }

    public ControllerType getControllerType() {
        return this.controllerType;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public String getEtherpadAuthorId() {
        return this.etherpadAuthorId;
    }

    public String getEtherpadSessionId() {
        return this.etherpadSessionId;
    }

    public String getJitsiParticipantId() {
        return this.jitsiParticipantId;
    }

    public String getJitsiToken() {
        return this.jitsiToken;
    }

    public String getServicesToken() {
        return this.servicesToken;
    }

    public VideoQuality getVideoQuality() {
        return this.videoQuality;
    }

    public boolean isAccepted() {
        return this.accepted;
    }

    public boolean isCoBrowsingActive() {
        return this.coBrowsingActive;
    }

    public boolean isKeepUserAccepted() {
        return this.keepUserAccepted;
    }

    public boolean isRejected() {
        return this.rejected;
    }

    public boolean isRejectedUserRejoinRequest() {
        return this.rejectedUserRejoinRequest;
    }

    public boolean isStartedOverWebsite() {
        return this.startedOverWebsite;
    }

    public void setAccepted(boolean accepted) {
        this.accepted = accepted;
    }

    public void setActiveTab(String activeTab) {
        this.activeTab = activeTab;
    }

    public void setCoBrowsingActive(boolean coBrowsingActive) {
        this.coBrowsingActive = coBrowsingActive;
    }

    /**
     * Accepts null, which returns the field to its unset state.
     */
    public void setControllerType(ControllerType controllerType) {
        this.controllerType = controllerType;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setEtherpadAuthorId(String etherpadAuthorId) {
        this.etherpadAuthorId = etherpadAuthorId;
    }

    public void setEtherpadSessionId(String etherpadSessionId) {
        this.etherpadSessionId = etherpadSessionId;
    }

    public void setJitsiParticipantId(String jitsiParticipantId) {
        this.jitsiParticipantId = jitsiParticipantId;
    }

    public void setJitsiToken(String jitsiToken) {
        this.jitsiToken = jitsiToken;
    }

    public void setKeepUserAccepted(boolean keepUserAccepted) {
        this.keepUserAccepted = keepUserAccepted;
    }

    public void setRejected(boolean rejected) {
        this.rejected = rejected;
    }

    public void setRejectedUserRejoinRequest(boolean rejectedUserRejoinRequest) {
        this.rejectedUserRejoinRequest = rejectedUserRejoinRequest;
    }

    public void setServicesToken(String servicesToken) {
        this.servicesToken = servicesToken;
    }

    public void setStartedOverWebsite(boolean startedOverWebsite) {
        this.startedOverWebsite = startedOverWebsite;
    }

    public void setVideoQuality(VideoQuality videoQuality) {
        this.videoQuality = videoQuality;
    }
}
