/*
 * Handles clicks on views of an AdviserFragment, picking one of five actions from the click type
 * fixed at construction. 0 writes an email to fragment.n, 1 opens fragment.n's booking URL in
 * WebViewActivity, 2 sets up and opens the SylatorBase web chat, 3 shows a MedalliaDigital form,
 * and any other value writes a feedback email. Every branch reads the fragment's data at click
 * time. Branch 2 also writes fragment.v, the only state the listener changes.
 */
package at.melnemex.mbanking.fragments

import android.content.Intent
import android.net.Uri
import android.view.View
import at.melnemex.mbanking.R
import at.melnemex.mbanking.activities.WebViewActivity
import at.melnemex.mbanking.app.MelneMexApp
import at.melnemex.mbanking.helpers.BuildConfigManager
import at.melnemex.mbanking.helpers.DynatraceInitializer
import at.melnemex.mbanking.models.AppFeature
import at.melnemex.mbanking.services.disposer.model.BankingEnvironment
import at.melnemex.mbanking.services.session.SessionManager
import com.sylator.android.SylatorBase
import com.sylator.android.user.ActiveUser
import com.medallia.digital.mobilesdk.MedalliaDigital

/**
 * The clicked view is ignored and only clickType decides the action, so one listener type can
 * serve several buttons.
 */
class AdviserClickListener(
    val fragment: AdviserFragment,
    val clickType: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (clickType) {
            0 -> {
                // String.format with no arguments still processes format specifiers, so a
                // specifier that needs an argument would throw and a literal percent sign must be
                // written as %%.
                val subject =
                    String.format(fragment.getString(R.string.adviser_mailtemplatesimplesubject))
                // The salutation and closure templates are joined into one format string before
                // formatting. fragment.n.name is the only argument and fills any placeholder in
                // either part.
                val body = String.format(
                    fragment.getString(R.string.adviser_mailtemplatesalutation) +
                            fragment.getString(R.string.adviser_mailtemplateclosure),
                    fragment.n.name
                )
                // The message/rfc822 type limits the chooser to apps that handle email messages.
                val intent = Intent("android.intent.action.SEND").apply {
                    type = "message/rfc822"
                    putExtra("android.intent.extra.EMAIL", arrayOf(fragment.n.eMail))
                    putExtra("android.intent.extra.SUBJECT", subject)
                    putExtra("android.intent.extra.TEXT", body)
                }
                fragment.startActivity(Intent.createChooser(intent, ""))
            }

            1 -> {
                DynatraceInitializer.reportEvent("MS Bookings Button Click", "")
                val bookingUrl = Uri.parse(fragment.n.msBookingUrl)
                // The booking URL is sent as the intent data, and WEBVIEW_TITLE is set to false
                // for WebViewActivity to read.
                val intent = Intent(fragment.requireContext(), WebViewActivity::class.java).apply {
                    putExtra("WEBVIEW_TITLE", false)
                    data = bookingUrl
                }
                fragment.startActivity(intent)
            }

            // fragment.v is set before any setup runs. While it stays true, later clicks skip the
            // whole branch, so the chat is not initialised twice.
            2 -> if (!fragment.v) {
                fragment.v = true
                // Tenant id, token and server map come from build-config fields, and each cast
                // throws if a field is missing or holds another type.
                val tenantId = BuildConfigManager.readBuildConfigField(
                    fragment.requireContext(),
                    "CHAT_VISOR_TENANT_ID"
                ) as String
                val tenantToken = BuildConfigManager.readBuildConfigField(
                    fragment.requireContext(),
                    "CHAT_VISOR_TENANT_TOKEN"
                ) as String
                val serverMap = BuildConfigManager.readBuildConfigField(
                    fragment.h.context,
                    "CHAT_VISOR_TENANT_SERVERS"
                ) as Map<String, String>
                // COMPLETED and FORCED both select the TEST server and CANCELLED selects
                // PRODUCTION. Any other environment throws.
                val serverEnvironment = when (fragment.h.environment) {
                    BankingEnvironment.COMPLETED -> "TEST"
                    BankingEnvironment.FORCED -> "TEST"
                    BankingEnvironment.CANCELLED -> "PRODUCTION"
                    else -> throw NoWhenBranchMatchedException()
                }
                // If the key is missing, this is null, and that null is passed as both URLs in the
                // configuration.
                val serverUrl = serverMap[serverEnvironment]
                SylatorBase.init(
                    SylatorBase.CustomConfiguration(
                        tenantId,
                        tenantToken,
                        serverUrl,
                        serverUrl,
                        false,
                        null,
                        null,
                        null
                    )
                )
                // When tagging is on, the session user name tags the chat user after init and
                // before the chat window opens.
                if (BuildConfigManager.isTaggingEnabled(fragment.requireContext())) {
                    val securitySalt = (fragment.i as SessionManager).sessionData.userName
                    val activeUser = ActiveUser(securitySalt)
                    SylatorBase.user.tag(activeUser)
                }
                SylatorBase.webChat.open(WebChatCallback())
            }

            3 -> {
                val sessionManager = fragment.i as SessionManager
                // Features are checked in order and the first match wins. A session with several
                // of these features gets the earliest listed id, and a session with none gets the
                // fallback id.
                val sessionId = when {
                    sessionManager.hasFeature(AppFeature.MEDALLIA_AT) -> "9323"
                    sessionManager.hasFeature(AppFeature.MEDALLIA_DE) -> "24988"
                    sessionManager.hasFeature(AppFeature.MEDALLIA_CZ) -> "24989"
                    sessionManager.hasFeature(AppFeature.MEDALLIA_SK) -> "24992"
                    sessionManager.hasFeature(AppFeature.MEDALLIA_HU) -> "24993"
                    else -> "24994"
                }
                MedalliaDigital.showForm(sessionId, MedalliaFormCallback(fragment))
            }

            else -> {
                val intent = Intent("android.intent.action.SEND")
                // activity!! throws if the fragment is no longer attached.
                val contextInformation =
                    (fragment.activity!!.application as MelneMexApp).contextInformation()
                intent.type = "plain/text"
                // Only the first entry of fragment.m supplies the address, so fragment.m must not
                // be empty.
                intent.putExtra(
                    "android.intent.extra.EMAIL",
                    arrayOf<String>(
                        fragment.m[0].helpAndFeedbackData.feedbackEmail
                    )
                )
                // For example, headline Feedback, name X, platform Android and version 5.2 give
                // the subject Feedback: X App (Android v5.2).
                intent.putExtra(
                    "android.intent.extra.SUBJECT",
                    fragment.getString(R.string.help_feedback_headline) + ": " + contextInformation.appName + " App (" + contextInformation.appPlatform + " v" + contextInformation.appVersion + ")"
                )
                fragment.activity!!.startActivity(
                    Intent.createChooser(
                        intent,
                        fragment.getString(R.string.help_mail_send)
                    )
                )
            }
        }
    }
}
