/*
 * Exposes a conversation as a final, initially empty list of EBoxMessageDetail entries. With no
 * setter, geteBoxConversation returns that same mutable instance each time.
 */
package at.melnemex.mbanking.services.backend.model.responses;

import at.melnemex.mbanking.services.backend.model.EBoxMessageDetail;

import java.util.ArrayList;
import java.util.List;

public class GetEBoxMessageConversationResponse extends AbstractResponse {

    private final List<EBoxMessageDetail> eBoxConversation = new ArrayList<>();

    public List<EBoxMessageDetail> geteBoxConversation() {
        return eBoxConversation;
    }
}
