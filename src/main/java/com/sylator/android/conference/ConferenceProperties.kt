/*
 * Holds a conference participant's contact details as a mutable, serializable bean. Fields are
 * filled either through chainable with* methods, each returning this same instance, or through
 * plain setters, and getters read them back. The display name falls back to the first and last
 * names when none was set.
 */
package com.sylator.android.conference

import com.sylator.android.user.ActiveUser

import java.io.Serializable

class ConferenceProperties : Serializable {
	private var firstname: String? = null
	private var lastname: String? = null
	private var customerId: String? = null
	private var email: String? = null
	private var phoneNumber: String? = null
	private var displayName: String? = null

	/**
	 * A null user leaves every field unchanged. A non-null user overwrites customer id, first
	 * name, last name and email, but keeps any phone number or display name already set.
	 */
	fun withActiveUser(activeUser: ActiveUser?): ConferenceProperties {
		activeUser?.let {
			this.customerId = it.id
			this.firstname = it.firstname
			this.lastname = it.lastname
			this.email = it.email
		}
		return this
	}

	fun withCustomerId(customerId: String?): ConferenceProperties {
		this.customerId = customerId
		return this
	}

	fun withDisplayName(displayName: String?): ConferenceProperties {
		this.displayName = displayName
		return this
	}

	fun withFirstName(firstname: String?): ConferenceProperties {
		this.firstname = firstname
		return this
	}

	fun withLastName(lastname: String?): ConferenceProperties {
		this.lastname = lastname
		return this
	}

	fun withEmail(email: String?): ConferenceProperties {
		this.email = email
		return this
	}

	fun withPhoneNumber(phoneNumber: String?): ConferenceProperties {
		this.phoneNumber = phoneNumber
		return this
	}


	fun getFirstname(): String? {
		return this.firstname
	}

	fun getLastname(): String? {
		return this.lastname
	}

	fun getCustomerId(): String? {
		return this.customerId
	}

	fun getEmail(): String? {
		return this.email
	}

	fun getPhoneNumber(): String? {
		return this.phoneNumber 
	}

	fun getDisplayName(): String {
		// With no display name set, first name "Ada" and last name null yield "Ada null", because
		// string templates render null as the text null.
		return this.displayName ?: "${firstname} ${lastname}"
	}

	fun setFirstname(firstname: String?) {
		this.firstname = firstname
	}

	fun setLastname(lastname: String?) {
		this.lastname = lastname
	}

	fun setCustomerId(customerId: String?) {
		this.customerId = customerId
	}

	fun setEmail(email: String?) {
		this.email = email
	}

	fun setPhoneNumber(phoneNumber: String?) {
		this.phoneNumber = phoneNumber
	}

	fun setDisplayName(displayName: String?) {
		this.displayName = displayName
	}
}
