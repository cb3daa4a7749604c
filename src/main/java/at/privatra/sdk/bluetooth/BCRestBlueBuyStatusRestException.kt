package at.privatra.sdk.bluetooth

/**
 * This class represents a status response of the BlueBuy REST api.
 *
 * @property errorCode the status code of the response
 * @param errorMessage the error message of the response
 */
internal class BCRestBlueBuyStatusRestException(val errorCode: Int, errorMessage: String): VendingMachineException(errorMessage) {
}
