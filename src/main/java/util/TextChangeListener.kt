/*
 * Told the text after each change.
 */
package util

import android.text.Editable

fun interface TextChangeListener {
    fun onTextChanged(text: Editable)
}
