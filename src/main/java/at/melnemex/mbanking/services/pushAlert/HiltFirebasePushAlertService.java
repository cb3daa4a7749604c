/*
 * Wires the Firebase message service into the dependency graph. generatedComponent builds one
 * ServiceComponentManager on first use. onCreate uses that component to reach the app component's
 * context, builds a PushNotificationHelper from it and stores the helper on the
 * FirebasePushAlertService subclass. Only then does the platform's own onCreate run. The casts in
 * onCreate require this instance to be a FirebasePushAlertService and the component to be a
 * PushAlertServiceImpl.
 */
package at.melnemex.mbanking.services.pushAlert;

import android.content.Context;

import at.dravolio.mbanking.app.AppComponent;
import at.dravolio.mbanking.app.PushAlertServiceImpl;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

public abstract class HiltFirebasePushAlertService extends FirebaseMessagingService
		implements dagger.hilt.internal.GeneratedComponentManager<Object> {
	// Created lazily, guarded by componentManagerLock.
	public volatile ServiceComponentManager componentManager;
	public final Object componentManagerLock = new Object();

	@Override
	public final Object generatedComponent() {
		// Double-checked locking: the volatile field lets later calls skip the lock, and the
		// second check inside the lock stops two threads from each creating a manager.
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
		// The flag makes injection run at most once even if onCreate is entered again on the same
		// instance.
		if (!injected) {
			injected = true;
			FirebasePushAlertEntryPoint entryPoint = (FirebasePushAlertEntryPoint) generatedComponent();
			FirebasePushAlertService service = (FirebasePushAlertService) this;
			AppComponent appComponent = ((PushAlertServiceImpl) entryPoint).appComponent;
			Context context = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextHolder);
			// Fails fast with a NullPointerException if the graph yields no context, before a
			// helper is built.
			dagger.internal.Preconditions.checkNotNull(context);
			PushNotificationHelper helper = new PushNotificationHelper(context);
			service.notificationHandler = helper;
		}
		super.onCreate();
	}
}
