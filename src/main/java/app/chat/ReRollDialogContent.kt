/*
 * Immutable title and description text for a re-roll dialog.
 */
package app.chat

data class ReRollDialogContent(
    val title: String,
    val desc: String
)
