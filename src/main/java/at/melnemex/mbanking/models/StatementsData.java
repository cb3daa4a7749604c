package at.melnemex.mbanking.models;

import java.util.List;

/**
 * Container object for statement search results.
 */
public class StatementsData {

    /** statements as part of search */
    private List<Statement> statements;
    /** flag to indicate that there is no further data available */
    private boolean noMoreData = false;
    /** flag to indicate that sca transaction limit has been reached */
    private boolean scaLimit;

    /**
     * Leaves statements null and both flags false until the setters are called.
     */
    public StatementsData() {
    }

    /**
     * This constructor never sets noMoreData, so it stays false. Paging callers must call
     * setNoMoreData when the results are exhausted.
     */
    public StatementsData(List<Statement> statements, boolean scaLimit) {
        this.statements = statements;
        this.scaLimit = scaLimit;
    }

    public List<Statement> getStatements() {
        return statements;
    }

    public boolean isNoMoreData() {
        return noMoreData;
    }

    public boolean isScaLimit() {
        return scaLimit;
    }

    /**
     * Setter method to indicate that there is no more data available.
     *
     * @param noMoreData flag to inidate that there is no mor edata
     */
    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    /**
     * Setter method to indiciate that sca transaction limit is reached
     *
     * @param scaLimit flag to indiciate that sca transaction limit is reached
     */
    public void setScaLimit(boolean scaLimit) {
        this.scaLimit = scaLimit;
    }

    public void setStatements(List<Statement> statements) {
        this.statements = statements;
    }
}
