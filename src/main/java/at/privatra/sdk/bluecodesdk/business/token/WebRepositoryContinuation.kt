package at.privatra.sdk.bluecodesdk.business.token

/**
 * The result may be null, and the URL is requested with retry set to false.
 */
class WebRepositoryContinuation(private val repository: WebRepositoryImpl) :
    suspend () -> String? {
    override suspend fun invoke() = repository.getVasUrl(retry = false)
}
