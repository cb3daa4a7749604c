/*
 * A singleton spacing set that overrides nothing and inherits every value from GeneralSpacing.
 */
package at.melnemex.mbanking.ui.theme;

public final class DefaultDimensions extends GeneralSpacing {
    public static final DefaultDimensions INSTANCE =  new DefaultDimensions();
}
