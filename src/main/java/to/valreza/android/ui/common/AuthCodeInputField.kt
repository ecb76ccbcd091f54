/*
 * Six-box entry for a numeric code, built from six single-character text fields in one inflated
 * layout, with the typed digits mirrored in codeDigits. Each field's input filter does the work: a
 * digit is stored and focus moves on, a paste is spread over the following boxes, a deletion
 * clears a slot, and a non-digit is rejected and reported. The registered callback hears every
 * change, the full code once the last box is filled, and each rejection. Backgrounds follow both
 * the public state and one shared focus flag, and box 0 takes focus with the keyboard on creation.
 */
package to.valreza.android.ui.common

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.compose.runtime.internal.StabilityInferred
import app.databinding.AuthCodeInputFieldBinding
import java.lang.ref.SoftReference
import to.valreza.android.R
import to.valreza.android.utils.hideKeyboardFromView
import kotlin.jvm.JvmOverloads

@StabilityInferred(parameters = 0)
class AuthCodeInputField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    companion object {
        private const val TAG = "AuthCodeInputField"
        private const val CODE_LENGTH = 6
    }

    enum class AuthCodeInputInternalState {
        HAS_FOCUS,
        LOST_FOCUS
    }

    enum class AuthCodeInputFieldState {
        READY,
        ERROR,
        DISABLED
    }

    /**
     * Setting it redraws all six boxes, and DISABLED and ERROR backgrounds override the focus
     * look.
     */
    var state = AuthCodeInputFieldState.READY
        set(value) {
            field = value

            updateBackgrounds()
        }
    /**
     * One flag for all six boxes, set by whichever box last gained or lost focus.
     */
    private var internalState = AuthCodeInputInternalState.LOST_FOCUS

    private val binding =
        AuthCodeInputFieldBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * One entry per box, an empty string when unfilled; joined in order to form the code.
     */
    private var codeDigits = Array(CODE_LENGTH) { "" }

    fun getAuthCode(): String {
        return codeDigits.joinToString("")
    }

    /**
     * Returns the first empty slot scanning from 0, e.g. ["4","2","",…] gives 2; with all six
     * filled it returns 0.
     */
    private fun getLastEmptyItemIndex(): Int {
        codeDigits.forEachIndexed() { index, value ->
            if (value == "") {
                return index
            }
        }

        return 0 // no empty item: fall back to the first one
    }


    /**
     * Empties the slot and moves focus to the previous box, except at box 0, where focus stays.
     */
    private fun clearDigitAt(curPos: Int) {
        codeDigits[curPos] = ""
        if (curPos > 0) {
            binding.authCodeInputLayout.getChildAt(curPos - 1).requestFocus()
        }
    }

    /**
     * Stores the digit. Below the last box (index 5), focus moves to the next box. At the last
     * box, the joined code goes to onAuthCode, focus is cleared and the keyboard hidden.
     */
    private fun setDigitAndAdvance(curPos: Int, insertedCode: String) {
        codeDigits[curPos] = insertedCode
        if (curPos != 5) {
            val nextItemCurPos = curPos + 1
            val nextView = binding.authCodeInputLayout.getChildAt(nextItemCurPos)
            nextView.requestFocus()
        } else {
            listenerRef?.get()?.onAuthCode(codeDigits.joinToString(""))

            binding.authCodeInputLayout.getChildAt(curPos).clearFocus()
            this.hideKeyboardFromView()
        }
    }

    /**
     * Writes characters one per box starting just after curPos and drops any past box 5. Each
     * setText runs that box's own filters, so the digit is stored there too. E.g. curPos 3 with
     * "789" fills boxes 4 and 5 and drops the 9.
     */
    private fun pasteDigits(curPos: Int, source: String) {
        for (idx in source.indices) {
            val targetIndex = curPos + idx + 1
            if (targetIndex < CODE_LENGTH) {
                val view = binding.authCodeInputLayout.getChildAt(targetIndex) as AppCompatEditText
                view.setText(source.substring(idx, idx + 1))
            }
        }
    }

    fun clearFocusAndHideKeyboard() {
        val view = binding.authCodeInputLayout.getChildAt(5) as AppCompatEditText
        binding.authCodeInputLayout.findFocus()?.clearFocus()
        view.clearFocus()
        view.hideKeyboardFromView()
    }

    /**
     * Held softly, so this field alone does not keep the callback reachable; once it is cleared,
     * every notification is skipped.
     */
    private var listenerRef: SoftReference<AuthCallback>? = null

    fun setListener(listener: AuthCallback) {
        listenerRef = SoftReference(listener)
    }

    /**
     * Kotlin runs initializers in declaration order, so this must stay below binding and
     * codeDigits, which setupInputs uses.
     */
    init {
        setupInputs()
    }

    private fun setupInputs() {
        repeat(CODE_LENGTH) {
            val editText = binding.authCodeInputLayout
                .getChildAt(it) as AppCompatEditText

            // The custom filter runs first and sees the raw insertion; LengthFilter(1) then cuts
            // what this box keeps to one character.
            editText.filters = arrayOf(
                object : InputFilter {
                    override fun filter(
                        source: CharSequence?,
                        start: Int,
                        end: Int,
                        dest: Spanned?,
                        dstart: Int,
                        dend: Int
                    ): CharSequence {
                        if (source == null) {
                            Log.e(TAG, "Invalid Input: $source")
                            return ""
                        }
                        Log.d(TAG, "source is not null")
                        // Accepts zero to six digits, so a deletion (empty source) and a paste of
                        // up to six digits pass; any other character fails.
                        val valid = source.matches(Regex("[0-9]{0,6}"))

                        if (valid) {
                            if (source.length > 1) { // handle paste
                                // The first character stays in this box through the returned
                                // source, and the rest go to the following boxes. It is stored only
                                // when the box is free to take it, as LengthFilter(1) decides.
                                if ((dest?.length ?: 0) - (dend - dstart) == 0) {
                                    codeDigits[it] = source.subSequence(0, 1).toString()
                                }
                                pasteDigits(it, source.subSequence(1, source.length).toString())
                            } else {
                                if (source.isNotBlank()) {
                                    if ((dest?.length ?: 0) - (dend - dstart) == 0) {
                                        setDigitAndAdvance(it, source.toString())
                                    }
                                } else {
                                    // asserting source is empty
                                    Log.d(TAG, "onDelete")
                                    Log.d(TAG, "${editText.selectionStart} ${editText.selectionEnd}")
                                    // A deletion clears the slot only when it removes this box's
                                    // digit; backspace on an empty box is left to the key
                                    // listener.
                                    if (dend > dstart) {
                                        clearDigitAt(it)
                                    }
                                }
                            }

                            return source
                        } else {
                            // Returning an empty string drops the insertion, and the callback is
                            // told.
                            listenerRef?.get()?.onAuthCodeRevoked(codeDigits.joinToString(""))
                            return ""
                        }
                    }
                },
                InputFilter.LengthFilter(1)
            )

            editText.onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
                internalState = if (hasFocus) {
                    AuthCodeInputInternalState.HAS_FOCUS
                } else {
                    AuthCodeInputInternalState.LOST_FOCUS
                }

                updateBackgrounds()
            }

            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

                // The filter runs before the text is applied, so codeDigits already holds the new
                // digit when the joined code is reported here.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    listenerRef?.get()?.onAuthCodeChanged(codeDigits.joinToString(""))
                }

                override fun afterTextChanged(s: Editable?) {}

            })

            editText.setOnKeyListener { v, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN) {
                    // Backspace on an already blank box clears its slot and steps focus back.
                    // Returning false lets the field handle the key as usual.
                    if (keyCode == KeyEvent.KEYCODE_DEL && editText.text.toString().isBlank()) {
                        // On pressing backspace, move to the previous EditText
                        clearDigitAt(it)
                    }
                }
                false
            }
        }
        // Focuses box 0 and asks for the soft keyboard once all boxes are wired.
        setFocus()
    }

    private fun updateBackgrounds() {
        repeat(CODE_LENGTH) {
            // E.g. READY with any box focused gives the active background to all six; with none
            // focused, all six get the default one.
            val drawableId = when(state) {
                AuthCodeInputFieldState.DISABLED -> R.drawable.component_text_area_bg_disabled
                AuthCodeInputFieldState.ERROR ->  R.drawable.component_text_area_bg_error
                AuthCodeInputFieldState.READY -> {
                    if (internalState == AuthCodeInputInternalState.HAS_FOCUS) {
                        R.drawable.component_text_area_bg_active
                    } else {
                        R.drawable.component_text_area_bg_default
                    }
                }
            }

            binding.authCodeInputLayout.getChildAt(it).background = context.getDrawable(drawableId)
        }
    }

    /**
     * Indexes 0 to 5 are used as given; anything else falls back to the first empty box, or box 0
     * when all are filled.
     */
    fun setFocus(index: Int = 0) { // out of range: first empty item
        val targetViewIndex = if (index in 0..5) {
            index
        } else {
            getLastEmptyItemIndex()
        }
        val view = binding.authCodeInputLayout.getChildAt(targetViewIndex) as AppCompatEditText
        view.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
