/*
 * Moshi model of a page's sizes and visibility, binding the JSON keys "docWidth", "docHeight",
 * "width", "height" and "hidden" to int and boolean fields that are reached through getters and
 * setters.
 */
package com.sylator.android.liveview.network.init.model;

import com.squareup.moshi.Json;

public class PageProperties {
    @Json(name = "docWidth")
    private int docWidth;
    @Json(name = "docHeight")
    private int docHeight;
    @Json(name = "width")
    private int width;
    @Json(name = "height")
    private int height;
    /**
     * Starts false, so JSON that lacks the "hidden" key leaves the page marked as not hidden.
     */
    @Json(name = "hidden")
    private boolean isHidden = false;

    public int getDocHeight() {
        return docHeight;
    }

    public int getDocWidth() {
        return docWidth;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public boolean isHidden() {
        return isHidden;
    }

    public void setDocHeight(int docHeight) {
        this.docHeight = docHeight;
    }

    public void setDocWidth(int docWidth) {
        this.docWidth = docWidth;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setHidden(boolean hidden) {
        isHidden = hidden;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
