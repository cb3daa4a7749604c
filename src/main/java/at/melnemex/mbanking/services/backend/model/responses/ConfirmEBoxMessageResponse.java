/*
 * Carries a single EBoxMessage that starts null; the accessors keep the field's lowercase-e
 * spelling, geteBoxMessage and seteBoxMessage.
 */
package at.melnemex.mbanking.services.backend.model.responses;

import at.melnemex.mbanking.services.backend.model.EBoxMessage;

public class ConfirmEBoxMessageResponse extends AbstractResponse {
    private EBoxMessage eBoxMessage;

    public EBoxMessage geteBoxMessage() {
        return eBoxMessage;
    }

    public void seteBoxMessage(EBoxMessage eBoxMessage) {
        this.eBoxMessage = eBoxMessage;
    }
}
