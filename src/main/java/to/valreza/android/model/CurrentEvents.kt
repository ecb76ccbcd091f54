/*
 * JSON payload listing current events and notices separately; both lists are non-null and have no
 * default.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CurrentEvents(
    val events: List<CurrentEvent.Event>,
    val notices: List<CurrentEvent.Notice>
)
