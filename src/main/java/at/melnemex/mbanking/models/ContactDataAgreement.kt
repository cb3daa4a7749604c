/*
 * Holds notification contact details, a legal form, verification codes and a check-only flag in
 * one mutable record that implements Signable.
 */
package at.melnemex.mbanking.models

import at.melnemex.mbanking.model.VerificationCode

/**
 * Every parameter has a default, so a no-argument constructor exists. The strings start empty but
 * may be set to null.
 */
data class ContactDataAgreement(
    var notificationEmail: String? = "",
    var notificationMobilePhone: String? = "",
    var notificationTitle: String? = "",
    var notificationFirstName: String? = "",
    var notificationLastName: String? = "",
    var notificationStreet: String? = "",
    var notificationHouseNumber: String? = "",
    var notificationStairs: String? = "",
    var notificationFloor: String? = "",
    var notificationDoor: String? = "",
    var notificationZipCode: String? = "",
    var notificationCity: String? = "",
    var notificationCountryCode: String? = "",
    var notificationCountry: String? = "",
    var legalForm: String? = "",
    var verificationCodes: ArrayList<VerificationCode> = arrayListOf(),
    var checkOnly: Boolean = false
): Signable
