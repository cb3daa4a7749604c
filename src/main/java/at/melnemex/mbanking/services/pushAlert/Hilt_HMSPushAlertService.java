/*
 * Wires the Huawei push message service into the dependency graph, mirroring the Firebase base
 * class. generatedComponent creates its ServiceComponentManager lazily and only once. onCreate
 * builds a PushNotificationHelper from the app component's context and stores it on the
 * HMSPushAlertService subclass before HmsMessageService's own onCreate runs. The casts require
 * this instance to be an HMSPushAlertService and the component to be a PushAlertServiceImpl.
 */
package at.melnemex.mbanking.services.pushAlert;

import android.content.Context;

import at.dravolio.mbanking.app.AppComponent;
import at.dravolio.mbanking.app.PushAlertServiceImpl;

import com.huawei.hms.push.HmsMessageService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

public abstract class Hilt_HMSPushAlertService extends HmsMessageService implements dagger.hilt.internal.GeneratedComponentManager<Object> {
   // Created lazily, guarded by componentManagerLock.
   public volatile ServiceComponentManager componentManager;
   public final Object componentManagerLock = new Object();

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the volatile field lets most calls skip the lock, and the second
      // check prevents two managers being created under concurrent first calls.
      if (componentManager == null) {
         synchronized (componentManagerLock) {
            if (componentManager == null) {
               componentManager = new ServiceComponentManager(this);
            }
         }
      }
      return componentManager.generatedComponent();
   }

   public boolean injected = false;

   @Override
   public final void onCreate() {
      // Guards against injecting twice if onCreate is entered again.
      if (!injected) {
         injected = true;
         HmsPushAlertEntryPoint entryPoint = (HmsPushAlertEntryPoint) generatedComponent();
         HMSPushAlertService service = (HMSPushAlertService) this;
         AppComponent appComponent = ((PushAlertServiceImpl) entryPoint).appComponent;
         Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextHolder);
         dagger.internal.Preconditions.checkNotNull(context);
         PushNotificationHelper helper = new PushNotificationHelper(context);
         // The helper goes into pushNotificationDeeplinkService here, whereas the Firebase
         // subclass calls its field notificationHandler.
         service.pushNotificationDeeplinkService = helper;
      }
      super.onCreate();
   }
}
