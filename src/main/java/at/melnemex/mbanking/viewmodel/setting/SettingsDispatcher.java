/*
 * Adapts several callback objects to RxJava's Consumer and Action interfaces, so one class can be
 * passed wherever either is needed. The kind given at construction fixes the type the target is
 * expected to have. accept casts target to SettingsBigDataHandler, DevicePairingResultHandler,
 * ActionDispatchFunction or CallbackForwarder and hands the value to its invoke. run calls
 * onFinished on one of two signing view models. A kind paired with a target of another type fails
 * with ClassCastException only when it is called.
 */
package at.melnemex.mbanking.viewmodel.setting;

import at.melnemex.mbanking.activities.ActionDispatchFunction;
import at.melnemex.mbanking.features.currencyconverter.CallbackForwarder;
import at.melnemex.mbanking.viewmodel.signing.DirectDebitReturnSigningViewModel;
import at.melnemex.mbanking.viewmodel.signing.StandingOrderSigningViewModel;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

// Forwards to the wrapped target; kind selects the target's type.
public final class SettingsDispatcher implements Consumer, Action {
    /**
     * Declared as Object because its real type depends on kind. Nothing checks it at construction,
     * so a mismatch only shows when accept or run is called.
     */
    public final Object target;
    public final int kind;

    public SettingsDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(java.lang.Object value) {
        // Kinds 0 to 2, 5 and 6 go to SettingsBigDataHandler, and 7 to 12 and 15 go to
        // DevicePairingResultHandler. Kinds 16 and 24 go to ActionDispatchFunction. Kinds 3, 4,
        // 13, 14, 18 to 23, 26 to 28 and any unlisted kind go to CallbackForwarder.
        switch (this.kind) {
            case 0:
                ((SettingsBigDataHandler) this.target).invoke(value);
                return;
            case 1:
                ((SettingsBigDataHandler) this.target).invoke(value);
                return;
            case 2:
                ((SettingsBigDataHandler) this.target).invoke(value);
                return;
            case 3:
                ((CallbackForwarder) this.target).invoke(value);
                return;
            case 4:
                ((CallbackForwarder) this.target).invoke(value);
                return;
            case 5:
                ((SettingsBigDataHandler) this.target).invoke(value);
                return;
            case 6:
                ((SettingsBigDataHandler) this.target).invoke(value);
                return;
            case 7:
                ((DevicePairingResultHandler) this.target).invoke(value);
                return;
            case 8:
                ((DevicePairingResultHandler) this.target).invoke(value);
                return;
            case 9:
                ((DevicePairingResultHandler) this.target).invoke(value);
                return;
            case 10:
                ((DevicePairingResultHandler) this.target).invoke(value);
                return;
            case 11:
                ((DevicePairingResultHandler) this.target).invoke(value);
                return;
            case 12:
                ((DevicePairingResultHandler) this.target).invoke(value);
                return;
            case 13:
                ((CallbackForwarder) this.target).invoke(value);
                return;
            case 14:
                ((CallbackForwarder) this.target).invoke(value);
                return;
            case 15:
                ((DevicePairingResultHandler) this.target).invoke(value);
                return;
            case 16:
                ((ActionDispatchFunction) this.target).invoke(value);
                return;
            case 18:
                ((CallbackForwarder) this.target).invoke(value);
                return;
            case 19:
                ((CallbackForwarder) this.target).invoke(value);
                return;
            case 20:
                ((CallbackForwarder) this.target).invoke(value);
                return;
            case 21:
                ((CallbackForwarder) this.target).invoke(value);
                return;
            case 22:
                ((CallbackForwarder) this.target).invoke(value);
                return;
            case 23:
                ((CallbackForwarder) this.target).invoke(value);
                return;
            case 24:
                ((ActionDispatchFunction) this.target).invoke(value);
                return;
            case 26:
                ((CallbackForwarder) this.target).invoke(value);
                return;
            case 27:
                ((CallbackForwarder) this.target).invoke(value);
                return;
            case 28:
                ((CallbackForwarder) this.target).invoke(value);
                return;
            default:
                ((CallbackForwarder) this.target).invoke(value);
        }
    }

    @Override
    public void run() {
        // Kind 17 expects a DirectDebitReturnSigningViewModel. Every other kind is cast to
        // StandingOrderSigningViewModel.
        switch (this.kind) {
            case 17:
                ((DirectDebitReturnSigningViewModel) this.target).onFinished();
                return;
            default:
                ((StandingOrderSigningViewModel) this.target).onFinished();
        }
    }
}
