/*
 * Declares no members of its own, so all its state comes from AbstractResponse.
 */
package at.melnemex.mbanking.services.backend.model.requests

import at.melnemex.mbanking.services.backend.model.responses.AbstractResponse

class UpdateAccountConfigurationResponse : AbstractResponse() {
}
