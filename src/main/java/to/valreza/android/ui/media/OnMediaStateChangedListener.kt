/*
 * Hears what ValrezaMediaController reports about its player: preparing, prepared, playing,
 * paused (with the position kept for resuming), completed, an error, or a player info code. A
 * registered listener also takes over the play/pause button, through onPlayPauseClicked. Each
 * callback does nothing unless the listener overrides it.
 */
package to.valreza.android.ui.media

interface OnMediaStateChangedListener {
    fun onPreparing() {}

    fun onPrepared() {}

    fun onPlaying() {}

    fun onPaused(savedProgress: Int) {}

    fun onCompleted() {}

    fun onError() {}

    fun onInfo(info: Int) {}

    fun onPlayPauseClicked() {}
}
