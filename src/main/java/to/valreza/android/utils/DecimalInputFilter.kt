/*
 * Restricts a price field's edits to a per-currency number pattern, built once in init. filter
 * computes the text an edit would produce. For USD and TWD it first rewrites dot input through the
 * TextReplaceListener. It then accepts or rejects the edit by matching the whole text against the
 * pattern.
 */
package to.valreza.android.utils

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Matcher
import java.util.regex.Pattern
import to.valreza.android.model.MembershipPlanCurrency

class DecimalInputFilter(
    digitsBeforeDecimal: Int,
    val currency: MembershipPlanCurrency,
    val listener: TextReplaceListener
) : InputFilter {

    val pattern: Pattern

    companion object {
        const val TAG = "DecimalInputFilter"
        const val maxDecimalDigits = 2
    }

    init {
        // KRW allows empty text, a single 0, or an integer without a leading zero of up to
        // digitsBeforeDecimal + 1 digits. USD and TWD add an optional dot with at most two
        // decimals. With digitsBeforeDecimal 3, 1234.56 matches and 12345 fails.
        pattern = when (currency) {
            MembershipPlanCurrency.KRW -> {
                Pattern.compile("(([1-9]{1}[0-9]{0," + digitsBeforeDecimal + "})?||[0]{1})")
            }
            MembershipPlanCurrency.USD, MembershipPlanCurrency.TWD -> {
                Pattern.compile(
                    "(([1-9]{1}[0-9]{0," + digitsBeforeDecimal + "})?||[0]{1})" + "((\\.[0-9]{0," + maxDecimalDigits + "})?)||(\\.)?"
                )
            }
        }
    }

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        destination: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        Log.verbose(getTag(), "$source / $start / $end / destination : $destination / $dstart / $dend")

        val strBeforeDstart = destination.toString().substring(0, dstart)
        val strAfterDend = destination.toString().substring(dend, destination.toString().length)
        // The text after the edit is the kept prefix, then the inserted source, then the kept
        // suffix.
        var finalStr = "$strBeforeDstart$source$strAfterDend"

        Log.verbose(getTag(), "finalStr: $finalStr")

        when (currency) {
            MembershipPlanCurrency.USD, MembershipPlanCurrency.TWD -> {
                if (source.toString() == ".") {
                    // 처음 입력이 " ." 경우
                    if (destination.isNullOrBlank()) {
                        return "0."
                    } else if (!destination.contains(source.toString()) && strAfterDend.length >= 2) {
                        if (dstart == 0 && dend == 0) {
                            val str = strAfterDend.substring(0, 2)
                            // A dot typed at the start gets a 0 before it, so 567 becomes 0.56
                            // with the cursor at 2.
                            val newStr = "0$source$str"
                            listener.onReplace(
                                newStr,
                                newStr.indexOf(source.toString()) + 1
                            )
                            return ""
                        } else {
                            val str = strAfterDend.substring(0, 2)
                            val newStr = "$strBeforeDstart$source$str"
                            listener.onReplace(newStr, (strBeforeDstart + source).length)
                            return ""
                        }
                    }
                }

                if (finalStr.startsWith(".")) {
                    val str = "0$finalStr"
                    listener.onReplace(str, (strBeforeDstart + source).length + 1)
                    return ""
                }
            }
            else -> {}
        }

        Log.verbose(getTag(), "matching")
        val matcher: Matcher = pattern.matcher(finalStr)
        // Returning null keeps the edit as typed, and an empty string discards it.
        if (matcher.matches()) {
            return null
        } else {
            return ""
        }
    }
}
