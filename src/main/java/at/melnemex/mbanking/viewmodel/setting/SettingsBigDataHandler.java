/*
 * Serves as a Kotlin Function1 callback for a BigDataSettingsViewModel, and the constructor's kind
 * chooses the branch of invoke. Every branch returns Unit.INSTANCE. Kinds 0, 2 and 5 take a
 * Disposable and start work: kind 0 calls showLoading, kind 2 disables the controls and sets
 * loading, and kind 5 does the same and also resets attempts to 0. Kinds 1 and 4 post a Throwable
 * to errorLiveData, and kind 3 posts loaded BigDataSettings to settingsLiveData. Any other kind
 * takes an UpdateBigDataSettingsResponse and keeps its transaction reference in txReference.
 */
package at.melnemex.mbanking.viewmodel.setting;

import at.melnemex.mbanking.models.BigDataSettings;
import at.melnemex.mbanking.services.backend.model.requests.UpdateBigDataSettingsResponse;

import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SettingsBigDataHandler implements Function1 {
    public final int kind;
    public final BigDataSettingsViewModel owner;

    public SettingsBigDataHandler(BigDataSettingsViewModel owner, int kind) {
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
                BigDataSettingsViewModel.LOG.getClass();
                this.owner.errorLiveData.postValue(error);
                result = Unit.INSTANCE;
                break;
            case 2:
                disposable = (Disposable) value;
                BigDataSettingsViewModel bigDataSettingsViewModel = this.owner;
                bigDataSettingsViewModel.enabled.set(Boolean.FALSE);
                bigDataSettingsViewModel.loading.set(Boolean.TRUE);
                result = Unit.INSTANCE;
                break;
            case 3:
                BigDataSettings bigDataSettings = (BigDataSettings) value;
                this.owner.settingsLiveData.postValue(bigDataSettings);
                result = Unit.INSTANCE;
                break;
            case 4:
                error = (java.lang.Throwable) value;
                BigDataSettingsViewModel.LOG.getClass();
                this.owner.errorLiveData.postValue(error);
                result = Unit.INSTANCE;
                break;
            case 5:
                disposable = (Disposable) value;
                bigDataSettingsViewModel = this.owner;
                bigDataSettingsViewModel.enabled.set(Boolean.FALSE);
                bigDataSettingsViewModel.loading.set(Boolean.TRUE);
                bigDataSettingsViewModel.attempts.set(0);
                result = Unit.INSTANCE;
                break;
            default:
                // Only the reference string is kept, not the response itself. It goes into a plain
                // field rather than LiveData, so no observer is notified.
                String txReference = ((UpdateBigDataSettingsResponse) value).getTxReference();
                this.owner.txReference = txReference;
                result = Unit.INSTANCE;

                break;
        }
        return result;
    }
}
