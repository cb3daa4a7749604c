/*
 * Nests the conference settings under the JSON key conference; getConferenceSettings returns null
 * until that object is set or read.
 */
package com.sylator.android.conference.dto;

import com.squareup.moshi.Json;

public class PluginSettingsDTO {
    @Json(name = "conference")
    private ConferenceSettingsDTO conferenceSettings;

    public ConferenceSettingsDTO getConferenceSettings() {
        return this.conferenceSettings;
    }

    public void setConferenceSettings(ConferenceSettingsDTO conferenceSettings) {
        this.conferenceSettings = conferenceSettings;
    }
}
