/*
 * Reacts to switch toggles on three kinds of screens, choosing the behavior from the kind code
 * fixed at construction. Codes 0 and 1 drive an account-balance settings view model for its upper
 * and lower limit switches, hiding the shared content only when both limits are off and resetting
 * a limit when it is switched off. Any other code sends the new push-notification state to the
 * backend through the session manager and updates the status text. The target field must hold the
 * matching view model before a toggle arrives.
 */
package at.melnemex.mbanking.databinding;

import android.content.Context;
import android.view.View;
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

public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    /**
     * Selects the branch in onCheckedChanged: 0 upper limit, 1 lower limit, anything else push
     * notifications.
     */
    public final int kind;
    /**
     * Must hold an AccountBalanceSettingViewModel for kinds 0 and 1 and an
     * AddPushNotificationViewModel otherwise; any other type fails the cast when a toggle arrives.
     */
    public Object target;

    public CheckedChangeHandler(int kind) {
        this.kind = kind;
    }
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (kind) {
            case 0: {
                AccountBalanceSettingViewModel viewModel = (AccountBalanceSettingViewModel) target;
                ObservableField<Integer> contentVisibility = viewModel.contentVisibility;
                boolean lowerLimitEnabled = viewModel.lowerLimitEnabled.get();
                // The content hides only when both limits
                // are off: unchecking upper while lower is off gives GONE, and any checked switch
                // gives VISIBLE.
                contentVisibility.set(!isChecked && !lowerLimitEnabled ? View.GONE : View.VISIBLE);
                viewModel.upperLimitVisibility.set(!isChecked ? View.GONE : View.VISIBLE);
                // Switching the limit off resets its error flag, message and text, so turning it
                // back on starts from an empty, error-free field.
                if (!isChecked) {
                    viewModel.upperLimitError.set(false);
                    viewModel.upperLimitErrorMessage.set(null);
                    viewModel.upperLimitText.set("");
                }
                break;
            }
            case 1: {
                AccountBalanceSettingViewModel viewModel = (AccountBalanceSettingViewModel) target;
                ObservableField<Integer> contentVisibility = viewModel.contentVisibility;
                boolean upperLimitEnabled = viewModel.upperLimitEnabled.get();
                // Mirror of the upper-limit rule: unchecking lower while upper is enabled keeps
                // the content VISIBLE.
                contentVisibility.set(!isChecked && !upperLimitEnabled ? View.GONE : View.VISIBLE);
                viewModel.lowerLimitVisibility.set(!isChecked ? View.GONE : View.VISIBLE);
                if (!isChecked) {
                    viewModel.lowerLimitError.set(false);
                    viewModel.lowerLimitErrorMessage.set(null);
                    viewModel.lowerLimitText.set("");
                }
                break;
            }
            default: {
                AddPushNotificationViewModel viewModel = (AddPushNotificationViewModel) target;
                SessionManager sessionManager = (SessionManager) viewModel.sessionService;
                SessionState sessionState = sessionManager.sessionData;
                String sessionId = sessionState.sessionId;
                String pushToken = sessionState.pushToken;
                String portalId = sessionManager.getPortalId();
                // The request carries the session id, push token and portal id with the new
                // checked state; the four PushConfigCallback modes run on subscribe, after
                // termination, on success and on error, in that order.
                Disposable disposable = sessionManager.backendService.updatePushNotificationState(sessionId, pushToken, isChecked, portalId)
                        .doOnSubscribe(new PushConfigCallback(viewModel, 0))
                        .doAfterTerminate(new PushConfigCallback(viewModel, 1))
                        .subscribe(new PushConfigCallback(viewModel, 2),
                                new PushConfigCallback(viewModel, 3));
                // The subscription is stored with the view model's other disposables rather than
                // discarded.
                viewModel.disposables.add(disposable);
                ObservableField<String> statusText = viewModel.statusText;
                Context context = viewModel.context;
                // The status text follows the switch right after subscribing, without waiting for
                // the backend's answer.
                if (isChecked) {
                    statusText.set(context.getString(R.string.pushnotifications_list_description_enabled));
                } else {
                    statusText.set(context.getString(R.string.pushnotifications_list_description_disabled));
                }
                break;
            }
        }
    }
}
