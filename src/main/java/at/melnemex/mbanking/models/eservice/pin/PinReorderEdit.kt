/*
 * Edit model for a PIN reorder: the shared edit fields plus an address-validity flag, defaulting
 * to false.
 */
package at.melnemex.mbanking.models.eservice.pin

import at.melnemex.mbanking.models.eservice.sharedl.AEServiceEdit

data class PinReorderEdit
@JvmOverloads constructor(var validAddress: Boolean = false
) : AEServiceEdit()
