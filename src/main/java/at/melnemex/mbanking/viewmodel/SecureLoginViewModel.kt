package at.melnemex.mbanking.viewmodel

/**
 * The secure-login screen's view model is the strong authentication view model that the object
 * graph provides; the screens name it by these two names.
 */
typealias SecureLoginViewModel = StrongAuthViewModel

typealias StrongAuthenticationViewModel = StrongAuthViewModel
