/*
 * Holds a geo-control form's from/to period, last and next control dates and status, all nullable
 * and unset, on top of AEServiceEdit.
 */
package at.melnemex.mbanking.models.eservice.geocontrol

import at.melnemex.mbanking.models.GeoControlStatus
import at.melnemex.mbanking.models.eservice.sharedl.AEServiceEdit
import java.util.Date

class GeoControlEdit : AEServiceEdit() {
    var from: Date? = null
    var to: Date? = null
    var lastGeoControlDate: Date? = null
    var nextGeoControlDate: Date? = null
    var status: GeoControlStatus? = null
}
