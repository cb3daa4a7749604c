package at.dravolio.mbanking.app;

import at.melnemex.mbanking.services.pushAlert.FirebasePushAlertEntryPoint;
import at.melnemex.mbanking.services.pushAlert.HmsPushAlertEntryPoint;

/**
 * One instance serves both push entry point interfaces and keeps only the application component,
 * so both resolve against the same graph.
 */
public final class PushAlertServiceImpl
        implements FirebasePushAlertEntryPoint,
        HmsPushAlertEntryPoint
        , dagger.hilt.internal.GeneratedComponent
{
  public final AppComponent appComponent;
  public PushAlertServiceImpl(AppComponent appComponent) {
    this.appComponent = appComponent;

  }

}
