/*
 * Wraps a GrowthActionParams under the JSON key params; getParams returns null until params is set
 * or parsed.
 */
package com.sylator.android.chat.dto;

import com.squareup.moshi.Json;

public class WebChatConfigurationDTO {
    @Json(name = "params")
    private GrowthActionParams params;

    public GrowthActionParams getParams() {
        return this.params;
    }

    public void setParams(GrowthActionParams params) {
        this.params = params;
    }
}
