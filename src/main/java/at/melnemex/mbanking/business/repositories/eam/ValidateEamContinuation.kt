/*
 * Sends an EAM URL to the validation API and maps the reply to an Eam, without storing it in the
 * list or catching errors.
 */
package at.melnemex.mbanking.business.repositories.eam

import at.garlenia.eos2.android.client.mobileplatforms.eamuiservice.rest.model.EamUiServiceValidationRequest
import at.melnemex.mbanking.business.models.Eam

suspend fun validateEam(repository: EamRepository, eamUrl: String): Eam {
    return repository
            .validationApi
            .validateEam(EamUiServiceValidationRequest().apply {
                this.eamUrl = eamUrl
            }).let { repository.toEam(it) }
}
