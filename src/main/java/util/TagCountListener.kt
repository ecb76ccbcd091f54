/*
 * Told how many tags the text holds after each change.
 */
package util

fun interface TagCountListener {
    fun onTagCountChanged(count: Int)
}
