/*
 * Gives each activity a single ActivityComponent, built on first request from a new ActivityModule
 * bound to this activity and the application component held by Injector. The result is cached in a
 * public field, so every later call returns the same instance.
 */
package at.melnemex.mbanking.fragments;

import androidx.appcompat.app.AppCompatActivity;

import components.ActivityComponent;
import components.ApplicationComponent;
import components.DaggerActivityComponent;

import di.Injector;

import modules.ActivityModule;

public abstract class AbstractDaggerInjectionActivity extends AppCompatActivity {
  public ActivityComponent component;

  public ActivityComponent getComponent() {
    if (null == component) {
      // Build the activity component lazily on first access
      DaggerActivityComponent.Builder builder = new DaggerActivityComponent.Builder();
      ActivityModule activityModule = builder.activityModule = new ActivityModule(this);
      ApplicationComponent applicationComponent = Injector.applicationComponent;
      // Injector's application component must be set before the first call to getComponent, or
      // this throws a NullPointerException and no component is cached.
      if (applicationComponent == null) {
        throw new NullPointerException();
      }
      builder.applicationComponent = applicationComponent;
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      component = new DaggerActivityComponent(builder);
    }
    return component;
  }
}
