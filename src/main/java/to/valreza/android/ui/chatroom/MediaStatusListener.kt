/*
 * Forwards media player callbacks into the album item fragment's activity view model as
 * MediaStatus values, so observers of that view model follow the player's state. A tap either
 * shows the album media controller or starts the purchase request for the item, depending on the
 * showControls flag given at construction.
 */
package to.valreza.android.ui.chatroom

import to.valreza.android.ui.media.OnMediaStateChangedListener
import to.valreza.android.model.ChatMediaItem
import to.valreza.android.ui.media.MediaStatus

class MediaStatusListener(
    private val showControls: Boolean,
    private val fragment: DmChatRoomAlbumItemFragment,
    private val item: ChatMediaItem
) : OnMediaStateChangedListener {
    override fun onPreparing() {
        fragment.activityViewModel.setStatus(MediaStatus.PREPARING)
    }

    override fun onPrepared() {
        fragment.activityViewModel.setStatus(MediaStatus.PREPARED)
    }

    override fun onPlaying() {
        fragment.activityViewModel.setStatus(MediaStatus.PLAYING)
    }

    /**
     * The pause position is stored after the PAUSED status, so a resume can read it back from the
     * view model.
     */
    override fun onPaused(savedProgress: Int) {
        fragment.activityViewModel.setStatus(MediaStatus.PAUSED)
        fragment.activityViewModel.setProgress(savedProgress)
    }

    override fun onCompleted() {
        fragment.activityViewModel.setStatus(MediaStatus.COMPLETED)
    }

    override fun onError() {
        fragment.activityViewModel.setStatus(MediaStatus.ERROR)
    }

    /**
     * With controls hidden, a tap is treated as a request to buy the item instead of as playback
     * interaction.
     */
    override fun onPlayPauseClicked() {
        if (showControls) {
            fragment.binding.mediaControllerAlbum.show()
        } else {
            fragment.callRequestPurchase(item)
        }
    }

    /**
     * Info codes from the player are ignored and never reach the view model.
     */
    override fun onInfo(info: Int) {
    }
}
