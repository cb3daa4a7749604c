package at.melnemex.mbanking.service.request.parameter

/**
 * Parameter object for sync service requests.
 */
class SyncServiceParameter (val ifModifiedSince: Long?)
