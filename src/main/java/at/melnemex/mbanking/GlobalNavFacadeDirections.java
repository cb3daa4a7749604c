package at.melnemex.mbanking;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

/**
 * The global actions of the navigation graph, in the shape Safe Args generates.
 */
public class GlobalNavFacadeDirections {
    private GlobalNavFacadeDirections() {
    }

    /** Back to the accounts after a finished signing flow. */
    @NonNull
    public static NavDirections navigateToAccountsToBeContinued() {
        return new ActionOnlyNavDirections(R.id.navigate_to_accounts_to_be_continued);
    }
}
