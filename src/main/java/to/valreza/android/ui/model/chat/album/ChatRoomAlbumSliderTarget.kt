/*
 * Parcelable target made of a Cid, a sender uid, a message ID and a media index (default 0), plus
 * two flags: isRtl defaults to true and isSingleMessageMode to false.
 */
package to.valreza.android.ui.model.chat.album

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import to.valreza.android.model.Cid

@Parcelize
data class ChatRoomAlbumSliderTarget(
    val cid: Cid,
    val fromUid: String,
    val messageId: String,
    val mediaIndex: Int = 0,
    val isRtl: Boolean = true,
    val isSingleMessageMode: Boolean = false,
) : Parcelable
