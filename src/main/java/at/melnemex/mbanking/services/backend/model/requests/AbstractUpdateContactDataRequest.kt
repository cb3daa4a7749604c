/*
 * Holds the contact and notification-address fields shared by contact-data update requests, on top
 * of AbstractTransactionRequest. Every field starts as null or false, so a subclass instance is
 * filled in by setting properties after construction. The notification fields and legalForm pin
 * their JSON keys with SerializedName, so renaming a Kotlin property keeps the same key on the
 * wire. checkOnly and verificationCodes have no annotation and take Gson's name for the field.
 */
package at.melnemex.mbanking.services.backend.model.requests

import com.google.gson.annotations.SerializedName

abstract class AbstractUpdateContactDataRequest : AbstractTransactionRequest() {
    @SerializedName("notificationFirstName")
    var notificationFirstName: String? = null

    @SerializedName("notificationLastName")
    var notificationLastName: String? = null

    @SerializedName("notificationTitle")
    var notificationTitle: String? = null

    @SerializedName("notificationStreet")
    var notificationStreet: String? = null

    @SerializedName("notificationHouseNumber")
    var notificationHouseNumber: String? = null

    @SerializedName("notificationDoor")
    var notificationDoor: String? = null

    @SerializedName("notificationStairs")
    var notificationStairs: String? = null

    @SerializedName("notificationFloor")
    var notificationFloor: String? = null

    @SerializedName("notificationZipCode")
    var notificationZipCode: String? = null

    @SerializedName("notificationCity")
    var notificationCity: String? = null

    @SerializedName("notificationCountryCode")
    var notificationCountryCode: String? = null

    @SerializedName("notificationCountry")
    var notificationCountry: String? = null

    @SerializedName("notificationEmail")
    var notificationEmail: String? = null

    @SerializedName("notificationMobilePhone")
    var notificationMobilePhone: String? = null

    @SerializedName("legalForm")
    var legalForm: String? = null

    /**
     * Defaults to false, so a request that never sets it is not marked check-only.
     */
    var checkOnly: Boolean = false

    var verificationCodes: List<VerificationCodeRequest>? = null
}
