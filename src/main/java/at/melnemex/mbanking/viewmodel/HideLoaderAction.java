/*
 * An RxJava Action bound to a ContactDataModel; when run, it sets the marketing consent on the
 * model's view to false. The kind number is stored, but every case, including the default, makes
 * the same call, so all kinds behave alike.
 */
package at.melnemex.mbanking.viewmodel;

import io.reactivex.functions.Action;

public final class HideLoaderAction implements Action {
    public final int kind;
    public final ContactDataModel owner;

    public HideLoaderAction(ContactDataModel contactDataModel, int i) {
        this.kind = i;
        this.owner = contactDataModel;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        switch (this.kind) {
            case 0:
                this.owner.view.setMarketingConsent(false);
                return;
            case 1:
                this.owner.view.setMarketingConsent(false);
                return;
            default:
                this.owner.view.setMarketingConsent(false);
                return;
        }
    }
}
