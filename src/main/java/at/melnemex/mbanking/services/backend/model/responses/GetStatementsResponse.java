/*
 * Holds a list of Statement entries and an scaLimit flag, and offers getters only.
 */
package at.melnemex.mbanking.services.backend.model.responses;

import java.util.ArrayList;
import java.util.List;

public class GetStatementsResponse extends AbstractResponse{
    private boolean scaLimit;
    /**
     * Starts as an empty list that no method here replaces, so getStatements returns a list rather
     * than null.
     */
    private List<Statement> statements = new ArrayList<>();

    public boolean getScaLimit() {
        return this.scaLimit;
    }

    public List<Statement> getStatements() {
        return this.statements;
    }
}
