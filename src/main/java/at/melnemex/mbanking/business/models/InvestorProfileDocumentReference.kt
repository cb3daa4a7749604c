/*
 * Value naming a typed document; filePath stays null unless supplied.
 */
package at.melnemex.mbanking.business.models

data class InvestorProfileDocumentReference(var type: InvestorProfileDocumentType, var name:String,var filePath:String? = null)
