/*
 * Implements the click callbacks of several lists in one Function0, choosing the work by $arity.
 * The arities navigate to EAM or order recipient details, start the securities order activity,
 * pass an item to a callback, return a security as a navigation result, or store a selected index
 * and report it. $eam holds the index passed as index by both constructors. $domain and $state
 * hold whatever navigator, activity, callback or data the chosen arity casts them to, so each
 * caller must pair the arity with matching types.
 */
package at.melnemex.mbanking.features.eamoverviewscreen

import android.content.Intent
import androidx.compose.runtime.MutableState
import at.melnemex.mbanking.destinations.EamDetailsScreenDestination
import at.melnemex.mbanking.destinations.OrderRecipientDetailScreenDestination
import at.melnemex.mbanking.destinations.SecuritiesSelectionFormScreenDestination
import at.melnemex.mbanking.business.models.SearchSecuritiesCategory
import at.melnemex.mbanking.features.activities.OrderActivity
import at.melnemex.mbanking.features.main.ComposeScreensContainerActivity
import at.melnemex.mbanking.features.securitiesbook.orderbookoverview.OrderBookOverviewState
import at.melnemex.mbanking.models.DrawerItemIdentifier
import at.melnemex.mbanking.models.OrderRecipient
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator

class EamNavigationAction private constructor(
  private val `$arity`: Int,
  private val `$domain`: Any,
  private val `$eam`: Int,
  private val `$state`: Any
) : Function0<Unit> {

  constructor(index: Int, arity: Int, domain: Any, state: Any) : this(arity, domain, index, state)

  /**
   * Fixes arity at 5, which falls to the else branch. That branch writes the selected index to the
   * MutableState and then passes it to the callback.
   */
  constructor(index: Int, domain: MutableState<Int>, state: Function1<*, *>) : this(5, domain, index, state)

  override fun invoke() {
    when (`$arity`) {
      0 -> {
        ((`$domain` as DestinationsNavigator).navigate(
          EamDetailsScreenDestination(
            (`$state` as EamUiState).eams!![`$eam`]
          )
        ))
      }
      1 -> {
        ((`$domain` as DestinationsNavigator).navigate(
          OrderRecipientDetailScreenDestination(
            (`$state` as List<OrderRecipient>)[`$eam`]
          ),
          true
        ))
      }
      2 -> {
        val account =
          (`$state` as OrderBookOverviewState).investmentPortfolioAccounts?.get(`$eam`)!!
        val intent = Intent(`$domain` as ComposeScreensContainerActivity, OrderActivity::class.java)
        intent.putExtra(
          "compose_direction_bundle",
          SecuritiesSelectionFormScreenDestination(account).route
        )
        intent.putExtra(
          "compose_screen_menu_item_identifier",
          DrawerItemIdentifier.SecurityOrder.id
        )
        // A new Intent starts with flags at 0, so adding two distinct flag bits gives the same
        // result as or-ing them.
        intent.flags = intent.flags + Intent.FLAG_ACTIVITY_NEW_TASK
        intent.flags = intent.flags + Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        `$domain`.startActivity(intent)
      }
      3 -> {
        (`$domain` as Function1<Any?, Unit>).invoke((`$state` as ArrayList<*>)[`$eam`])
      }
      4 -> {
        val utils = `$domain` as ResultBackNavigator<Any?>
        val collection = `$state` as SearchSecuritiesCategory
        val cSecurityDetails = collection.securities[`$eam`]
        utils.navigateBack(cSecurityDetails)
      }

      else -> {
        `$domain` as MutableState<Int>
        // The value is stored before the callback runs, so the callback and any reader of the
        // state see the same index.
        `$domain`.value = `$eam`
        (`$state` as Function1<Any?, Unit>).invoke(`$domain`.value)
      }
    }
  }
}
