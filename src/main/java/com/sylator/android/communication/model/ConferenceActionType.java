/*
 * Lists the fifteen conference actions a CommunicationActionDTO can name through its type field;
 * inserting a constant shifts the ordinals of those after it.
 */
package com.sylator.android.communication.model;

public enum ConferenceActionType {
    START_CONFERENCE,
    MOVE_TO_CONFERENCE,
    REQUEST_COBROWSING,
    SCREENSHARE_STOPPED,
    SWITCH_CAMERA,
    CHANGE_VIDEO_QUALITY,
    ACCEPT_USER,
    REJECT_USER,
    INVITE_AGENT,
    CANCEL_INVITE_AGENT,
    SYNC_VIEWS,
    KICK_USER,
    OPEN_SURVEY,
    CLOSE_SURVEY,
    REQUEST_TEAMVIEWER
}
