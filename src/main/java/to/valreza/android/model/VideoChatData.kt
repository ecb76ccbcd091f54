/*
 * Content payload carrying a video chat id, with a Moshi-generated JSON adapter.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class VideoChatData(val vcid: String) : ContentData()
