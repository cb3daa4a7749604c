/*
 * Adviser contact record whose init block rejects a null or blank name with
 * MbankingArgumentException. Its getters turn a missing email or phone list into empty strings.
 */
package at.melnemex.mbanking.models

import at.melnemex.mbanking.exceptions.MbankingArgumentException

class Adviser(
        val name: String?,
        val telephone: List<String>?,
        private val rawEMail: String?,
        val branchId: String?,
        val image: String?,
        val msBookingUrl: String?) {

    val eMail: String
        get() = if (rawEMail == null) "" else rawEMail

    val humanReadablePhoneNumber: String
        get() {

            if (telephone == null || telephone.size == 0) {
                return ""
            }

            // For telephone [a, b] this returns b, while machineReadablePhoneNumber returns a;
            // with a single entry, both return it.
            return if (telephone.size > 1) telephone[1] // pick number #2 if present
            else telephone[0]
        }

    val machineReadablePhoneNumber: String
        get() {

            if (telephone == null || telephone.size == 0) {
                return ""
            }

            return telephone[0]
        }

    init {
        if (name == null) {
            throw MbankingArgumentException("Adviser has no name")
        }

        // Trimming every char <= ' ' also removes control characters, so a name made only of tabs
        // is rejected too.
        if (name.trim { it <= ' ' } == "") {
            throw MbankingArgumentException("Adviser has no name")
        }
    }

}
