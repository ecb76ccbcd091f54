/*
 * Parcelable pair of a message ID and a media index, which defaults to 0.
 */
package to.valreza.android.ui.model.chat.album

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChatRoomAlbumLastPosition(
    val messageId: String,
    val mediaIndex: Int = 0,
) : Parcelable
