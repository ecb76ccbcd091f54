/*
 * Pairs a short original chat text with its translation as plain AnnotatedStrings without styling.
 */
package to.valreza.android.ui.model.mock.chatUi

import androidx.compose.ui.text.AnnotatedString
import to.valreza.android.ui.model.chat.ChatText

val SampleChatText = ChatText(
  text = AnnotatedString("안녕"),
  translatedText = AnnotatedString("hi"),
)
