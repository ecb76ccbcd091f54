/*
 * Room table row keyed by the eventId and targetUid pair and also serialized with Moshi; hideUntil
 * defaults to null.
 */
package to.valreza.android.model

import androidx.room.Entity
import com.squareup.moshi.JsonClass
import org.threeten.bp.Instant

@Entity(tableName = "event_visibility", primaryKeys = ["eventId", "targetUid"])
@JsonClass(generateAdapter = true)
data class EventVisibility(
    val eventId: String,
    val targetUid: String,
    val hideUntil: Instant? = null,
)
