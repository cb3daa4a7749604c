/*
 * Callback contract: a single method receives the SearchForm to submit.
 */
package at.melnemex.mbanking.fragments.statementsearch;

import at.melnemex.mbanking.models.SearchForm;

public interface SearchFormListener {

    void submitSearchForm(SearchForm form);
}
