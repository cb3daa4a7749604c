/*
 * Names every navigation drawer entry as a singleton subtype of a sealed class, each carrying a
 * numeric id. Regular entries take distinct ids 1 through 21, while section headings all use 0, so
 * the id alone cannot tell sections apart and the object type must be used instead, which a when
 * over this sealed class can match exhaustively.
 */
package at.melnemex.mbanking.models

sealed class DrawerItemIdentifier(val id: Long) {

    data object Login : DrawerItemIdentifier(id = 1)
    data object Logout : DrawerItemIdentifier(id = 2)
    data object FinancialOverview : DrawerItemIdentifier(id = 3)
    data object Transfer : DrawerItemIdentifier(id = 4)
    data object SelfTransfer : DrawerItemIdentifier(id = 5)
    data object TransferState : DrawerItemIdentifier(id = 6)
    data object EService : DrawerItemIdentifier(id = 7)
    data object EBox : DrawerItemIdentifier(id = 8)
    data object Privatra : DrawerItemIdentifier(id = 9)
    data object News : DrawerItemIdentifier(id = 10)
    data object CurrencyConverter : DrawerItemIdentifier(id = 11)
    data object ContactFeedback : DrawerItemIdentifier(id = 12)
    data object Settings : DrawerItemIdentifier(id = 13)
    data object FaqImprint : DrawerItemIdentifier(id = 14)
    data object PushNotifications : DrawerItemIdentifier(id = 15)
    data object StandingOrder : DrawerItemIdentifier(id = 16)
    data object PFM : DrawerItemIdentifier(id = 17)
    data object SecurityOrder : DrawerItemIdentifier(id = 18)
    data object SecurityOrderBook : DrawerItemIdentifier(id = 19)
    data object AEM : DrawerItemIdentifier(id = 20)
    data object EAM : DrawerItemIdentifier(id = 21)

    // Section entries, all sharing id 0
    data object ServiceSection : DrawerItemIdentifier(id = 0)
    /**
     * Despite the shared id, these sections stay unequal to one another, since a data object
     * equals only itself.
     */
    data object SecurityOrderSection : DrawerItemIdentifier(id = 0)
    data object MessageSection : DrawerItemIdentifier(id = 0)
    data object ContactSection : DrawerItemIdentifier(id = 0)
    data object BankingSection : DrawerItemIdentifier(id = 0)
}
