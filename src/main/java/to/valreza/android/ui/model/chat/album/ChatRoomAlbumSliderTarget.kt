/*
 * Parcelable target made of a Cid, a sender uid, a message ID and a media index (default 0), plus
 * two flags: isRtl defaults to true and isSingleMessageMode to false.
 */
package to.valreza.android.ui.model.chat.album

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import to.valreza.android.model.Cid
import to.valreza.android.utils.CidUtils

@Parcelize
data class ChatRoomAlbumSliderTarget(
    val cid: Cid,
    val fromUid: String,
    val messageId: String,
    val mediaIndex: Int = 0,
    val isRtl: Boolean = true,
    val isSingleMessageMode: Boolean = false,
    // A legacy media message opens as a free preview, or (a buy-album-media one) with the purchase layout.
    val isPreview: Boolean = true,
    val isPurchaseLayoutVisible: Boolean = false,
) : Parcelable {
    // The legacy media message's form: its sender, the room's cid string and the message id.
    constructor(uid: String, talkId: String, numberOfMessage: String, isFree: Boolean, isReady: Boolean) :
        this(CidUtils.parseCid(talkId), uid, numberOfMessage, isPreview = isFree, isPurchaseLayoutVisible = isReady)
}
