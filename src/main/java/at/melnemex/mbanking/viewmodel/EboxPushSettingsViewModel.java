package at.melnemex.mbanking.viewmodel;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import at.melnemex.mbanking.models.pushnotification.EBoxPushNotificationSetting;
import at.melnemex.mbanking.services.session.SessionEntryPoint;
import at.melnemex.mbanking.viewmodel.common.SingleLiveEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Fields are not assigned here, yet EboxPushSettingCallback writes progressVisibility,
 * pushEnabledResult and pushStatusResult, so they must be set before any callback fires.
 */
public final class EboxPushSettingsViewModel extends ViewModel implements EboxPushSettingsContract {
    public static final Logger LOG = LoggerFactory.getLogger(EboxPushSettingsViewModel.class);
    public ObservableField accountsField;
    public io.reactivex.disposables.CompositeDisposable disposables;
    public EBoxPushNotificationSetting pushSetting;
    public SingleLiveEvent pushStatusResult;
    public ObservableField progressVisibility;
    public SingleLiveEvent pushEnabledResult;
    public SessionEntryPoint sessionService;
}
