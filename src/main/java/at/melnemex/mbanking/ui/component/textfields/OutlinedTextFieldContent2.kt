/*
 * Lays out a text field with an optional trailing slot and an error line beneath it. A Column
 * stacks a Row above the ErrorLabel, and inside the Row a BasicTextField takes the spare width,
 * followed by innerContent. The field's look comes from OutlinedTextFieldDecorator, which receives
 * the same value, enabled flag, visual transformation, interaction source and error flag. That way
 * its placeholder, label and outline follow what the field itself shows. Focus changes reach the
 * caller only when onFocusChanged is given.
 */
package at.melnemex.mbanking.ui.component.textfields

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import at.melnemex.mbanking.features.orderrecipients.detail.DetailCallbackDispatcher
import at.melnemex.mbanking.ui.theme.getExtendedTheme

@Composable
internal fun OutlinedTextFieldContent2(
    errorMessage: String?,
    isError: Boolean,
    onFocusChanged: ((FocusState) -> Unit)?,
    label: String?,
    value: String,
    onValueChange: (String) -> Unit,
    enabled: Boolean,
    readOnly: Boolean,
    textStyle: TextStyle,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    singleLine: Boolean,
    visualTransformation: VisualTransformation,
    interactionSource: MutableInteractionSource,
    innerContent:  @Composable () -> Unit,
    placeholder: String?,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Children are centered vertically, so innerContent lines up with the middle of the field
        // whatever their heights.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With no callback, the plain Modifier adds nothing to the chain. Otherwise
            // FocusChangedElement goes first in the field's modifier chain, so the field's own
            // focus changes reach the callback.
            val focusModifier = if (onFocusChanged != null) {
                FocusChangedElement(onFocusChanged)
            } else {
                Modifier
            }

            // In the modifier chain, weight(1f) makes the Row measure innerContent first and give
            // the field the width left over. fillMaxWidth then fills that share, so the trailing
            // content is not pushed out.
            BasicTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier
                    .then(other = focusModifier)
                    .background(color = getExtendedTheme(MaterialTheme).textFieldBackground())
                    .fillMaxWidth()
                    .then(
                        if (label != null) {
                            // With a label, extra top padding from the theme spacing leaves room
                            // above the text for the label the decorator draws. Both branches
                            // merge descendant semantics, so the field and its decoration form one
                            // semantics node.
                            Modifier
                                .semantics(
                                    mergeDescendants = true,
                                    properties = remember { DetailCallbackDispatcher(28) } as SemanticsPropertyReceiver.() -> Unit
                                )
                                .padding(top = getExtendedTheme(MaterialTheme).spacing().labelTopPadding)
                        } else {
                            // Without a label, no top padding is added. In both branches, remember
                            // keeps one dispatcher instance across recompositions while that
                            // branch stays active.
                            Modifier
                                .semantics(
                                    mergeDescendants = true,
                                    properties = remember { DetailCallbackDispatcher(29) } as SemanticsPropertyReceiver.() -> Unit
                                )
                        }
                    )
                    .weight(1f),
                enabled = enabled,
                readOnly = readOnly,
                textStyle = textStyle,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = singleLine,
                visualTransformation = visualTransformation,
                interactionSource = interactionSource,
                cursorBrush = SolidColor(
                    rememberUpdatedState(
                        if (isError) {
                            // While isError is true, the cursor takes the theme's error color;
                            // otherwise it uses the theme's cursor color.
                            getExtendedTheme(MaterialTheme).errorColor()
                        } else {
                            getExtendedTheme(MaterialTheme).cursorColor()
                        }
                    ).value
                ),
                decorationBox = { innerTextField ->
                    OutlinedTextFieldDecorator(
                        placeholder = placeholder,
                        label = label,
                        value = value,
                        enabled = enabled,
                        visualTransformation = visualTransformation,
                        interactionSource = interactionSource,
                        isError = isError,
                        innerTextField = innerTextField,
                    )
                }
            )

            // Placed after the field in the same Row, so it sits at the field's trailing end.
            innerContent()
        }

        // Sits below the Row and receives both the message and isError; the message may be null.
        ErrorLabel(text = errorMessage, isError = isError)
    }
}
