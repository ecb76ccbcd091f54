/*
 * Keeps a numeric field formatted as groups of four digits separated by spaces, and exposes the
 * digits only when there are 14 to 16 of them. A text watcher records the edit position before the
 * change and builds the formatted text and cursor during the change. It writes both back after the
 * change, with a flag so that its own setText does not re-enter the watcher.
 */
package to.valreza.android.ui.common

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import to.valreza.android.R
import to.valreza.android.utils.Log

class CardNumberEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = R.attr.editTextStyle
) : EditText(context, attrs, defStyleAttr) {
    private var cardNumberText = ""
    private val minLength = 14
    private val maxLength = 16
    private val groupSize = 3
    /**
     * Sixteen digits in groups of four need three spaces, so the formatted text is capped at 19
     * characters.
     */
    private val maxLengthFormatted = maxLength + groupSize

    private var complete = false

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        applyLengthFilter()
        setupTextWatcher()
    }

    /**
     * Null unless the latest edit left 14 to 16 digits; the value holds only the digits, with no
     * spaces.
     */
    val cardNumber: String?
        get() = if (complete) cardNumberText else null

    private fun applyLengthFilter(length: Int = maxLengthFormatted) {
        filters = arrayOf(InputFilter.LengthFilter(length))
    }

    private fun setupTextWatcher() {
        addTextChangedListener(object : TextWatcher {
            private var inProgress = false
            private var changeStart = 0
            private var changeAfter = 0
            private var pendingText: String? = null
            private var cursorPosition: Int? = null
            private var digits: String = ""

            override fun afterTextChanged(s: Editable?) {
                if (inProgress) return
                inProgress = true

                // setText fires this same watcher again, and inProgress makes those nested calls
                // return at once; the cursor is clamped because the formatted text may be shorter
                // than the computed position.
                pendingText?.let { text ->
                    setText(text)
                    cursorPosition?.let {
                        setSelection(it.coerceIn(0, this@CardNumberEditText.text?.toString().orEmpty().length))
                    }
                }

                pendingText = null
                cursorPosition = null
                inProgress = false

                when {
                    digits.length in minLength..maxLength -> {
                        complete = isValidLength(digits)
                        if (isCardComplete()) {
                            cardNumberText = digits
                            Log.debug(TAG, "cn completed")
                        }
                    }

                    else -> {
                        complete = isValidLength(digits)
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                if (inProgress) return
                changeStart = start
                changeAfter = after
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (inProgress) return
                val text = s?.toString().orEmpty()

                // All non-digits, spaces included, are dropped, so the formatting is rebuilt from
                // the bare digits on every edit.
                digits = text.filter { it.isDigit() }

                val formatted = formatCardNumber(digits)
                cursorPosition = computeCursorPosition(formatted.length, changeStart, changeAfter)
                pendingText = formatted
            }
        })
    }

    private fun isValidLength(cardNumber: String): Boolean = cardNumber.length in minLength..maxLength

    fun isCardComplete(): Boolean = complete

    private fun formatCardNumber(input: String): String {
        return input.chunked(4).joinToString(" ")
    }

    private fun computeCursorPosition(newLength: Int, start: Int, after: Int): Int {
        // Positions of the separating spaces in the formatted number
        val spaceIndices = listOf(4, 9, 14)
        // Spaces inside the edited span push the cursor past them: typing the fifth digit (start
        // 4, after 1) gives 4 + 1 + 1 = 6, the end of "1234 5".
        val addedSpaces = spaceIndices.count { it in start..(start + after) }
        // A pure deletion just after a space pulls the cursor back over it: removing the 5 from
        // "1234 5" (start 5, after 0) gives 5 - 1 = 4, the end of "1234".
        val isCursorAtEnd = after == 0 && start in spaceIndices.map { it + 1 }
        var newCursorPosition = start + after + addedSpaces

        if (isCursorAtEnd && newCursorPosition > 0) {
            newCursorPosition -= 1
        }

        return newCursorPosition.coerceAtMost(newLength)
    }
    companion object {
        private const val TAG = "CardNumberEditText"
    }
}
