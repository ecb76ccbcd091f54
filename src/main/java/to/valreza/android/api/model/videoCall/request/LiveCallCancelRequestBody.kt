/*
 * What a caller sends to cancel a live call it started: the cancel reason and the caller's client
 * uuid. The cancel endpoint takes the reason as the detail of a LiveFinishRequestBody, which
 * toLiveFinishRequestBody builds.
 */
package to.valreza.android.api.model.videoCall.request

data class LiveCallCancelRequestBody(
    val reason: String,
    val clientUuid: String,
) {
    fun toLiveFinishRequestBody() = LiveFinishRequestBody(detail = reason)
}
