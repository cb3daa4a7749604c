package at.melnemex.mbanking.errors.resourceprovider

/** The investor profile's document tap (case 7), which the shrinker merged into ErrorResourceProviderAction. */
typealias InvestorProfileDocumentAction = ErrorResourceProviderAction
