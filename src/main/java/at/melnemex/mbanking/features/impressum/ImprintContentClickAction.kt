/*
 * Click handler that wraps the imprint's content in ImprintLinkData and passes it to onClick.
 */
package at.melnemex.mbanking.features.impressum

import at.melnemex.mbanking.models.Imprint

internal class ImprintContentClickAction(
    val onClick: (ImprintLinkData) -> Unit,
    val imprint: Imprint
) :
    () -> Unit {

    override fun invoke() {
        onClick(ImprintLinkData(imprint.content))
    }
}
