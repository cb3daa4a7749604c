/*
 * Empty final class with no fields, methods or state.
 */
package com.dynatrace.android.agent;

public final class c_2 {
}
