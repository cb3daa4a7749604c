/*
 * A button for one dialog action. createInstance picks the style attribute from the action type
 * and stores the model and optional colors. Text, colors, layout params and the click handler are
 * applied only when the view is attached, and colors passed in override the defaults for the type.
 * Attaching a Button built without createInstance throws, because actionModel is read on attach
 * while it is still unset.
 */
package at.privatra.sdk.bluecodesdk.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.annotation.ColorInt

import at.privatra.sdk.bluecodesdk.R
import at.privatra.sdk.bluecodesdk.business.models.BCUiDialogModel
import at.privatra.sdk.bluecodesdk.presentation.extensions.dpToPx
import at.privatra.sdk.bluecodesdk.presentation.extensions.setBackgroundTint
import at.privatra.sdk.bluecodesdk.presentation.extensions.setBackgroundTintRes
import at.privatra.sdk.bluecodesdk.presentation.extensions.setTextColorRes

import com.google.android.material.button.MaterialButton

internal class Button @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialButton(context, attrs, defStyleAttr) {

    internal companion object {
        fun createInstance(
            context: Context,
            actionModel: BCUiDialogModel.ActionModel,
            @ColorInt textColor: Int? = null,
            @ColorInt backgroundColor: Int? = null
        ) = Button(context, null, defStyleAttr = when (actionModel.type) {
            // PRIMARY and ERROR share the filled button style; CANCEL gets the text-button style.
            BCUiDialogModel.ActionModel.Type.PRIMARY,
            BCUiDialogModel.ActionModel.Type.ERROR -> R.attr.bcuiButton
            BCUiDialogModel.ActionModel.Type.CANCEL -> R.attr.bcuiButtonTextButton
        }).apply {
            this.actionModel = actionModel
            this.textColor = textColor
            this.backgroundTintColor = backgroundColor
        }
    }

    private lateinit var actionModel: BCUiDialogModel.ActionModel

    private var textColor: Int? = null
    private var backgroundTintColor: Int? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs on every attach, so attaching again reapplies these settings and replaces the click
        // listener.
        text = actionModel.title

        when (actionModel.type) {
            BCUiDialogModel.ActionModel.Type.PRIMARY -> {
                // A supplied color is used as it is; only a null color falls back to the resource
                // default for the type.
                textColor?.let(this::setTextColor) ?: setTextColorRes(R.color.privatra_white)
                backgroundTintColor?.let(this::setBackgroundTint) ?: setBackgroundTintRes(R.color.privatra_blue)
            }
            BCUiDialogModel.ActionModel.Type.ERROR -> {
                textColor?.let(this::setTextColor) ?: setTextColorRes(android.R.color.white)
                backgroundTintColor?.let(this::setBackgroundTint) ?: setBackgroundTintRes(R.color.privatra_light_red)
            }
            BCUiDialogModel.ActionModel.Type.CANCEL -> {
                textColor?.let(this::setTextColor) ?: setTextColorRes(R.color.privatra_blue)
                backgroundTintColor?.let(this::setBackgroundTint) ?: setBackgroundTintRes(android.R.color.transparent)
            }
        }

        // Replaces any params the parent assigned with LinearLayout params: full width, wrapped
        // height and an 8 dp top margin.
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(0, context.dpToPx(8), 0, 0)
        }

        // The action is read at click time, so an action replaced on the model after attach still
        // takes effect.
        setOnClickListener {
            actionModel.action?.invoke()
        }
    }
}
