/*
 * Reacts to one of the two onboarding buttons for the page at position. The main-button mode
 * records the item as shown, launches the item's action if it has one, and finishes the activity
 * on the last page. The other mode records the item and then either moves the pager forward or
 * finishes. Both paths reach the fragment through adapter.fragment and throw a
 * NullPointerException if it is unset.
 */
package at.melnemex.mbanking.adapters

import android.content.Intent
import android.net.Uri
import android.view.View
import at.melnemex.mbanking.models.OnboardingItem
import at.melnemex.mbanking.services.session.SessionManager
import com.huawei.secure.android.common.ssl.util.createIntent

internal class OnboardingClickListener(
    private val adapter: OnboardingAdapter,
    private val item: OnboardingItem,
    private val position: Int,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> run {
                val holder = adapter.fragment?.fragment
                holder!!.viewModel.markShown(item.id)
                if (item.action?.action != null) {
                    // The branches are tested in order and only the first match runs. An action
                    // that matches none of them launches nothing.
                    when {
                        // This matches when the action is an AppStoreAction or a subclass of it.
                        // Its action string is parsed as a URI and opened with ACTION_VIEW in a
                        // new task.
                        OnboardingItem.AppStoreAction::class.java.isAssignableFrom(item.action!!.javaClass) -> {
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            intent.data = Uri.parse(item.action!!.action)
                            holder.startActivity(intent)
                        }

                        // This test matches when the action's class is IntentAction itself or one
                        // of its supertypes. The action string then names the activity class to
                        // start.
                        item.action!!.javaClass.isAssignableFrom(OnboardingItem.IntentAction::class.java) -> {
                            try {
                                val c = Class.forName(item.action!!.action)
                                val intent = Intent(holder.context, c)
                                holder.startActivity(intent)
                            } catch (e: ClassNotFoundException) {
                                // No such activity class; nothing is started
                            }
                        }

                        item.action!!
                            .javaClass
                            .isAssignableFrom(OnboardingItem.IntentLoginForwardingAction::class.java) -> {
                            try {
                                val c = Class.forName(item.action!!.action)
                                val intent = createIntent(
                                    holder.requireContext(),
                                    (holder.viewModel.bankingSessionService as SessionManager).isLoggedIn(),
                                    c,
                                    null, (item.action as OnboardingItem.IntentLoginForwardingAction?)!!.extras
                                )
                                holder.startActivity(intent)
                            } catch (e: ClassNotFoundException) {
                                // No such activity class; nothing is started
                            }
                        }
                    }
                }

                // The last page finishes the activity
                if (position >= holder.pagerAdapter.items.size - 1) {
                    holder.activity!!.finish()
                }
            }

            else -> {
                val fragment = adapter.fragment?.fragment
                fragment!!.viewModel.markShown(item.id)
                // With three pages, position 0 scrolls smoothly to page 1, while position 2
                // finishes the activity.
                if (position < fragment.pagerAdapter.items.size - 1) {
                    fragment.binding.onboardingPager.setCurrentItem(position + 1, true)
                } else {
                    fragment.activity!!.finish()
                }
            }
        }
    }
}
