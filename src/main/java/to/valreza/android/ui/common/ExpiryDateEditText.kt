/*
 * Formats digits typed into this numeric field as an MM/YY card expiry and tracks whether that
 * date is still current. The watcher's beforeTextChanged records where an edit starts and how many
 * characters it inserts. onTextChanged keeps only the digits, builds the formatted text and the
 * new cursor position, and afterTextChanged writes them back. It then re-checks validity. The
 * `valid`, `expiryMonth` and `expiryYear` fields are shared with isValid and expiryDate, which
 * read the outcome of the last edit.
 */
package to.valreza.android.ui.common

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import androidx.annotation.IntRange
import java.util.Calendar
import kotlin.math.min
import to.valreza.android.R
import to.valreza.android.utils.Log

class ExpiryDateEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.editTextStyle
) : EditText(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "ExpiryDateEditText"

        private val DATE_SEPARATOR = "/"
        /**
         * Four digits plus the one-character separator give the five-character cap used by the
         * length filter and by the cursor clamp.
         */
        private val DIGIT_COUNT = 4;
    }

    private var valid = false
    /**
     * Yields the four-digit year followed by the two-digit month, for example year "27" and month
     * "07" give "202707"; it yields null while the current text is not a valid expiry.
     */
    val expiryDate: String?
        get() {
            if (valid) {
                return expiryYear.toIntOrNull()?.let { toFullYear(it) }?.let { "$it$expiryMonth" }
            }
            return null
        }

    /**
     * Set in afterTextChanged when `valid` switches from false to true or a valid date changes.
     */
    private var expiryMonth = ""
    private var expiryYear = ""
    /**
     * The Calendar holds the time of construction, so every "current year/month" comparison uses
     * the date when the view was created.
     */
    private val calendar = Calendar.getInstance()

    init {
        // The keyboard offers only digits, so the separator is never typed and is always inserted
        // by the watcher.
        inputType = InputType.TYPE_CLASS_NUMBER

        // Assigning `filters` replaces any filters set from XML attributes.
        filters = arrayOf(
            // 5) 2 digit + sep + 2 digit
            InputFilter.LengthFilter(DIGIT_COUNT + DATE_SEPARATOR.length)
        )
        addFormattingWatcher()
    }

    fun isValid(): Boolean {
        return valid
    }

    @IntRange(from = 1000, to = 9999)
    fun toFullYear(@IntRange(from = 0, to = 99) inputYear: Int): Int {
        val year = calendar.get(Calendar.YEAR)
        val century = year / 100
        val lastTwoDigits = year % 100

        val c = when {
            lastTwoDigits > (100 - 20) && inputYear < 20 -> century.inc()
            lastTwoDigits < 20 && inputYear > (100 - 20) -> century.dec()
            else -> century
        }

        return c * 100 + inputYear
    }

    fun isExpiryValid(month: String, year: String): Boolean {
        // Input that is not exactly two characters in both parts is rejected before parsing, so
        // "7" or "2027" never count.
        if (!(month.length == 2 && year.length == 2)) return false

        val m = month.toIntOrNull() ?: return false
        val y = year.toIntOrNull()?.let { toFullYear(it) } ?: return false

        // Calendar.MONTH is zero-based, hence the +1. In March 2024, "03"/"24" passes and
        // "02"/"24" fails.
        return m in 1..12 && (y > calendar.get(Calendar.YEAR) || (y == calendar.get(Calendar.YEAR) && m >= 1 + calendar.get(Calendar.MONTH)))
    }

    /**
     * Unlike isExpiryValid, this applies no length check, so a single digit such as "1" also
     * passes.
     */
    fun isValidMonth(month: String): Boolean {
        val m = month.toIntOrNull() ?: return false
        return m in 1..12
    }

    private fun addFormattingWatcher() {
        this.addTextChangedListener(object : TextWatcher {
            // setText below re-enters all three callbacks synchronously, and this flag makes those
            // nested calls return at once.
            private var updating: Boolean = false

            private var changeStart: Int = 0
            private var changeAfter: Int = 0

            private var newSelection: Int? = null
            private var formattedText: String? = null

            private var month: String = ""
            private var year: String = ""

            override fun afterTextChanged(editable: Editable?) {
                if (updating) {
                    return
                }
                updating = true

                if (formattedText != null) {
                    // The watcher itself triggers this write; while `updating` is true, the nested
                    // callbacks return at once.
                    setText(formattedText)
                    newSelection?.let {
                        // Clamped because the computed position may exceed the rewritten text's
                        // length.
                        setSelection(it.coerceIn(0, text?.length ?: 0))
                    }
                }

                updating = false

                // Uses the month and year captured in onTextChanged, not a re-parse of the view's
                // text.
                if (month.length == 2 && year.length == 2) {
                    val previousValid = valid
                    valid = isExpiryValid(month, year)
                    if (valid) {
                        if (!previousValid || month != expiryMonth || year != expiryYear) {
                            expiryMonth = month
                            expiryYear = year

                            Log.debug(
                                TAG,
                                "expiryDate completed, $formattedText"
                            )
                        }
                    }
                } else {
                    valid = false
                }

                // Reset so a later callback cannot reapply stale text or cursor state.
                formattedText = null
                newSelection = null
            }

            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                if (updating) {
                    return
                }

                this.changeStart = start
                this.changeAfter = after
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                if (updating) {
                    return
                }

                val s = charSequence?.toString() ?: ""
                val newText = s.filter { it.isDigit() }

                val formatted = when {
                    // Handles a first digit typed into an empty field. A leading 2–9 cannot start
                    // a valid month, so "5" becomes "05". changeAfter is bumped so the separator
                    // and cursor logic treat it as two inserted characters, and the text becomes
                    // "05/" with the cursor at 3.
                    newText.length == 1 && changeStart == 0 && changeAfter == 1 -> {
                        val lastDigit = newText.last()
                        if (lastDigit == '0' || lastDigit == '1') {
                            newText
                        } else {
                            changeAfter++
                            "0$newText"
                        }
                    }

                    // Handles backspace over the separator of "12/", which leaves "12" with start
                    // 2 and nothing inserted. The preceding digit is dropped too, giving "1" with
                    // the cursor at 1.
                    newText.length == 2 && changeStart == 2 && changeAfter == 0 -> newText.substring(
                        0,
                        1
                    )

                    else -> newText
                }

                month = formatted.take(2)
                year = formatted.drop(2)

                // This local builder shadows the watcher's field, and `this.formattedText` below
                // refers to the field.
                val formattedText = StringBuilder()
                formattedText.append(month)

                // The separator is added after a completed valid month only on insertion, so
                // deleting back to "12" leaves no slash. An invalid "13" stays slash-less until a
                // third digit forces "13/4".
                if ((month.length == 2 && changeAfter > 0 && isValidMonth(month)) || formatted.length > 2) {
                    formattedText.append(DATE_SEPARATOR)
                }

                formattedText.append(year)

                this.formattedText = formattedText.toString()
                this.newSelection = computeSelection(
                    formattedText.length,
                    changeStart,
                    changeAfter,
                    DIGIT_COUNT + DATE_SEPARATOR.length
                )
            }
        })
    }

    /**
     * Places the cursor after the edit. One extra position is added when the edit spans index 2,
     * where the separator sits. One is taken off for a deletion just after the separator. The
     * result is capped by the text length and the maximum input length. Backspace on "12/3" (start
     * 3, nothing inserted) gives 3 - 1 = 2, the end of "12".
     */
    private fun computeSelection(
        newLength: Int,
        editActionStart: Int,
        editActionAddition: Int,
        maxInputLength: Int
    ): Int {
        val isMovingCursorOverSeparator: Boolean =
            editActionStart <= 2 && editActionStart + editActionAddition >= 2

        val separatorOffset: Int =
            when {
                isMovingCursorOverSeparator -> {
                    DATE_SEPARATOR.length
                }
                else -> 0
            }

        val isDeleteActionPerformedOnFirstSeparator: Boolean =
            editActionAddition == 0 && editActionStart == 2 + DATE_SEPARATOR.length

        val rawSelection = min(
            editActionStart + editActionAddition + separatorOffset -
                    (if (isDeleteActionPerformedOnFirstSeparator && editActionStart + editActionAddition + separatorOffset > 0) DATE_SEPARATOR.length else 0),
            newLength
        )
        return min(maxInputLength, rawSelection)
    }
}
