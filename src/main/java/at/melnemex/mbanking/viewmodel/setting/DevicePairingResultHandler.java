/*
 * Serves as a Kotlin Function1 callback for a DevicePairingSettingViewModel, and the kind fixed at
 * construction picks what invoke does with its argument. Every branch returns Unit.INSTANCE. Kinds
 * 0, 2 and 5 take a Disposable and start work: kind 0 calls showLoading, kind 2 disables the
 * controls, sets loading and resets attempts to 0, and kind 5 does the same without touching
 * attempts. Kinds 1 and 4 post a Throwable to errorLiveData. Kind 3 stores a String as
 * txReference, and any other kind posts a DevicePairingSetting to pairingLiveData.
 */
package at.melnemex.mbanking.viewmodel.setting;

import at.melnemex.mbanking.models.DevicePairingSetting;

import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DevicePairingResultHandler implements Function1 {
    public final int kind;
    public final DevicePairingSettingViewModel owner;

    public DevicePairingResultHandler(DevicePairingSettingViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object value) {
        Unit result;
        switch (this.kind) {
            case 0:
                Disposable disposable = (Disposable) value;
                this.owner.showLoading();
                result = Unit.INSTANCE;
                break;
            case 1:
                java.lang.Throwable error = (java.lang.Throwable) value;
                DevicePairingSettingViewModel.LOG.getClass();
                this.owner.errorLiveData.postValue(error);
                result = Unit.INSTANCE;
                break;
            case 2:
                disposable = (Disposable) value;
                DevicePairingSettingViewModel devicePairingSettingViewModel = this.owner;
                devicePairingSettingViewModel.enabled.set(Boolean.FALSE);
                devicePairingSettingViewModel.loading.set(Boolean.TRUE);
                devicePairingSettingViewModel.attempts.set(0);
                result = Unit.INSTANCE;
                break;
            case 3:
                String reference = (String) value;
                // txReference is a plain field, so it is written at once on the calling thread and
                // no observer is notified, unlike the LiveData posts.
                this.owner.txReference = reference;
                result = Unit.INSTANCE;
                break;
            case 4:
                error = (java.lang.Throwable) value;
                DevicePairingSettingViewModel.LOG.getClass();
                this.owner.errorLiveData.postValue(error);
                result = Unit.INSTANCE;
                break;
            case 5:
                disposable = (Disposable) value;
                devicePairingSettingViewModel = this.owner;
                devicePairingSettingViewModel.enabled.set(Boolean.FALSE);
                devicePairingSettingViewModel.loading.set(Boolean.TRUE);
                result = Unit.INSTANCE;
                break;
            default:
                DevicePairingSetting devicePairingSetting = (DevicePairingSetting) value;
                this.owner.pairingLiveData.postValue(devicePairingSetting);
                result = Unit.INSTANCE;
        }
        return result;
    }
}
