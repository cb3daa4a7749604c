/*
 * Holds per-conference switches for waiting room, initial audio and video mute, screenshots,
 * picture-in-picture, video-quality change and whether an agent may kick a user, plus a default
 * title. The seven flags are primitive booleans, so an unset flag reads as false and needs no null
 * check, while defaultTitle can be null.
 */
package com.sylator.android.conference.dto;

public class ConferenceSettingsDTO {
    private String defaultTitle;
    /**
     * Field names keep the is prefix while the setters drop it, so setAgentCanKickUser writes
     * isAgentCanKickUser; a rename must keep field and accessors in step.
     */
    private boolean isAgentCanKickUser;
    private boolean isAllowPictureInPicture;
    private boolean isAllowTakeScreenshot;
    private boolean isChangeVideoQuality;
    private boolean isInitialAudioMuted;
    private boolean isInitialVideoMuted;
    private boolean isWaitingRoom;

    public String getDefaultTitle() {
        return this.defaultTitle;
    }

    public boolean isAgentCanKickUser() {
        return this.isAgentCanKickUser;
    }

    public boolean isAllowPictureInPicture() {
        return this.isAllowPictureInPicture;
    }

    public boolean isAllowTakeScreenshot() {
        return this.isAllowTakeScreenshot;
    }

    public boolean isChangeVideoQuality() {
        return this.isChangeVideoQuality;
    }

    public boolean isInitialAudioMuted() {
        return this.isInitialAudioMuted;
    }

    public boolean isInitialVideoMuted() {
        return this.isInitialVideoMuted;
    }

    public boolean isWaitingRoom() {
        return this.isWaitingRoom;
    }

    public void setAgentCanKickUser(boolean isAgentCanKickUser) {
        this.isAgentCanKickUser = isAgentCanKickUser;
    }

    public void setAllowPictureInPicture(boolean isAllowPictureInPicture) {
        this.isAllowPictureInPicture = isAllowPictureInPicture;
    }

    public void setAllowTakeScreenshot(boolean isAllowTakeScreenshot) {
        this.isAllowTakeScreenshot = isAllowTakeScreenshot;
    }

    public void setChangeVideoQuality(boolean isChangeVideoQuality) {
        this.isChangeVideoQuality = isChangeVideoQuality;
    }

    /**
     * No default is applied, so a missing title stays null rather than becoming an empty string.
     */
    public void setDefaultTitle(String defaultTitle) {
        this.defaultTitle = defaultTitle;
    }

    public void setInitialAudioMuted(boolean isInitialAudioMuted) {
        this.isInitialAudioMuted = isInitialAudioMuted;
    }

    public void setInitialVideoMuted(boolean isInitialVideoMuted) {
        this.isInitialVideoMuted = isInitialVideoMuted;
    }

    public void setWaitingRoom(boolean isWaitingRoom) {
        this.isWaitingRoom = isWaitingRoom;
    }
}
