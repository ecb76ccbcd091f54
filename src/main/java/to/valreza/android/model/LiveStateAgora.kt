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
    ) : LiveStateAgora()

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
}
