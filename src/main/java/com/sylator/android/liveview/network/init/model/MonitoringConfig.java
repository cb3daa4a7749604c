/*
 * Moshi model of a monitoring configuration whose JSON uses short keys, with each @Json annotation
 * binding one key to a readable field and the "android" key holding a nested AndroidConfig. Fields
 * are public and also exposed through getters and setters, so both routes read and write the same
 * state. A key missing from the JSON leaves its field at the Java default: false for the booleans
 * and null for the strings and the nested object.
 */
package com.sylator.android.liveview.network.init.model;

import com.squareup.moshi.Json;

public class MonitoringConfig {
    @Json(name = "android")
    public AndroidConfig androidConfig;
    /**
     * Keys such as "s" bind to primitive booleans, so Moshi rejects a JSON null for them rather
     * than storing it.
     */
    @Json(name = "s")
    public boolean isShouldStartMonitoring;
    @Json(name = "st")
    public String startMonitoringType;
    @Json(name = "h")
    public boolean isHtmlExists;
    @Json(name = "ip")
    public String ip;
    @Json(name = "fsTy")
    public String storageType;
    @Json(name = "x")
    public boolean isIgnoreIp;
    @Json(name = "lvWS")
    public boolean isDisableWebSocket;
    @Json(name = "cA")
    public boolean isChatActivated;

    public AndroidConfig getAndroidConfig() {
        return androidConfig;
    }

    public String getIp() {
        return ip;
    }

    public String getStartMonitoringType() {
        return startMonitoringType;
    }

    public String getStorageType() {
        return storageType;
    }

    public boolean isChatActivated() {
        return isChatActivated;
    }

    public boolean isDisableWebSocket() {
        return isDisableWebSocket;
    }

    public boolean isHtmlExists() {
        return isHtmlExists;
    }

    public boolean isIgnoreIp() {
        return isIgnoreIp;
    }

    public boolean isShouldStartMonitoring() {
        return isShouldStartMonitoring;
    }

    public void setAndroidConfig(AndroidConfig androidConfig) {
        this.androidConfig = androidConfig;
    }

    public void setChatActivated(boolean chatActivated) {
        isChatActivated = chatActivated;
    }

    public void setDisableWebSocket(boolean disableWebSocket) {
        isDisableWebSocket = disableWebSocket;
    }

    public void setHtmlExists(boolean htmlExists) {
        isHtmlExists = htmlExists;
    }

    public void setIgnoreIp(boolean ignoreIp) {
        isIgnoreIp = ignoreIp;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setShouldStartMonitoring(boolean shouldStartMonitoring) {
        isShouldStartMonitoring = shouldStartMonitoring;
    }

    public void setStartMonitoringType(String startMonitoringType) {
        this.startMonitoringType = startMonitoringType;
    }

    public void setStorageType(String storageType) {
        this.storageType = storageType;
    }

    /**
     * String fields are wrapped in single quotes and booleans are printed bare. androidConfig is
     * printed through its own toString, which AndroidConfig does not override, so only its class
     * name and hash appear.
     */
    @Override
    public String toString() {
        return "MonitoringConfig{" +
                "androidConfig=" + androidConfig +
                ", isShouldStartMonitoring=" + isShouldStartMonitoring +
                ", startMonitoringType='" + startMonitoringType + '\'' +
                ", isHtmlExists=" + isHtmlExists +
                ", ip='" + ip + '\'' +
                ", storageType='" + storageType + '\'' +
                ", isIgnoreIp=" + isIgnoreIp +
                ", isDisableWebSocket=" + isDisableWebSocket +
                ", isChatActivated=" + isChatActivated +
                '}';
    }
}
