/*
 * A plain value pairing a title string with a desc string.
 */
package to.valreza.android.model

data class ChatBotDialog(
    val title: String,
    val desc: String,
)
