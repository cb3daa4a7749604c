/*
 * Keeps the contact-data form as LiveData fields, loads the saved data when built, checks single
 * fields and handles the reply to an update. The init block fills every field with empty or false
 * defaults, then requests the contact data with the session id and portal id; ContactDataCallback
 * instances with ids 2, 3 and 4 take the subscribe, success and error signals and fill the fields.
 * The subscription stays in disposables until onCleared. Validators only flag failures, and
 * handleUpdateResponse switches the form to the verification step.
 */
package at.melnemex.mbanking.viewmodel

import android.content.Context
import android.util.Patterns
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import at.melnemex.mbanking.R
import at.melnemex.mbanking.helpers.ErrorUtils
import at.melnemex.mbanking.model.VerificationCodeType
import at.melnemex.mbanking.models.UpdateContactData
import at.melnemex.mbanking.services.session.SessionEntryPoint
import at.melnemex.mbanking.services.session.SessionManager
import com.google.i18n.phonenumbers.PhoneNumberUtil
import io.reactivex.disposables.CompositeDisposable
import org.apache.commons.lang3.StringUtils

class ContactDataModel(
    val context: Context,
    val bankingSessionService: SessionEntryPoint,
    @JvmField val view: ContactDataListener,
    val editMode: Boolean
) : ViewModel() {
    /**
     * Holds the load subscription started in init; disposing it in onCleared stops a late reply
     * from reaching a cleared model.
     */
    @JvmField val disposables: CompositeDisposable

    /**
     * Starts as an empty list and is replaced by the response's code types in
     * handleUpdateResponse.
     */
    @JvmField val verificationCodeTypes: MutableLiveData<List<VerificationCodeType>?>

    /**
     * Starts true and becomes false at the end of handleUpdateResponse; contactDataState returns
     * this same object.
     */
    @JvmField val loading: MutableLiveData<Boolean>

    @JvmField val email: MutableLiveData<String?>
    @JvmField val emailInvalid: MutableLiveData<Boolean?>
    @JvmField val emailError: MutableLiveData<String?>

    @JvmField val lastName: MutableLiveData<String?>
    @JvmField val firstName: MutableLiveData<String?>

    @JvmField val mobilePhone: MutableLiveData<String?>
    @JvmField val phoneError: MutableLiveData<String?>
    @JvmField val phoneInvalid: MutableLiveData<Boolean?>

    @JvmField val streetInvalid: MutableLiveData<Boolean?>
    @JvmField val streetError: MutableLiveData<String?>
    @JvmField val street: MutableLiveData<String?>

    @JvmField val houseNumber: MutableLiveData<String?>
    @JvmField val houseNumberError: MutableLiveData<String?>
    @JvmField val houseNumberInvalid: MutableLiveData<Boolean?>

    @JvmField val stairs: MutableLiveData<String?>
    @JvmField val floor: MutableLiveData<String?>
    @JvmField val door: MutableLiveData<String?>

    @JvmField val zipInvalid: MutableLiveData<Boolean?>
    @JvmField val zipError: MutableLiveData<String?>
    @JvmField val zipCode: MutableLiveData<String?>

    @JvmField val city: MutableLiveData<String?>
    @JvmField val cityInvalid: MutableLiveData<Boolean?>
    @JvmField val cityError: MutableLiveData<String?>

    @JvmField val country: MutableLiveData<String?>
    @JvmField val countryCode: MutableLiveData<String?>

    /**
     * Gets one empty entry per code type in handleUpdateResponse; LinkedHashMap keeps the
     * response's order, and a type listed twice keeps a single entry.
     */
    val verificationMap: MutableMap<VerificationCodeType, String?>

    @JvmField val verificationEnabled: MutableLiveData<Boolean?>

    /**
     * Starts visible and is hidden in handleUpdateResponse at the same moment progressVisibility
     * is shown.
     */
    @JvmField val formVisibility = ObservableField(View.VISIBLE)

    @JvmField val progressVisibility: ObservableField<Int?> = ObservableField(View.GONE)


    init {
        disposables = CompositeDisposable()

        verificationCodeTypes = MutableLiveData<List<VerificationCodeType>?>(ArrayList<VerificationCodeType>())

        loading = MutableLiveData<Boolean>(true)


        email = MutableLiveData<String?>("")
        emailInvalid = MutableLiveData<Boolean?>(false)
        emailError = MutableLiveData<String?>("")

        lastName = MutableLiveData<String?>("")
        firstName = MutableLiveData<String?>("")

        mobilePhone = MutableLiveData<String?>("")
        phoneError = MutableLiveData<String?>("")
        phoneInvalid = MutableLiveData<Boolean?>(false)

        streetInvalid = MutableLiveData<Boolean?>(false)
        streetError = MutableLiveData<String?>("")
        street = MutableLiveData<String?>("")

        houseNumber = MutableLiveData<String?>("")
        houseNumberError = MutableLiveData<String?>("")
        houseNumberInvalid = MutableLiveData<Boolean?>(false)

        stairs = MutableLiveData<String?>("")
        floor = MutableLiveData<String?>("")
        door = MutableLiveData<String?>("")

        zipInvalid = MutableLiveData<Boolean?>(false)
        zipError = MutableLiveData<String?>("")
        zipCode = MutableLiveData<String?>("")

        city = MutableLiveData<String?>("")
        cityInvalid = MutableLiveData<Boolean?>(false)
        cityError = MutableLiveData<String?>()


        country = MutableLiveData<String?>("")
        countryCode = MutableLiveData<String?>("")


        verificationMap = LinkedHashMap<VerificationCodeType, String?>()

        verificationEnabled = MutableLiveData<Boolean?>(false)


        // Construction needs the entry point to be a SessionManager; any other implementation
        // makes this cast throw.
        val sessionManager = bankingSessionService as SessionManager
        val userId = sessionManager.session.sessionId
        val portalId = sessionManager.getPortalId()

        // Id 2 shows the view's progress indicator, id 3 fills the form from the loaded agreement
        // and id 4 reports an error.
        val onSubscribe = ContactDataCallback(this, 2)
        val onSuccess = ContactDataCallback(this, 3)
        val onError = ContactDataCallback(this, 4)
        // doAfterTerminate runs after either the success or the error callback, so the indicator
        // hides whichever way the request ends.
        val source = sessionManager.backendService.getContactData(userId, portalId)
            .doOnSubscribe { onSubscribe(it) }
            // hides the progress indicator shown on subscribe
            .doAfterTerminate { view.setMarketingConsent(false) }
            .subscribe({ onSuccess(it) }, { onError(it) })
        disposables.add(source)
    }

    public override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    /**
     * Blank covers null, empty and whitespace-only text. A passing city leaves cityInvalid and
     * cityError as they were, so a flag from an earlier failure stays set.
     */
    fun validateCity(): Boolean {
        if (StringUtils.isBlank(city.getValue())) {
            cityInvalid.setValue(true)
            cityError.setValue(context.getString(R.string.agreement_contactdata_city_empty))
            return false
        }

        return true
    }

    /**
     * Checks blankness first, then the Patterns.EMAIL_ADDRESS format; like most validators here,
     * success does not reset emailInvalid or emailError.
     */
    fun validateEmail(): Boolean {
        val emailValue = email.getValue()
        if (StringUtils.isBlank(emailValue)) {
            emailInvalid.setValue(true)
            emailError.setValue(context.getString(R.string.agreement_contactdata_email_empty))
            return false
        }

        // The value cannot be null here, because isBlank returned false for it.
        val isValidEmail: Boolean = Patterns.EMAIL_ADDRESS.matcher(email.getValue().toString()).matches()

        if (!isValidEmail) {
            emailInvalid.setValue(true)
            emailError.setValue(context.getString(R.string.agreement_contactdata_email_invalid_format))
            return false
        }

        return true
    }

    fun validateHouseNumber(): Boolean {
        if (StringUtils.isBlank(houseNumber.getValue())) {
            houseNumberInvalid.setValue(true)
            houseNumberError.setValue(context.getString(R.string.agreement_contactdata_house_number_empty))
            return false
        }

        return true
    }

    /**
     * Unlike the other validators, it clears phoneInvalid and phoneError first, so a number that
     * is now valid removes an earlier error.
     */
    fun validatePhone(): Boolean {
        val phone = if (mobilePhone.getValue() == null) "" else mobilePhone.getValue()!!.trim()
        phoneInvalid.setValue(false)
        phoneError.setValue("")

        if (phone.isEmpty()) {
            phoneInvalid.setValue(true)
            phoneError.setValue(context.getString(R.string.agreement_contactdata_phone_empty))
            return false
        }

        val phoneUtil = PhoneNumberUtil.getInstance()
        try {
            // With no default region, parse accepts only numbers written with a leading plus and
            // country code; other input throws, and the catch below reports it as invalid format.
            val phoneNumber = phoneUtil.parse(phone, null)

            if (!phoneUtil.isValidNumber(phoneNumber)) {
                phoneInvalid.setValue(true)
                phoneError.setValue(context.getString(R.string.agreement_contactdata_phone_invalid_format))
                return false
            }
        } catch (e: Exception) {
            phoneInvalid.setValue(true)
            phoneError.setValue(context.getString(R.string.agreement_contactdata_phone_invalid_format))
            return false
        }

        return true
    }

    fun validateStreet(): Boolean {
        if (StringUtils.isBlank(street.getValue())) {
            streetInvalid.setValue(true)
            streetError.setValue(context.getString(R.string.agreement_contactdata_street_empty))
            return false
        }

        return true
    }

    fun validateZipCode(): Boolean {
        if (StringUtils.isBlank(zipCode.getValue())) {
            zipInvalid.setValue(true)
            zipError.setValue(context.getString(R.string.agreement_contactdata_zipcode_empty))
            return false
        }

        return true
    }

    /**
     * ErrorUtils turns the throwable into display text, which goes out through setPhoneNumber;
     * ContactDataViewModel posts it as errorMessage.
     */
    fun handleError(throwable: Throwable?) {
        val message = ErrorUtils.getErrorMessage(context, throwable)
        view.setPhoneNumber(message)
    }

    /**
     * Reached through ContactDataCallback ids 5 and 7; txtRefs goes to the view only when it is
     * not null.
     */
    fun handleUpdateResponse(response: UpdateContactData) {
        response.txtRefs?.also { view.setEmailAddress(it) }
        verificationCodeTypes.postValue(response.verificationCodeTypes)

        // Each code must be known to VerificationCodeType.fromCode; a null result ends the loop
        // with a NullPointerException after the list has already been posted.
        for (type in response.verificationCodeTypes) {
            val code = type.code
            val codeType = VerificationCodeType.fromCode(code)
            verificationMap.put(codeType!!, "")
        }


        formVisibility.set(View.GONE)
        progressVisibility.set(View.VISIBLE)

        verificationEnabled.postValue(true)

        val emailValue = email.getValue()
        val phoneValue = mobilePhone.getValue()
        val streetValue = street.getValue()
        val numberValue = houseNumber.getValue()
        val stairsValue = stairs.getValue()
        val floorValue = floor.getValue()
        val doorValue = door.getValue()
        val zipValue = zipCode.getValue()
        val cityValue = city.getValue()

        // setValue must run on the main thread; there, loading observers see false before the
        // values posted above arrive, because postValue delivers them on a later main-thread pass.
        loading.setValue(false)
    }

    // The contact-data screen reads these under its own names.

    /** The codes typed in, by type. */
    val verificationCodes: MutableMap<VerificationCodeType, String?>
        get() = verificationMap

    /** The code types the user has to enter. */
    val codeInputs: MutableLiveData<List<VerificationCodeType>?>
        get() = verificationCodeTypes

    /** Whether the form is still waiting for the code types. */
    val contactDataState: MutableLiveData<Boolean>
        get() = loading
}
