package at.melnemex.mbanking.databinding;

import android.content.Context;
import android.widget.CompoundButton;

import androidx.databinding.ObservableField;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.services.session.SessionManager;
import at.melnemex.mbanking.services.session.SessionState;
import at.melnemex.mbanking.viewmodel.AccountBalanceSettingViewModel;
import at.melnemex.mbanking.viewmodel.AccountSettingsContract;
import at.melnemex.mbanking.viewmodel.AddPushNotificationViewModel;
import at.melnemex.mbanking.viewmodel.PushConfigCallback;
import at.melnemex.mbanking.viewmodel.ResultConsumer;

import io.reactivex.disposables.Disposable;

/**
 * kind picks the behaviour: 0 is the upper-limit switch, 1 the lower-limit switch, and any other
 * value the push-notification switch. target must already hold the matching view model type, or
 * the cast throws.
 */
public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public Object target;

    public CheckedChangeHandler(int kind) {
        this.kind = kind;
    }
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (kind) {
            case 0: {
                AccountBalanceSettingViewModel objVariableValue1 = (AccountBalanceSettingViewModel) target;
                ObservableField<Integer> objVariableValue2 = objVariableValue1.contentVisibility;
                boolean objVariableValue3 = objVariableValue1.lowerLimitEnabled.get();
                // 8 is View.GONE and 0 is View.VISIBLE. The content hides only when both limits
                // are off: unchecking upper while lower is off gives GONE, and any checked switch
                // gives VISIBLE.
                objVariableValue2.set(!isChecked && !objVariableValue3 ? 8 : 0);
                objVariableValue1.upperLimitVisibility.set(!isChecked ? 8 : 0);
                // Turning a limit off also drops its error and text, so they do not linger when it
                // is turned on again.
                if (!isChecked) {
                    objVariableValue1.upperLimitError.set(false);
                    objVariableValue1.upperLimitErrorMessage.set(null);
                    objVariableValue1.upperLimitText.set("");
                }
                break;
            }
            case 1: {
                AccountBalanceSettingViewModel objVariableValue1 = (AccountBalanceSettingViewModel) target;
                ObservableField<Integer> objVariableValue2 = objVariableValue1.contentVisibility;
                boolean objVariableValue3 = objVariableValue1.upperLimitEnabled.get();
                objVariableValue2.set(!isChecked && !objVariableValue3 ? 8 : 0);
                // Mirror of case 0 with the upper and lower limits swapped.
                objVariableValue1.lowerLimitVisibility.set(!isChecked ? 8 : 0);
                if (!isChecked) {
                    objVariableValue1.lowerLimitError.set(false);
                    objVariableValue1.lowerLimitErrorMessage.set(null);
                    objVariableValue1.lowerLimitText.set("");
                }
                break;
            }
            default: {
                AddPushNotificationViewModel objVariableValue1 = (AddPushNotificationViewModel) target;
                SessionManager sessionManager = (SessionManager) objVariableValue1.sessionService;
                SessionState sessionState = sessionManager.sessionData;
                String sessionId = sessionState.sessionId;
                String pushToken = sessionState.pushToken;
                String portalId = sessionManager.getPortalId();
                // The new switch state goes to the server together with the current user, device
                // and push token.
                Disposable disposable = sessionManager.backendService.updatePushNotificationState(sessionId, pushToken, isChecked, portalId)
                        .doOnSubscribe(new PushConfigCallback(objVariableValue1, 0))
                        .doAfterTerminate(new PushConfigCallback(objVariableValue1, 1))
                        .subscribe(new PushConfigCallback(objVariableValue1, 2),
                                new PushConfigCallback(objVariableValue1, 3));
                // The subscription is kept in the view model's disposables, so it can be disposed
                // together with the rest.
                objVariableValue1.disposables.add(disposable);
                ObservableField<String> objVariableValue2 = objVariableValue1.statusText;
                Context objVariableValue3 = objVariableValue1.context;
                // The status text follows the switch right away instead of waiting for the request
                // result.
                if (isChecked) {
                    objVariableValue2.set(objVariableValue3.getString(R.string.pushnotifications_list_description_enabled));
                } else {
                    objVariableValue2.set(objVariableValue3.getString(R.string.pushnotifications_list_description_disabled));
                }
                break;
            }
        }
    }
}
