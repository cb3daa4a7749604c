/*
 * Acts as one Rx callback for ContactDataModel. The constructor fixes which branch runs, and
 * invoke casts its argument to the type that branch expects, so a mismatched argument throws
 * ClassCastException. Id 3 copies a loaded agreement into the model's fields and hands it to the
 * view. Ids 5 and 7 pass an update response to handleUpdateResponse. Ids 4, 6 and any unknown id
 * report a Throwable through handleError. Ids 0 to 2 accept a Disposable and tell the view to show
 * progress.
 */
package at.melnemex.mbanking.viewmodel

import io.reactivex.disposables.Disposable
import at.melnemex.mbanking.models.ContactDataAgreement
import at.melnemex.mbanking.models.UpdateContactData

class ContactDataCallback(private val model: ContactDataModel, private val id: Int) : (Any?) -> Unit {
    override operator fun invoke(it: Any?) {
        when (id) {
            // This is the success branch of the load in ContactDataModel's init; each null
            // notification field becomes an empty string, so these fields never get null from
            // here.
            3 -> {
                val data: ContactDataAgreement = it as ContactDataAgreement
                model.firstName.value = data.notificationFirstName ?: ""
                model.lastName.value = data.notificationLastName ?: ""
                model.email.value = data.notificationEmail ?: ""
                model.mobilePhone.value = data.notificationMobilePhone ?: ""
                model.street.value = data.notificationStreet ?: ""
                model.houseNumber.value = data.notificationHouseNumber ?: ""
                model.stairs.value = data.notificationStairs ?: ""
                model.floor.value = data.notificationFloor ?: ""
                model.door.value = data.notificationDoor ?: ""
                model.zipCode.value = data.notificationZipCode ?: ""
                model.city.value = data.notificationCity ?: ""
                model.country.value = data.notificationCountry ?: ""
                model.countryCode.value = data.notificationCountryCode ?: ""
                // The view gets the agreement only after all form fields have been filled.
                run {
                    model.view.setAgreement(data)
                }
            }
            4 -> {
                val throwable: Throwable = it as Throwable
                model.handleError(throwable)
            }
            5 -> {
                val response: UpdateContactData = it as UpdateContactData
                model.handleUpdateResponse(response)
            }
            6 -> {
                val error: Throwable = it as Throwable
                model.handleError(error)
            }
            7 -> {
                val response2: UpdateContactData = it as UpdateContactData
                model.handleUpdateResponse(response2)
            }
            // The Disposable is only cast, never used; true makes ContactDataViewModel show its
            // progress indicator.
            0 -> {
                it as Disposable
                model.view.setMarketingConsent(true)
            }
            1 -> {
                it as Disposable
                model.view.setMarketingConsent(true)
            }
            2 -> {
                it as Disposable
                model.view.setMarketingConsent(true)
            }
            else -> {
                val throwable2: Throwable = it as Throwable
                model.handleError(throwable2)
            }
        }
    }


}
