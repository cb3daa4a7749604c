/*
 * Holds the settings for joining a conference call: app name, customer id, domain, token, an i18n
 * string map and nested plugin settings. Unlike PluginSettingsDTO, no field here carries a @Json
 * name. Getters return the stored references, the i18n map included, and every field is null until
 * set.
 */
package com.sylator.android.conference.dto;

import java.util.Map;

public class ConferenceCallSettingsDTO {
    private String appName;
    private String customerId;
    private String domain;
    /**
     * Stored as given; Map.get on it returns null for a key it lacks.
     */
    private Map<String, String> i18n;
    private PluginSettingsDTO pluginSettings;
    private String token;

    public String getAppName() {
        return this.appName;
    }

    public String getCustomerId() {
        return this.customerId;
    }

    public String getDomain() {
        return this.domain;
    }

    public Map<String, String> getI18n() {
        return this.i18n;
    }

    public PluginSettingsDTO getPluginSettings() {
        return this.pluginSettings;
    }

    public String getToken() {
        return this.token;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setI18n(Map<String, String> i18n) {
        this.i18n = i18n;
    }

    public void setPluginSettings(PluginSettingsDTO pluginSettings) {
        this.pluginSettings = pluginSettings;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
