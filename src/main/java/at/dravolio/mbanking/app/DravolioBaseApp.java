/*
 * Provides the application base that owns the single AppComponent and, in onCreate, fills the
 * MelneMexApp fields from it before the parent's own startup runs. The manager creates the
 * component lazily on the first generatedComponent() call, by which time this object is fully
 * constructed.
 */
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
          () -> new AppComponent(new dagger.hilt.android.internal.modules.ApplicationContextModule(this), new at.garlenia.di.modules.CoreModule(), at.garlenia.di.modules.RetrofitUtils.INSTANCE));

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  /**
   * Guard so the fields are filled only once, even if onCreate runs again on this object.
   */
  public boolean injected = false;

  @Override
  public void onCreate() {
    com.dynatrace.android.callback.a_2.f(this);
    if (!injected) {
      injected = true;
      ApplicationComponentMarker component = (ApplicationComponentMarker) componentManager.generatedComponent();
      // Requires the running application to be a DravolioApp; any other subclass of this class
      // throws ClassCastException here.
      MelneMexApp app = (DravolioApp) this;
      AppComponent appComponent = (AppComponent) component;
      // The cache manager is resolved here but not kept.
      CacheManager cacheManager = (CacheManager) appComponent.cacheManagerProvider.get();
      app.sessionService = (SessionEntryPoint) appComponent.sessionProvider.get();
      app.preferences = appComponent.createPreferencesHelper();
      app.rustBridge = appComponent.createExchangeRateBridge();
      app.disposerService = appComponent.createDisposer();
      app.logConfig = (de.mindpipe.android.logging.log4j.LogConfigurator) appComponent.logConfiguratorProvider.get();
    }
    // Runs after the fields are set, so MelneMexApp's onCreate already sees them.
    super.onCreate();
  }
}
