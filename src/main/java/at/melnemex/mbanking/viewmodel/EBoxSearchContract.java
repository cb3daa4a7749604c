package at.melnemex.mbanking.viewmodel;

import at.melnemex.mbanking.models.EBoxSearchFilter;

/**
 * The e-box search results' view model, as its fragment and binding know it.
 */
public interface EBoxSearchContract {
    void search(EBoxSearchFilter filter);
}
