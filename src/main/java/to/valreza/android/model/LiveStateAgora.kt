/*
 * States of a live stream session, from setup through joining, observing or watching, to closing,
 * error or leaving.
 */
package to.valreza.android.model

sealed class LiveStateAgora {

    object Init : LiveStateAgora()

    object CheckingPermission : LiveStateAgora()

    object Joining : LiveStateAgora()

    data class Observing(
        val data: LiveStreamDataAgora
    ) : LiveStateAgora()

    data class Watching(
        val data: LiveStreamDataAgora
    ) : LiveStateAgora(), Live, Preview

    data class Closed(val watcher: LiveStreamWatcher? = null) : LiveStateAgora()

    data class Error(val description: String? = null) : LiveStateAgora()

    object Leaving : LiveStateAgora()

    /**
     * Null in every state except Observing and Watching, the only states that carry stream data.
     */
    val joinedLiveStreamData: LiveStreamDataAgora?
        get() = when (this) {
            is Observing -> data
            is Watching -> data
            else -> null
        }

    /**
     * What the viewer screen shows of a joined stream, both while watching: Live, the host's video
     * plays; Preview, the stream's own view (remote video, chat keyboard layout). An observer gets
     * neither: the service stops the video and the screen shows the blurred last frame.
     */
    interface Live

    interface Preview

    /**
     * The joined stream's title, notice and audience; empty or null before joining.
     */
    val title: String
        get() = joinedLiveStreamData?.livestream?.title ?: ""

    val notice: String?
        get() = joinedLiveStreamData?.livestream?.notice

    val target: LiveStreamTarget?
        get() = joinedLiveStreamData?.livestream?.target

    /**
     * True when the joined viewer is the stream's own creator.
     */
    val isCeleb: Boolean
        get() = joinedLiveStreamData?.watcher?.isOwner == true

    val isOwnerControlsVisible: Boolean
        get() = joinedLiveStreamData?.watcher?.isOwner == true

    val isViewerControlsVisible: Boolean
        get() = joinedLiveStreamData?.watcher?.isOwner == false
}
