/*
 * Three constants declared from HIGH down to LOW, so HIGH has ordinal 0.
 */
package com.sylator.app.calling.model;

public enum VideoQuality {
    HIGH,
    MEDIUM,
    LOW
}
