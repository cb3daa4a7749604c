package at.melnemex.mbanking.adapters;

import at.melnemex.mbanking.models.EBoxMessageAttachment;
import at.melnemex.mbanking.models.EBoxMessageAttachmentData;
import at.melnemex.mbanking.models.EBoxMessageDetail;

import io.reactivex.functions.Consumer;

/**
 * Receives a downloaded eBox attachment: saves it under its name and extension and opens it, then
 * marks the attachment of the message as opened and rebinds the rows, since the message's
 * confirmation button waits for every attachment to be opened. (The shrunk code merged this into
 * androidx.camera.core.processing.h_2 as kind 3.)
 */
public final class AttachmentOpenConsumer implements Consumer<EBoxMessageAttachmentData> {
    public final EboxMessageAdapter adapter;
    public final String uuid;
    public final EBoxMessageDetail detail;

    public AttachmentOpenConsumer(final EboxMessageAdapter adapter, final String uuid, final EBoxMessageDetail detail) {
        this.adapter = adapter;
        this.uuid = uuid;
        this.detail = detail;
    }

    @Override
    public final void accept(final EBoxMessageAttachmentData data) {
        adapter.downloadService.saveAndOpen(data.getDocumentName() + "." + data.getFileExtension(), data.getMimeType(), data.getDocument());
        for (EBoxMessageAttachment attachment : detail.getAttachments()) {
            if (uuid.equals(attachment.getUuid())) {
                attachment.setOpened(true);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
