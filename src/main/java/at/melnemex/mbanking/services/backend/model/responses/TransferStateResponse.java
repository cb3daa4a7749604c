package at.melnemex.mbanking.services.backend.model.responses;

import at.melnemex.mbanking.services.backend.model.Transfer;
import java.util.List;

/**
 * The transfers of an account with their states.
 */
public class TransferStateResponse extends AbstractResponse {

    private List<Transfer> transfers;

    public List<Transfer> getTransfers() {
        return transfers;
    }

    public void setTransfers(List<Transfer> transfers) {
        this.transfers = transfers;
    }

}
