/*
 * Pushes one freshly reloaded account list into the producer's channel as a single suspending
 * send.
 */
package at.melnemex.mbanking.services.account

import at.melnemex.mbanking.models.Account
import kotlinx.coroutines.channels.ProducerScope

suspend fun AccountService.collectAccounts(collector: ProducerScope<List<Account?>>) =
    try {
        // The send suspends while the channel's buffer is full.
        collector.send(reload())
    } catch (e: InterruptedException) {
        // Restore the interrupt flag before propagating
        Thread.currentThread().interrupt()
        throw e
    }
