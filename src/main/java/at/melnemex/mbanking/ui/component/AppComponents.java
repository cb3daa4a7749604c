/*
 * Exposes one shared AppIcons instance, created once when the class loads.
 */
package at.melnemex.mbanking.ui.component;

public abstract class AppComponents {

  public static final AppIcons icons = new AppIcons();
}
