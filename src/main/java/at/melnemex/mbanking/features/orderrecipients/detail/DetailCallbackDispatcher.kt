/*
 * Serves as one callback object whose behaviour is fixed by the type code given at construction:
 * invoke casts its argument to the type that code expects and runs that branch. Codes 0 to 28 each
 * have a branch, and any other code falls into the last one. Branches that end in a declaration
 * return Unit, while others return a view, a UUID, a DocumentData or true. A wrong argument type
 * makes the cast throw.
 */
package at.melnemex.mbanking.features.orderrecipients.detail

import android.content.Context
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.dismiss
import androidx.compose.ui.semantics.liveRegion
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import at.privatra.sdk.bluecodesdk.public_.views.privatra.BCUiPrivatraFragment
import at.garlenia.eos2.android.client.mobileplatforms.categorizationuiservice.rest.model.CategorizationUiServiceDocumentData
import at.melnemex.mbanking.R
import at.melnemex.mbanking.features.orderrecipients.list.OrderRecipientListViewUiAction
import at.melnemex.mbanking.features.securitiesorder.searchsecurity.SearchSecurityNamespace
import at.melnemex.mbanking.features.securitiesorder.securitiesorderinfo.SecuritiesOrderInfoAction
import at.melnemex.mbanking.features.securitydetails.SecuritiesDetailsBase
import at.melnemex.mbanking.features.splash.SplashEvent
import at.melnemex.mbanking.fragments.StatementDetailFragment
import at.melnemex.mbanking.models.DocumentData
import at.melnemex.mbanking.ui.component.DropDownItem
import at.melnemex.mbanking.ui.component.FadeInFadeOutAnimationItem
import java.util.UUID

class DetailCallbackDispatcher(private val type: Int) : Function1<Any?, Any?> {
	// The owner argument is accepted but not kept
	constructor(owner: Any?, type: Int) : this(type)

	override fun invoke(p1: Any?): Any? {
		return when (type) {
			0 -> {
				val action = p1 as OrderRecipientDetailViewUiAction
			}
			1 -> {
				val action = p1 as OrderRecipientDetailViewUiAction
			}
			2 -> {
				val action = p1 as OrderRecipientListViewUiAction
			}
			3 -> {
				val action = p1 as OrderRecipientListViewUiAction
			}
			4 -> {
				val action = p1 as OrderRecipientListViewUiAction
			}
			5 -> {
				val action = p1 as OrderRecipientListViewUiAction
			}
			6 -> {
				val action = p1 as OrderRecipientListViewUiAction
			}
			7 -> {
				val namespace = p1 as SearchSecurityNamespace
			}
			8 -> {
				val namespace = p1 as SearchSecurityNamespace
			}
			9 -> {
				val namespace = p1 as SearchSecurityNamespace
			}
			10 -> {
				val action = p1 as SecuritiesOrderInfoAction
			}
			11 -> {
				val action = p1 as SecuritiesDetailsBase
			}
			12 -> {
				val event = p1 as SplashEvent
			}
			13 -> {
				val event = p1 as SplashEvent
			}
			14 -> {
				// The same argument must be both a Context and a FragmentActivity, or the second
				// cast throws.
				val ctx = p1 as Context
				val container = FragmentContainerView(ctx)
				// The replace below targets the container through this fixed id.
				container.id = R.id.container
				val activity = ctx as FragmentActivity
				val frag = BCUiPrivatraFragment.createInstance()
				activity.supportFragmentManager.beginTransaction()
					.replace(container.id, frag, frag.javaClass.simpleName).commitAllowingStateLoss()
				// The new container is what the caller receives.
				container
			}
			15 -> {
				val ex = p1 as Throwable?
				ex.toString()
				StatementDetailFragment.LOGGER.javaClass
				Unit
			}
			16 -> {
				val ex = p1 as Throwable?
				StatementDetailFragment.LOGGER.javaClass
				Unit
			}
			17 -> {
				val title = p1 as String
				UUID.randomUUID()
			}
			18 -> {
				val source = p1 as CategorizationUiServiceDocumentData
				// documentData must be non-null or the !! throws, and the name is passed as is.
				DocumentData(source.documentData!!, source.documentName)
			}
			19 -> {
				val msg = p1 as String
			}
			20 -> {
				val item = p1 as DropDownItem?
			}
			21 -> {
				val sr = p1 as SemanticsPropertyReceiver
				// A polite live region makes screen readers announce changes without interrupting,
				// and the dismiss action always reports that it was handled.
				sr.liveRegion = LiveRegionMode.Polite
				sr.dismiss(action = { true })
				Unit
			}
			22 -> {
				val obj = p1 as FadeInFadeOutAnimationItem
				obj.javaClass
				// This always evaluates to true, which is the branch's result.
				null == null
			}
			23 -> {
				val text = p1 as String
			}
			24 -> {
				val noop = p1 as String
			}
			25 -> {
				val s = p1 as DrawScope
				s.apply {
					// For example, a 100 by 50 area gets a white rectangle from y 16 to y 50, 34
					// tall, with 4 px corners, which leaves the top 16 px clear.
					drawRoundRect(
						color = Color.White,
						topLeft = Offset(0f, 16f),
						size = size.copy(height = size.height - 16.0f),
						CornerRadius(4f, 4f)
					)
				}
				Unit
			}
			26 -> {
				val a = p1 as String
			}
			27 -> {
				val x = p1 as String
			}
			28 -> {
				val sr = p1 as SemanticsPropertyReceiver
			}
			else -> {
				val r = p1 as SemanticsPropertyReceiver
			}
		}
	}
}
