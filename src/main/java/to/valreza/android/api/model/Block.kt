/*
 * Records two block flags keyed by uid, stored as a Room blocks row and parsed from JSON.
 */
package to.valreza.android.api.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.JsonClass

@Entity(tableName = "blocks")
@JsonClass(generateAdapter = true)
data class Block(
    @PrimaryKey
    val uid: String,
    val isBlocking: Boolean,
    val isBlocked: Boolean
)
