/*
 * Contact-data update response that adds nothing to AbstractUpdateContactDataResponse.
 */
package at.melnemex.mbanking.services.backend.model.responses

class UpdateContactDataResponse : AbstractUpdateContactDataResponse()
