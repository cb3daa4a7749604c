package at.dravolio.mbanking.app;

import at.melnemex.mbanking.app.MelneMexApp;
import at.melnemex.mbanking.database.CacheManager;
import at.melnemex.mbanking.services.session.SessionEntryPoint;

public abstract class DravolioBaseApp
        extends MelneMexApp
        implements dagger.hilt.internal.GeneratedComponentManager<Object> {

  /**
   * Created once with the application object. Every call to generatedComponent() goes through this single manager.
   */
  public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager =
      new dagger.hilt.android.internal.managers.ApplicationComponentManager(
          new com.google.mlkit.common.model.d_2(this, 3));

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  public boolean injected = false;

  /**
   * The flag keeps injection to one pass even if onCreate runs again. All fields are assigned
   * before super.onCreate(), so the superclass already sees them set.
   */
  @Override
  public void onCreate() {
    com.dynatrace.android.callback.a_2.f(this);
    if (!injected) {
      injected = true;
      ApplicationComponentMarker component = (ApplicationComponentMarker) componentManager.generatedComponent();
      // This cast requires the runtime class to be that subclass. Any other subclass fails here
      // with a ClassCastException.
      MelneMexApp app = (DravolioApp) this;
      AppComponent appComponent = (AppComponent) component;
      // The cache manager is resolved here but not kept.
      CacheManager cacheManager = (CacheManager) appComponent.cacheManagerProvider.get();
      app.sessionEntryPoint = (SessionEntryPoint) appComponent.sessionEntryPointProvider.get();
      app.appService = appComponent.appService();
      app.appManager = appComponent.appManager();
      app.appHandler = appComponent.appHandler();
      app.loggingConfig = (de.mindpipe.android.logging.log4j.b_2) appComponent.loggingConfigProvider.get();
    }
    super.onCreate();
  }
}
