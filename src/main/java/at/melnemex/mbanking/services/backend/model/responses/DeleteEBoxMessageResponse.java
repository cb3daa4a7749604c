/*
 * Same shape as the confirm reply: one EBoxMessage field, null until seteBoxMessage stores it, and
 * returned by geteBoxMessage as stored.
 */
package at.melnemex.mbanking.services.backend.model.responses;

import at.melnemex.mbanking.services.backend.model.EBoxMessage;

public class DeleteEBoxMessageResponse extends AbstractResponse {


    private EBoxMessage eBoxMessage;

    public EBoxMessage geteBoxMessage() {
        return eBoxMessage;
    }

    public void seteBoxMessage(EBoxMessage eBoxMessage) {
        this.eBoxMessage = eBoxMessage;
    }
}
