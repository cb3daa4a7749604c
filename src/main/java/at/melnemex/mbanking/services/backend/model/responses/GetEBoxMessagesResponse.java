/*
 * Keeps two separate lists of EBoxMessage, general and important, each starting empty and with no
 * setter.
 */
package at.melnemex.mbanking.services.backend.model.responses;

import at.melnemex.mbanking.services.backend.model.EBoxMessage;

import java.util.ArrayList;
import java.util.List;

public class GetEBoxMessagesResponse extends AbstractResponse {


    /**
     * The two lists are independent, so nothing here stops a message from appearing in both.
     */
    private List<EBoxMessage> eBoxMessages = new ArrayList<>();

    private List<EBoxMessage> importantEBoxMessages = new ArrayList<>();

    public List<EBoxMessage> getImportantEBoxMessages() {
        return importantEBoxMessages;
    }

    public List<EBoxMessage> geteBoxMessages() {
        return eBoxMessages;
    }
}
