/*
 * Bundles one chat media file with its price, which defaults to zero.
 */
package to.valreza.android.data.model.chat.media

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ChatMessageMediaDataToSend(
    val media: ChatMessageMediaFileToSend,
    var price: Int = 0
): Parcelable
