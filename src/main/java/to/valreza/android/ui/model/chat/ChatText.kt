/*
 * Pairs styled message text with an optional styled translation, null by default.
 */
package to.valreza.android.ui.model.chat

import androidx.compose.ui.text.AnnotatedString

data class ChatText(
    val text: AnnotatedString,
    val translatedText: AnnotatedString? = null,
)
