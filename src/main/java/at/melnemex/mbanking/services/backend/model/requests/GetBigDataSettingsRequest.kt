package at.melnemex.mbanking.services.backend.model.requests

/**
 * Declares no fields, so an instance carries no data of its own.
 */
class GetBigDataSettingsRequest
