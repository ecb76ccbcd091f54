/*
 * Receives the replacement text and the cursor position to set after it.
 */
package to.valreza.android.utils

fun interface TextReplaceListener {
    fun onReplace(newVal: String, pos: Int)
}
