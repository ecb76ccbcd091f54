/*
 * Reports whether a ring is still active by comparing the current time with its ringUntil
 * timestamp.
 */
package to.valreza.android.ui.videoCalling

import org.threeten.bp.Instant

import to.valreza.android.api.model.videoCall.Ring

suspend fun isRingingTime(ring : Ring): Boolean {
    val ringUntill = ring.data.ringUntil
    // Instant.parse needs ISO-8601 UTC text and throws on malformed input.
    val instantUntill = Instant.parse(ringUntill)
    return Instant.now().isBefore(instantUntill)
}
