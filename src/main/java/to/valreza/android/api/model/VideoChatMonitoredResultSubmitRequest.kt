/*
 * Holds one required screenshotGcsPath string, and the annotation has Moshi generate its JSON
 * adapter.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoChatMonitoredResultSubmitRequest(
    val screenshotGcsPath: String,
)
