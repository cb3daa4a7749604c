/*
 * Document list, empty by default and replaceable, with an agreed flag fixed at construction.
 */
package at.melnemex.mbanking.models

class BigDataSettings (var documents: List<BigDataSettingsDocument> = ArrayList<BigDataSettingsDocument>(),
                       val agreed: Boolean = false)
