/*
 * Handles an Rx result for PrivatraOnboardingFragment: mode 0 saves a downloaded document, and any
 * other mode shows an error toast.
 */
package at.melnemex.mbanking.fragments;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.activities.MonthHelpers;
import at.melnemex.mbanking.models.Document;

/**
 * Consumer class for document/error functions
 */


public final class DocumentOrErrorConsumer implements io.reactivex.functions.Consumer {
    public final PrivatraOnboardingFragment owner;

    public final int mode;

    public final Object payload;

    public DocumentOrErrorConsumer(final PrivatraOnboardingFragment owner, final Object payload, final int mode) {
        this.mode = mode;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void accept(final Object obj) {
        switch (this.mode) {
            case 0:
                // Mode 0 expects a Document; any other object makes this cast throw
                // ClassCastException.
                Document document = (Document) obj;
                PrivatraOnboardingFragment.LOG.getClass();
                // Saved under the document's own name, with a fixed PDF MIME type, through the
                // owner's download service.
                owner.downloadService.saveFile(document.getName(), "application/pdf", document.getData());
                break;
            default:
                // Every non-zero mode treats the value as an error and shows the generic
                // unknown-error message in the error style.
                Throwable throwable = (Throwable) obj;
                int stylabletoastError = R.style.stylabletoast_error;
                String alertGenericUnknownError = owner.getString(R.string.alert_generic_unknown_error);
                MonthHelpers.showToast(owner.requireContext(), 1, stylabletoastError, alertGenericUnknownError);
                PrivatraOnboardingFragment.LOG.getClass();
                break;
        }
    }


}
