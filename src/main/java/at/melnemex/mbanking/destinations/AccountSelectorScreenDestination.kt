/*
 * Describes the account chooser destination for the navigation graph. invoke encodes the arguments
 * into a route string, and argsFrom decodes them back from the Bundle, using the same nav type for
 * each argument. Content reads the decoded AccountChooserNavArgs and shows AccountSelectorScreen,
 * which hands the confirmed Account back to the calling screen as a navigation result. The route
 * pattern, the arguments list, invoke and argsFrom must keep the same five argument names and
 * types, or decoding fails.
 */
package at.melnemex.mbanking.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import at.melnemex.mbanking.features.sharedscreens.accountselect.AccountSelectorScreen
import at.melnemex.mbanking.models.Account
import at.melnemex.mbanking.navtype.accountArrayListNavType
import at.melnemex.mbanking.navtype.accountNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.Direction

object AccountSelectorScreenDestination : TypedDestination<AccountChooserNavArgs> {

    /**
     * The first three arguments are path segments and the two flags are query parameters, and each
     * placeholder name here must match a navArgument name below.
     */
    override val route = "Account Chooser Screen/{selectedAccount}/{accounts}/{accountScreenTitle}?showIcon={showIcon}&showAvailableAmount={showAvailableAmount}"

    override val baseRoute = "Account Chooser Screen"

    override val arguments: List<NamedNavArgument>
        get() = listOf(navArgument("selectedAccount") {
            type = accountNavType
        }, navArgument("accounts") {
            type = accountArrayListNavType
        }, navArgument("accountScreenTitle") {
            type = DestinationsStringNavType
        }, navArgument("showIcon") {
            type = DestinationsBooleanNavType
        }, navArgument("showAvailableAmount") {
            type = DestinationsBooleanNavType
        })

    /**
     * Builds the concrete route in the same order as the pattern, with each value encoded by its
     * own nav type, so that argsFrom can decode each part under the matching key.
     */
    operator fun invoke(
        selectedAccount: Account,
        accounts: ArrayList<Account>,
        accountScreenTitle: String,
        showIcon : Boolean,
        showAvailableAmount : Boolean,
    ): Direction = Direction(
        "$baseRoute" +
            "/${accountNavType.serializeValue(selectedAccount)}" +
            "/${accountArrayListNavType.serializeValue(accounts)}" +
            "/${DestinationsStringNavType.serializeValue("accountScreenTitle", accountScreenTitle)}" +
            "?showIcon=${DestinationsBooleanNavType.serializeValue(showIcon)}" +
            "&showAvailableAmount=${DestinationsBooleanNavType.serializeValue(showAvailableAmount)}"
    )

    /**
     * Lets callers pass a whole AccountChooserNavArgs, spreading its fields into the operator
     * above.
     */
    override fun invoke(navArgs: AccountChooserNavArgs): Direction = with(navArgs) {
        invoke(selectedAccount, accounts, accountScreenTitle, showIcon, showAvailableAmount)
    }

    @Composable
    override fun DestinationScope<AccountChooserNavArgs>.Content() {
        val navArg = navArgs
        AccountSelectorScreen(
            selectedAccount = navArg.selectedAccount,
            onConfirmAccount = resultBackNavigator<Account>(),
            accounts = navArg.accounts,
            accountScreenTitle = navArg.accountScreenTitle,
            showIcon = navArg.showIcon,
            showAvailableAmount = navArg.showAvailableAmount
        )
    }

    /**
     * Every argument is required here. A missing value throws a RuntimeException that names it,
     * and this includes the two flags, since their navArgument entries set no default.
     */
    override fun argsFrom(bundle: Bundle?): AccountChooserNavArgs {
        return AccountChooserNavArgs(
            selectedAccount = accountNavType.safeGet(bundle, "selectedAccount")
                ?: throw RuntimeException("'selectedAccount' argument is mandatory, but was not present!"),
            accounts = accountArrayListNavType.safeGet(bundle, "accounts")
                ?: throw RuntimeException("'accounts' argument is mandatory, but was not present!"),
            accountScreenTitle = DestinationsStringNavType.safeGet(bundle, "accountScreenTitle")
                ?: throw RuntimeException("'accountScreenTitle' argument is mandatory, but was not present!"),
            showIcon = DestinationsBooleanNavType.safeGet(bundle, "showIcon")
                ?: throw RuntimeException("'showIcon' argument is not mandatory and not nullable but was not present!"),
            showAvailableAmount = DestinationsBooleanNavType.safeGet(bundle, "showAvailableAmount")
                ?: throw RuntimeException("'showAvailableAmount' argument is not mandatory and not nullable but was not present!")
        )
    }
}
