/*
 * Pairs a document's type and name. Both are required, non-null strings.
 */
package at.melnemex.mbanking.business.networking.models

class InvestorProfileDocumentReferenceResponse(var type: String, var name: String)
