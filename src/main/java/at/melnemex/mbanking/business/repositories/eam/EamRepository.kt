/*
 * Holds the customer's EAMs in a state flow and turns backend EAM models into business Eam
 * objects. Only fetchEams and clearEams replace the list. Cancel and save call fetchEams after a
 * successful request, and clear calls it after emptying the list, so observers of eams see the
 * refreshed list. Validation, save, cancel and clear are handed to top-level functions of the same
 * name, which receive this repository and use its APIs, logger and toEam.
 */
package at.melnemex.mbanking.business.repositories.eam

import at.garlenia.eos2.android.client.mobileplatforms.eamuiservice.rest.model.EamUiServiceEam
import at.melnemex.mbanking.business.models.Eam
import at.melnemex.mbanking.business.models.EamMetaInformation
import at.melnemex.mbanking.models.Amount
import at.melnemex.mbanking.services.backend.helios.CustomerResourceApi
import at.melnemex.mbanking.services.backend.helios.ValidationResourceApi
import at.melnemex.mbanking.utils.TextSource

import io.reactivex.ObservableEmitter

import java.util.Calendar
import java.util.TimeZone

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

import org.slf4j.LoggerFactory

class EamRepository(
        internal val validationApi: ValidationResourceApi,
        internal val customerApi: CustomerResourceApi,
                    internal val dispatcherProvider: TextSource,
) {
    internal val logger = LoggerFactory.getLogger(EamRepository::class.java)

    /**
     * This is the mutable source behind eams; it is internal so that clearEams can reset it from
     * outside the class.
     */
    internal val eamsState = MutableStateFlow<List<Eam>>(emptyList())
    val eams: StateFlow<List<Eam>> = eamsState.asStateFlow()

    /**
     * Loads all EAMs under dispatcherProvider.computation and replaces the list in one update. On
     * any failure it logs and rethrows, and the previous list stays in place.
     */
    suspend fun fetchEams() {
        withContext(dispatcherProvider.computation) {
            try {
                val list = customerApi
                        .fetchEams()
                        .map { eam -> toEam(eam) }
                eamsState.update { list }
            } catch (e: Exception) {
                logger.error(e.message, e)
                throw e
            }
        }
    }

    suspend fun validateEam(eamUrl: String): Eam = validateEam(this, eamUrl)

    suspend fun saveEamEmitter(formData: EamFormData, emitter: ObservableEmitter<Unit>): Unit =
        saveEamEmitter(this, formData, emitter)

    suspend fun cancelEam(eamTransactionId: String): Unit = cancelEam(this, eamTransactionId)

    suspend fun clearEams(): Unit = clearEams(this)

    /**
     * Copies the backend model field by field. The two timestamps become Calendars that keep the
     * same instant and take their zone from the source value.
     */
    internal fun toEam(eam: EamUiServiceEam): Eam = run {
        eam.eamMetaInformation.let {
            EamMetaInformation(
                    it.creditorTransactionId,
                    Calendar.getInstance().apply {
                        timeInMillis = it.validUntil.toInstant().toEpochMilli()
                        timeZone = TimeZone.getTimeZone(it.validUntil.toZonedDateTime().zone)
                    },
                    Calendar.getInstance().apply {
                        timeInMillis = it.qrCreated.toInstant().toEpochMilli()
                        timeZone = TimeZone.getTimeZone(it.qrCreated.toZonedDateTime().zone)
                    }
            )
        }.let {
            // The amount goes through the string form of its double, so 0.1 becomes BigDecimal 0.1
            // rather than the exact binary value 0.1000000000000000055…. It is paired with the
            // EAM's currency.
            Eam(
                    it,
                    eam.creditorBic,
                    eam.creditorName,
                    eam.creditorAccount,
                    eam.amount.toDouble().toString().toBigDecimal().let { amount ->
                        Amount(amount, eam.currency)
                    },
                    eam.detail,
                    eam.callBackUrl,
                    eam.detailModifiable,
                    eam.amountModifiable,
            )
        }
    }
}
