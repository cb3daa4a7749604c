/*
 * Provides the app's Compose text-field building blocks: a general editable field, a read-only
 * date field, a read-only time field and a formatted amount field. Each of these four checks
 * MaterialTheme.colors.useFilledTextFields to pick a filled variant (BaseTextField, with
 * ErrorLabel below it) or an outlined variant (COutlinedTextField, which shows the error as
 * supporting text). The date and time fields put a clickable overlay over a read-only field, and
 * the overlay opens the platform picker dialog. They report the picked value through a callback
 * and display only what the caller passes back in, so the caller owns the value. The amount field
 * stores its focus in saved state, so it can show a formatted number while unfocused and the raw
 * text while editing. Two color helpers map the theme's custom colors onto Material3
 * TextFieldColors, one for each variant.
 */
package at.melnemex.mbanking.ui.component.textfields

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import at.melnemex.mbanking.R
import at.melnemex.mbanking.ui.theme.colors
import com.google.mlkit.vision.common.internal.formatNumberString
import java.text.DecimalFormatSymbols
import java.util.Calendar
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Filled variant: a TextField with textFieldColorsCustom colors in a Row, followed by any trailing
 * content, with ErrorLabel under the row. The label and placeholder slots are passed as null when
 * their strings are null, so the field reserves no space for them. The onFocusChanged modifier is
 * chained only when a callback is given.
 */
@Composable
fun BaseTextField(
    placeholder: String? = null,
    label: String?,
    enabled: Boolean,
    isError: Boolean,
    errorText: String?,
    value: String,
    singleLine: Boolean = false,
    onValueChange: (String) -> Unit,
    onFocusChanged: ((FocusState) -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    readOnly: Boolean,
    interactionSource: MutableInteractionSource? = null,
    content: @Composable () -> Unit = {}
) {
    // The TextField gets this remembered interaction source, which stays the same instance across
    // recompositions.
    val fieldInteractionSource = remember { MutableInteractionSource() }
    // The Column and Row use the same minimum height as the field, TextFieldDefaults.MinHeight
    // plus 10 dp, so the trailing content row is never shorter than the field.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.heightIn(min = TextFieldDefaults.MinHeight + 10.dp)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.heightIn(min = TextFieldDefaults.MinHeight + 10.dp)
        ) {
            // weight(1f) gives the field all the row width left over after content() has been
            // measured.
            TextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier.weight(1f)
                    .then(if (onFocusChanged != null) Modifier.onFocusChanged(onFocusChanged) else Modifier)
                    .fillMaxWidth()
                    .heightIn(min = TextFieldDefaults.MinHeight + 10.dp)
                    .drawBehind { }
                    .weight(1f),
                placeholder = if (placeholder != null) {
                    { Text(text = placeholder) }
                } else null,
                colors = textFieldColorsCustom(),
                shape = RoundedCornerShape(4.dp),
                label = if (label != null) {
                    { Text(text = label) }
                } else null,
                enabled = enabled,
                readOnly = readOnly,
                isError = isError,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = singleLine,
                interactionSource = fieldInteractionSource
            )
            // Trailing content, such as an icon or button, sits to the right of the field in the
            // same row.
            content()
        }
        // ErrorLabel draws nothing unless isError is true and errorText is not blank, so a valid
        // field takes only the row's height.
        ErrorLabel(text = errorText, isError = isError)
    }
}

/**
 * Colors for the filled variant. Every container and indicator color is transparent, so Material
 * draws no background and no underline. Text, cursor, label, placeholder and supporting-text
 * colors come from the theme's colors. For selection, the handles use the cursor color and the
 * highlight uses the unfocused label color.
 */
@Composable
fun textFieldColorsCustom(): TextFieldColors {
    val textColor = MaterialTheme.colors.textColor
    val disabledTextColor = MaterialTheme.colors.disabledTextColor
    val cursorColor = MaterialTheme.colors.cursorColor
    val errorCursorColor = MaterialTheme.colors.errorCursorColor
    val unfocusedLabelColor = MaterialTheme.colors.unfocusedLabelColor
    val selectionColors = TextSelectionColors(
        handleColor = cursorColor,
        backgroundColor = unfocusedLabelColor
    )
    val placeholderColor = MaterialTheme.colors.placeholderColor

    return TextFieldDefaults.colors(
        focusedTextColor = textColor,
        unfocusedTextColor = textColor,
        disabledTextColor = disabledTextColor,
        focusedContainerColor = Color.Transparent,
        unfocusedContainerColor = Color.Transparent,
        disabledContainerColor = Color.Transparent,
        errorContainerColor = Color.Transparent,
        cursorColor = cursorColor,
        errorCursorColor = errorCursorColor,
        selectionColors = selectionColors,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent,
        errorIndicatorColor = Color.Transparent,
        focusedLabelColor = MaterialTheme.colors.focusedLabelColor,
        unfocusedLabelColor = unfocusedLabelColor,
        disabledLabelColor = MaterialTheme.colors.disabledLabelColor,
        focusedPlaceholderColor = placeholderColor,
        unfocusedPlaceholderColor = placeholderColor,
        disabledPlaceholderColor = MaterialTheme.colors.disabledPlaceholderColor,
        focusedSupportingTextColor = MaterialTheme.colors.focusedSupportingTextColor,
        unfocusedSupportingTextColor = MaterialTheme.colors.unfocusedSupportingTextColor,
        disabledSupportingTextColor = MaterialTheme.colors.disabledSupportingTextColor
    )
}

/**
 * Outlined variant: wraps OutlinedTextField, passes content in as the trailing icon and
 * supportingText in as the supporting slot. Any non-null supportingText is shown whatever isError
 * is. The filled variant's ErrorLabel is different: it shows only while isError is true.
 */
@Composable
fun COutlinedTextField(
    value: String,

    onValueChange: (String) -> Unit,
    enabled: Boolean,
    readOnly: Boolean = false,
    singleLine: Boolean = true,

    textStyle: TextStyle = LocalTextStyle.current,
    label: String?,
    placeholder: String? = null,
    supportingText: String?,

    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    isError: Boolean,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onFocusChanged: ((FocusState) -> Unit)? = null,
    content: @Composable () -> Unit = {},
) {
    // These selection colors are provided through LocalTextSelectionColors below, and
    // outlinedTextFieldColorsCustom builds the same pair again for the field's colors.
    val selectionColors = TextSelectionColors(handleColor = MaterialTheme.colors.cursorColor, backgroundColor = MaterialTheme.colors.unfocusedLabelColor)

    // Chooses the text color by state. Disabled gets disabledTextColor. The error, focused and
    // idle states all get textColor. collectIsFocusedAsState subscribes to focus interactions, so
    // the color is recomputed whenever focus changes.
    @Composable
    fun textColor(enabled: Boolean, isError: Boolean, interactionSource: InteractionSource): State<Color> {
        val focused by interactionSource.collectIsFocusedAsState()
        val targetValue = when {
            !enabled -> MaterialTheme.colors.disabledTextColor
            isError -> MaterialTheme.colors.textColor
            focused -> MaterialTheme.colors.textColor
            else -> MaterialTheme.colors.textColor
        }
        // Wrapped in State so that readers always see the latest target value without a new State
        // object being created.
        return rememberUpdatedState(targetValue)
    }

    // If color is not provided via the text style, use content color as a default
    val textColorValue = textStyle.color.takeOrElse {
        // takeOrElse runs this lambda only when textStyle.color is unspecified, so a color set in
        // the caller's style always wins over the state-based one.
        textColor(enabled, isError, interactionSource).value
    }
    // merge keeps every other attribute of textStyle and replaces only the color.
    val mergedTextStyle = textStyle.merge(TextStyle(color = textColorValue))
    CompositionLocalProvider(LocalTextSelectionColors provides selectionColors) {
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = if (onFocusChanged != null) Modifier.onFocusChanged(onFocusChanged) else Modifier,
            enabled = enabled,
            readOnly = readOnly,
            textStyle = mergedTextStyle,
            label = if (label != null) {
                { Text(text = label) }
            } else null,
            placeholder = if (placeholder != null) {
                { Text(text = placeholder) }
            } else null,
            trailingIcon = content,
            supportingText = if (supportingText != null) {
                { Text(text = supportingText) }
            } else null,
            isError = isError,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            interactionSource = interactionSource,
            colors = outlinedTextFieldColorsCustom()
        )
    }
}

/**
 * Read-only date display for initialMillis, formatted dd.MM.yyyy; a tap opens a DatePickerDialog.
 * The picked date goes to onDateChangedListener as epoch millis. The text shown comes from
 * initialMillis, so the field changes only when the caller passes the new value back in.
 */
@Composable
fun DatumTextField(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    label: String,
    initialMillis: Long,
    maxMillis: Long? = null,
    minMillis: Long? = null,
    isError: Boolean = false,
    errorText: String? = null,
    onDateChangedListener: (Long) -> Unit
) {
    // Rebuilt whenever initialMillis changes. Because the picker sets only year, month and day,
    // the time of day from initialMillis carries through. For example, an initial value of 1 March
    // at 14:30 followed by picking 5 March gives 5 March at 14:30 in the default time zone.
    val calendar = remember(initialMillis) {
        Calendar.getInstance().apply { timeInMillis = initialMillis }
    }

    // The dialog needs an Android Context, so it is taken from the composition.
    val context = LocalContext.current

    val dateSetListener = remember {
        // Writes the picked date into calendar and reports the resulting millis. The month m is
        // zero-based, the same convention Calendar.MONTH uses, so it is stored unchanged.
        DatePickerDialog.OnDateSetListener { _, y, m, d ->
            calendar.set(Calendar.YEAR, y)
            calendar.set(Calendar.MONTH, m)
            calendar.set(Calendar.DAY_OF_MONTH, d)
            onDateChangedListener(calendar.timeInMillis)
        }
    }

    // The dialog opens on the date calendar holds when the dialog is created, and it is rebuilt
    // only when minMillis or maxMillis changes.
    val datePicker = remember(minMillis, maxMillis) {
        DatePickerDialog(
            context,
            R.style.DatePickerTheme,
            dateSetListener,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ).apply {
            // Inside apply, datePicker is the dialog's own DatePicker, not the outer val. Bounds
            // are set only when given; a null leaves that side unbounded.
            minMillis?.let { datePicker.minDate = it }
            maxMillis?.let { datePicker.maxDate = it }
        }
    }

    // Box children overlap. The field is drawn first and the matchParentSize overlay last, so taps
    // reach the overlay and never the read-only field. clickable(enabled) makes a disabled field
    // ignore taps.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // Chooses the variant; both are read-only and have an empty onValueChange, so the text can
        // only change through the picker.
        if (MaterialTheme.colors.useFilledTextFields) {
            BaseTextField(
                label = label,
                enabled = enabled,
                isError = isError,
                errorText = errorText,
                value = formatDate(initialMillis),
                onValueChange = {},
                readOnly = true
            )
        } else {
            Spacer(modifier = Modifier.padding(top = 8.dp))
            COutlinedTextField(
                value = formatDate(initialMillis),
                onValueChange = {},
                enabled = enabled,
                readOnly = true,
                label = label,
                supportingText = errorText,
                isError = isError
            )
        }

        // Overlay that opens the picker
        Box(
            modifier = Modifier
                .clickable(enabled = enabled) { datePicker.show() }
                .matchParentSize()
        )
    }
}

/**
 * General editable field that forwards every argument to the chosen variant. In the filled
 * variant, errorText appears only while isError is true; in the outlined variant it appears
 * whenever it is non-null.
 */
@Composable
fun TextFieldCustom(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    singleLine: Boolean = false,
    label: String?,
    placeholder: String? = null,
    isError: Boolean = false,
    errorText: String? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    content: @Composable () -> Unit = {}

) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        if (MaterialTheme.colors.useFilledTextFields) {
            BaseTextField(
                placeholder = placeholder,
                label = label,
                enabled = enabled,
                isError = isError,
                errorText = errorText,
                value = value,
                singleLine = singleLine,
                onValueChange = onValueChange,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                readOnly = readOnly,
                content = content
            )
        } else {
            COutlinedTextField(
                value = value,
                onValueChange = onValueChange,
                enabled = enabled,
                readOnly = readOnly,
                singleLine = singleLine,
                label = label,
                placeholder = placeholder,
                supportingText = errorText,
                isError = isError,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                content = content
            )
        }
    }
}

/**
 * Read-only time display with a tap-to-open TimePickerDialog in 24-hour mode. The picked hour and
 * minute go to onTimeChanged, and the text changes only when the caller passes the new values back
 * in.
 */
@Composable
fun TimeTextField(
    modifier: Modifier,
    label: String,
    enabled: Boolean,
    hour: Int,
    minute: Int,
    isError: Boolean,
    errorText: String? = null,
    onTimeChanged: (Int, Int) -> Unit,
) {
    val calendar = remember(hour, minute) { Calendar.getInstance() }
    // Zero-padded to two digits each, so hour 9 and minute 5 give "09:05". The text is recomputed
    // only when hour or minute changes.
    val formattedTime = remember(hour, minute) {
        mutableStateOf(String.format("%02d:%02d", hour, minute))
    }

    // Rebuilt when onTimeChanged changes, so a tap always reports to the caller's current
    // callback.
    val timeSetListener = remember(calendar, onTimeChanged) {
        TimePickerDialog.OnTimeSetListener { _, h, m ->
            calendar.set(Calendar.HOUR_OF_DAY, h)
            calendar.set(Calendar.MINUTE, m)
            onTimeChanged(h, m)
        }
    }
    val showPicker = remember { mutableStateOf(false) }
    // The dialog created on click needs an Android Context, so it is taken from the composition.
    val context = LocalContext.current

    // Same layering as the date field: the read-only field first, then a full-size clickable
    // overlay on top of it.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {

        if (MaterialTheme.colors.useFilledTextFields) {
            BaseTextField(
                label = label,
                enabled = enabled,
                isError = isError,
                errorText = errorText,
                value = formattedTime.value,
                onValueChange = {},
                readOnly = true
            )
        } else {
            Spacer(modifier = Modifier.padding(top = 8.dp))

            COutlinedTextField(
                value = formattedTime.value,
                onValueChange = {},
                enabled = enabled,
                readOnly = true,
                label = label,
                supportingText = errorText,
                isError = isError
            )
        }

        // Overlay box for click handling
        Box(
            modifier = Modifier
                .clickable(enabled = enabled) {
                    // Each tap builds a new dialog that opens at the hour and minute currently
                    // passed in. The final argument, true, selects the 24-hour view.
                    TimePickerDialog(context, timeSetListener, hour, minute, true).show()
                }
                .matchParentSize()
        )
    }
}

/**
 * Colors for the outlined variant. All four container states use the theme's
 * outlinedContainerColor, and each state gets its own border color from the theme. Text, label,
 * placeholder and supporting-text colors follow the same mapping as textFieldColorsCustom.
 */
@Composable
fun outlinedTextFieldColorsCustom(): TextFieldColors {
    val textColor = MaterialTheme.colors.textColor
    val disabledTextColor = MaterialTheme.colors.disabledTextColor
    val cursorColor = MaterialTheme.colors.cursorColor
    val errorCursorColor = MaterialTheme.colors.errorCursorColor
    val unfocusedLabelColor = MaterialTheme.colors.unfocusedLabelColor

    val selectionColors = TextSelectionColors(
        handleColor = MaterialTheme.colors.cursorColor,
        backgroundColor = MaterialTheme.colors.unfocusedLabelColor
    )
    val containerColor = MaterialTheme.colors.outlinedContainerColor
    val placeholderColor = MaterialTheme.colors.placeholderColor

    return OutlinedTextFieldDefaults.colors(
        focusedTextColor = textColor,
        unfocusedTextColor = textColor,
        disabledTextColor = disabledTextColor,
        focusedContainerColor = containerColor,
        unfocusedContainerColor = containerColor,
        disabledContainerColor = containerColor,
        errorContainerColor = containerColor,
        cursorColor = cursorColor,
        errorCursorColor = errorCursorColor,
        selectionColors = selectionColors,
        focusedBorderColor = MaterialTheme.colors.focusedBorderColor,
        unfocusedBorderColor = MaterialTheme.colors.unfocusedBorderColor,
        disabledBorderColor = MaterialTheme.colors.disabledBorderColor,
        errorBorderColor = MaterialTheme.colors.errorBorderColor,
        focusedLabelColor = MaterialTheme.colors.focusedLabelColor,
        unfocusedLabelColor = unfocusedLabelColor,
        disabledLabelColor = MaterialTheme.colors.disabledLabelColor,
        focusedPlaceholderColor = placeholderColor,
        unfocusedPlaceholderColor = placeholderColor,
        disabledPlaceholderColor = MaterialTheme.colors.disabledPlaceholderColor,
        focusedSupportingTextColor = MaterialTheme.colors.focusedSupportingTextColor,
        unfocusedSupportingTextColor = MaterialTheme.colors.unfocusedSupportingTextColor,
        disabledSupportingTextColor = MaterialTheme.colors.disabledSupportingTextColor
    )

}

/**
 * Shows the error message only when isError is true and text is neither null nor blank; otherwise
 * it emits nothing and takes no space.
 */
@Composable
fun ErrorLabel(text: String?, isError: Boolean) {
    if (isError && !text.isNullOrBlank()) {
        // Modifier order matters here. The first padding adds space above the background, and the
        // second padding sits inside the background, between the text and the edge of the colored
        // box.
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = MaterialTheme.colors.spacing.small)
                .background(
                    color = MaterialTheme.colors.errorLabelBackgroundColor,
                    shape = RoundedCornerShape(2.dp) // Eckig, minimal abgerundet
                )
                .padding(MaterialTheme.colors.spacing.medium), // Innenabstand
            color = MaterialTheme.colors.errorLabelTextColor,
            fontWeight = FontWeight.Light,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

/**
 * Amount input with a decimal keyboard. While unfocused, a numeric value is shown through formatNumberString.
 * While focused, the raw text is shown and edited.
 */
@Composable
fun TextFieldAmountCustom(
    modifier: Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    label: String?,
    enabled: Boolean = true,
    isError: Boolean,
    errorText: String?,
    maxLength: Int,
    onFocusChange: () -> Unit,
    content: @Composable () -> Unit = {}

) {

    // Used here only to read the locale from the configuration.
    val context = LocalContext.current

    // Taken from the first configured locale and remembered once. Only the outlined placeholder
    // uses it, giving "0,00" in a locale that uses a comma and "0.00" in one that uses a dot. The
    // filled variant always shows "0.00".
    val decimalSeparator = remember {
        DecimalFormatSymbols.getInstance(context.resources.configuration.locales[0]).decimalSeparator
    }
    // Done on the keyboard clears focus. This sets isFocused to false through onFocusChanged and
    // switches the field to its formatted display.
    val manager = LocalFocusManager.current
    // rememberSaveable keeps the focus flag through activity recreation, such as a rotation.
    val isFocused = rememberSaveable { mutableStateOf(false) }

    // Shows the formatted amount while the field is not focused
    @Composable
    fun LocalValue(focused: Boolean): State<String> = rememberUpdatedState(
        if (value.toDoubleOrNull() != null && !focused)
            formatNumberString(value, maxFractionDigits = maxLength)
        else value
    )

    // Input longer than maxLength is refused by sending back the current value. For example, with
    // maxLength 10, an 11-character edit calls onValueChange(value), so the caller's state stays
    // the same. Separators and signs count toward the length.
    val onAmountChange: (String) -> Unit = { newValue ->
        if (newValue.length <= maxLength) onValueChange(newValue) else onValueChange(value)
    }

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        if (MaterialTheme.colors.useFilledTextFields) {
            val localValue = LocalValue(isFocused.value).value
            // The focus callback updates isFocused first and then calls onFocusChange. So by the
            // next composition, LocalValue already reads the new focus state.
            BaseTextField(
                placeholder = "0.00",
                label = label,
                enabled = enabled,
                isError = isError,
                errorText = errorText,
                value = localValue,
                onValueChange = onAmountChange,
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Decimal,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(onAny = { manager.clearFocus() }),
                onFocusChanged = { focusState ->
                    isFocused.value = focusState.isFocused
                    onFocusChange()
                },
                readOnly = false,
                content = content
            )
        } else {
            Spacer(modifier = Modifier.padding(top = 8.dp))
            // Same display logic as the filled branch; only the placeholder differs, taking the
            // locale's decimal separator.
            val localValue = LocalValue(isFocused.value).value
            val placeholder = "0" + decimalSeparator + "00"
            // The outlined variant gets the same decimal keyboard, Done action and focus handling
            // as the filled one, with errorText passed in as supporting text.
            COutlinedTextField(
                value = localValue,
                onValueChange = onAmountChange,
                enabled = enabled,
                label = label,
                placeholder = placeholder,
                supportingText = errorText,
                isError = isError,
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Decimal,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(onAny = { manager.clearFocus() }),
                onFocusChanged = { focusState ->
                    isFocused.value = focusState.isFocused
                    onFocusChange()
                },
                content = content
            )
        }
    }
}

/** The date of [millis] as the date fields show it, e.g. 05.03.2024. */
private fun formatDate(millis: Long): String = SimpleDateFormat("dd.MM.yyyy").format(Date(millis))
