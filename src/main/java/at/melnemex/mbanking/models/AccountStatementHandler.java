/*
 * Accumulates pages of statements: each addStatements call appends a page behind the statements
 * already held, and an empty page marks the end of the list.
 */
package at.melnemex.mbanking.models;

import java.util.ArrayList;

public class AccountStatementHandler {

    private boolean hasMoreStatements;
    private Statement[] statements;
    private int pagingSize;

    public AccountStatementHandler(Statement[] initialStatements, int pagingSize) {
        this.statements = initialStatements;
        this.pagingSize = pagingSize;
        this.hasMoreStatements = true;
    }

    /**
     * Copies old and new statements into a fresh array, so an array returned earlier by
     * getStatements is not modified; both arrays must be non-null. Example: 30 held plus 30 new
     * gives 60.
     */
    public void addStatements(Statement[] newStatements) {
        ArrayList<Statement> tmp = new ArrayList<>();
        for (Statement statement : this.statements) {
            tmp.add(statement);
        }
        for (Statement newStatement : newStatements) {
            tmp.add(newStatement);
        }

        this.statements = tmp.toArray(new Statement[tmp.size()]);

        if (newStatements.length == 0) {
            this.hasMoreStatements = false;
        } else {
            this.hasMoreStatements = true;
        }
    }

    public Statement[] getStatements() {
        return statements;
    }

    public boolean hasMoreStatements() {
        return hasMoreStatements;
    }
}
