/*
 * Fetches a PRIIP document for one security on the IO dispatcher, saves its bytes as a PDF through
 * the download service, and stores a copy holding the saved path in the state's order header.
 * Success clears the loading flag and unblocks the document button. Any failure blocks the button
 * and rethrows as PriipDocumentError.
 */
package at.melnemex.mbanking.features.securitiesorder.securityorder

import at.melnemex.mbanking.business.models.PortfolioSecurityIdScheme
import at.melnemex.mbanking.business.models.PriipDocument
import at.melnemex.mbanking.errors.custom.PriipDocumentError
import at.melnemex.mbanking.repositories.fetchSecurityCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun SecurityOrderViewModel.generateDocument(
    securityNumberOrIban: String,
    securityNumberScheme: PortfolioSecurityIdScheme,
    securityIdentifier: String,
) {
    try {
        setLoading()

        val document = withContext(
            Dispatchers.IO,
        ) {
            fetchSecurityCoroutine(
                repository=this@generateDocument.repository,
                `from`=securityNumberOrIban,
                to=securityNumberScheme,
                limit=securityIdentifier,
            )
        } as PriipDocument

        // A null path fails the assertion and, like a failed cast above, ends in the catch block.
        val docFilePath = downloadService.saveFile(
            "${document.name}.pdf",
            "application/pdf",
            document.data,
        )!!

        val updatedDocument = document.copy(path = docFilePath)

        // With no prepareInvestmentOrderUI or no order header, no document is stored, but the
        // flags still change.
        stateFlow.update { state ->
            val data = state.prepareInvestmentOrderUI?.copy(
                orderHeader = state.prepareInvestmentOrderUI?.orderHeader?.copy(
                    priipDocument = updatedDocument,
                ),
            )

            state.copy(
                progressing = false,
                prippDocumentBlockBtn = false,
                prepareInvestmentOrderUI = data,
            )
        }

    } catch (ex: Exception) {
        stateFlow.update {
            it.copy(
                prippDocumentBlockBtn = true,
            )
        }

        // The caught exception is not passed on.
        throw PriipDocumentError()
    }
}
