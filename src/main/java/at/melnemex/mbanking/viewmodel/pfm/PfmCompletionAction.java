/*
 * Runs one completion step on a PfmCategoryEditViewModel as an RxJava Action, and the kind given
 * to the constructor fixes which step. Kinds 0, 2 and 4 only clear the progressing flag. Kind 3
 * reports a successful delete, while kind 1 and any unlisted kind report a successful save. Each
 * branch that posts a result also clears the SessionManager caches.
 */
package at.melnemex.mbanking.viewmodel.pfm;

import at.melnemex.mbanking.services.session.SessionManager;
import at.melnemex.mbanking.viewmodel.common.Result2;

import io.reactivex.functions.Action;

public final class PfmCompletionAction implements Action {
    public final PfmCategoryEditViewModel owner;
    public final int kind;

    public PfmCompletionAction(PfmCategoryEditViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.owner.progressing.set(Boolean.FALSE);
                return;
            case 1:
                PfmCategoryEditViewModel pfmCategoryEditViewModel = this.owner;
                ((SessionManager) pfmCategoryEditViewModel.sessionService).clearCaches();
                pfmCategoryEditViewModel.saveResult.postValue(Result2.success(Boolean.TRUE));
                return;
            case 2:
                this.owner.progressing.set(Boolean.FALSE);
                return;
            case 3:
                pfmCategoryEditViewModel = this.owner;
                pfmCategoryEditViewModel.deleteResult.postValue(Result2.success(Boolean.TRUE));
                ((SessionManager) pfmCategoryEditViewModel.sessionService).clearCaches();
                return;
            case 4:
                this.owner.progressing.set(Boolean.FALSE);
                return;
            default:
                pfmCategoryEditViewModel = this.owner;
                pfmCategoryEditViewModel.saveResult.postValue(Result2.success(Boolean.TRUE));
                ((SessionManager) pfmCategoryEditViewModel.sessionService).clearCaches();
        }
    }
}
