/*
 * Turns player lifecycle callbacks into MediaStatus updates on the fragment's activity view model.
 * Each callback overwrites the single current status. Taps are routed by showControls, set once
 * per listener: they either reveal the album controller or ask the fragment to request a purchase
 * of the bound item.
 */
package to.valreza.android.ui.chatroom

import to.valreza.android.ui.media.OnMediaStateChangedListener
import to.valreza.android.model.ChatMediaItem
import to.valreza.android.ui.media.MediaStatus

class PlaybackStateListener(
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
     * The status is set before the progress, and both values come from the same callback.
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
     * The showControls flag is fixed, so tap behaviour stays the same for the listener's whole
     * life.
     */
    override fun onPlayPauseClicked() {
        if (showControls) {
            fragment.binding.mediaControllerAlbum.show()
        } else {
            fragment.callRequestPurchase(item)
        }
    }

    override fun onInfo(info: Int) {
    }
}
