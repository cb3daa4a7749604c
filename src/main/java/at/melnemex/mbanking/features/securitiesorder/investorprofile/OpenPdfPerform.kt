package at.melnemex.mbanking.features.securitiesorder.investorprofile

import at.melnemex.mbanking.business.models.InvestorProfileDocumentType

/**
 * Requests opening the PDF of the given investor profile document type.
 */
data class OpenPdfPerform(val investorProfileDocumentType: InvestorProfileDocumentType): InvestorProfileMarker()
