/*
 * The app's text input field (email, password, phone number, notices, plan texts). It is an
 * EditText whose frame follows a TextAreaState: the error frame for ERROR, the disabled frame (and
 * no input) for DISABLED, and for ENABLED the active frame while focused and the default frame
 * otherwise. It can report every text change as a string and switch a password between hidden and
 * shown, and mark prohibited words in the text.
 */
package to.valreza.android.component

import android.content.Context
import android.text.Spanned
import android.text.method.HideReturnsTransformationMethod
import android.text.style.ForegroundColorSpan
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.doAfterTextChanged
import to.valreza.android.R

class TextArea @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle,
) : AppCompatEditText(context, attrs, defStyleAttr) {

    companion object {
        /** Invisible separator the length counter leaves out (see remainingLength). */
        const val uncountedText = "\u200B"
    }

    enum class TextAreaState {
        ENABLED,
        ERROR,
        DISABLED
    }

    private var state = TextAreaState.ENABLED

    init {
        setOnFocusChangeListener { _, _ -> updateBackground() }
        updateBackground()
    }

    fun setState(state: TextAreaState) {
        this.state = state
        isEnabled = state != TextAreaState.DISABLED
        updateBackground()
    }

    fun setOnTextChangedListener(listener: (String) -> Unit) {
        doAfterTextChanged { listener(it?.toString().orEmpty()) }
    }

    /** What the app:label / app:tag binding sets: the label shows as the hint, tag is the view tag. */
    fun setLabelAndTag(label: String?, tag: String?) {
        hint = label
        this.tag = tag
    }

    /** Keeps the cursor where it was while the transformation changes. */
    fun showPassword() {
        val cursor = selectionEnd
        transformationMethod = HideReturnsTransformationMethod.getInstance()
        setSelection(cursor.coerceAtMost(length()))
    }

    fun hidePassword() {
        val cursor = selectionEnd
        transformationMethod = PasswordTransformationMethod.getInstance()
        setSelection(cursor.coerceAtMost(length()))
    }

    /**
     * Marks every occurrence of the given words in the text (case ignored) in the error colour,
     * after clearing the marks of an earlier call.
     */
    fun showProhibitedWords(words: List<String>) {
        val text = text ?: return
        text.getSpans(0, text.length, ForegroundColorSpan::class.java).forEach { text.removeSpan(it) }
        for (word in words.filter { it.isNotEmpty() }) {
            Regex(Regex.escape(word), RegexOption.IGNORE_CASE).findAll(text).forEach {
                text.setSpan(
                    ForegroundColorSpan(context.getColor(R.color.errorDark)),
                    it.range.first, it.range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    private fun updateBackground() {
        val drawableId = when (state) {
            TextAreaState.DISABLED -> R.drawable.component_text_area_bg_disabled
            TextAreaState.ERROR -> R.drawable.component_text_area_bg_error
            TextAreaState.ENABLED ->
                if (hasFocus()) R.drawable.component_text_area_bg_active else R.drawable.component_text_area_bg_default
        }
        background = context.getDrawable(drawableId)
    }
}
