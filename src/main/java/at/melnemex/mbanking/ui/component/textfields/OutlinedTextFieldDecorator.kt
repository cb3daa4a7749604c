/*
 * Wraps a bare text field in Material 3 outlined decoration. This adds an optional placeholder and
 * label, the app's custom colors, theme-based vertical padding and a 4 dp rounded outline. The
 * decoration box reads focus from the interaction source it is given, which drives label position
 * and outline color. So this must be the same source the text field uses.
 */
package at.melnemex.mbanking.ui.component.textfields

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.unit.dp
import at.melnemex.mbanking.ui.theme.getExtendedTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun OutlinedTextFieldDecorator(
    placeholder: String?,
    label: String?,
    value: String,
    enabled: Boolean,
    visualTransformation: VisualTransformation,
    interactionSource: MutableInteractionSource,
    isError: Boolean,
    innerTextField: @Composable () -> Unit,
) {
    // A null placeholder or label gives a null slot, so the decoration box leaves that element out
    // instead of drawing empty text.
    val placeholderBlock: (@Composable () -> Unit)? =
        if (placeholder != null) {
            { Text(text = placeholder) }
        } else null
    val labelBlock: (@Composable () -> Unit)? =
        if (label != null) {
            { Text(text = label) }
        } else null

    // The decoration box and its container share one colors object, so text, label and outline
    // colors agree in every state.
    val colors = outlinedTextFieldColorsCustom()
    // Top and bottom padding come from theme spacing, while start and end keep the library
    // defaults for padding without a label.
    val contentPadding =
        TextFieldDefaults.contentPaddingWithoutLabel(
            top = getExtendedTheme(MaterialTheme)
                .spacing()
                .contentPaddingTop(),
            bottom = getExtendedTheme(MaterialTheme)
                .spacing()
                .contentPaddingBottom(),
        )

    // The container slot swaps the default outline for one with 4 dp rounded corners. It is built
    // from the same enabled flag, error flag, interaction source and colors as the text, so
    // outline and content change state together.
    OutlinedTextFieldDefaults.DecorationBox(
        value = value,
        innerTextField = innerTextField,
        enabled = enabled,
        singleLine = true,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        isError = isError,
        placeholder = placeholderBlock,
        label = labelBlock,
        colors = colors,
        contentPadding = contentPadding,
        container = {
            OutlinedTextFieldDefaults.ContainerBox(
                enabled = enabled,
                isError = isError,
                interactionSource = interactionSource,
                colors = colors,
                shape = RoundedCornerShape(4.dp),
            )
        },
    )
}
