/*
 * Handles the Up (home) button for PfmFragment. It adds no menu items of its own, and for home it
 * always finishes the host activity after choosing where to go.
 */
package at.melnemex.mbanking.fragments.pfm

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import at.melnemex.mbanking.features.main.DrawerRouter
import at.melnemex.mbanking.models.DrawerItemIdentifier
import at.melnemex.mbanking.viewmodel.StatementListViewModel

class PfmMenuProvider(private val fragment: PfmFragment) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {

    }


    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {

        var processed = true
        when (menuItem.itemId) {

            android.R.id.home -> {

                // A non-null PFM filter means the statement list is filtered. In that case it
                // navigates back to the detail before finishing.
                val isFiltered = (fragment.viewModel as StatementListViewModel).pfmFilter != null

                if (isFiltered) {
                    PfmFragment.navigateToDetailOrFinish(fragment)
                    fragment.requireActivity().finish()
                } else {
                    // The !! throws if navigateToLastScreen was never set. When the flag is true
                    // the activity only finishes. When it is false, the Financial Overview screen
                    // is opened first.
                    if (fragment.navigateToLastScreen!!) {
                        fragment.requireActivity().finish()
                    } else {
                        DrawerRouter.openScreen(fragment.requireActivity(), "Financial Overview Screen", DrawerItemIdentifier.FinancialOverview, true)
                        fragment.requireActivity().finish()
                    }

                }
            }
            else -> processed = false
        }

        // Returns false for every item other than home, so other menu handlers can process it.
        return processed
    }
}
