/*
 * Acts as a Kotlin Function1 callback for a PfmCategoryEditViewModel, and the kind given to the
 * constructor chooses what invoke does with its argument. Kinds 0, 1 and any unlisted kind take a
 * Disposable and raise the progressing flag. Kinds 2, 3 and 4 take a Throwable and post it as a
 * failed Result2, to deleteResult for kind 2 and to saveResult for kinds 3 and 4. Every branch
 * returns Unit.INSTANCE.
 */
package at.melnemex.mbanking.viewmodel.pfm;

import at.melnemex.mbanking.viewmodel.common.Result2;

import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PfmStateHandler implements Function1 {
    public final int kind;
    public final PfmCategoryEditViewModel owner;

    public PfmStateHandler(PfmCategoryEditViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object value) {
        Unit result;
        switch (this.kind) {
            case 0:
                Disposable disposable = (Disposable) value;
                this.owner.progressing.set(Boolean.TRUE);
                result = Unit.INSTANCE;
                break;
            case 1:
                disposable = (Disposable) value;
                this.owner.progressing.set(Boolean.TRUE);
                result = Unit.INSTANCE;
                break;
            case 2:
                java.lang.Throwable error = (java.lang.Throwable) value;
                this.owner.deleteResult.postValue(Result2.failure(error));
                result = Unit.INSTANCE;
                break;
            case 3:
                error = (java.lang.Throwable) value;
                this.owner.saveResult.postValue(Result2.failure(error));
                result = Unit.INSTANCE;
                break;
            case 4:
                error = (java.lang.Throwable) value;
                error.getMessage();
                PfmCategoryEditViewModel.LOG.getClass();
                this.owner.saveResult.postValue(Result2.failure(error));
                result = Unit.INSTANCE;
                break;
            default:
                disposable = (Disposable) value;
                this.owner.progressing.set(Boolean.TRUE);
                result = Unit.INSTANCE;
                break;
        }
        return result;
    }
}
