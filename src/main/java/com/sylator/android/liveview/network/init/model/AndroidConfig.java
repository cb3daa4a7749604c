/*
 * Holds two string lists that Moshi reads from the JSON keys "blacklistClasses" and "blacklist",
 * with the @Json names binding them to these fields; MonitoringConfig nests it under the "android"
 * key.
 */
package com.sylator.android.liveview.network.init.model;

import com.squareup.moshi.Json;

import java.util.List;

public class AndroidConfig {
    @Json(name = "blacklistClasses")
    private List<String> blackListClasses;
    @Json(name = "blacklist")
    private List<String> blacklist;

    public List<String> getBlackListClasses() {
        return blackListClasses;
    }

    public List<String> getBlacklist() {
        return blacklist;
    }

    public void setBlackListClasses(List<String> blackListClasses) {
        this.blackListClasses = blackListClasses;
    }

    public void setBlacklist(List<String> blacklist) {
        this.blacklist = blacklist;
    }
}
