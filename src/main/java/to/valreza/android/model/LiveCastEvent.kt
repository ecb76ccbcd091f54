/*
 * Events that drive a live cast from permission request through loading, configuring, creating and
 * broadcasting to closing, resetting and leaving.
 */
package to.valreza.android.model

sealed class LiveCastEvent {
    object RequestPermission : LiveCastEvent()
    object Load : LiveCastEvent()
    data class Configure(val config: LiveCastConfiguringData) : LiveCastEvent()
    object ConfigureBackgroundImage : LiveCastEvent()
    object ConfigureBackgroundImageDone : LiveCastEvent()
    data class Create(val params: LiveCreationParams) : LiveCastEvent()
    data class Broadcast(val data: LiveCastBroadcastingData) : LiveCastEvent()
    data class UpdateBroadcasting(val livestream: LiveStreamInfoExtended) : LiveCastEvent()
    /**
     * Both fields have defaults, so Close() with no arguments is a close that is not an error.
     */
    data class Close(
        val isError: Boolean = false,
        val description: String? = null
    ) : LiveCastEvent()
    object Reset : LiveCastEvent()
    object Leave : LiveCastEvent()
}
