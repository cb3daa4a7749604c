/*
 * Maps an integer, fixed at construction, to one of several unrelated actions that share a single
 * (Any?) -> Any? signature. Instances keep no state other than id, so a configurator with a given
 * id behaves the same on every call. Each branch casts arg to the type it expects, and a caller
 * passing anything else gets a ClassCastException. Branches that configure a builder return Unit,
 * branch 25 returns a view, and branches 26 to 28 return an Int. Many of the builder setups repeat
 * argument configurations declared in SecuritiesOrderInfoScreenDestination, such as the Int with
 * default 4 and the TransactionStatus defaulting to INFO.
 */
package at.melnemex.mbanking.destinations

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.PopUpToBuilder
import at.melnemex.mbanking.R
import at.melnemex.mbanking.features.eamoverviewscreen.EamOverviewPlaceholder
import at.melnemex.mbanking.features.financialoverview.FinancialOverviewPlaceholder
import at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo.TransactionStatus
import at.melnemex.mbanking.fragments.LicenseFragment
import at.melnemex.mbanking.navtype.accountNavType
import at.melnemex.mbanking.navtype.securityOrderLawInfoUiStateNavType
import at.melnemex.mbanking.navtype.existingPositionArrayListNavType
import at.melnemex.mbanking.navtype.investmentOrderTradeCenterNavType
import at.melnemex.mbanking.navtype.informationListNavType
import at.melnemex.mbanking.navtype.investmentOrderNavType
import at.melnemex.mbanking.navtype.investmentOrderResultNavType
import at.melnemex.mbanking.navtype.investmentPortfolioAccountNavType
import at.melnemex.mbanking.navtype.dropDownItemArrayListNavType
import at.melnemex.mbanking.navtype.dropDownItemNavType
import at.melnemex.mbanking.navtype.preparedInvestmentOrderNavType
import at.melnemex.mbanking.navtype.investmentOrderTradeCenterArrayListNavType
import at.melnemex.mbanking.navtype.transactionStatusNavType

// Shared function object; [id] selects the behaviour: navigation argument setup,
// hosting the license fragment, integer mappings or pop-up-to configuration.
class NavArgumentConfigurator(val id: Int) : (Any?) -> Any? {
    /**
     * Dispatches on id alone; arg is never checked before the cast in the chosen branch.
     */
    override fun invoke(arg: Any?): Any? {
        return when (id) {
            // Sets only the type, with no default and not nullable, so the argument stays
            // mandatory; this matches the "order" setup in SecuritiesOrderInfoScreenDestination.
            0 -> {
                val builder = arg as NavArgumentBuilder
                builder.type = investmentOrderNavType
                Unit
            }
            // The default of 4 makes the argument optional; it is the same setup as "dotsCount".
            1 -> {
                val builder = arg as NavArgumentBuilder
                builder.type = com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
                builder.defaultValue = 4
                Unit
            }
            // A Boolean with default false; branches 5, 7 and 15 set up exactly the same thing.
            2 -> {
                val builder = arg as NavArgumentBuilder
                builder.type = com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
                builder.defaultValue = false
                Unit
            }
            // Navigation rejects a null default on a non-nullable argument, so nullable = true is
            // needed together with defaultValue = null. Branch 4 is an identical setup.
            3 -> {
                val builder = arg as NavArgumentBuilder
                builder.type = com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
                builder.nullable = true
                builder.defaultValue = null
                Unit
            }
            4 -> {
                val builder = arg as NavArgumentBuilder
                builder.type = com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType

                builder.nullable = true
                builder.defaultValue = null
                Unit
            }
            5 -> {
                val builder = arg as NavArgumentBuilder
                builder.type = com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType

                builder.defaultValue = false
                Unit
            }
            // Mandatory portfolio account; branch 11 uses the same type but makes it optional and
            // nullable.
            6 -> {
                val builder = arg as NavArgumentBuilder
                builder.type = investmentPortfolioAccountNavType
                Unit
            }
            7 -> {
                val builder = arg as NavArgumentBuilder
                builder.type = com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
                builder.defaultValue = false
                Unit
            }
            // Nullable list of information entries that defaults to null, like "informations".
            8 -> {
                val builder = arg as NavArgumentBuilder
                builder.type = informationListNavType
                builder.nullable = true
                builder.defaultValue = null
                Unit
            }
            // When the route leaves this value out, it falls back to TransactionStatus.INFO, the
            // same default as "transactionStatus".
            9 -> {
                val builder = arg as NavArgumentBuilder
                builder.type = transactionStatusNavType
                builder.defaultValue = TransactionStatus.INFO
                Unit
            }
            // Nullable order result defaulting to null, like "investmentOrderResult".
            10 -> {
                val builder = arg as NavArgumentBuilder
                builder.type = investmentOrderResultNavType
                builder.nullable = true
                builder.defaultValue = null
                Unit
            }
            11 -> {
                val builder = arg as NavArgumentBuilder
                builder.type = investmentPortfolioAccountNavType
                builder.nullable = true
                builder.defaultValue = null
                Unit
            }
            // Branches 12, 13, 14, 16, 18, 19 and 20 set only a custom nav type, so each of those
            // arguments is mandatory and non-nullable.
            12 -> {
                val builder = arg as NavArgumentBuilder
                builder.type = securityOrderLawInfoUiStateNavType
                Unit
            }
            13 -> {
                val builder = arg as NavArgumentBuilder
                builder.type = preparedInvestmentOrderNavType
                Unit
            }
            14 -> {
                val builder = arg as NavArgumentBuilder
                builder.type = accountNavType
                Unit
            }
            15 -> {
                val builder = arg as NavArgumentBuilder
                builder.type = com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
                builder.defaultValue = false
                Unit
            }
            16 -> {
                val builder = arg as NavArgumentBuilder
                builder.type = dropDownItemArrayListNavType
                Unit
            }
            17 -> {
                val builder = arg as NavArgumentBuilder
                builder.type = dropDownItemNavType
                builder.nullable = true
                builder.defaultValue = null
                Unit
            }
            18 -> {
                val builder = arg as NavArgumentBuilder
                builder.type = investmentOrderTradeCenterArrayListNavType
                Unit
            }
            19 -> {
                val builder = arg as NavArgumentBuilder
                builder.type = investmentOrderTradeCenterNavType
                Unit
            }
            20 -> {
                val builder = arg as NavArgumentBuilder
                builder.type = existingPositionArrayListNavType
                Unit
            }
            // Unlike branches 2, 5, 7 and 15, this Boolean has no default, so the argument must be
            // present.
            21 -> {
                val builder = arg as NavArgumentBuilder
                builder.type = com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
                Unit
            }
            // A plain non-nullable String with no default, so it is mandatory.
            22 -> {
                val builder = arg as NavArgumentBuilder
                builder.type = com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
                Unit
            }
            // Branches 23 and 24 only check the argument's type by casting it; they change nothing
            // and return Unit.
            23 -> {
                arg as EamOverviewPlaceholder
                Unit
            }
            24 -> {
                arg as FinancialOverviewPlaceholder
                Unit
            }
            // Builds a fragment container with id R.id.container, then replaces whatever the
            // activity's fragment manager holds in that container with a new LicenseFragment that
            // has an empty arguments Bundle and the tag "LicenseFragment". The context must be a
            // FragmentActivity. The transaction runs asynchronously and looks the container up by
            // id, so the returned view has to be in the activity's layout by then.
            // commitAllowingStateLoss does not throw after the state has been saved, but that
            // commit can be lost if the activity is restored.
            25 -> {
                val context = arg as Context
                val frameLayout = FragmentContainerView(context)
                frameLayout.id = R.id.container
                val transaction = (context as FragmentActivity).supportFragmentManager.beginTransaction()
                val fragment: Fragment = LicenseFragment()
                fragment.arguments = Bundle()
                transaction.replace(R.id.container, fragment, "LicenseFragment").commitAllowingStateLoss()
                frameLayout
            }
            // Returns the Int unchanged.
            26 -> {
                arg as Int
                arg
            }
            // Branches 27 and 28 both negate, so 5 becomes -5; Int.MIN_VALUE overflows and stays
            // Int.MIN_VALUE.
            27 -> -(arg as Int)
            28 -> -(arg as Int)
            else -> {
                val builder = arg as PopUpToBuilder
                builder.inclusive = true
                Unit
            }
        }
    }
}
