package at.dravolio.mbanking.app;

import at.melnemex.mbanking.helpers.ThemeAndFlavorResolver;
import at.melnemex.mbanking.service.ContextInformation;

import java.util.HashMap;
import java.util.Locale;

/**
 * The application class that the manifest names: the Dravolio flavour of MelneMexApp, with its
 * object graph set up by DravolioBaseApp.
 */
public class DravolioApp extends DravolioBaseApp {

  public final HashMap pushMap = new HashMap<>();
  public final HashMap agentMap = new HashMap<>();

  @Override
  public HashMap pushMap() {
    return pushMap;
  }

  /**
   * File logging (and the settings that go with it) is on in debug builds only.
   */
  @Override
  public boolean isFileLoggingEnabled() {
    return Boolean.TRUE.equals(ThemeAndFlavorResolver.readBuildConfigField(this, "DEBUG"));
  }

  @Override
  public HashMap agentMap() {
    return agentMap;
  }

  /**
   * The language is read on each call, so a changed device language shows in the next request.
   */
  @Override
  public ContextInformation contextInformation() {
    return new ContextInformation("Dravolio", "Android",
        String.valueOf(ThemeAndFlavorResolver.readBuildConfigField(this, "VERSION_NAME")),
        Locale.getDefault().getLanguage());
  }
}
