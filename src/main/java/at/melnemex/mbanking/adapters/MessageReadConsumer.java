/*
 * RxJava success consumer that records locally that an e-box message was read or confirmed once
 * the backend call succeeds. It stamps dates on the EBoxMessageDetail at the given adapter
 * position and on the adapter's eboxMessage, then asks the adapter to rebind that row's
 * confirmation state.
 */
package at.melnemex.mbanking.adapters;

import at.melnemex.mbanking.models.EBoxMessageDetail;
import at.melnemex.mbanking.services.session.SessionManager;
import at.melnemex.mbanking.viewholder.ItemViewHolder;

import io.reactivex.functions.Consumer;

import java.util.Date;

public final class MessageReadConsumer implements Consumer {
    public final int mode;
    public final EboxMessageAdapter adapter;
    public final ItemViewHolder viewHolder;
    public final int position;

    public MessageReadConsumer(final EboxMessageAdapter adapter, final int position, final ItemViewHolder viewHolder, final int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void accept(final Object o) {
        // mode 0 marks the message as read, any other mode marks it as confirmed
        switch (mode) {
            default: {
                // position must still point at an EBoxMessageDetail in displayItems when this
                // runs, or the cast fails; confirming also sets readAt.
                final EBoxMessageDetail messageDetail = (EBoxMessageDetail)adapter.displayItems.get(position);
                messageDetail.setConfirmedAt(new Date());
                messageDetail.setReadAt(new Date());
                adapter.eboxMessage.setConfirmedAt(new Date());
                adapter.eboxMessage.setReadAt(new Date());
                adapter.bindConfirmationState(position, viewHolder);
                break;
            }
            case 0: {
                final EBoxMessageDetail messageDetail = (EBoxMessageDetail)adapter.displayItems.get(position);
                ((SessionManager)adapter.sessionService).getEboxStatistics().subscribe();
                messageDetail.setReadAt(new Date());
                adapter.eboxMessage.setReadAt(new Date());
                adapter.bindConfirmationState(position, viewHolder);
                break;
            }
        }
    }
}
