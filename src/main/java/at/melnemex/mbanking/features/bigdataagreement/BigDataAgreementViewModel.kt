/*
 * Holds the state of the big data agreement screen: the loaded agreement as LiveData, plus agreed
 * and declined flags for data binding. BigDataAgreementCallback sets these flags when an agreement
 * loads: true sets agreed, false sets declined, and null sets neither. Submit is enabled through
 * acceptedField once a device is chosen and one of the flags is set.
 */
package at.melnemex.mbanking.features.bigdataagreement

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import at.melnemex.mbanking.models.AuthorizationDevice
import at.melnemex.mbanking.models.BigDataAgreement
import at.melnemex.mbanking.services.backend.WebSocketServiceImpl
import at.melnemex.mbanking.services.session.SessionEntryPoint
import at.melnemex.mbanking.viewmodel.BaseAgreementViewModel
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class BigDataAgreementViewModel(sessionEntryPoint: SessionEntryPoint, webSocketService : WebSocketServiceImpl) :
	BaseAgreementViewModel(sessionEntryPoint, webSocketService), BigDataAgreementViewModelAccess {

	/**
	 * holds the loaded agreement
	 */
	@JvmField
	val agreementResult = MutableLiveData<BigDataAgreement>()

	/**
	 * observable wrapper for "agreed" flag
	 */
	@JvmField
	val agreed: ObservableField<Boolean> = ObservableField(false)

	/**
	 * observable wrapper for "declined" flag
	 */
	@JvmField
	val declined: ObservableField<Boolean> = ObservableField(false)

	override fun selectDevice(device: AuthorizationDevice) {
		this.selectedDevice = device
		// refresh submit button
		updateSubmitState()
	}

	override fun setDevices(authorizationDevices: List<AuthorizationDevice?>) {
		super.setDevices(authorizationDevices)
	}

	/**
	 * decides whether submit button gets enabled
	 */
	fun updateSubmitState() {
		// Example: with a device chosen, agreed false and declined true, the result is true; with
		// no device, it is false whatever the flags hold.
		acceptedField.set( selectedDevice != null && (agreed.get()!! || declined.get()!!) )
	}

	override fun onLoadError(throwable: Throwable) {
		super.onLoadError(throwable)
	}

	companion object {
		/**
		 * JvmField exposes the logger to Java code as a static field.
		 */
		@JvmField
		val LOG2 : Logger = LoggerFactory.getLogger(BigDataAgreementViewModel::class.java)
	}
}
