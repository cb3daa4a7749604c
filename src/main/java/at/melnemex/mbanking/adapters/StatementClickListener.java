/*
 * Callback given the Statement whose row was tapped in StatementListAdapter.
 */
package at.melnemex.mbanking.adapters;

import at.melnemex.mbanking.models.Statement;

public interface StatementClickListener {
    void onStatementClicked(Statement statement);
}
