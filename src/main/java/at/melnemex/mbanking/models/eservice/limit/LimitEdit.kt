/*
 * Holds the values of the form for ordering or changing limits. For each of four limits (ATM,
 * cashpoint, foyer, online CZ) it keeps a value with its step, maximum and minimum, plus change
 * flags, status, currency and contract documents. The remaining order fields come from
 * AEServiceEdit.
 */
package at.melnemex.mbanking.models.eservice.limit

import at.melnemex.mbanking.models.ElectronicCashContractDocument
import at.melnemex.mbanking.models.LimitElectronicCashStatus
import at.melnemex.mbanking.models.eservice.sharedl.AEServiceEdit

/**
 * Content of order or change limit form
 */
class LimitEdit : AEServiceEdit() {
    var changeSelfServiceLimit: Boolean = false
    var changeOnlineBankingLimitCZ: Boolean = false

    var currency = ""

    var limitAtm: Int = 0
    var limitAtmStep: Int = 0
    var limitAtmMax: Int = 0
    var limitAtmMin: Int = 0

    var limitCashpoint: Int = 0
    var limitCashpointStep: Int = 0
    var limitCashpointMax: Int = 0
    var limitCashpointMin: Int = 0

    var limitFoyer: Int = 0
    var limitFoyerStep: Int = 0
    var limitFoyerMax: Int = 0
    var limitFoyerMin: Int = 0

    var limitOnlineCz: Int = 0
    var limitOnlineCzStep: Int = 0
    var limitOnlineCzMax: Int = 0
    var limitOnlineCzMin: Int = 0

    var limitStatus: LimitElectronicCashStatus? = null
    /**
     * Nullable so that "not set" stays apart from false; the parcel wrapper keeps all three
     * states.
     */
    var limitElectronicCashAvailable: Boolean? = null
    var preContractReference: String? = null
    var prepareOnly: Boolean? = null

    var contractDocuments: List<ElectronicCashContractDocument> = ArrayList()
}
