package at.melnemex.mbanking.ui.component.textfields

class DecimalInputLambda(
    private val maxLength: Int,
    private val defaultValue: String,
    private val onChange: (String) -> Unit,
) : (String) -> Unit {
    override fun invoke(value: String) {
        val commaReplaced = if (value.isBlank()) {
            value.trim()
        } else if (value.replace(',', '.').toDoubleOrNull() == null) {
            // Text that does not parse as a Double, with a comma read as a point, is replaced
            // by defaultValue before the precision check.
            defaultValue
        } else {
            value.trim().replace(',', '.')
        }
        val allowedChars = "0123456789"
        // Keeps digits and only the first decimal point.
        val cleaned = commaReplaced
            .filterIndexed { index: Int, c: Char ->
                c in allowedChars || (c == '.' && commaReplaced.indexOf('.') == index)
            }

        // Counts digits after the first point, capped at 10, so with "3.145" and maxLength 2 the
        // change is dropped.
        val precision = if ('.' in cleaned) {
            cleaned.substringAfter('.').take(10)
        } else {
            ""
        }.length
        if (precision <= maxLength) {
            onChange(commaReplaced)
        }
    }
}
