package com.sylator.android.chat.dto;

import com.squareup.moshi.Json;

/**
 * A message that the web chat page posts to the app; only its type is read.
 */
public class PostMessage {
    @Json(name = "type")
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
