/*
 * Formats a raw price for display inside a localized price template, grouping the integer part by
 * thousands and keeping any decimal part as typed. filter passes the text through normalizeVersion
 * and the price pattern. It falls back to the original text when either of these yields null or
 * any step throws.
 */
package to.valreza.android.ui.quareLin.membershipPlanGenerator.planEditor

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import java.text.DecimalFormatSymbols
import to.valreza.android.R
import to.valreza.android.utils.normalizeVersion

class PriceVisualTransformation(
    val context: Context,
) : VisualTransformation {
    /**
     * The groups are the digits before the dot, the optional dot, and the digits after it; a
     * second dot or any other character makes find return null.
     */
    private val pricePattern = Regex("^([0-9]*)(\\.?)([0-9]*)$")

    override fun filter(text: AnnotatedString): TransformedText {
        val transformed = buildAnnotatedString {
            // Blank input appends nothing, so the transformed text stays empty and no template is
            // shown.
            if (text.text.isNotBlank()) {
                val formattedPrice = runCatching {
                    text.text.normalizeVersion()?.let { price ->
                        pricePattern.find(price)?.let { result ->
                            val integerPart = result.groupValues[1]
                            val separator = result.groupValues[2]
                            val fractionalPart = result.groupValues[3]
                            // An empty integer part, as in ".5", or more digits than an Int holds
                            // makes toInt throw, and runCatching turns that into the raw-text
                            // fallback; with the default locale's grouping, "12000.5" becomes
                            // "12,000.5".
                            val formattedIntegerPart = String.format("%,d", integerPart.toInt())

                            if (separator.isNotBlank()) {
                                formattedIntegerPart + DecimalFormatSymbols.getInstance().decimalSeparator + fractionalPart
                            } else {
                                formattedIntegerPart
                            }
                        }
                    }
                }.getOrNull()

                append(
                    text = context.getString(
                        R.string.mem_plan_design_plan_price_format_v2,
                        formattedPrice ?: text
                    )
                )
            }
        }

        return TransformedText(
            text = transformed,
            offsetMapping = PriceOffsetMapping(text, transformed)
        )
    }

    // Every offset maps to the end of the respective text.
    private class PriceOffsetMapping(
        private val prev: AnnotatedString,
        private val next: AnnotatedString,
    ) : OffsetMapping {
        override fun originalToTransformed(offset: Int): Int {
            return next.text.length
        }

        override fun transformedToOriginal(offset: Int): Int {
            return prev.text.length
        }
    }
}
