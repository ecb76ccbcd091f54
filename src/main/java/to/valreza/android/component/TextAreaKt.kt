/*
 * Data binding adapters that tie TextArea's text, hint, minLines and state to layout attributes,
 * with two-way text binding, plus a length that skips TextArea.uncountedText.
 */
@file:JvmName("TextAreaKt")

package to.valreza.android.component

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener

/**
 * windowed counts overlapping matches, so "aaa" holds "aa" twice; an input shorter than sub yields
 * 0.
 */
private fun countOccurrences(input: String, sub: String): Int = input.windowed(sub.length).count { it == sub }

fun String.remainingLength(): Int {
    return this.length - countOccurrences(this, TextArea.uncountedText)
}

@BindingAdapter("text")
fun TextArea.bindText(text: String) {
    // Skipping equal text keeps two-way binding from writing back the value it just read.
    if (this.text?.toString() != text) {
        setText(text)
    }
}

@InverseBindingAdapter(attribute = "text")
fun TextArea.getTextValue(): String {
    return this.text?.toString().orEmpty()
}

@BindingAdapter("textAttrChanged")
fun TextArea.bindTextAttrChanged(listener: InverseBindingListener) {
    setOnTextChangedListener {
        listener.onChange()
    }
}

@BindingAdapter("hint")
fun TextArea.bindHint(text: String) {
    this.hint = text
}

@BindingAdapter("minLines")
fun TextArea.setMinLines(minLines: Int) {
    this.minLines = minLines
}

@BindingAdapter("state")
fun TextArea.bindState(state: TextArea.TextAreaState) {
    this.setState(state)
}
