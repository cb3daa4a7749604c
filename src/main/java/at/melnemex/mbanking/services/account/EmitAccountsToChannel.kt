/*
 * Sends the result of fetchAccounts(false) into the channel once; on InterruptedException it
 * restores the thread's interrupt flag before rethrowing.
 */
package at.melnemex.mbanking.services.account

import at.melnemex.mbanking.models.Account
import kotlinx.coroutines.channels.SendChannel

suspend fun AccountService.emitAccountsToChannel(channel: SendChannel<List<Account>>) {
    try {
        channel.send(fetchAccounts(false))
    } catch (exception: InterruptedException) {
        Thread.currentThread().interrupt()
        throw exception
    } catch (exception: Exception) {
        throw exception
    }
}
