/*
 * Turns one e-box message into the bound fields of a list row. setMessage sets every visibility
 * flag and text field from the message: unread and important markers, sender, attachment, delete
 * and action flags, a status line and a section header. The getters only return the observable
 * fields. context must be assigned before setMessage, because every text uses localized resources.
 */
package at.melnemex.mbanking.viewmodel;

import navigation.Navigator;

import android.arch.lifecycle.ViewModel;
import android.content.Context;
import android.databinding.ObservableField;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.models.EBoxMessage;

import text.StringUtils;

import format.DateFormatter;

public class EBoxMessageListItemViewModelImpl extends ViewModel implements EBoxMessageListItemViewModel {

    public Context context;

    public Navigator navigator;

    private EBoxMessage message;

    /**
     * Each field starts with a null value until setMessage fills it.
     */
    private ObservableField<Boolean> attachmentVisible = new ObservableField<>();

    private ObservableField<Boolean> actionVisible = new ObservableField<>();

    private ObservableField<Boolean> deleteVisible = new ObservableField<>();

    private ObservableField<String> importantHeaderText = new ObservableField<>();

    private ObservableField<Boolean> importantVisible = new ObservableField<>();

    private ObservableField<String> receivedText = new ObservableField<>();

    private ObservableField<String> statusText = new ObservableField<>();

    private ObservableField<String> fromText = new ObservableField<>();

    private ObservableField<Boolean> headerVisible = new ObservableField<>();

    private ObservableField<String> subjectText = new ObservableField<>();

    private ObservableField<Boolean> unreadVisible = new ObservableField<>();

    @Override
    public ObservableField<Boolean> getAttachmentVisible() {
        return attachmentVisible;
    }

    @Override
    public void setMessage(EBoxMessage message) {
        this.message = message;
        importantVisible.set(message.isImportant());
        // A message with no read time counts as unread.
        unreadVisible.set(message.getReadAt() == null);

        // The header row is visible when the message asks for either kind of header; the text is
        // chosen below.
        headerVisible.set(message.isShowImportantHeader() || message.isShowReceivedDateHeader());

        subjectText.set(message.getSubject());
        // A missing originator is shown empty; a non-empty one is normalized before display
        String originator = message.getOriginator();
        // A null originator becomes an empty name, so the row shows the label followed by a space.
        if (originator == null) {
            originator = "";
        } else if (!StringUtils.isEmpty(originator)) {
            // Only non-empty names are normalized and formatted; an empty string is kept as it is.
            originator = StringUtils.formatName(StringUtils.normalize(originator));
        }
        fromText.set(context.getString(R.string.ebox_from_date) + " " + originator);

        attachmentVisible.set(message.isAttachments());
        deleteVisible.set(message.isDeletable());
        // Uses the same condition as the detail screen's isActionNeeded, so the row marker and the
        // detail view agree.
        actionVisible.set(message.isConfirmRequired() || message.getSubstituteDeliveryAt() != null);

        // receivedText is set only for important messages; for any other message it keeps its
        // earlier value, which is null on a fresh row.
        if (message.isImportant()) {
            receivedText.set(context.getString(R.string.ebox_listitem_message_recievied_at) + " " + DateFormatter.getInstance().formatDateTime(message.getReceivedAt(), "dd.MM.yyy - HH:mm"));
        }

        // Status precedence, first match wins. An important, unread message that needs no
        // confirmation shows "to read". Otherwise a substitute delivery date is shown. Otherwise a
        // required confirmation shows its time or deadline. For example, an important unread
        // message with a substitute date but no confirmation required shows "to read", not the
        // date. If no case matches, statusText is left unchanged.
        if (message.isImportant() && message.getReadAt() == null && !message.isConfirmRequired()) {
            statusText.set(context.getString(R.string.ebox_listitem_message_to_read));
        } else if (message.getSubstituteDeliveryAt() != null) {
            statusText.set(context.getString(R.string.ebox_listitem_message_refund_delivery) + " " + DateFormatter.getInstance().formatDate(message.getSubstituteDeliveryAt()));
        } else if (message.isConfirmRequired()) {
            if (message.getConfirmedAt() != null) {
                statusText.set(context.getString(R.string.ebox_listitem_message_read_and_confirmed) + " " + DateFormatter.getInstance().formatDateTime(message.getConfirmedAt(), "dd.MM.yyy - HH:mm"));
            } else {
                statusText.set(context.getString(R.string.ebox_listitem_message_confirm_until) + " " + DateFormatter.getInstance().formatDate(message.getConfirmUntil()));
            }
        }

        // When a message asks for both headers, the received-date header wins over the "important"
        // label.
        if (message.isShowReceivedDateHeader()) {
            importantHeaderText.set(DateFormatter.getInstance().formatDate(message.getReceivedAt()));
        } else if (message.isShowImportantHeader()) {
            importantHeaderText.set(context.getString(R.string.ebox_listitem_important));
        }
    }

    @Override
    public ObservableField<Boolean> getActionVisible() {
        return actionVisible;
    }

    @Override
    public ObservableField<Boolean> getDeleteVisible() {
        return deleteVisible;
    }

    @Override
    public ObservableField<String> getImportantHeaderText() {
        return importantHeaderText;
    }

    @Override
    public ObservableField<Boolean> getImportantVisible() {
        return importantVisible;
    }

    @Override
    public ObservableField<String> getStatusText() {
        return statusText;
    }

    @Override
    public ObservableField<String> getFromText() {
        return fromText;
    }

    @Override
    public ObservableField<String> getReceivedText() {
        return receivedText;
    }

    @Override
    public ObservableField<Boolean> getHeaderVisible() {
        return headerVisible;
    }

    @Override
    public ObservableField<String> getSubjectText() {
        return subjectText;
    }

    @Override
    public ObservableField<Boolean> getUnreadVisible() {
        return unreadVisible;
    }
}
