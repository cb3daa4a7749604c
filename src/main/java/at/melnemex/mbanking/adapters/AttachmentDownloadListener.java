/*
 * Click handler that downloads one e-box message attachment and passes it on to be opened. On
 * click it reads the attachment uuid, and the session id and portal id from the adapter's session
 * service, then subscribes to the backend request. The binding's progress bar is shown when the
 * subscription starts and hidden once the stream ends either way. Success goes to
 * AttachmentOpenConsumer and any error to ErrorToastConsumer in mode 1, which shows the
 * download-failed toast.
 */
package at.melnemex.mbanking.adapters;

import android.annotation.SuppressLint;
import android.view.View;

import at.melnemex.mbanking.databinding.AmountHeaderBinding;
import at.melnemex.mbanking.models.EBoxMessageAttachment;
import at.melnemex.mbanking.models.EBoxMessageDetail;
import at.melnemex.mbanking.services.session.SessionManager;

public final class AttachmentDownloadListener implements View.OnClickListener {
    public final EboxMessageAdapter adapter;
    public final EBoxMessageAttachment attachment;
    public final AmountHeaderBinding binding;
    public final EBoxMessageDetail detail;

    public AttachmentDownloadListener(final EboxMessageAdapter adapter, final EBoxMessageAttachment attachment, final AmountHeaderBinding binding, final EBoxMessageDetail detail) {
        this.adapter = adapter;
        this.attachment = attachment;
        this.binding = binding;
        this.detail = detail;
    }

    /**
     * The Disposable returned by subscribe is dropped, which the CheckResult lint check would
     * otherwise flag.
     */
    @SuppressLint("CheckResult")
    @Override
    public final void onClick(final View v) {
        final String uuid = this.attachment.getUuid();
        final AmountHeaderBinding binding = this.binding;
        final String session = ((SessionManager)adapter.sessionService).session.sessionId;
        final String portalId = ((SessionManager)adapter.sessionService).getPortalId();
        ((SessionManager)adapter.sessionService).backendService.getEboxMessageAttachment(session, uuid, portalId).doAfterTerminate(new ProgressVisibility(binding.progressBar, 0)).doOnSubscribe(new ProgressVisibility(binding.progressBar, 1)).subscribe(new AttachmentOpenConsumer(adapter, uuid, detail), new ErrorToastConsumer(adapter, 1));
    }
}
