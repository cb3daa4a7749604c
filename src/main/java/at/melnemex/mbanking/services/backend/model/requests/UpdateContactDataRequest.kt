/*
 * Contact data request type that adds nothing to its abstract base.
 */
package at.melnemex.mbanking.services.backend.model.requests

class UpdateContactDataRequest : AbstractUpdateContactDataRequest()
