/*
 * Request body holding one Int, written to JSON under the key localUid instead of its property
 * name.
 */
package to.valreza.android.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AttendLiveStreamAgoraRequest(@Json(name = "localUid") val agoraLocalUid: Int)
