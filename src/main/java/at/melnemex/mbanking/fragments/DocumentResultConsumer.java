/*
 * Consumer for a LimitInfoFragment request, where the index picks the branch. Index 0 saves the
 * received Document and opens it as a PDF through the fragment's download service; any other index
 * treats the value as a Throwable.
 */
package at.melnemex.mbanking.fragments;

import at.melnemex.mbanking.models.Document;
import at.melnemex.mbanking.models.eservice.limit.LimitEdit;

public final class DocumentResultConsumer implements io.reactivex.functions.Consumer {
    public final LimitInfoFragment f;
    public final int i;
    public final Object captured;
    public DocumentResultConsumer(LimitInfoFragment f, LimitEdit eserviceEdit, Object o, int i) {
        this.i = i;
        this.f = f;
        captured = o;
    }
    @Override
    public final void accept(Object result) {
        switch (i){
            case 0: {
                Document document = (Document) result;
                f.logger.getClass();
                f.downloadService.saveAndOpen(document.getName(), "application/pdf", document.getData());
                return;
            }
            default: {
                // A value that is not a Throwable makes this cast throw ClassCastException.
                Throwable error = (Throwable) result;
                f.logger.getClass();
                return;
            }
        }
    }
}
