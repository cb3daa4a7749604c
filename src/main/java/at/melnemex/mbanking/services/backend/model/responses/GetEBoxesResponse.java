/*
 * Holds a list of EBox entries that starts empty. seteBoxes stores the caller's own list, so later
 * changes to that list show here.
 */
package at.melnemex.mbanking.services.backend.model.responses;

import at.melnemex.mbanking.services.backend.model.EBox;

import java.util.ArrayList;
import java.util.List;

public class GetEBoxesResponse extends AbstractResponse {

    private List<EBox> eBoxes = new ArrayList<>();

    public List<EBox> geteBoxes() {
        return eBoxes;
    }

    public void seteBoxes(List<EBox> eBoxes) {
        this.eBoxes = eBoxes;
    }
}
