package at.privatra.sdk.token

object BCLegalRepositoryCompanion {

    /**
     * Create a legal repository.
     * @param customLegalProvider a custom legal provider.
     * @param session a legal session.
     * @param environment the SDK environment.
     */
    fun create(
        customLegalProvider: BCCustomLegalProvider?,
        session: TokenSdkManager,
        environment: BCTokenManager.Environment = BCTokenManager.Environment.PRODUCTION
    ) {
        // Only the first call creates the repository. Later calls keep the existing instance and
        // ignore their provider, session and environment.
        if (BCLegalRepository.instance == null) {
            BCLegalRepository.instance = BCLegalRepository(customLegalProvider, session, environment)
        }
    }

    /**
     * Get legal repository.
     * @throws Exception if custom provider has not been set.
     * @return the legal repository.
     */
    val instance: BCLegalRepository
        /**
         * This throws until create has been called once.
         */
        @Throws(Exception::class)
        get() = BCLegalRepository.instance
            ?: throw Exception("Custom legal provider not set. Call BCTokenManager.setCustomLegalProvider() first.")
}
