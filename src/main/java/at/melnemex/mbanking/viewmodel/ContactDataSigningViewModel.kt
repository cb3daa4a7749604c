package at.melnemex.mbanking.viewmodel

/** The contact-data change is signed by the graph's ContactDataViewModel2. */
typealias ContactDataSigningViewModel = ContactDataViewModel2
