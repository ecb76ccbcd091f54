/*
 * Parcelable state that pairs a nullable ChatRoomAlbumLastPosition, null by default, with an
 * isInitialPositionSet flag that starts false.
 */
package to.valreza.android.ui.model.chat.album

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChatRoomAlbumPositionState(
    val isInitialPositionSet: Boolean = false,
    val lastPosition: ChatRoomAlbumLastPosition? = null,
) : Parcelable
