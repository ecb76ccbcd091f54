/*
 * Feed item stored in the Room table feed and also serializable by Moshi; id is the primary key,
 * so there is one row per item.
 */
package to.valreza.android.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.JsonClass
import org.threeten.bp.Instant

@JsonClass(generateAdapter = true)
@Entity(tableName = "feed")
data class FeedItemLocal(
    @PrimaryKey val id: String,
    val authorUid: String,
    val createdAt: Instant,
    val isRead: Boolean,
    val isSubscribed: Boolean
)
