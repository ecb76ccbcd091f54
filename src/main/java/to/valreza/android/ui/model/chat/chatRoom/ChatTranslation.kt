/*
 * Wraps translations for the user's locale as a map from string to string.
 */
package to.valreza.android.ui.model.chat.chatRoom

data class ChatTranslation(
    val myLocaleTranslation: Map<String, String>,
) {
}
