/*
 * Acts as the Hilt service component for push alert services: its Builder needs a non-null
 * Service, and build() then creates a component that keeps the app-wide AppComponent.
 */
package at.dravolio.mbanking.app;

import at.melnemex.mbanking.services.pushAlert.FirebasePushAlertEntryPoint;
import at.melnemex.mbanking.services.pushAlert.HmsPushAlertEntryPoint;

public final class PushAlertServiceImpl
        implements FirebasePushAlertEntryPoint,
        HmsPushAlertEntryPoint
        , dagger.hilt.android.components.ServiceComponent
        , dagger.hilt.internal.GeneratedComponent
{
  public final AppComponent appComponent;
  public PushAlertServiceImpl(AppComponent appComponent) {
    this.appComponent = appComponent;

  }

  /**
   * service() throws NullPointerException on null; build() throws IllegalStateException if
   * service() was never called.
   */
  public static final class Builder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
    public final AppComponent appComponent;

    public android.app.Service service;

    public Builder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Builder service(android.app.Service service) {
      this.service = dagger.internal.Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public PushAlertServiceImpl build() {
      dagger.internal.Preconditions.checkBuilderRequirement(service, android.app.Service.class);
      return new PushAlertServiceImpl(appComponent);
    }
  }
}
