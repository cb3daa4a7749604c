/*
 * Document subtype that adds only a fixed, immutable path string.
 */
package at.melnemex.mbanking.business.models

import at.melnemex.mbanking.models.Document

class InvestorProfileDocument ( val path:String) : Document() {


}
