/*
 * Declares a class with no fields or body, so its instances carry no data of their own.
 */
package at.melnemex.mbanking.business.networking.models.req

class GetInvestorProfileRequest
