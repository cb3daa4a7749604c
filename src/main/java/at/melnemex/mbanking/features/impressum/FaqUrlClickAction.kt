/*
 * Click handler that wraps the FAQ entry's url in ImprintLinkData and passes it to onClick.
 */
package at.melnemex.mbanking.features.impressum

import at.melnemex.mbanking.models.HelpAndFeedbackFaqUrl

internal class FaqUrlClickAction(
    val onClick: (ImprintLinkData) -> Unit,
    val url: HelpAndFeedbackFaqUrl
) :
    () -> Unit {

    override fun invoke() {
        onClick(ImprintLinkData(url.url))
    }
}
