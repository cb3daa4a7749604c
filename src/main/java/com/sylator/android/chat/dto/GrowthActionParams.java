/*
 * Maps a JSON params object onto fourteen nullable fields through Moshi @Json names, seven strings
 * and seven flags. Every getter turns a missing value into a default: strings come back as an
 * empty string and flags as false, so callers never get null from a getter. Setters store whatever
 * they are given, null included, and the next get maps that null back to the default.
 */
package com.sylator.android.chat.dto;

import com.squareup.moshi.Json;

public class GrowthActionParams {
    /**
     * Fields are boxed types, so an absent JSON key stays null and can be told apart from an
     * explicit false or empty string; only the getters hide that difference.
     */
    @Json(name = "color")
    private String color;
    @Json(name = "downloadTranscriptEnabled")
    private Boolean downloadTranscriptEnabled;
    @Json(name = "emojisEnabled")
    private Boolean emojisEnabled;
    @Json(name = "hideBranding")
    private Boolean hideBranding;
    @Json(name = "hideCloseButton")
    private Boolean hideCloseButton;
    @Json(name = "hideMobileChatPopover")
    private Boolean hideMobileChatPopover;
    @Json(name = "hint")
    private String hint;
    @Json(name = "info")
    private String info;
    @Json(name = "infolink")
    private String infolink;
    @Json(name = "infolinktext")
    private String infolinktext;
    @Json(name = "message")
    private String message;
    @Json(name = "restartRulesOnDone")
    private Boolean restartRulesOnDone;
    @Json(name = "title")
    private String title;
    @Json(name = "uploadEnabled")
    private Boolean uploadEnabled;

    /**
     * Reads the field once into a local, then substitutes an empty string for null; a config
     * without color yields "" rather than null.
     */
    public String getColor() {
        String color = this.color;
        return color == null ? "" : color;
    }

    /**
     * Declared as Boolean but never null: both ternary branches are primitive, so a null field
     * gives false, which is boxed again on return.
     */
    public Boolean getDownloadTranscriptEnabled() {
        Boolean downloadTranscriptEnabled = this.downloadTranscriptEnabled;
        return downloadTranscriptEnabled != null ? downloadTranscriptEnabled.booleanValue() : false;
    }

    /**
     * Same null-to-false rule as the other flag getters; an explicit true or false passes through
     * unchanged.
     */
    public Boolean getEmojisEnabled() {
        Boolean emojisEnabled = this.emojisEnabled;
        return emojisEnabled != null ? emojisEnabled.booleanValue() : false;
    }

    public Boolean getHideBranding() {
        Boolean hideBranding = this.hideBranding;
        return hideBranding != null ? hideBranding.booleanValue() : false;
    }

    public Boolean getHideCloseButton() {
        Boolean hideCloseButton = this.hideCloseButton;
        return hideCloseButton != null ? hideCloseButton.booleanValue() : false;
    }

    public Boolean getHideMobileChatPopover() {
        Boolean hideMobileChatPopover = this.hideMobileChatPopover;
        return hideMobileChatPopover != null ? hideMobileChatPopover.booleanValue() : false;
    }

    public String getHint() {
        String hint = this.hint;
        return hint == null ? "" : hint;
    }

    public String getInfo() {
        String info = this.info;
        return info == null ? "" : info;
    }

    /**
     * An absent link yields an empty string, so a caller testing for a link needs an isEmpty check
     * rather than a null check.
     */
    public String getInfolink() {
        String infolink = this.infolink;
        return infolink == null ? "" : infolink;
    }

    public String getInfolinktext() {
        String infolinktext = this.infolinktext;
        return infolinktext == null ? "" : infolinktext;
    }

    public String getMessage() {
        String message = this.message;
        return message == null ? "" : message;
    }

    public Boolean getRestartRulesOnDone() {
        Boolean restartRulesOnDone = this.restartRulesOnDone;
        return restartRulesOnDone != null ? restartRulesOnDone.booleanValue() : false;
    }

    public String getTitle() {
        String title = this.title;
        return title == null ? "" : title;
    }

    public Boolean getUploadEnabled() {
        Boolean uploadEnabled = this.uploadEnabled;
        return uploadEnabled != null ? uploadEnabled.booleanValue() : false;
    }

    /**
     * Setters do no checks; passing null restores the getter's default on the next read.
     */
    public void setColor(String color) {
        this.color = color;
    }

    public void setDownloadTranscriptEnabled(Boolean downloadTranscriptEnabled) {
        this.downloadTranscriptEnabled = downloadTranscriptEnabled;
    }

    public void setEmojisEnabled(Boolean emojisEnabled) {
        this.emojisEnabled = emojisEnabled;
    }

    public void setHideBranding(Boolean hideBranding) {
        this.hideBranding = hideBranding;
    }

    public void setHideCloseButton(Boolean hideCloseButton) {
        this.hideCloseButton = hideCloseButton;
    }

    public void setHideMobileChatPopover(Boolean hideMobileChatPopover) {
        this.hideMobileChatPopover = hideMobileChatPopover;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setInfolink(String infolink) {
        this.infolink = infolink;
    }

    public void setInfolinktext(String infolinktext) {
        this.infolinktext = infolinktext;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRestartRulesOnDone(Boolean restartRulesOnDone) {
        this.restartRulesOnDone = restartRulesOnDone;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUploadEnabled(Boolean uploadEnabled) {
        this.uploadEnabled = uploadEnabled;
    }
}
