/*
 * Pairs an optional image URL with its display size.
 */
package to.valreza.android.ui.model.chat.message.audio

import android.util.Size

data class ChatUiAudioThumbnail(
    val url: String?,
    val size: Size
)
